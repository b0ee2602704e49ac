/*
 * Renders CheckOrderBarcode items as list rows showing barcode, model, product code, container
 * code and a status label. getView reuses the recycled row or inflates the layout id given to the
 * constructor, collects the row's five TextViews into a ViewHolder, writes the item's text, then
 * maps the status code to both a background colour and a Chinese label. The layout must contain
 * all five field ids, as every lookup result is used unchecked.
 */
package com.evlevia.staff.wh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wh.model.CheckOrderBarcode;

import java.util.List;

public class CheckOrderBarcodeAdapter extends
		ArrayAdapter<CheckOrderBarcode> {
	public int selectPostion=0;
	private Context context;
	/**
	 * Layout resource inflated for each new row; the same id is also passed to ArrayAdapter.
	 */
	private int mResourceId;

	public CheckOrderBarcodeAdapter(Context context, int textViewResourceId,
			List<CheckOrderBarcode> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CheckOrderBarcode cworder = getItem(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_barcode = (TextView) convertView
					.findViewById(R.id.field_barcode);
			viewHolder.field_model = (TextView) convertView
					.findViewById(R.id.field_model);
			viewHolder.field_productcode = (TextView) convertView
					.findViewById(R.id.field_productcode);
			viewHolder.field_containercode = (TextView) convertView
					.findViewById(R.id.field_containercode);
			viewHolder.field_status = (TextView) convertView
					.findViewById(R.id.field_status);
		} else {
			// Without a ViewHolder tag on the recycled row, its five TextViews are looked up
			// again.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_barcode = (TextView) convertView
						.findViewById(R.id.field_barcode);
				viewHolder.field_model = (TextView) convertView
						.findViewById(R.id.field_model);
				viewHolder.field_productcode = (TextView) convertView
						.findViewById(R.id.field_productcode);
				viewHolder.field_containercode = (TextView) convertView
						.findViewById(R.id.field_containercode);
				viewHolder.field_status = (TextView) convertView
						.findViewById(R.id.field_status);
			}
		}

		viewHolder.field_barcode.setText(cworder.getBarcode());
		viewHolder.field_model.setText(cworder.getModel());
		viewHolder.field_productcode.setText(cworder.getProductCode());
		viewHolder.field_containercode.setText(cworder.getContainerCode());
		// Status 1 is light green with the label for normal; 2, 3 and 4 share the yellow colour
		// and differ only in label (wrong storage location, not in stock, already out of stock);
		// any other value, 0 included, is white and labelled not scanned. Colour and label are set
		// on every branch, so a recycled row keeps nothing from its previous item.
		if (cworder.getStatus() == 1) {
			convertView.setBackgroundResource(R.color.lightgreen);
			viewHolder.field_status.setText("正常");
		} else if (cworder.getStatus() == 2) {
			convertView.setBackgroundResource(R.color.listitem_yellow);
			viewHolder.field_status.setText("放错库位");
		} else if (cworder.getStatus() == 3) {
			convertView.setBackgroundResource(R.color.listitem_yellow);
			viewHolder.field_status.setText("未入库");
		} else if (cworder.getStatus() == 4) {
			convertView.setBackgroundResource(R.color.listitem_yellow);
			viewHolder.field_status.setText("已出库");
		} else {
			convertView.setBackgroundResource(R.color.white);
			viewHolder.field_status.setText("未扫描");
		}
		return convertView;
	}

	public final class ViewHolder {
		public TextView field_barcode;
		public TextView field_model;
		public TextView field_productcode;
		public TextView field_containercode;
		public TextView field_status;
	}
}
