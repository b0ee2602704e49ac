/*
 * Displays each OutOrder as a list row with the customer order number, order number, supplier
 * name, quantity, order date and customer name, and tints the row by the order's status. getView
 * inflates a new row or reuses a recycled one, collects its TextViews into a ViewHolder, and
 * writes the text fields. It then picks one of three background colors. The order date is
 * formatted through DateUtil with a month, day, hour and minute pattern.
 */
package com.evlevia.staff.wh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.wh.model.OutOrder;

import java.util.List;

public class OutOrderAdapter extends ArrayAdapter<OutOrder> {
    private Context context;
    private int  mResourceId;
    public int selectPostion=0;

    /**
     * Stores the row layout id so that getView can inflate it; the list itself is handed to
     * ArrayAdapter, which serves getItem.
     */
    public OutOrderAdapter(Context context, int textViewResourceId, List<OutOrder> objects) {
        super(context, textViewResourceId, objects);
        mResourceId=textViewResourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        OutOrder item = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder=new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            convertView = mInflater.inflate(mResourceId, null);
            viewHolder.field_customer_order_no = (TextView) convertView.findViewById(R.id.field_customer_order_no);
            viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
            viewHolder.field_suppliername = (TextView)convertView.findViewById(R.id.field_suppliername);
            viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
            viewHolder.field_orderdate = (TextView)convertView.findViewById(R.id.field_orderdate);
            viewHolder.field_customer_name = (TextView)convertView.findViewById(R.id.field_customer_name);
        } else {
            // For a reused row the holder is read from the view's tag. When the tag is empty, the
            // six TextViews are found again by id, exactly as in the inflate branch.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder==null){
                viewHolder = new ViewHolder();
                viewHolder.field_customer_order_no = (TextView) convertView.findViewById(R.id.field_customer_order_no);
                viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
                viewHolder.field_suppliername = (TextView)convertView.findViewById(R.id.field_suppliername);
                viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
                viewHolder.field_orderdate = (TextView)convertView.findViewById(R.id.field_orderdate);
                viewHolder.field_customer_name = (TextView)convertView.findViewById(R.id.field_customer_name);
            }
        }
        viewHolder.field_customer_order_no.setText(item.getCustomerOrderNo());
        viewHolder.field_orderno.setText(item.getOrderNo());
        // The quantity is turned into text with String.valueOf before it is shown, so a quantity
        // of 8 displays as "8".
        viewHolder.field_qty.setText(String.valueOf(item.getQty()));
        viewHolder.field_suppliername.setText(item.getSupplierName());
        // DateUtil.format receives the order date and a pattern with month and day followed by
        // hour and minute, so the row shows no year.
        viewHolder.field_orderdate.setText(DateUtil.format(item.getOrderDate(),"MM月dd日 HH:mm"));
        viewHolder.field_customer_name.setText(item.getCustomerName());

        // Status 4 gives light green, status 3 gives yellow, and any other value gives white; for
        // example status 2 falls through to white. White is set explicitly because a recycled row
        // would otherwise keep the color of its previous item.
        if(item.getStatus()==4)
            convertView.setBackgroundResource(R.color.lightgreen);
        else if(item.getStatus()==3){
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }else{
            convertView.setBackgroundResource(R.color.white);
        }

        return convertView;
    }

    /**
     * Holds the six TextViews of one order row so that the binding code writes through fields
     * instead of repeated findViewById calls.
     */
    public  final  class  ViewHolder {
        public TextView field_customer_order_no = null;
        public TextView field_orderno = null;
        public TextView field_suppliername = null;
        public TextView field_qty = null;
        public TextView field_orderdate = null;
        public TextView field_customer_name = null;
    }


}
