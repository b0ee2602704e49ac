/*
 * Shows CheckOrder records as list rows and colours each row by the order's status. getView
 * inflates the constructor's layout or reuses a recycled row, and gathers four text views in a
 * ViewHolder. It sets the house code, order number, formatted order date and audit person, then
 * picks the background from getStatus().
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
import com.evlevia.staff.warehouse.model.CheckOrder;

import java.util.List;

public class CheckOrderAdapter extends ArrayAdapter<CheckOrder> {
	/**
	 * Row layout id, which getView inflates as the whole row.
	 */
	private int mResourceId;
	private Context context;
	public int selectPostion = 0;
	
	public CheckOrderAdapter(Context context, int textViewResourceId,
			List<CheckOrder> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckOrder order = getItem(position);
		
		
		ViewHolder viewHolder;		
		if (convertView == null)
		{
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			
			viewHolder.field_housecode = (TextView)convertView.findViewById(R.id.field_housecode); 
			viewHolder.field_orderno = (TextView)convertView.findViewById(R.id.field_orderno); 
			viewHolder.field_orderdate = (TextView)convertView.findViewById(R.id.field_orderdate); 
			viewHolder.field_auditperson = (TextView)convertView.findViewById(R.id.field_auditperson); 
		}
		else
		{
			// A recycled row without a holder tag gets its four views looked up again.
			viewHolder = (ViewHolder)convertView.getTag();
			if(viewHolder == null)
			{
				viewHolder = new ViewHolder();
				viewHolder.field_housecode = (TextView)convertView.findViewById(R.id.field_housecode); 
				viewHolder.field_orderno = (TextView)convertView.findViewById(R.id.field_orderno); 
				viewHolder.field_orderdate = (TextView)convertView.findViewById(R.id.field_orderdate); 
				viewHolder.field_auditperson = (TextView)convertView.findViewById(R.id.field_auditperson); 
			}
		}
		
		viewHolder.field_housecode.setText(order.getHouseCode());
		viewHolder.field_orderno.setText(order.getOrderNo());
		// The pattern gives month and day with Chinese month and day markers plus 24-hour time,
		// with no year.
		viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
		viewHolder.field_auditperson.setText(order.getAuditPerson());
		
		// Status 3 gives light green, 2 gives yellow, and any other value gives white. Every
		// branch sets the background, so a recycled row never keeps the colour of the order it
		// showed before.
		if(order.getStatus() == 3){
			convertView.setBackgroundResource(R.color.lightgreen);
		}else if(order.getStatus() == 2){
			convertView.setBackgroundResource(R.color.listitem_yellow);
		}else{
			convertView.setBackgroundResource(R.color.white);
		}
		
		return convertView;
	}
	
	public final class ViewHolder {
		public TextView field_housecode;
		public TextView field_orderno;
		public TextView field_orderdate;
		public TextView field_auditperson;
		
	}
	
	
}
