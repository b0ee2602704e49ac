/*
 * Shows the barcodes of a check order as list rows with barcode, model, product code and container
 * code. A status code picks both a text label and a background colour. getView reuses recycled
 * rows and holds the five text views in a ViewHolder.
 */
package com.evlevia.staff.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.mall.model.CheckOrderBarcode;

import java.util.List;

public class CheckOrderBarcodeAdapter extends ArrayAdapter<CheckOrderBarcode> {

	private int mResourceId;
	private Context context;
	public int selectPostion = 0;

	/**
	 * resourceId is kept for inflation in getView. The list passed to super is the data getItem
	 * returns.
	 */
	public CheckOrderBarcodeAdapter(Context context, int resourceId, List<CheckOrderBarcode> orders) {
		super(context, resourceId, orders);
		this.mResourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckOrderBarcode order = getItem(position);
		ViewHolder viewHolder;
		// A null convertView means a new row must be inflated from mResourceId.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);

			viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
			viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
			viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
			viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
			viewHolder.field_status = (TextView) convertView.findViewById(R.id.field_status);

		} else {
			// A recycled row's tag is used as its holder, and the views are found again when it is
			// null.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
				viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
				viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
				viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
				viewHolder.field_status = (TextView) convertView.findViewById(R.id.field_status);

			}
		}

		viewHolder.field_barcode.setText(order.getBarcode());
		viewHolder.field_model.setText(order.getModel());
		viewHolder.field_productcode.setText(order.getProductCode());
		viewHolder.field_containercode.setText(order.getContainerCode());

		// Status 1 shows green with 正常 (normal). Status 2 shows yellow with 放错库位 (wrong location),
		// 3 yellow with 未入库 (not stocked in), and 4 yellow with 已出库 (already out).
		if (order.getStatus() == 1) {
			convertView.setBackgroundResource(R.color.lightgreen);
			viewHolder.field_status.setText("正常");
		} else if (order.getStatus() == 2) {
			convertView.setBackgroundResource(R.color.listitem_yellow);
			viewHolder.field_status.setText("放错库位");
		} else if (order.getStatus() == 3) {
			convertView.setBackgroundResource(R.color.listitem_yellow);
			viewHolder.field_status.setText("未入库");
		} else if (order.getStatus() == 4) {
			convertView.setBackgroundResource(R.color.listitem_yellow);
			viewHolder.field_status.setText("已出库");
		} else {
			convertView.setBackgroundResource(R.color.white);
			viewHolder.field_status.setText("未扫描");
		}

		return convertView;
	}

	/**
	 * Holds one row's five text views.
	 */
	public final class ViewHolder {

		public TextView field_barcode;
		public TextView field_model;
		public TextView field_productcode;
		public TextView field_containercode;
		public TextView field_status;

	}
}
