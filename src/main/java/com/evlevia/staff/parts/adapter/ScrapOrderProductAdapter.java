/*
 * Displays ScrapOrderProduct entries in a list, one row per product. Each row shows the model,
 * scan progress, product code, packing summary and product name. getView fills five text views
 * from the item and then tints the row by its numeric status, using a colour mapping of its own.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.ScrapOrderProduct;

import java.util.List;

public class ScrapOrderProductAdapter extends ArrayAdapter<ScrapOrderProduct> {
	private Context context;
	private int mResourceId;
	public int selectPostion = 0;

	public ScrapOrderProductAdapter(Context context, int resourceId, List<ScrapOrderProduct> objects) {
		super(context, resourceId, objects);
		this.mResourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScrapOrderProduct order = getItem(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// The layout behind this resource id must provide the five field ids looked up below.
			convertView = inflater.inflate(this.mResourceId, null);

			viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
			viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
			viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			// If the recycled row carries no holder in its tag, the five views are found again
			// before binding.
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
				viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
				viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
				viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
			}
		}

		viewHolder.field_model.setText(order.getModel());
		viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));
		viewHolder.field_productcode.setText(order.getProductCode());
		// Packing summary reads quantity-per-unit/unit/box type; for example, 6, "BOX" and "B"
		// give "6/BOX/B".
		viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint()) + "/"
				+ order.getUnit() + "/" + order.getBoxType());
		viewHolder.field_productname.setText(order.getProductName());

		// Here status 2 gives light green and 3 gives yellow, the reverse of the status colours in
		// ScrapOrderAdapter, so a change to either mapping does not carry over to the other. Every
		// other status resets the row to white, which also clears colour left on a recycled row.
		if (order.getStatus() == 2) {
			convertView.setBackgroundResource(R.color.lightgreen);
		} else if (order.getStatus() == 3) {
			convertView.setBackgroundResource(R.color.yellow);
		} else{
			convertView.setBackgroundResource(R.color.white);
		}
		return convertView;
	}

	public final class ViewHolder {
		public TextView field_model;
		public TextView field_qty;
		public TextView field_productcode;
		public TextView field_packinfo;
		public TextView field_productname;
	}

}
