/*
 * Lists PickOrder items, one row each, with the order number, picked over ordered quantity, a
 * short order date, warehouse, business name and assigned person. The background is coloured by
 * the order's status. The constructor hands the list to ArrayAdapter, which getView reads through
 * getItem. getView inflates a row only when none is offered for reuse. It then overwrites all six
 * texts and the background on each call, so recycled rows cannot show stale data.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.PickOrder;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class PickOrderAdapter extends ArrayAdapter<PickOrder> {
    /**
     * Row layout id used by getView for inflating; the same id is given to ArrayAdapter.
     */
    private int mResourceId;
    private Context context;
    public int selectPostion=0;

    public PickOrderAdapter(Context context, int textViewResourceId,
                           List<PickOrder> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PickOrder order = getItem(position);
        ViewHolder viewHolder;
        // With no row to recycle, a new one is inflated and all six text views are found on it.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
            viewHolder.field_housename = (TextView) convertView.findViewById(R.id.field_housename);
            viewHolder.field_assignperson = (TextView) convertView.findViewById(R.id.field_assignperson);
            viewHolder.field_businessname = (TextView) convertView.findViewById(R.id.field_businessname);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // A reused row without a ViewHolder tag is given a new holder whose views are found on
            // that row again.
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
                viewHolder.field_housename = (TextView) convertView.findViewById(R.id.field_housename);
                viewHolder.field_businessname = (TextView) convertView.findViewById(R.id.field_businessname);
                viewHolder.field_assignperson = (TextView) convertView.findViewById(R.id.field_assignperson);
            }
        }
        viewHolder.field_orderno.setText(order.getOrderNo());
        // Quantity reads picked over ordered; an order with 3 of 10 picked shows 3/10.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyPick())
                +"/"+String.valueOf(order.getQty()));
        // The order date goes straight to DateUtil.format, with no parse step before it.
        viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(),"MM-dd HH:mm"));
        viewHolder.field_housename.setText(order.getHouseName());
        viewHolder.field_businessname.setText(order.getBusinessName());
        viewHolder.field_assignperson.setText(order.getAssignPerson());
        // Status 2 is tested first and gives light green, 1 gives the list-item yellow, and 0 or
        // any other value resets to white. Without the white branch, a recycled row would keep the
        // tint of the order it showed before.
        if(order.getStatus()==2){
            convertView.setBackgroundResource(R.color.lightgreen);
        }else if(order.getStatus()==1){
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }else{
            convertView.setBackgroundResource(R.color.white);
        }

        return convertView;
    }

    public final class ViewHolder {
        public TextView field_orderno;
        public TextView field_qty;
        public TextView field_orderdate;
        public TextView field_housename;
        public TextView field_assignperson;
        public TextView field_businessname;

    }
}
