/*
 * Displays OutOrder records as list rows for preparation, with the same six text fields as the
 * plain order list: customer order number, order number, supplier, quantity, order date and
 * customer name. The row color is chosen from the prepare status first and only then from the
 * general status. getView inflates or reuses a row, fills a ViewHolder, writes the text, and sets
 * a background on every call.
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

public class OutOrderPrepareAdapter extends ArrayAdapter<OutOrder> {
    private Context context;
    private int  mResourceId;
    public int selectPostion=0;

    /**
     * Stores the layout id used by getView to inflate rows; ArrayAdapter keeps the list that
     * getItem reads.
     */
    public OutOrderPrepareAdapter(Context context, int textViewResourceId, List<OutOrder> objects) {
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
            // A reused row supplies its holder through its tag; an empty tag leads to a fresh
            // lookup of all six TextViews by id.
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
        viewHolder.field_qty.setText(String.valueOf(item.getQty()));
        viewHolder.field_suppliername.setText(item.getSupplierName());
        // The order date uses DateUtil.format with a month, day, hour and minute pattern, the same
        // one as the plain order list.
        viewHolder.field_orderdate.setText(DateUtil.format(item.getOrderDate(),"MM月dd日 HH:mm"));
        viewHolder.field_customer_name.setText(item.getCustomerName());

        // The prepare status is tested first, so it wins. A prepare status of 2 with status 1 is
        // light green, a prepare status of 0 with status 1 is yellow, and anything else is white.
        // Every branch sets a color so that a recycled row drops its old one.
        if(item.getStatusPrepare()==2){
            convertView.setBackgroundResource(R.color.lightgreen);
        } else if(item.getStatus() == 1) {
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }else {
            convertView.setBackgroundResource(R.color.white);
        }
        return convertView;
    }

    /**
     * Holds the six TextViews of one preparation row for the binding code in getView.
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
