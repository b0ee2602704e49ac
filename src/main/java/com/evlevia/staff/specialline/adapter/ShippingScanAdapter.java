/*
 * Binds each ShippingScanDetail to a numbered row showing its box number and that number's last
 * four characters. Rows whose detail is flagged as deleted are shown in orange. Rows handed back
 * by the list are reused, and the three text views are looked up on every call, whether the row
 * was inflated here or recycled.
 */
package com.evlevia.staff.specialline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.specialline.model.ShippingScanDetail;

import java.util.List;

public class ShippingScanAdapter extends ArrayAdapter<ShippingScanDetail> {
	private int mResourceId;
	private Context context;
	public int selectPostion=0;
	public ShippingScanAdapter(Context context, int resourceId, List<ShippingScanDetail> orders)
	{
		super(context, resourceId, orders);
		this.mResourceId = resourceId;
	}
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		//获取item
		final ShippingScanDetail order = getItem(position);
		if (convertView == null) 
		{
			//创建视图缓存对象
			viewHolder = new ViewHolder();
			// 获得LayoutInflater实例
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// 获得布局中的内容
			convertView = inflater.inflate(mResourceId, null);
		}else
		{
			//直接从缓存对象中取出视图对象
			viewHolder = (ViewHolder)convertView.getTag();
			if(viewHolder == null) 
			{
				viewHolder = new ViewHolder();
				
			}
		}
		// Looking up the views after both branches lets a reused row without a ViewHolder tag
		// still bind correctly. The number shown in the sequence field is the list position plus
		// one, so the first row reads 1 whatever the item holds.
		viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
		viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
		viewHolder.field_boxno4 = (TextView) convertView.findViewById(R.id.field_boxno4);
		
		//设置数据
		viewHolder.field_seqno.setText(String.valueOf(position+1));
		// The next lines show the last four characters of the box number (ABC12345 gives 2345).
		// A shorter box number is shown whole, and a null one shows nothing.
		String boxNo = order.getBoxNo();
		viewHolder.field_barcode.setText(boxNo);
		//箱号后四位
		viewHolder.field_boxno4.setText(boxNo == null ? "" : boxNo.substring(Math.max(0, boxNo.length()-4)));	
		//是否删除
		if(order.isDelete())
		{
			// The deleted flag gives orange and anything else gives white; setting a colour in
			// both cases keeps a recycled row from showing the previous item's colour.
			convertView.setBackgroundResource(R.color.orange);
		}else
		{
			convertView.setBackgroundResource(R.color.white);
		}	
		return convertView;
	}
	public final class ViewHolder
	{
		public TextView field_barcode;
		public TextView field_seqno;
		public TextView field_boxno4;
		
		
	}
	

}
