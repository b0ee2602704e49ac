/*
 * Renders each ReceiptDetail as one list row showing model, product code and name, box type and
 * several quantities. getView inflates a row from the constructor's layout id or reuses a recycled
 * one. It binds that row's TextViews through a ViewHolder and writes the item's values into them
 * as text. No background or other view state is changed, so a recycled row differs from its last
 * use only in the text set here.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.warehouse.model.ReceiptDetail;

import java.util.List;

public class ReceiptDetailAdapter extends ArrayAdapter<ReceiptDetail> {
	public int selectPostion = 0;
	/**
	 * Layout resource inflated for new rows, set by the constructor.
	 */
	private int mResourceId;
	private Context context;

	public final class ViewHolder {
		public TextView field_model, field_qtydelivery, field_productname, field_productcode, 
				field_total_qtyscan, field_qty_in_unit, field_boxtype, field_qty;
	}

	public ReceiptDetailAdapter(Context context, int resourceId, List<ReceiptDetail> orders) {
		super(context, resourceId, orders);
		mResourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReceiptDetail order = getItem(position);
		ViewHolder viewHolder;

		// Inflation only happens when the list offers no recycled row; the layout must hold all
		// eight ids below, since a missing one leaves a null field and the setText call on it
		// throws.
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
			viewHolder.field_boxtype = (TextView) convertView
					.findViewById(R.id.field_boxtype);
		} else {
			// A recycled row whose tag is not a ViewHolder gets its TextViews found again on that
			// row before binding.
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
		// Numbers go through String.valueOf because TextView.setText with an int argument treats
		// it as a string resource id, not as literal text.
		viewHolder.field_qty.setText(String.valueOf(order.getQty()));
		viewHolder.field_qtydelivery.setText(String.valueOf(order.getQtyDelivery()));
		// The scanned total is shown on its own, next to the ordered and delivered quantities
		// above.
		viewHolder.field_total_qtyscan.setText(String.valueOf(order.getQtyScan()));
		viewHolder.field_productcode.setText(order.getProductCode());
		// Units per box come from getQtyInUint and are shown alone, with no unit or box type
		// attached.
		viewHolder.field_qty_in_unit.setText(String.valueOf(order.getQtyInUint()));
		viewHolder.field_productname.setText(order.getProductName());
		viewHolder.field_boxtype.setText(order.getBoxType());
		
		return convertView;
	}
}
