/*
 * Lists WHHandover records, one row each with handover number, quantity, handover date and
 * company, shown light green when the handover status is 1. The ArrayAdapter base supplies items
 * by position. getView inflates the constructor's layout or reuses the given row and gathers its
 * four TextViews into a ViewHolder. It then writes the item's values into them.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.WHHandover;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class HandoverAdapter extends ArrayAdapter<WHHandover> {

    private int mResourceId;

    private Context context;

    public int selectPostion = 0;

    /**
     * The resource id becomes the row layout, which must hold field_handoverno, field_qty,
     * field_handover_date and field_Company.
     */
    public HandoverAdapter(Context context, int textViewResourceId,
                           List<WHHandover> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final WHHandover order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_handoverno = (TextView) convertView.findViewById(R.id.field_handoverno);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_handover_date = (TextView) convertView.findViewById(R.id.field_handover_date);
            viewHolder.field_Company = (TextView) convertView.findViewById(R.id.field_Company);
        } else {
            // A reused row without a ViewHolder tag has its four views looked up again before
            // binding.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_handoverno = (TextView) convertView.findViewById(R.id.field_handoverno);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_handover_date = (TextView) convertView.findViewById(R.id.field_handover_date);
                viewHolder.field_Company = (TextView) convertView.findViewById(R.id.field_Company);
            }
        }
        viewHolder.field_handoverno.setText(order.getHandoverNo());
        // String.valueOf turns the quantity into text. If getQty returns an int, passing it
        // straight to setText would select the resource-id overload instead.
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));
        // The date is parsed by DateUtil.formatDate and written with MM-dd HH:mm, so the row shows
        // month, day, hour and minute but no year or seconds.
        viewHolder.field_handover_date.setText(DateUtil.format(DateUtil.formatDate(order.getHandoverDate()),"MM-dd HH:mm"));
        viewHolder.field_Company.setText(order.getCompany());

        // Only status 1 gives light green; every other value, including 0, gives white. Both
        // branches set it, so recycled rows are repainted.
        if (order.getHandoverStatus() == 1)
            convertView.setBackgroundResource(R.color.lightgreen);
        else
            convertView.setBackgroundResource(R.color.white);


        return convertView;
    }


    public final class ViewHolder {
        public TextView field_handoverno;
        public TextView field_handover_date;
        public TextView field_qty;
        public TextView field_Company;

    }
}
