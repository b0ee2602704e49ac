/*
 * Binds CargoStockTakeBarcode records to list rows, showing the tag code, batch, container code,
 * scan time, scanning user and a comma-joined line of goods details. getView inflates or reuses a
 * row and rebuilds the ViewHolder when the row's tag holds none. It then writes the fields and
 * colours the row from the record's scan status.
 */
package com.evlevia.staff.cargo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.cargo.model.CargoStockTakeBarcode;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class CargoStockTakeBarcodeAdapter extends
		ArrayAdapter<CargoStockTakeBarcode> {
	private int mResourceId;
	public int selectPostion = 0; 
	private Context context;

	public CargoStockTakeBarcodeAdapter(Context context, int resourceId,
			List<CargoStockTakeBarcode> orders) {
		super(context, resourceId, orders);
		mResourceId = resourceId;		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CargoStockTakeBarcode order = getItem(position);

		ViewHolder viewHolder;
		// No recycled row is available, so a new row is inflated and its six TextViews are cached
		// in a fresh holder.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// Inflated with no parent, so no list layout params are applied and the view is
			// returned unattached.
			convertView = inflater.inflate(mResourceId, null); // 实例化一个对象
			// 获取控件实例
			viewHolder.field_tagcode = (TextView) convertView
					.findViewById(R.id.field_tagcode);
			viewHolder.field_batch = (TextView) convertView
					.findViewById(R.id.field_batch);
			viewHolder.field_containercode = (TextView) convertView
					.findViewById(R.id.field_containercode);
			viewHolder.field_scandate = (TextView) convertView
					.findViewById(R.id.field_scandate);
			viewHolder.field_scanusername = (TextView) convertView
					.findViewById(R.id.field_scanusername);
			viewHolder.field_goodsinfo = (TextView) convertView
					.findViewById(R.id.field_goodsinfo);					
		} else {
			// 初始化控件管理对象
			viewHolder = (ViewHolder) convertView.getTag();
			
			// A recycled row whose tag lacks a holder has its TextViews looked up again before
			// they are filled.
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_tagcode = (TextView) convertView
						.findViewById(R.id.field_tagcode);
				viewHolder.field_batch = (TextView) convertView
						.findViewById(R.id.field_batch);
				viewHolder.field_containercode = (TextView) convertView
						.findViewById(R.id.field_containercode);
				viewHolder.field_scandate = (TextView) convertView
						.findViewById(R.id.field_scandate);
				viewHolder.field_scanusername = (TextView) convertView
						.findViewById(R.id.field_scanusername);
				viewHolder.field_goodsinfo = (TextView) convertView
						.findViewById(R.id.field_goodsinfo);			
									
			}
		}
		// 给控件设置属性值
		
		viewHolder.field_tagcode.setText(String.valueOf(order.getTagCode()));
		viewHolder.field_batch.setText(String.valueOf(order.getBatch()));
		viewHolder.field_containercode.setText(String.valueOf(order.getContainerCode()));
		
		// A missing scan date clears the field. A recycled row would otherwise keep showing the
		// date of the item it held before.
		if (order.getScanDate() != null) {
			// Only month, day, hour and minute are kept through the "MM-dd HH:mm" pattern.
			viewHolder.field_scandate.setText(DateUtil.format(
					DateUtil.formatDate(order.getScanDate()), "MM-dd HH:mm"));

		} else {
			viewHolder.field_scandate.setText("");
		}
			
		viewHolder.field_scanusername.setText(order.getScanUserName());
		
		// Joins seven values with commas in a fixed order: type name, specs, figure, load index,
		// speed level, goods code and stock id.
		viewHolder.field_goodsinfo.setText(order.getTypeName()+","+order.getSpecs()+","+
										order.getFigure()+","+order.getLoadIndex()+","+
										order.getSpeedLevel()+","+order.getGoodsCode()+","+
										String.valueOf(order.getStockID()));			

		// Scan status "0" keeps the row white, and any other value paints it light green. Both
		// branches set a colour, so recycled rows are repainted.
		if (order.getScanStatus().equals("0")) {
			convertView.setBackgroundResource(R.color.white);			
		}else{
			convertView.setBackgroundResource(R.color.lightgreen);
		}
		return convertView;

	}

	// 控件集合
	public final class ViewHolder {
		/**
		 * Caches the row's TextViews so that a recycled row whose tag carries this holder skips
		 * findViewById.
		 */
		public TextView field_tagcode;
		public TextView field_batch;
		public TextView field_containercode;
		public TextView field_scandate;
		public TextView field_scanusername;
		public TextView field_goodsinfo;					
							
	}

}
