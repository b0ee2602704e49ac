/*
 * Renders ReceiptDetail items as list rows with model, three quantities, product code, quantity
 * per unit, product name and box type, coloured by scan progress. getView reuses the recycled row
 * or inflates the constructor's layout id, puts six TextViews in a ViewHolder, then binds the
 * detail's values. Unlike the status-based adapters, the background here comes from comparing
 * scanned and expected quantities. The layout must contain all six field ids, as each lookup
 * result is used unchecked.
 */
package com.evlevia.staff.wh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wh.model.ReceiptDetail;

import java.util.List;

public class InOrderDetailAdapter extends ArrayAdapter<ReceiptDetail> {

	public int selectPostion = 0;
	private Context context;
	/**
	 * Layout id inflated for new rows; the constructor also passes it to ArrayAdapter.
	 */
	private int mResourceId;

	public InOrderDetailAdapter(Context context, int textViewResourceId,
			List<ReceiptDetail> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ReceiptDetail inorderdetail = getItem(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_model = (TextView) convertView
					.findViewById(R.id.field_model);
			viewHolder.field_qty = (TextView) convertView
					.findViewById(R.id.field_qty);
			viewHolder.field_productcode = (TextView) convertView
					.findViewById(R.id.field_productcode);
			viewHolder.field_qty_in_unit = (TextView) convertView
					.findViewById(R.id.field_qty_in_unit);
			viewHolder.field_qty_in_unit = (TextView) convertView
					.findViewById(R.id.field_qty_in_unit);
			viewHolder.field_qty_in_unit = (TextView) convertView
					.findViewById(R.id.field_qty_in_unit);
			viewHolder.field_productname = (TextView) convertView
					.findViewById(R.id.field_productname);
			viewHolder.field_boxtype = (TextView) convertView
					.findViewById(R.id.field_boxtype);
		} else {
			// A recycled row without a ViewHolder tag has its TextViews found again.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_model = (TextView) convertView
						.findViewById(R.id.field_model);
				viewHolder.field_qty = (TextView) convertView
						.findViewById(R.id.field_qty);
				viewHolder.field_productcode = (TextView) convertView
						.findViewById(R.id.field_productcode);
				viewHolder.field_qty_in_unit = (TextView) convertView
						.findViewById(R.id.field_qty_in_unit);
				viewHolder.field_productname = (TextView) convertView
						.findViewById(R.id.field_productname);
				viewHolder.field_boxtype = (TextView) convertView
						.findViewById(R.id.field_boxtype);
			}
		}

		viewHolder.field_model.setText(inorderdetail.getModel());
		// Joins scanned, expected and delivered quantities: 4 scanned, 10 expected and 12
		// delivered reads "4/10/12".
		viewHolder.field_qty.setText(String.valueOf(inorderdetail.getQtyScan())
				+ "/" + String.valueOf(inorderdetail.getQty()) + "/"
				+ String.valueOf(inorderdetail.getQtyDelivery()));
		viewHolder.field_productcode.setText(inorderdetail.getProductCode());
		// Shows the quantity per unit from getQtyInUint.
		viewHolder.field_qty_in_unit.setText(String.valueOf(inorderdetail
				.getQtyInUint()));
		viewHolder.field_productname.setText(inorderdetail.getProductName());
		viewHolder.field_boxtype.setText(inorderdetail.getBoxType());

		// Scanned comparing equal to expected is light green, none scanned is white, and any other
		// count is yellow, including over-scans such as 12 of 10. The equality test runs first, so
		// a line expecting 0 with 0 scanned is green, not white.
		if (inorderdetail.getQtyScan() == inorderdetail.getQty()) {
			convertView.setBackgroundResource(R.color.lightgreen);
		} else if (inorderdetail.getQtyScan() == 0) {
			convertView.setBackgroundResource(R.color.white);
		} else {
			convertView.setBackgroundResource(R.color.listitem_yellow);
		}
		return convertView;
	}

	public final class ViewHolder {
		public TextView field_model;
		public TextView field_qty;
		public TextView field_productcode;
		public TextView field_qty_in_unit;
		public TextView field_productname;
		public TextView field_boxtype;
	}
}
