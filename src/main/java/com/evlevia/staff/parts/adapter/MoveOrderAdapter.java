/*
 * Builds the rows of a MoveOrder list: order number, formatted order date, and the
 * getFContainerCode and getTContainerCode values. getView takes a recycled row or inflates a new
 * one, gathers the four TextViews into a ViewHolder and writes the item into them. It then colours
 * the row background from the order's status.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.MoveOrder;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

/**订单ListView 的adapter
 *
 */
public class MoveOrderAdapter extends ArrayAdapter<MoveOrder> {

	/**
	 * Row layout id. It is passed to ArrayAdapter and inflated here as the full row, so it must
	 * hold all four field_* ids.
	 */
	private int mResourceId;  
	public int selectPostion = 0;
	private Context context;
	public MoveOrderAdapter(Context context, int textViewResourceId,  
			List<MoveOrder> objects) {  
		super(context, textViewResourceId, objects);  
		mResourceId = textViewResourceId;  

	}  
	

	/**
	 * Runs once for each visible position. convertView is an earlier row to reuse, or null when
	 * none is available.
	 */
	@Override  
	public View getView(int position, View convertView, ViewGroup parent) {  
		// 获取当前项的实例  
		MoveOrder order = getItem(position);   

		View view; 
		ViewHolder holder;
		
		if (convertView == null) {
			holder = new ViewHolder();

			LayoutInflater inflater = LayoutInflater.from(getContext());
			view = inflater.inflate(mResourceId, null);
			
			holder.field_orderno = (TextView) view.findViewById(R.id.field_orderno);
			holder.field_orderdate = (TextView) view.findViewById(R.id.field_orderdate);
			holder.field_fcontainercode = (TextView) view.findViewById(R.id.field_fcontainercode);
			holder.field_tcontainercode = (TextView) view.findViewById(R.id.field_tcontainercode);
			
		} else {
			view = convertView;
			
			// A reused row whose tag carries no holder has its four TextViews looked up again, so
			// the holder always refers to the views of the row being returned.
			holder = (ViewHolder) view.getTag();
			if (holder == null){
				holder = new ViewHolder();
				
				holder.field_orderno = (TextView) view.findViewById(R.id.field_orderno);
				holder.field_orderdate = (TextView) view.findViewById(R.id.field_orderdate);
				holder.field_fcontainercode = (TextView) view.findViewById(R.id.field_fcontainercode);
				holder.field_tcontainercode = (TextView) view.findViewById(R.id.field_tcontainercode);
				
			}
			
		}
		
		holder.field_orderno.setText(order.getOrderNo());
		// The date is formatted through DateUtil with a month, day and hour:minute pattern that
		// includes the 月 and 日 characters.
		holder.field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
		holder.field_fcontainercode.setText(order.getFContainerCode());
		holder.field_tcontainercode.setText(order.getTContainerCode());
		// Status 4 gives light green, status 2 gives yellow, and any other value gives white.
		// Every branch sets a background, so a recycled row never keeps the previous item's
		// colour.
		if (order.getStatus() == 4) {
			view.setBackgroundResource(R.color.lightgreen); 
		}else if(order.getStatus() == 2){
			view.setBackgroundResource(R.color.listitem_yellow);
		}else{
			view.setBackgroundResource(R.color.white);
		} 
		return view;  
	}  
	public final class ViewHolder {
	
		public TextView field_orderno;
		public TextView field_orderdate;
		public TextView field_fcontainercode;
		public TextView field_tcontainercode;
	}
	
	


}
