/*
 * Binds PickOrder items to list rows. getView reuses the recycled row or inflates the layout kept
 * in mResourceId, then gathers its six TextViews in a ViewHolder. It writes the order number, the
 * picked-over-total quantity, the date, the house, the business and the assignee, then colours the
 * row by status. The constructor's textViewResourceId is the full row layout, so it must hold
 * every field id the holder looks up.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.PickOrder;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class PickOrderAdapter  extends ArrayAdapter<PickOrder> {
    private int mResourceId;
    private Context context;
    public int selectPostion = 0;
    public PickOrderAdapter(Context context, int textViewResourceId, List<PickOrder> objects){
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PickOrder order = getItem(position);
        ViewHolder viewHolder;
        if(convertView ==null){
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Only reached when the list has no row to reuse; the layout is inflated without a
            // parent, so its root layout_ attributes are not applied.
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_orderno = (TextView)convertView.findViewById(R.id.field_orderno);
            viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
            viewHolder.field_orderdate = (TextView)convertView.findViewById(R.id.field_orderdate);
            viewHolder.field_housename = (TextView)convertView.findViewById(R.id.field_housename);
            viewHolder.field_assignperson = (TextView)convertView.findViewById(R.id.field_assignperson);
            viewHolder.field_businessname = (TextView)convertView.findViewById(R.id.field_businessname);
        }else{
            // When the recycled row's tag holds no ViewHolder, a new holder is built and all six
            // views are found again.
            viewHolder = (ViewHolder)convertView.getTag();
            if(viewHolder == null) {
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
        // Shows picked over ordered: with 3 of 10 picked the field reads 3/10.
        viewHolder.field_qty.setText(order.getQtyPick()+"/"+order.getQty());
        // DateUtil.format turns the order date into month-day hour:minute text.
        viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(),"MM-dd HH:mm"));
        viewHolder.field_housename.setText(order.getHouseName());
        viewHolder.field_businessname.setText(order.getBusinessName());
        viewHolder.field_assignperson.setText(order.getAssignPerson());
        // Status 2 gives light green, 1 gives list-item yellow and anything else gives white. A
        // background is always set, so a recycled row loses the previous order's colour.
        if(order.getStatus() == 2){
            convertView.setBackgroundResource(R.color.lightgreen);
        }else if(order.getStatus() == 1){
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }else{
            convertView.setBackgroundResource(R.color.white);
        }
        return convertView;
    }
    /**
     * Holds the row's six TextViews for getView to fill.
     */
    public final class ViewHolder{
        public TextView field_orderno;
        public TextView field_qty;
        public TextView field_orderdate;
        public TextView field_housename;
        public TextView field_businessname;
        public TextView field_assignperson;
    }
}
