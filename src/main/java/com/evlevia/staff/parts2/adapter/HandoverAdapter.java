/*
 * Lists WHHandover records, one row each with handover number, quantity, handover date and
 * company, and marks each row by its handover status. getView reuses a recycled row or inflates
 * the layout id saved by the constructor. It then writes all four texts and sets the background
 * for the item at the given position.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.WHHandover;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class HandoverAdapter extends ArrayAdapter<WHHandover> {

    /**
     * Row layout resource, stored from the constructor's textViewResourceId and inflated whenever
     * no recycled row is supplied.
     */
    private int mResourceId;
    private Context context;
    public int selectPostion=0;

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
            viewHolder = (ViewHolder) convertView.getTag();
            // A recycled row that has no holder tag gets its four text views found again by id.
            if(viewHolder==null){
                viewHolder = new ViewHolder();
                viewHolder.field_handoverno = (TextView) convertView.findViewById(R.id.field_handoverno);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_handover_date = (TextView) convertView.findViewById(R.id.field_handover_date);
                viewHolder.field_Company = (TextView) convertView.findViewById(R.id.field_Company);
            }
        }

        viewHolder.field_handoverno.setText(order.getHandoverNo());
        // String.valueOf renders the quantity as its decimal text, e.g. 12 becomes 12.
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));
        // The handover date is converted by DateUtil.formatDate, then rendered by DateUtil.format
        // with a month-day hour:minute pattern, so year and seconds are not shown.
        viewHolder.field_handover_date.setText(DateUtil.format(DateUtil.formatDate(order.getHandoverDate()), "MM-dd HH:mm"));
        viewHolder.field_Company.setText(order.getCompany());

        // Only status 1 gives light green. Every other value, including 0, sets white, which also
        // replaces the colour a recycled row carried.
        if (order.getHandoverStatus()==1) {
            convertView.setBackgroundResource(R.color.lightgreen);
        }  else {
            convertView.setBackgroundResource(R.color.white);
        }

        return convertView;
    }

    public final class ViewHolder {
        public TextView field_handoverno;
        public TextView field_qty;
        public TextView field_handover_date;
        public TextView field_Company;
    }
}
