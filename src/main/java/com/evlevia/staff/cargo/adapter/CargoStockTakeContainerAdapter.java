/*
 * Binds CargoStockTakeContainer records to list rows with stock id, stock count, stock date and
 * container code. getView reuses the recycled row when one is given, rebuilding the ViewHolder if
 * the tag holds none. It colours the row light green when the stock status is "1" and white
 * otherwise.
 */
package com.evlevia.staff.cargo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.cargo.model.CargoStockTakeContainer;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class CargoStockTakeContainerAdapter extends
		ArrayAdapter<CargoStockTakeContainer> {
	private int mResourceId;
	public int selectPostion = 0; 
	private Context context;

	public CargoStockTakeContainerAdapter(Context context, int resourceId,
			List<CargoStockTakeContainer> orders) {
		super(context, resourceId, orders);
		mResourceId = resourceId;		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CargoStockTakeContainer order = getItem(position);

		ViewHolder viewHolder;
		// With no recycled row, a new row is inflated from mResourceId and its four TextViews are
		// looked up into a fresh holder.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// No parent is passed, so the list's layout params are not applied and the view stays
			// unattached until the list adds it.
			convertView = inflater.inflate(mResourceId, null); // 实例化一个对象
			// 获取控件实例
			viewHolder.field_stockid = (TextView) convertView
					.findViewById(R.id.field_stockid);
			viewHolder.field_stocknum = (TextView) convertView
					.findViewById(R.id.field_stocknum);
			viewHolder.field_stockdate = (TextView) convertView
					.findViewById(R.id.field_stockdate);
			viewHolder.field_containercode = (TextView) convertView
					.findViewById(R.id.field_containercode);					
		} else {
			// 初始化控件管理对象
			viewHolder = (ViewHolder) convertView.getTag();
			
			// A recycled row without a holder in its tag gets its fields looked up again before
			// they are filled.
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_stockid = (TextView) convertView
						.findViewById(R.id.field_stockid);
				viewHolder.field_stocknum = (TextView) convertView
						.findViewById(R.id.field_stocknum);
				viewHolder.field_stockdate = (TextView) convertView
						.findViewById(R.id.field_stockdate);
				viewHolder.field_containercode = (TextView) convertView
						.findViewById(R.id.field_containercode);
									
			}
		}
		// 给控件设置属性值
		
		viewHolder.field_stockid.setText(String.valueOf(order.getStockID()));
		// Numbers are converted with String.valueOf because setText(int) would read an int as a
		// string resource id.
		viewHolder.field_stocknum.setText(String.valueOf(order.getStockNum()));
		// Formats the stock date with "MM-dd HH:mm", so the year and seconds are not shown.
		viewHolder.field_stockdate.setText(DateUtil.format(
				DateUtil.formatDate(order.getStockDate()), "MM-dd HH:mm"));
		viewHolder.field_containercode.setText(order.getContainerCode());
		
		
		if (order.getContainerCode().equals("A02-01-04SHL")){
			viewHolder.field_containercode.setText(order.getContainerCode());
		}

		// Both branches set a colour, so a recycled row never keeps the colour of the item it
		// showed before.
		if (order.getStockStatus().equals("1")) {
			convertView.setBackgroundResource(R.color.lightgreen);			
		}else{
			convertView.setBackgroundResource(R.color.white);
		}
		return convertView;

	}

	// 控件集合
	public final class ViewHolder {
		public TextView field_stockid;
		public TextView field_stocknum;
		public TextView field_stockdate;
		public TextView field_containercode;
							
	}

}
