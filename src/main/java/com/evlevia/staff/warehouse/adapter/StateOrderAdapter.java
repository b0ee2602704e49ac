/*
 * Feeds a list view with one row per order, showing house code, order number, formatted order date
 * and scan progress, and tints the row by status. getView inflates or reuses a row and reaches its
 * four text views through a ViewHolder. It rewrites each text and the background on every call.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.warehouse.model.StateOrder;

import java.util.List;

public class StateOrderAdapter extends ArrayAdapter<StateOrder> {
    private Context context;
    private int mResourceId;

    public int selectPostion = 0;


    /**
     * The given id is the row layout that getView inflates.
     */
    public StateOrderAdapter(Context context, int textViewResourceId,
                             List<StateOrder> objects) {
        super(context, textViewResourceId, objects);
        this.mResourceId = textViewResourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        StateOrder order = getItem(position);

        ViewHolder viewHolder;

        // No recycled row is available, so a new one is inflated without a parent; the list
        // attaches it.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            //inflate一个布局并传递给view
            view = mInflater.inflate(mResourceId, null);
            //把viewHolder中的相应控件与view中相应id对应
            viewHolder.field_housecode = (TextView) view.findViewById(R.id.field_housecode);
            viewHolder.field_orderno = (TextView) view.findViewById(R.id.field_orderno);
            viewHolder.field_orderdate = (TextView) view.findViewById(R.id.field_orderdate);
            viewHolder.field_qty = (TextView) view.findViewById(R.id.field_qty);
        } else {
            //如果缓存中有View，则直接取出ViewHolder中的View
            view = convertView;//为了更容易理解，这里view仅代表convertView
            // When a recycled row has no ViewHolder tag, its four text views are looked up again.
            viewHolder = (ViewHolder) view.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_housecode = (TextView) view.findViewById(R.id.field_housecode);
                viewHolder.field_orderno = (TextView) view.findViewById(R.id.field_orderno);
                viewHolder.field_orderdate = (TextView) view.findViewById(R.id.field_orderdate);
                viewHolder.field_qty = (TextView) view.findViewById(R.id.field_qty);
            }

        }
        viewHolder.field_housecode.setText(order.getHouseCode());
        viewHolder.field_orderno.setText(order.getOrderNo());
        // The date goes through DateUtil.format with a pattern of month, day, hour and minute.
        viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
        // Scanned over expected, e.g. 2 and 8 give "2/8".
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));
        // Status 3 gives light green, status 2 the listitem_yellow colour, and any other status
        // white; the counts above play no part.
        if (order.getStatus() == 3) {
            view.setBackgroundResource(R.color.lightgreen);
        } else if (order.getStatus() == 2) {
            view.setBackgroundResource(R.color.listitem_yellow);
        } else {
            view.setBackgroundResource(R.color.white);
        }
        return view;

    }


    /**
     * Caches the four text views of one row.
     */
    public final class ViewHolder {
        public TextView field_housecode;
        public TextView field_orderno;
        public TextView field_orderdate;
        public TextView field_qty;

    }
}
