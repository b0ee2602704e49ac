/*
 * Lists outbound orders for the prepare step. It renders the same OutOrder fields as the outbound
 * order list, but colours rows by the prepare status first. getView inflates or reuses a row,
 * fills six TextViews through a ViewHolder and then picks the background.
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
 * 配货订单adapter
 */

public class OutOrderPrepareAdapter extends ArrayAdapter<OutOrder> {

    /**
     * Layout resource id that getView inflates for each new row.
     */
    private int mResourceId;
    private Context context;

    public int selectPostion = 0;




    public OutOrderPrepareAdapter(Context context, int textViewResourceId, List<OutOrder> objects) {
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
            // A recycled row without a holder tag gets a new ViewHolder, built by the same six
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
        // The number is turned into text, because setText with a bare int would look it up as a
        // resource id.
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));
        viewHolder.field_suppliername.setText(order.getSupplierName());
        // The pattern uses month, day, 24-hour hour and minute letters, so no year appears.
        viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(),"MM月dd日 HH:mm"));
        viewHolder.field_customer_name.setText(order.getCustomerName());
        // getStatusPrepare is checked before getStatus, so prepare status 2 gives light green
        // whatever the other status is. Otherwise status 1 gives yellow, and anything else gives
        // white, which also resets a recycled row. For example, prepare status 2 with status 1
        // gives green, while prepare status 0 with status 1 gives yellow.
        if(order.getStatusPrepare()==2){
            convertView.setBackgroundResource(R.color.lightgreen);

        }else if(order.getStatus()==1){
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
