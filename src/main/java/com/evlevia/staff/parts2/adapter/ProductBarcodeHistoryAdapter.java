/*
 * Shows the scan history of a product barcode as list rows. getView takes the
 * WHProductBarcodeHistory at the position and reuses or inflates a row from the constructor's
 * layout. It gathers six TextViews into a ViewHolder, then fills in operation type, order number,
 * scanning user, scanned quantity, container code and a shortened scan time.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.WHProductBarcodeHistory;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class ProductBarcodeHistoryAdapter extends ArrayAdapter<WHProductBarcodeHistory> {

	public int selectPostion = 0;
	private Context context;
	private int mResourceId;

	public ProductBarcodeHistoryAdapter(Context context, int resource,
			List<WHProductBarcodeHistory> objects) {
		super(context, resource, objects);

		mResourceId = resource;
	}

	/**
	 * Six text fields of one history row, filled either on inflation or when a recycled row has no
	 * holder tag.
	 */
	public final class ViewHolder {

		public TextView field_op_type;
		public TextView field_orderno;
		public TextView field_qty;
		public TextView field_scanuser;
		public TextView field_containercode;
		public TextView field_scantime;


	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// 拿到当前的Item
		WHProductBarcodeHistory order = getItem(position);

		ViewHolder viewHolder = null;
		// No view to recycle: inflate the row layout and look up all six fields.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null); // 加载布局
			viewHolder.field_op_type = (TextView) convertView.findViewById(R.id.field_op_type);
			viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			viewHolder.field_scanuser = (TextView) convertView.findViewById(R.id.field_scanuser);
			viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
			viewHolder.field_scantime = (TextView) convertView.findViewById(R.id.field_scantime);


		} else {
			
			// Reused row: take its tagged holder, or look the six ids up again when none is
			// stored.
			viewHolder = (ViewHolder) convertView.getTag();

			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_op_type = (TextView) convertView.findViewById(R.id.field_op_type);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
				viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
				viewHolder.field_scanuser = (TextView) convertView.findViewById(R.id.field_scanuser);
				viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
				viewHolder.field_scantime = (TextView) convertView.findViewById(R.id.field_scantime);				
			}
		}
		
		viewHolder.field_op_type.setText(order.getOP_Type());
		viewHolder.field_orderno.setText(order.getOrderNo());
		viewHolder.field_scanuser.setText(order.getScanUser());
		// Quantity scanned in this operation, shown as plain text via String.valueOf.
		viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()));
		viewHolder.field_containercode.setText(order.getContainerCode());
		// The scan time goes through DateUtil.formatDate first, and that result is formatted with
		// "MM-dd HH:mm", a pattern with no year field.
		viewHolder.field_scantime.setText(DateUtil.format(DateUtil.formatDate(order.getScanTime()), "MM-dd HH:mm"));
		return convertView;
		
	}

}
