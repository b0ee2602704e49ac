/*
 * Binds each ScanPickLine to a row showing its line id, name and quantity, and reuses rows handed
 * back by the list. The three text views are found when a row is inflated, or when a reused row
 * lacks a ViewHolder tag. No background is set here, so rows keep the look their layout gives
 * them.
 */
package com.evlevia.staff.specialline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.specialline.model.ScanPickLine;

import java.util.List;

public class ScanPickLineAdapter extends ArrayAdapter<ScanPickLine> {
	private int mResourceId;
	private Context context;
	public int selectPostion=0;
	public ScanPickLineAdapter(Context context, int resourceId, List<ScanPickLine> orders)
	{
		super(context, resourceId, orders);
		this.mResourceId = resourceId;
	}
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		//获取item
		final ScanPickLine order = getItem(position);
		// With nothing to reuse, the row is inflated without a parent and the views are looked up
		// once in this branch.
		if (convertView == null) 
		{
			//创建视图缓存对象
			viewHolder = new ViewHolder();
			// 获得LayoutInflater实例
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// 获得布局中的内容
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_lineid = (TextView) convertView.findViewById(R.id.field_lineid);
			viewHolder.field_linename = (TextView) convertView.findViewById(R.id.field_linename);
			viewHolder.field_lineqty = (TextView) convertView.findViewById(R.id.field_lineqty);
		}
		else
		{
			//直接从缓存对象中取出视图对象
			viewHolder = (ViewHolder)convertView.getTag();
			if(viewHolder == null) 
			{
				viewHolder = new ViewHolder();
				viewHolder.field_lineid = (TextView) convertView.findViewById(R.id.field_lineid);
				viewHolder.field_linename = (TextView) convertView.findViewById(R.id.field_linename);
				viewHolder.field_lineqty = (TextView) convertView.findViewById(R.id.field_lineqty);
			}
		}
		//设置数据
		viewHolder.field_lineid.setText(order.getLineID());
		viewHolder.field_linename.setText(order.getLineName());
		// The quantity is turned into text first, so setText does not treat a numeric value as a
		// resource id.
		viewHolder.field_lineqty.setText(String.valueOf(order.getLineQty()));	
		return convertView;
	}
	public final class ViewHolder
	{
		public TextView field_lineid;
		public TextView field_linename;
		public TextView field_lineqty;
	}
	

}
