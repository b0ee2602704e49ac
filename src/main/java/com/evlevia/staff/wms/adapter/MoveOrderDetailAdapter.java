/*
 * Renders move order detail lines as list rows through ArrayAdapter, with six fields per row.
 * getView inflates the constructor's layout for new rows and finds the text views whenever it has
 * to build a ViewHolder. It then writes model, product code, batch and three separate quantities
 * into them. No background or visibility is changed here.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.MoveOrderDetail;

import java.util.List;

public class MoveOrderDetailAdapter extends ArrayAdapter<MoveOrderDetail> {

	public int selectPostion = 0;
	private Context context;
	private int mResourceId;

	public MoveOrderDetailAdapter(Context context, int textViewResourceId,
			List<MoveOrderDetail> objects) {
		super(context, textViewResourceId, objects);
		// The layout id is stored for inflating rows in getView.
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MoveOrderDetail order = getItem(position);
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// A null parent gives an unattached row; the list attaches what getView returns.
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_model = (TextView) convertView
					.findViewById(R.id.field_model);
			viewHolder.field_qty = (TextView) convertView
					.findViewById(R.id.field_qty);
			viewHolder.field_productcode = (TextView) convertView
					.findViewById(R.id.field_productcode);
			viewHolder.field_qty_out = (TextView) convertView
					.findViewById(R.id.field_qty_out);
			viewHolder.field_batch = (TextView) convertView
					.findViewById(R.id.field_batch);
			viewHolder.field_qty_in = (TextView) convertView
					.findViewById(R.id.field_qty_in);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			// A reused row without a tag gets a new holder whose views are looked up on that row.
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_model = (TextView) convertView
						.findViewById(R.id.field_model);
				viewHolder.field_qty = (TextView) convertView
						.findViewById(R.id.field_qty);
				viewHolder.field_productcode = (TextView) convertView
						.findViewById(R.id.field_productcode);
				viewHolder.field_qty_out = (TextView) convertView
						.findViewById(R.id.field_qty_out);
				viewHolder.field_batch = (TextView) convertView
						.findViewById(R.id.field_batch);
				viewHolder.field_qty_in = (TextView) convertView
						.findViewById(R.id.field_qty_in);
			}
		}

		viewHolder.field_model.setText(order.getModel());
		// Total, outbound and inbound quantities each go to their own field as decimal text; for
		// example 10, 6 and 4 show as "10", "6" and "4".
		viewHolder.field_qty.setText(String.valueOf(order.getQty()));
		viewHolder.field_productcode.setText(order.getProductCode());
		viewHolder.field_qty_out.setText(String.valueOf(order.getQtyOut()));
		viewHolder.field_qty_in.setText(String.valueOf(order.getQtyIn()));
		viewHolder.field_batch.setText(order.getBatch());

		return convertView;
	}

	/**
	 * Holds the six text views of one detail row.
	 */
	public final class ViewHolder {

		public TextView field_model;
		public TextView field_qty;
		public TextView field_productcode;
		public TextView field_qty_out;
		public TextView field_qty_in;
		public TextView field_batch;

	}
}
