/*
 * Renders each CommonBoxScanDetail as a list row with SKU, supplier SKU, goods code, in and out
 * quantities, packing info and the SKU name. getView inflates the constructor's layout only when
 * no row is recycled. Unlike the other adapters in this package, the view lookups run after the
 * new-or-recycled branch, so they happen on every call.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.CommonBoxScanDetail;

import java.util.List;

public class CommonBoxScanDetailAdapter extends ArrayAdapter<CommonBoxScanDetail> {

	private int mResourceId;
	private Context context;

	public CommonBoxScanDetailAdapter(Context context, int resource,
			List<CommonBoxScanDetail> objects) {
		super(context, resource, objects);
		this.mResourceId = resource;

	}

	// Holder pattern
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CommonBoxScanDetail order = getItem(position);
		ViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
			}
		}
		// These lookups run after both branches and refresh the holder on every call, so the
		// holder always points at the views of the row being filled.
		viewHolder.field_sku = (TextView) convertView
				.findViewById(R.id.field_sku);
		viewHolder.field_qtyin = (TextView) convertView
				.findViewById(R.id.field_qtyin);
		viewHolder.field_suppliersku = (TextView) convertView
				.findViewById(R.id.field_suppliersku);
		viewHolder.field_qtyout = (TextView) convertView
				.findViewById(R.id.field_qtyout);
		viewHolder.field_goodscode = (TextView) convertView
				.findViewById(R.id.field_goodscode);
		viewHolder.field_packinfo = (TextView) convertView
				.findViewById(R.id.field_packinfo);
		viewHolder.field_otherinfo = (TextView) convertView
				.findViewById(R.id.field_otherinfo);

		viewHolder.field_sku.setText(order.getSKU());
		// Numeric quantities are turned into text with String.valueOf before display.
		viewHolder.field_qtyin.setText(String.valueOf(order.getQtyIn()));
		viewHolder.field_suppliersku.setText(order.getSupplierSKU());
		viewHolder.field_qtyout.setText(String.valueOf(order.getQtyOut()));
		viewHolder.field_goodscode.setText(order.getGoodsCode());
		// Packing info joins the count per box, the unit and the box unit with slashes: 12, "pcs"
		// and "box" give "12/pcs/box". A null unit appears as the text "null".
		viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInBox())+"/"+order.getUnit()+"/"+order.getUnitBox());
		viewHolder.field_otherinfo.setText(order.getSkuName());

		return convertView;
	}

	public final class ViewHolder {
		public TextView field_sku;
		public TextView field_qtyin;
		public TextView field_suppliersku;
		public TextView field_qtyout;
		public TextView field_goodscode;
		public TextView field_packinfo;
		public TextView field_otherinfo;
	}

}
