/*
 * Renders each ReceiptDetail as a list row of model, specs, two paired counts, QtyInUint, box type
 * and product name. getView inflates the constructor's layout when there is no view to reuse;
 * otherwise it takes a holder from the view's tag or makes a new one. It then looks up all seven
 * TextViews on every call and fills them from the detail.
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

public class ReceiptSignDetailAdapter extends ArrayAdapter<ReceiptDetail> {

	private Context context;
	public int selectPostion = 0;

	/**
	 * Layout id inflated for new rows. It must contain the seven field ids used in getView.
	 */
	private int mResourceId;

	public ReceiptSignDetailAdapter(Context context, int textViewResourceId,
			List<ReceiptDetail> objects) {

		super(context, textViewResourceId, objects);

		this.mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		ReceiptDetail order = getItem(position);

		if (convertView == null) {
			holder = new ViewHolder();
			// 使用布局填充器
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);

		} else {
			holder = (ViewHolder) convertView.getTag();

			if (holder == null) {
				holder = new ViewHolder();
			}
		}

		// These lookups run for both new and reused views, so the holder always refers to views
		// inside the current convertView.
		holder.field_model = (TextView) convertView
				.findViewById(R.id.field_model);
		holder.field_specs = (TextView) convertView
				.findViewById(R.id.field_specs);
		holder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
		holder.field_qtyinner = (TextView) convertView
				.findViewById(R.id.field_qtyinner);
		holder.field_qty_in_unit = (TextView) convertView
				.findViewById(R.id.field_qty_in_unit);
		holder.field_boxtype = (TextView) convertView
				.findViewById(R.id.field_boxtype);
		holder.field_productname = (TextView) convertView
				.findViewById(R.id.field_productname);

		holder.field_model.setText(order.getModel());
		holder.field_specs.setText(order.getSpecs());
		// Shows qty before qtyDelivery; for example, 8 and 10 give "8/10". The inner counts on the
		// next line follow the same order.
		holder.field_qty.setText(String.valueOf(order.getQty()) + "/"
				+ String.valueOf(order.getQtyDelivery()));
		holder.field_qtyinner.setText(String.valueOf(order.getQtyInner()) + "/"
				+ String.valueOf(order.getQtyInnerDelivery()));
		// Converted to text so setText does not treat the number as a resource id.
		holder.field_qty_in_unit.setText(String.valueOf(order.getQtyInUint()));

		holder.field_boxtype.setText(order.getBoxType());

		holder.field_productname.setText(order.getProductName());

		return convertView;

	}

	public final class ViewHolder {

		public TextView field_model;
		public TextView field_specs;

		public TextView field_qty;
		public TextView field_qtyinner;

		public TextView field_qty_in_unit;

		public TextView field_boxtype;

		public TextView field_productname;

	}

}
