/*
 * Shows WHHandover records as list rows. getView inflates the constructor's layout or reuses a
 * recycled row, and gathers four text views in a ViewHolder. It fills the handover number, the
 * quantity as text, a formatted handover date and the company. A handover status of 1 marks the
 * row light green; any other status leaves it white.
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
import com.evlevia.staff.warehouse.model.WHHandover;

import java.util.List;

public class HandoverAdapter extends ArrayAdapter<WHHandover> {
	/**
	 * Row layout id, which getView inflates as the whole row.
	 */
	private int mResourceId;
	private Context context;
	public int selectPostion = 0;
	
	public HandoverAdapter(Context context, int textViewResourceId,
			List<WHHandover> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WHHandover order = getItem(position);
		
		
		ViewHolder viewHolder;		
		if (convertView == null)
		{
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			
			viewHolder.field_handoverno = (TextView)convertView.findViewById(R.id.field_handoverno); 
			viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty); 
			viewHolder.field_handover_date = (TextView)convertView.findViewById(R.id.field_handover_date); 
			viewHolder.field_Company = (TextView)convertView.findViewById(R.id.field_Company); 
		}
		else
		{
			// A recycled row with no holder in its tag has its four views looked up again.
			viewHolder = (ViewHolder)convertView.getTag();
			if(viewHolder == null)
			{
				viewHolder = new ViewHolder();
				viewHolder.field_handoverno = (TextView)convertView.findViewById(R.id.field_handoverno); 
				viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty); 
				viewHolder.field_handover_date = (TextView)convertView.findViewById(R.id.field_handover_date); 
				viewHolder.field_Company = (TextView)convertView.findViewById(R.id.field_Company); 
			}
		}
		

		viewHolder.field_handoverno.setText(order.getHandoverNo());
		// The quantity is converted with String.valueOf because setText(int) would be read as a
		// resource id.
		viewHolder.field_qty.setText(String.valueOf(order.getQty()));
		// The handover date passes through DateUtil.formatDate first. The result then goes to
		// DateUtil.format with a month-day, 24-hour pattern that has no year.
		viewHolder.field_handover_date.setText(DateUtil.format(DateUtil.formatDate(order.getHandoverDate()), "MM-dd HH:mm"));
		viewHolder.field_Company.setText(order.getCompany());
		
		// Only status 1 is highlighted, and every other value resets the background to white. A
		// reused row therefore never keeps a stale highlight.
		if(order.getHandoverStatus() == 1){
			convertView.setBackgroundResource(R.color.lightgreen);
		}else{
			convertView.setBackgroundResource(R.color.white);
		}
		
		return convertView;
	}
	
	public final class ViewHolder {
		public TextView field_handoverno;
		public TextView field_qty;
		public TextView field_handover_date;
		public TextView field_Company;
		
	}
	
}
