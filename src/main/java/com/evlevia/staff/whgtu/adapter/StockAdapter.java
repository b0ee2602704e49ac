/*
 * Displays stock entries in a list, one row per Stock from the list given to ArrayAdapter. For
 * each position, getView writes the product code, model, batch, supplier code, product name and
 * stock quantity into six TextViews reached through a ViewHolder. A new row is inflated from the
 * constructor's layout id. A recycled row is reused, with its views looked up again when the tag
 * holds no holder.
 */
package com.evlevia.staff.whgtu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.whgtu.model.Stock;

import java.util.List;

public class StockAdapter extends ArrayAdapter<Stock> {

	private Context context;
	/**
	 * Row layout id used both by ArrayAdapter and by getView for inflation; it must contain the
	 * six R.id.field_* views.
	 */
	private int mResourceId;
	public int selectPostion = 0;

	public StockAdapter(Context context, int resourceId, List<Stock> orders) {

		super(context, resourceId, orders);
		mResourceId = resourceId;
	}

	/**
	 * Keeps one row's TextViews after they are found so a row can be filled without more lookups.
	 */
	public final class ViewHolder {
		public TextView field_productcode;
		public TextView field_productname;
		public TextView field_model;
		public TextView field_batch;
		public TextView field_suppliercode;
		public TextView field_stock_qty;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// Reads from the constructor's list; position must be within its size.
		Stock order = getItem(position);

		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
			viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
			viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
			viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
			viewHolder.field_suppliercode = (TextView) convertView.findViewById(R.id.field_suppliercode);
			viewHolder.field_stock_qty = (TextView) convertView.findViewById(R.id.field_stock_qty);

		} else {

			// The cast needs a ViewHolder or null tag; a null tag leads to the six lookups below.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
				viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
				viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
				viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
				viewHolder.field_suppliercode = (TextView) convertView.findViewById(R.id.field_suppliercode);
				viewHolder.field_stock_qty = (TextView) convertView.findViewById(R.id.field_stock_qty);
			}

		}


		viewHolder.field_productcode.setText(order.getProductCode());
		viewHolder.field_model.setText(order.getModel());
		viewHolder.field_batch.setText(order.getBatch());
		viewHolder.field_suppliercode.setText(order.getSupplierCode());
		viewHolder.field_productname.setText(order.getProductName());
		// The stock quantity is turned into text first, since setText with an int would look up a
		// string resource.
		viewHolder.field_stock_qty.setText(String.valueOf(order.getQtyStock()));

		// Hands the filled view, new or recycled, back to the list.
		return convertView;
	}
}
