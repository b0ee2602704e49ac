/*
 * Turns a list of WHBox records into list rows. getView either inflates the layout passed to the
 * constructor or reuses a recycled row, then collects its six text views in a ViewHolder. It fills
 * them from the box at that position: box number, guest code, box type code and house code as they
 * are, the creation date through DateUtil, and the quantity as text.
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
import com.evlevia.staff.warehouse.model.WHBox;

import java.util.List;

public class BoxAdapter extends ArrayAdapter<WHBox> {
	/**
	 * Layout resource passed in as textViewResourceId; getView inflates it as the whole row, not
	 * as a single text view.
	 */
	private int mResourceId;
	private Context context;
	public int selectPostion = 0;
	
	public BoxAdapter(Context context, int textViewResourceId,
			List<WHBox> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WHBox order = getItem(position);
		
		
		ViewHolder viewHolder;		
		// No recycled row is available, so a new one is inflated without attaching it to parent;
		// the list adds the returned view itself.
		if (convertView == null)
		{
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			
			viewHolder.field_boxno = (TextView)convertView.findViewById(R.id.field_boxno); 
			viewHolder.field_guestcode = (TextView)convertView.findViewById(R.id.field_guestcode); 
			viewHolder.field_boxtypecode = (TextView)convertView.findViewById(R.id.field_boxtypecode); 
			viewHolder.field_housecode = (TextView)convertView.findViewById(R.id.field_housecode); 
			viewHolder.field_createdate = (TextView)convertView.findViewById(R.id.field_createdate); 
			viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty); 
		}
		else
		{
			// A recycled row may carry a holder in its tag. When it has none, the block below
			// looks the views up again, so the setText calls never run on a null holder.
			viewHolder = (ViewHolder)convertView.getTag();
			if(viewHolder == null)
			{
				viewHolder = new ViewHolder();
				viewHolder.field_boxno = (TextView)convertView.findViewById(R.id.field_boxno); 
				viewHolder.field_guestcode = (TextView)convertView.findViewById(R.id.field_guestcode); 
				viewHolder.field_boxtypecode = (TextView)convertView.findViewById(R.id.field_boxtypecode); 
				viewHolder.field_housecode = (TextView)convertView.findViewById(R.id.field_housecode); 
				viewHolder.field_createdate = (TextView)convertView.findViewById(R.id.field_createdate); 
				viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
			}
		}
		
		viewHolder.field_boxno.setText(order.getBoxNo());
		viewHolder.field_guestcode.setText(order.getGuestCode());
		viewHolder.field_boxtypecode.setText(order.getBoxTypeCode());
		viewHolder.field_housecode.setText(order.getHouseCode());
		// The pattern asks DateUtil for month, day and 24-hour time, with no year.
		viewHolder.field_createdate.setText(DateUtil.format(order.getCreateDate(), "MM-dd HH:mm"));
		// String.valueOf is required because setText with an int is taken as a string resource id,
		// not shown as a number.
		viewHolder.field_qty.setText(String.valueOf(order.getQty()));
			
		
	
		
		return convertView;
	}
	
	public final class ViewHolder {
		public TextView field_boxno;
		public TextView field_guestcode;
		public TextView field_boxtypecode;
		public TextView field_housecode;
		public TextView field_createdate;
		public TextView field_qty;
		
	}
	
	

}
