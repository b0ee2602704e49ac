/*
 * Lists CheckOrder records with house code, house name, order number, order time and a
 * scanned-over-total count, and tints each row by the order's status code. Each getView call binds
 * one item: it reuses or inflates the row view, resolves its five TextViews into a ViewHolder,
 * writes the values, then chooses the background. The background is set on every path, so reused
 * rows pick up the colour of their new item.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.CheckOrder;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class CheckOrderAdapter extends ArrayAdapter<CheckOrder> {
    public int selectPostion = 0;
    /**
     * Layout id from the constructor; the layout must carry all five R.id.field_* views read in
     * getView.
     */
    private int mResourceId;
    private Context context;

    public CheckOrderAdapter(Context context, int resource, List<CheckOrder> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckOrder order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflated with no parent, so the root element's layout_* parameters are not applied.
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
            viewHolder.field_housename = (TextView) convertView.findViewById(R.id.field_housename);
            viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
            viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
        } else {
            // A reused row's holder is read from its tag; with no tag the five views are looked up
            // again.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
                viewHolder.field_housename = (TextView) convertView.findViewById(R.id.field_housename);
                viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
                viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            }
        }

        viewHolder.field_housecode.setText(order.getHouseCode());
        viewHolder.field_housename.setText(order.getHouseName());
        viewHolder.field_orderno.setText(order.getOrderNo());
        // The order time shows month and day with the Chinese month and day characters, then
        // 24-hour time, e.g. "03月07日 14:05".
        viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
        // Scanned count over order count, e.g. 4 scanned of 10 shows "4/10".
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));
        // Status 3 gives green and status 2 yellow; any other value, such as 0 or 1, gives a white
        // row.
        if (order.getStatus() == 3) {
            convertView.setBackgroundResource(R.color.lightgreen);
        } else if (order.getStatus() == 2) {
            convertView.setBackgroundResource(R.color.listitem_yellow);
        } else {
            convertView.setBackgroundResource(R.color.white);
        }
        return convertView;
    }

    public final class ViewHolder {
        public TextView field_housecode;
        public TextView field_housename;
        public TextView field_orderno;
        public TextView field_orderdate;
        public TextView field_qty;
    }
}
