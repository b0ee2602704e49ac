/*
 * Binds each Subawb in the list to one row inflated from the layout id given to the constructor.
 * Each row gets seven text fields and a background colour chosen from the item's status. The list
 * calls getView for each visible position, and a row handed back for reuse is used again. Its text
 * views are found once more whenever it carries no ViewHolder tag, so each call ends with a fully
 * bound row.
 */
package com.evlevia.staff.specialline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.Subawb;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class CollectAdapter extends ArrayAdapter<Subawb> {
	private int mResourceId;
	private Context context;
	/**
	 * resourceId is handed to ArrayAdapter and also kept, so getView can inflate the same layout
	 * itself; the adapter is backed by the orders list passed in.
	 */
	public CollectAdapter(Context context, int resourceId, List<Subawb> orders)
	{
		super(context, resourceId, orders);
		this.mResourceId = resourceId;
	}
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		//获取item
		final Subawb order = getItem(position);
		// A null convertView means no row is available for reuse, so one is inflated with no
		// parent and its views are looked up here.
		if (convertView == null) 
		{
			//创建视图缓存对象
			viewHolder = new ViewHolder();
			// 获得LayoutInflater实例
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// 获得布局中的内容
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_awbnoclient = (TextView) convertView.findViewById(R.id.field_awbnoclient);
			viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
			viewHolder.field_pcs = (TextView) convertView.findViewById(R.id.field_pcs);
			viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
			viewHolder.field_arrive = (TextView) convertView.findViewById(R.id.field_arrive);
			viewHolder.field_createdate = (TextView) convertView.findViewById(R.id.field_createdate);
			viewHolder.field_guestinfo = (TextView) convertView.findViewById(R.id.field_guestinfo);
		}
		else
		{
			//直接从缓存对象中取出视图对象
			viewHolder = (ViewHolder)convertView.getTag();
			// A reused row without a ViewHolder tag has its views looked up again, so the binding
			// below works on a filled holder.
			if(viewHolder == null) 
			{
				viewHolder = new ViewHolder();
				viewHolder.field_awbnoclient = (TextView) convertView.findViewById(R.id.field_awbnoclient);
				viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
				viewHolder.field_pcs = (TextView) convertView.findViewById(R.id.field_pcs);
				viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
				viewHolder.field_arrive = (TextView) convertView.findViewById(R.id.field_arrive);
				viewHolder.field_createdate = (TextView) convertView.findViewById(R.id.field_createdate);
				viewHolder.field_guestinfo = (TextView) convertView.findViewById(R.id.field_guestinfo);
			}
		}
			
		//设置数据
		viewHolder.field_awbno.setText(order.getAwbno());
		// The piece count goes through Double and intValue, which drops any fraction: 3.7 shows as
		// 3, and 2.0 shows as 2 rather than 2.0.
		viewHolder.field_pcs.setText(String.valueOf(Double.valueOf(order.getPcs()).intValue()));
		viewHolder.field_awbnoclient.setText(order.getAwbnoClient());
		viewHolder.field_fdest.setText(order.getFDest());
		viewHolder.field_arrive.setText(order.getArrive());
		// The stored date text is parsed with the full year-to-second pattern and shown again as
		// month, day, hour and minute, dropping the year and seconds.
		viewHolder.field_createdate.setText(DateUtil.format(DateUtil.formatDate(order.getAwbnoDate(),"yyyy-MM-dd HH:mm:ss"),"MM月dd日 HH:mm"));
		// The guest line joins the guest id, name and address with slashes; a null part appears as
		// the text null.
		viewHolder.field_guestinfo.setText(order.getToGuestID()+"/"+order.getToname()+"/"+order.getToaddress());
		//背景色
		switch(order.getStatus()){
		case 5:
			convertView.setBackgroundResource(R.color.lightyellow);
			break;
		  case 0:
			convertView.setBackgroundResource(R.color.white);
			break;
		  default:
			  convertView.setBackgroundResource(R.color.lightgreen);
		}
		
		return convertView;
	}
	public final class ViewHolder
	{
		public TextView field_awbnoclient;
		public TextView field_awbno;
		public TextView field_pcs;
		public TextView field_fdest;
		public TextView field_arrive;
		public TextView field_createdate;
		public TextView field_guestinfo;
	}
	

}
