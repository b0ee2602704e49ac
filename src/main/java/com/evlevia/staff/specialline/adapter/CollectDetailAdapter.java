/*
 * Binds each SubawbBarcode to a row showing its barcode, sequence number and warehouse-in date,
 * and tints the row by collect status. Rows are reused through convertView. The three text views
 * are looked up again whenever the reused row has no ViewHolder tag.
 */
package com.evlevia.staff.specialline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.SubawbBarcode;

import java.util.List;

public class CollectDetailAdapter extends ArrayAdapter<SubawbBarcode> {
	private int mResourceId;
	private Context context;
	public CollectDetailAdapter(Context context, int resourceId, List<SubawbBarcode> orders)
	{
		super(context, resourceId, orders);
		this.mResourceId = resourceId;
	}
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		//获取item
		final SubawbBarcode order = getItem(position);
		if (convertView == null) 
		{
			//创建视图缓存对象
			viewHolder = new ViewHolder();
			// 获得LayoutInflater实例
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// 获得布局中的内容
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
			viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
			viewHolder.field_indate = (TextView) convertView.findViewById(R.id.field_indate);
		}
		else
		{
			//直接从缓存对象中取出视图对象
			viewHolder = (ViewHolder)convertView.getTag();
			if(viewHolder == null) 
			{
				viewHolder = new ViewHolder();
				viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
				viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
				viewHolder.field_indate = (TextView) convertView.findViewById(R.id.field_indate);
			}
		}
			
		//设置数据
		viewHolder.field_barcode.setText(order.getBarcode());
		viewHolder.field_indate.setText(order.getWarehouseInDate());
		// Converting seqno to text keeps a numeric value from being read as a string resource id
		// by setText(int).
		viewHolder.field_seqno.setText(String.valueOf(order.getSeqno()));
		//背景色
		if(order.getBarcodeCollectStatus()==0)
		{
			// Collect status 0 gives white and any other value gives light green; both branches
			// set a colour, so a recycled row does not keep the previous item's tint.
			convertView.setBackgroundResource(R.color.white);
		}else {
			convertView.setBackgroundResource(R.color.lightgreen);
		}
		
		return convertView;
	}
	public final class ViewHolder
	{
		public TextView field_barcode;
		public TextView field_seqno;
		public TextView field_indate;
	}
	

}
