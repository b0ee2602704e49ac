/*
 * Lists outbound orders, one row per OutOrder, showing the customer order number, order number,
 * supplier name, quantity, date and customer name. getView inflates or reuses a row and fills six
 * TextViews found through a ViewHolder. It then sets the row background from the order status.
 * OutOrderPrepareAdapter renders the same OutOrder type but colours its rows by different status
 * values.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.OutOrder;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

/**
 * 出库订单adapter
 */

public class OutOrderAdapter extends ArrayAdapter<OutOrder> {

    /**
     * Layout resource id that getView inflates for each new row.
     */
    private int mResourceId;
    private Context context;

    public int selectPostion = 0;




    public OutOrderAdapter(Context context, int textViewResourceId, List<OutOrder> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        OutOrder order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());

            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_customer_order_no = (TextView) convertView.findViewById(R.id.field_customer_order_no);
            viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
            viewHolder.field_suppliername = (TextView) convertView.findViewById(R.id.field_suppliername);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
            viewHolder.field_customer_name = (TextView) convertView.findViewById(R.id.field_customer_name);

        } else {
            // A recycled row with no holder tag gets a new ViewHolder, built by the same six
            // lookups used for a new row.
            viewHolder = (ViewHolder) convertView.getTag();
            if(viewHolder==null) {
                viewHolder = new ViewHolder();
                viewHolder.field_customer_order_no = (TextView) convertView.findViewById(R.id.field_customer_order_no);
                viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
                viewHolder.field_suppliername = (TextView) convertView.findViewById(R.id.field_suppliername);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
                viewHolder.field_customer_name = (TextView) convertView.findViewById(R.id.field_customer_name);
            }
        }

        viewHolder.field_customer_order_no.setText(order.getCustomerOrderNo());
        viewHolder.field_orderno.setText(order.getOrderNo());
        // The quantity goes through String.valueOf, because a bare int given to setText would be
        // read as a resource id.
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));
        viewHolder.field_suppliername.setText(order.getSupplierName());
        // The pattern uses month, day, 24-hour hour and minute letters, so the year is left out of
        // the row.
        viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(),"MM月dd日 HH:mm"));
        viewHolder.field_customer_name.setText(order.getCustomerName());

        // Status 4 is light green and status 3 is yellow, whereas the move order list uses 2 for
        // yellow. All other values fall to white, and setting white explicitly clears any colour
        // left on a recycled row.
        if(order.getStatus()==4){
            convertView.setBackgroundResource(R.color.lightgreen);

        }else if(order.getStatus()==3){
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }else {
            convertView.setBackgroundResource(R.color.white);
        }

        return convertView;

    }


    public final class ViewHolder {
        public TextView field_customer_order_no;
        public TextView field_orderno;
        public TextView field_suppliername;
        public TextView field_qty;
        public TextView field_orderdate;
        public TextView field_customer_name;

    }
}
