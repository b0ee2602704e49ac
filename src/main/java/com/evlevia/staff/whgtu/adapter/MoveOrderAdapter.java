/*
 * Builds the rows of a list of MoveOrder records. Each row shows the order number, the order date
 * formatted to month, day and time, and the from and to container codes from getFContainerCode and
 * getTContainerCode. The row background is coloured by status. New rows are inflated from the
 * layout id passed at construction, and recycled rows are refilled in place. ViewHolder groups the
 * four text views found by id.
 */
package com.evlevia.staff.whgtu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.whgtu.model.MoveOrder;

import java.util.List;

public class MoveOrderAdapter extends ArrayAdapter<MoveOrder> {
	/**
	 * Row layout id, inflated here and also given to ArrayAdapter.
	 */
	private int mResourceId;
	private Context context;
    public int selectPostion = 0;

    public MoveOrderAdapter(Context context, int textViewResourceId, List<MoveOrder> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;	
    }


    public final class ViewHolder
    {
        public TextView field_orderno; // 转移单号
        public TextView field_orderdate;
        public TextView field_tcontainercode; // 目标容器
        public TextView field_fcontainercode; // 起始容器
    }

    /**
     * Produces the row for position, inflating only when the list has no view to reuse.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
		MoveOrder order = getItem(position);
        // New row: inflate the layout with no parent and look up the four views; lookup order does
        // not matter since each goes to its own field.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
            viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
            viewHolder.field_fcontainercode = (TextView) convertView.findViewById(R.id.field_fcontainercode);
            viewHolder.field_tcontainercode = (TextView) convertView.findViewById(R.id.field_tcontainercode);
        } else {
            // The tag of a recycled row is read for a holder; if it is empty the four views are
            // found again before filling.
            viewHolder = (ViewHolder) convertView.getTag();
            if(viewHolder==null)
            {
                viewHolder = new ViewHolder();
                viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
                viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
                viewHolder.field_fcontainercode = (TextView) convertView.findViewById(R.id.field_fcontainercode);
                viewHolder.field_tcontainercode = (TextView) convertView.findViewById(R.id.field_tcontainercode);
            }
        }
        viewHolder.field_orderno.setText(order.getOrderNo());
        // The pattern leaves out the year, so orders from different years on the same date and
        // time look alike.
        viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(),"MM月dd日 HH:mm"));
        viewHolder.field_fcontainercode.setText(order.getFContainerCode());
        viewHolder.field_tcontainercode.setText(order.getTContainerCode());
        // Status 4 is green, 2 yellow, and any other value, for example 3, white; every branch
        // sets a colour so recycled rows drop their old one.
        if(order.getStatus() == 4) 
		{
        	convertView.setBackgroundResource(R.color.lightgreen);
		}
		else if(order.getStatus()==2) 
		{
			convertView.setBackgroundResource(R.color.listitem_yellow);
		}else
		{
			convertView.setBackgroundResource(R.color.white);
		}
      
       
        return convertView;
    }
}
