/*
 * Binds CargoStockTake records to list rows and shows the stock id, stock count, head house and
 * house names, area name and a short creation date. Like the other adapters in this package,
 * getView inflates a row or reuses the recycled one, and rebuilds the ViewHolder when the tag
 * holds none. It chooses each row's colour from the record's take status and does not read
 * selectPostion.
 */
package com.evlevia.staff.cargo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.cargo.model.CargoStockTake;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class CargoStockTakeAdapter extends ArrayAdapter<CargoStockTake> {
	private int mResourceId;
	public int selectPostion = 0; 
	private Context context;

	public CargoStockTakeAdapter(Context context, int resourceId,
			List<CargoStockTake> orders) {
		super(context, resourceId, orders);
		mResourceId = resourceId;		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CargoStockTake order = getItem(position);

		ViewHolder viewHolder;
		// With no recycled row, a new one is inflated from mResourceId and its six TextViews are
		// looked up into a fresh holder.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// Inflated without a parent, so the list's layout params are not applied to the root
			// and the view is not attached here.
			convertView = inflater.inflate(mResourceId, null); // 实例化一个对象
			// 获取控件实例
			viewHolder.field_stockid = (TextView) convertView
					.findViewById(R.id.field_stockid);
			viewHolder.field_stocknum = (TextView) convertView
					.findViewById(R.id.field_stocknum);
			viewHolder.field_headhousename = (TextView) convertView
					.findViewById(R.id.field_headhousename);
			viewHolder.field_housename = (TextView) convertView
					.findViewById(R.id.field_housename);
			viewHolder.field_createdate = (TextView) convertView
					.findViewById(R.id.field_createdate);
			viewHolder.field_areaname = (TextView) convertView
					.findViewById(R.id.field_areaname);			
		} else {
			// 初始化控件管理对象
			viewHolder = (ViewHolder) convertView.getTag();
			
			// A recycled row without a holder in its tag is searched again, so the holder is
			// filled before any setText call.
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_stockid = (TextView) convertView
						.findViewById(R.id.field_stockid);
				viewHolder.field_stocknum = (TextView) convertView
						.findViewById(R.id.field_stocknum);
				viewHolder.field_headhousename = (TextView) convertView
						.findViewById(R.id.field_headhousename);
				viewHolder.field_housename = (TextView) convertView
						.findViewById(R.id.field_housename);
				viewHolder.field_createdate = (TextView) convertView
						.findViewById(R.id.field_createdate);
				viewHolder.field_areaname = (TextView) convertView
						.findViewById(R.id.field_areaname);
									
			}
		}
		// 给控件设置属性值
		
		viewHolder.field_stockid.setText(String.valueOf(order.getStockID()));
		// TextView.setText(int) treats an int as a string resource id, so numeric values are
		// turned into text with String.valueOf first.
		viewHolder.field_stocknum.setText(String.valueOf(order.getStockNum()));
		viewHolder.field_headhousename.setText(order.getHeadHouseName());
		viewHolder.field_housename.setText(order.getHouseName());
		// The creation date goes through DateUtil.formatDate and then DateUtil.format with the
		// pattern "MM-dd HH:mm", which has no year or seconds.
		viewHolder.field_createdate.setText(DateUtil.format(
				DateUtil.formatDate(order.getCreateDate()), "MM-dd HH:mm"));
		viewHolder.field_areaname.setText(order.getAreaName());

		// Status "2" gives light green, "1" the yellow list colour, and any other value white.
		// Calling equals on the literal means a null status falls through to white without
		// throwing, and every branch resets the colour of a recycled row.
		if ("2".equals(order.getTakeStatus())) {
			convertView.setBackgroundResource(R.color.lightgreen);
		} else if ("1".equals(order.getTakeStatus())){
			convertView.setBackgroundResource(R.color.listitem_yellow);
		}
		else{
			convertView.setBackgroundResource(R.color.white);
		}
		return convertView;

	}

	// 控件集合
	public final class ViewHolder {
		public TextView field_stockid;
		public TextView field_stocknum;
		public TextView field_headhousename;
		public TextView field_housename;
		public TextView field_createdate;
		public TextView field_areaname;
							
	}

}
