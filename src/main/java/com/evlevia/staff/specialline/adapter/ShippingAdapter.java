/*
 * Binds each Shipping record to a row listing its id, departure and destination, send date, piece
 * count, vehicle, driver, transport type and phone. It also shows a state label with a matching
 * background colour. The ten text views are looked up on every call, after the row is inflated or
 * reused. Binding therefore does not depend on a ViewHolder tag being present.
 */
package com.evlevia.staff.specialline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.specialline.model.Shipping;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class ShippingAdapter extends ArrayAdapter<Shipping> {
	private int mResourceId;
	private Context context;
	public int selectPostion=0;
	public ShippingAdapter(Context context, int resourceId, List<Shipping> orders)
	{
		super(context, resourceId, orders);
		this.mResourceId = resourceId;
	}
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		//获取item
		final Shipping order = getItem(position);
		if (convertView == null) 
		{
			//创建视图缓存对象
			viewHolder = new ViewHolder();
			// 获得LayoutInflater实例
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// 获得布局中的内容
			convertView = inflater.inflate(mResourceId, null);
		}
		else
		{
			//直接从缓存对象中取出视图对象
			viewHolder = (ViewHolder)convertView.getTag();
			if(viewHolder == null) 
			{
				viewHolder = new ViewHolder();
				
			}
		}
		// These lookups run on every call for new and reused rows alike, so the holder is filled
		// even when getTag returned null.
		viewHolder.field_shippingid = (TextView) convertView.findViewById(R.id.field_shippingid);
		viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
		viewHolder.field_sendtime = (TextView) convertView.findViewById(R.id.field_sendtime);
		viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
		viewHolder.field_carnumber = (TextView) convertView.findViewById(R.id.field_carnumber);
		viewHolder.field_fdep = (TextView) convertView.findViewById(R.id.field_fdep);
		viewHolder.field_drivername = (TextView) convertView.findViewById(R.id.field_drivername);
		viewHolder.field_transport = (TextView) convertView.findViewById(R.id.field_transport);
		viewHolder.field_driverphone = (TextView) convertView.findViewById(R.id.field_driverphone);
		viewHolder.field_state = (TextView) convertView.findViewById(R.id.field_state);
		//设置数据
		viewHolder.field_shippingid.setText(order.getShippingID());
		// Pieces are converted to text, so a numeric count is not read as a resource id by
		// setText.
		viewHolder.field_qty.setText(String.valueOf(order.getPcs()));
		viewHolder.field_fdest.setText(order.getFdest());
		// The send time is parsed by the one-argument DateUtil.formatDate and shown as month and
		// day only, so the year and the time of day are not displayed.
		viewHolder.field_sendtime.setText(DateUtil.format(DateUtil.formatDate(order.getSendTime()),"MM月dd日"));
		viewHolder.field_carnumber.setText(order.getCarNumber());
		// The departure field is filled from the shipping's city value, fcity.
		viewHolder.field_fdep.setText(order.getFcity());
		viewHolder.field_drivername.setText(order.getDriver());
		viewHolder.field_transport.setText(order.getDType());
		viewHolder.field_driverphone.setText(order.getDPhone());		
		// State 1 shows the not-yet-departed label on white, 2 arrived on steel blue, 3 departed
		// on light green and 4 goods held on yellow. Any other value falls back to the same label
		// and colour as 1, and each branch resets the background of a recycled row.
		if(order.getState()==1)
		{
			viewHolder.field_state.setText("未发车");
			convertView.setBackgroundResource(R.color.white);
		}else if(order.getState()==2)
		{
			viewHolder.field_state.setText("已到达");
			convertView.setBackgroundResource(R.color.steelblue);
		}else if(order.getState()==3)
		{
			viewHolder.field_state.setText("已发车");
			convertView.setBackgroundResource(R.color.lightgreen);
		}else if(order.getState()==4)
		{
			viewHolder.field_state.setText("留货");
			convertView.setBackgroundResource(R.color.yellow);
		}else{
			viewHolder.field_state.setText("未发车");
			convertView.setBackgroundResource(R.color.white);
		}	
		return convertView;
	}
	public final class ViewHolder
	{
		public TextView field_shippingid;
		public TextView field_fdest;
		public TextView field_sendtime;
		public TextView field_qty;
		public TextView field_carnumber;
		public TextView field_fdep;
		public TextView field_drivername;
		public TextView field_transport;
		public TextView field_driverphone;
		public TextView field_state;
		
	}
	

}
