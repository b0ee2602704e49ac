/*
 * Renders the lines of an order being prepared, showing model, prepared-over-ordered quantity,
 * product code, quantity per unit, product name, box type and container code. Each getView call
 * inflates the constructor's layout for a new row or reuses the row passed in, resolves the
 * TextViews through a ViewHolder, and overwrites all seven texts. No background colour or
 * visibility is changed here.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.warehouse.model.OutOrderDetail;

import java.util.List;

public class OutOrderPrepareDetailAdapter extends ArrayAdapter<OutOrderDetail> {
	public int selectPostion = 0;
	private Context context;

	/**
	 * Row layout id kept for inflation in getView.
	 */
	private int mResourceId;

	public OutOrderPrepareDetailAdapter(Context context, int textViewResourceId,
			List<OutOrderDetail> objects) {
		super(context, textViewResourceId, objects);
		this.mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		OutOrderDetail order = getItem(position);
		ViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater vi = LayoutInflater.from(getContext());
			convertView = vi.inflate(mResourceId, null);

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
			viewHolder.field_containercode = (TextView) convertView
					.findViewById(R.id.field_containercode);
		} else {
			// When the reused row has no holder in its tag, the TextViews are found by id again
			// before being set.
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
				viewHolder.field_containercode = (TextView) convertView
						.findViewById(R.id.field_containercode);
			}
		}

		viewHolder.field_model.setText(order.getModel());
		// Preparation progress as prepared/ordered; 4 prepared out of 10 reads "4/10".
		viewHolder.field_qty.setText(String.valueOf(order.getQtyPrepare())+"/"+String.valueOf(order.getQty()));
		viewHolder.field_productcode.setText(order.getProductCode());
		viewHolder.field_qty_in_unit.setText(String.valueOf(order.getQtyInUint()));
		viewHolder.field_productname.setText(order.getProductName());
		viewHolder.field_boxtype.setText(order.getBoxType());
		// Unlike the scanning list, this view is never hidden. An empty code simply leaves the
		// field blank, and a reused row's old code is still replaced.
		viewHolder.field_containercode.setText(order.getContainerCode());
		return convertView;
	}

	/**
	 * Caches the row's seven TextViews.
	 */
	public final class ViewHolder {
		public TextView field_model;
		public TextView field_qty;
		public TextView field_productcode;
		public TextView field_qty_in_unit;
		public TextView field_productname;
		public TextView field_boxtype;
		public TextView field_containercode;
	}
}
