/*
 * Shows CheckOrder headers as list-view rows, with house code and name, order number, order time
 * and progress as scanned over total. getView inflates or reuses a row, locates its five text
 * views through a ViewHolder and fills them. It then colours the whole row by the order's status
 * code.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.wms.model.CheckOrder;

import java.util.List;

public class CheckOrderAdapter extends ArrayAdapter<CheckOrder> {
	private int mResourceId;
	private Context context;
	public int selectPostion = 0;
	
	public CheckOrderAdapter(Context context, int resourceId,
			List<CheckOrder> objects) {
		super(context, resourceId, objects);
		mResourceId = resourceId;
	}
	
	public final class ViewHolder{
		public TextView field_housecode;
		public TextView field_housename;
		public TextView field_orderno;
		public TextView field_orderdate;
		public TextView field_qty;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CheckOrder order = getItem(position);
		ViewHolder viewHolder;
		// With no recycled row, a new one is inflated from the layout id and its text views are
		// found by id.
		if(convertView==null)
		{
			viewHolder=new ViewHolder();
			LayoutInflater inflater=LayoutInflater.from(getContext());
			convertView=inflater.inflate(mResourceId, null);
			viewHolder.field_housecode =(TextView)convertView.findViewById(R.id.field_housecode);
			viewHolder.field_housename =(TextView)convertView.findViewById(R.id.field_housename);
			viewHolder.field_orderno =(TextView)convertView.findViewById(R.id.field_orderno);
			viewHolder.field_orderdate=(TextView)convertView.findViewById(R.id.field_orderdate);
			viewHolder.field_qty =(TextView)convertView.findViewById(R.id.field_qty);
		}
		else
		{
			// A recycled row takes its holder from the tag, or the holder is rebuilt from the
			// row's views when the tag is empty.
			viewHolder=(ViewHolder)convertView.getTag();
			if(viewHolder==null)
			{
				viewHolder=new ViewHolder();
				viewHolder.field_housecode =(TextView)convertView.findViewById(R.id.field_housecode);
				viewHolder.field_housename =(TextView)convertView.findViewById(R.id.field_housename);
				viewHolder.field_orderno =(TextView)convertView.findViewById(R.id.field_orderno);
				viewHolder.field_orderdate=(TextView)convertView.findViewById(R.id.field_orderdate);
				viewHolder.field_qty =(TextView)convertView.findViewById(R.id.field_qty);
			}
		}
		viewHolder.field_housecode.setText(order.getHouseCode());
		viewHolder.field_housename.setText(order.getHouseName());
		viewHolder.field_orderno.setText(order.getOrderNo());
		// The pattern puts the month and day characters after the month and day numbers, and shows
		// hours and minutes with no year.
		viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(),"MM月dd日 HH:mm"));
		// Progress reads scanned over ordered. For example, 4 scanned of 10 shows "4/10".
		viewHolder.field_qty.setText(String.valueOf(order.getQtyScan())+"/"+String.valueOf(order.getQty()));
		
		// Status 3 gives light green, status 2 gives yellow, and any other value gives white.
		// Every branch sets a colour, so a reused row never keeps the colour of the order it
		// showed before.
		if(order.getStatus()==3)
			convertView.setBackgroundResource(R.color.lightgreen);
		else if(order.getStatus()==2)
			convertView.setBackgroundResource(R.color.listitem_yellow);
		else
			convertView.setBackgroundResource(R.color.white);
		
		return convertView;
	}
}
