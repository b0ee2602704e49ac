/*
 * Renders CheckOrderProduct items as list rows with model, scanned and expected quantity, product
 * code, scanned count, product name and box type, tinted by status. getView reuses the recycled
 * row or inflates the layout id from the constructor, fills a ViewHolder with six TextViews, then
 * binds the item's values and a background colour. The layout must contain every one of the six
 * field ids, because each lookup result is used unchecked.
 */
package com.evlevia.staff.wh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wh.model.CheckOrderProduct;

import java.util.List;

public class CheckOrderProductAdapter extends
		ArrayAdapter<CheckOrderProduct> {

	public int selectPostion = 0;
	private Context context;
	/**
	 * Layout inflated for new rows; the constructor also hands it to ArrayAdapter.
	 */
	private int mResourceId;

	public CheckOrderProductAdapter(Context context, int textViewResourceId,
			List<CheckOrderProduct> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CheckOrderProduct cworder = getItem(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// With a null parent, the row's root layout_ attributes are not applied.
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
			// A recycled row lacking a ViewHolder tag has its six TextViews found again before
			// binding.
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

		viewHolder.field_model.setText(cworder.getModel());
		// Shows scanned over expected, so 4 scanned of 10 gives "4/10".
		viewHolder.field_qty.setText(String.valueOf(cworder.getQtyScan()) + "/"
				+ String.valueOf(cworder.getQty()));
		viewHolder.field_productcode.setText(cworder.getProductCode());
		// This view also shows the scanned count, so with 4 scanned it reads "4" beside "4/10".
		viewHolder.field_qty_in_unit.setText(String.valueOf(cworder
				.getQtyScan()));
		viewHolder.field_productname.setText(cworder.getProductName());
		viewHolder.field_boxtype.setText(cworder.getBoxType());

		// Status 2 is light green, 3 the plain yellow colour rather than the list yellow used by
		// the other adapters, and any other value white; it is set on each call so recycled rows
		// lose the old tint.
		if (cworder.getStatus() == 2) {
			convertView.setBackgroundResource(R.color.lightgreen);
		} else if (cworder.getStatus() == 3) {
			convertView.setBackgroundResource(R.color.yellow);
		} else {
			convertView.setBackgroundResource(R.color.white);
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
