/*
 * Displays the line items of a receipt, one row per ReceiptDetail from the list given to
 * ArrayAdapter. For each position, getView gets a row and its eight TextViews through a ViewHolder
 * and writes the item's model, product code, product name and box type, along with four counts:
 * quantity, delivered quantity, scanned quantity and quantity per unit. A new row is inflated from
 * the constructor's layout id. A recycled row is reused, and its views are looked up again when
 * its tag holds no holder.
 */
package com.evlevia.staff.whgtu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.whgtu.model.ReceiptDetail;

import java.util.List;

public class ReceiptDetailAdapter extends ArrayAdapter<ReceiptDetail> {

	private Context context;
	/**
	 * Layout id for one row; getView expects every R.id.field_* it searches for to exist in it.
	 */
	private int mResourceId;
	public int selectPostion = 0;

	public ReceiptDetailAdapter(Context context, int resourceId,
			List<ReceiptDetail> orders) {
		super(context, resourceId, orders);
		mResourceId = resourceId;
	}

	/**
	 * Keeps one row's TextViews after lookup so filling the row needs no further findViewById
	 * calls.
	 */
	public final class ViewHolder {
		public TextView field_model;
		public TextView field_qty;
		public TextView field_qtydelivery;
		public TextView field_total_qtyscan;
		public TextView field_productcode;
		public TextView field_qty_in_unit;
		public TextView field_productname;
		public TextView field_boxtype;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// Reads from the constructor's list; position must be below its size.
		ReceiptDetail order = getItem(position);

		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			viewHolder.field_qtydelivery = (TextView) convertView.findViewById(R.id.field_qtydelivery);
			viewHolder.field_total_qtyscan = (TextView) convertView.findViewById(R.id.field_total_qtyscan);
			viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
			viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
			viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
			viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);

		} else {

			// The cast accepts a ViewHolder or null tag on the recycled row; null leads to the
			// lookup that follows.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
				viewHolder.field_qtydelivery = (TextView) convertView.findViewById(R.id.field_qtydelivery);
				viewHolder.field_total_qtyscan = (TextView) convertView.findViewById(R.id.field_total_qtyscan);
				viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
				viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
				viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
				viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);
			}

		}



		viewHolder.field_model.setText(order.getModel());
		// Every count goes through String.valueOf, since setText given a bare int would treat it
		// as a string resource id.
		viewHolder.field_qty.setText(String.valueOf(order.getQty()));
		viewHolder.field_qtydelivery.setText(String.valueOf(order.getQtyDelivery()));
		// The scanned count from getQtyScan goes into the view named for the total scanned.
		viewHolder.field_total_qtyscan.setText(String.valueOf(order.getQtyScan()));
		viewHolder.field_productcode.setText(order.getProductCode());
		viewHolder.field_qty_in_unit.setText(String.valueOf(order.getQtyInUint()));
		viewHolder.field_productname.setText(order.getProductName());
		viewHolder.field_boxtype.setText(order.getBoxType());

		// Returns the filled row, new or recycled, for the list to show.
		return convertView;
	}
}
