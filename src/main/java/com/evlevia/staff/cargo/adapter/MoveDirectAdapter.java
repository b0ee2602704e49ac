/*
 * Binds MoveDirect records to list rows, showing barcode, batch, goods code, house code, brand,
 * container code, specs and figure. getView inflates a row or reuses the recycled one, and
 * rebuilds the ViewHolder from the row when its tag holds none. It then copies each value into its
 * TextView. It sets no background and does not read selectPostion, so each row looks as its layout
 * defines.
 */
package com.evlevia.staff.cargo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.cargo.model.MoveDirect;

import java.util.List;

public class MoveDirectAdapter extends ArrayAdapter<MoveDirect> {
	private int mResourceId;
	public int selectPostion = 0; 
	private Context context;

	public MoveDirectAdapter(Context context, int resourceId,
			List<MoveDirect> orders) {
		super(context, resourceId, orders);
		mResourceId = resourceId;		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MoveDirect order = getItem(position);

		ViewHolder viewHolder;
		// No recycled row is given, so a new one is inflated and all eight TextViews are looked up
		// into a fresh holder.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// Inflated without a parent, so the list's layout params are not applied and the view
			// is returned unattached.
			convertView = inflater.inflate(mResourceId, null); // 实例化一个对象
			// 获取控件实例
			viewHolder.field_barcode = (TextView) convertView
					.findViewById(R.id.field_barcode);
			viewHolder.field_batch = (TextView) convertView
					.findViewById(R.id.field_batch);
			viewHolder.field_goodscode = (TextView) convertView
					.findViewById(R.id.field_goodscode);
			viewHolder.field_housecode = (TextView) convertView
					.findViewById(R.id.field_housecode);
			viewHolder.field_brand = (TextView) convertView
					.findViewById(R.id.field_brand);			
			viewHolder.field_containercode = (TextView) convertView
					.findViewById(R.id.field_containercode);
			viewHolder.field_specs = (TextView) convertView
					.findViewById(R.id.field_specs);
			viewHolder.field_figure = (TextView) convertView
					.findViewById(R.id.field_figure);
		} else {
			// 初始化控件管理对象
			viewHolder = (ViewHolder) convertView.getTag();
			
			// A recycled row whose tag holds no ViewHolder is searched again, so the holder is
			// always filled before the values are written.
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_barcode = (TextView) convertView
						.findViewById(R.id.field_barcode);
				viewHolder.field_batch = (TextView) convertView
						.findViewById(R.id.field_batch);
				viewHolder.field_goodscode = (TextView) convertView
						.findViewById(R.id.field_goodscode);
				viewHolder.field_housecode = (TextView) convertView
						.findViewById(R.id.field_housecode);
				viewHolder.field_brand = (TextView) convertView
						.findViewById(R.id.field_brand);
				viewHolder.field_containercode = (TextView) convertView
						.findViewById(R.id.field_containercode);
				viewHolder.field_specs = (TextView) convertView
						.findViewById(R.id.field_specs);
				viewHolder.field_figure = (TextView) convertView
						.findViewById(R.id.field_figure);
								
			}
		}
		// 给控件设置属性值
		
		viewHolder.field_barcode.setText(order.getBarcode());
		viewHolder.field_batch.setText(order.getBatch());
		viewHolder.field_goodscode.setText(order.getGoodscode());
		viewHolder.field_housecode.setText(order.getHouseCode());
		viewHolder.field_brand.setText(order.getBrand());		
		// The container column is filled from getFContainerCode.
		viewHolder.field_containercode.setText(order.getFContainerCode());
		viewHolder.field_specs.setText(order.getSpecs());
		viewHolder.field_figure.setText(order.getFigure());

		// Nothing here changes the row's background, so a recycled row keeps the background that
		// came from the layout resource.
		return convertView;

	}

	// 控件集合
	public final class ViewHolder {
		/**
		 * Caches the row's TextViews so that a recycled row whose tag carries this holder can skip
		 * the lookups.
		 */
		public TextView field_barcode;
		public TextView field_batch;
		public TextView field_goodscode;
		public TextView field_housecode;
		public TextView field_brand;
		public TextView field_containercode;
		public TextView field_specs;
		public TextView field_figure;
						
	}

}
