/*
 * Renders move containers as list rows through ArrayAdapter, with six text fields per row. getView
 * inflates the constructor's layout for new rows and looks up the text views only when it builds a
 * ViewHolder, either for a new row or for a reused row that has no tag. Each call then copies
 * barcode, container, model, batch, product and supplier codes into those views.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.MoveContainer;

import java.util.List;

public class MoveDirectContainerAdapter extends ArrayAdapter<MoveContainer> {

	public int selectPostion = 0;
	private Context context;
	private int mResourceId;

	public MoveDirectContainerAdapter(Context context, int textViewResourceId,
			List<MoveContainer> objects) {
		super(context, textViewResourceId, objects);
		// The layout id is stored for inflating rows in getView.
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MoveContainer order = getItem(position);
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			// Lookups here run only when the holder is created, unlike the adapters that look up
			// on every call.
			viewHolder.field_barcode = (TextView) convertView
					.findViewById(R.id.field_barcode);
			viewHolder.field_containercode = (TextView) convertView
					.findViewById(R.id.field_containercode);
			viewHolder.field_model = (TextView) convertView
					.findViewById(R.id.field_model);
			viewHolder.field_batch = (TextView) convertView
					.findViewById(R.id.field_batch);
			viewHolder.field_productcode = (TextView) convertView
					.findViewById(R.id.field_productcode);
			viewHolder.field_suppliercode = (TextView) convertView
					.findViewById(R.id.field_suppliercode);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			// A reused row with no tag falls back to a new holder and repeats the lookups against
			// that row.
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_barcode = (TextView) convertView
						.findViewById(R.id.field_barcode);
				viewHolder.field_containercode = (TextView) convertView
						.findViewById(R.id.field_containercode);
				viewHolder.field_model = (TextView) convertView
						.findViewById(R.id.field_model);
				viewHolder.field_batch = (TextView) convertView
						.findViewById(R.id.field_batch);
				viewHolder.field_productcode = (TextView) convertView
						.findViewById(R.id.field_productcode);
				viewHolder.field_suppliercode = (TextView) convertView
						.findViewById(R.id.field_suppliercode);
			}
		}

		viewHolder.field_barcode.setText(order.getBarcode());
		// The container field is filled from getFContainerCode.
		viewHolder.field_containercode.setText(order.getFContainerCode());
		viewHolder.field_model.setText(order.getModel());
		viewHolder.field_batch.setText(order.getBatch());
		viewHolder.field_productcode.setText(order.getProductCode());
		viewHolder.field_suppliercode.setText(order.getSupplierCode());

		return convertView;
	}

	/**
	 * Holds the six text views of one container row.
	 */
	public final class ViewHolder {

		public TextView field_barcode;
		public TextView field_containercode;
		public TextView field_model;
		public TextView field_batch;
		public TextView field_productcode;
		public TextView field_suppliercode;

	}
}
