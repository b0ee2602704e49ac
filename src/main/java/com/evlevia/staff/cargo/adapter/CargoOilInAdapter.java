/*
 * Shows oil stock-in records as numbered rows, each with its 1-based position, the record's number
 * and the record's model. Rows are inflated from the constructor's resource id or reused from
 * convertView, with their three text views gathered into a ViewHolder before the texts are set.
 */
package com.evlevia.staff.cargo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.cargo.model.CargoOilIn;

import java.util.List;

/**
 * 机油入库
 * 
 */
public class CargoOilInAdapter extends ArrayAdapter<CargoOilIn> {
	private int mResourceId;
	private Context context;

	public CargoOilInAdapter(Context context, int textViewResourceId,
			List<CargoOilIn> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CargoOilIn contactor = getItem(position);
		View view;
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			view = inflater.inflate(mResourceId, null);

			viewHolder.field_id = (TextView) view.findViewById(R.id.field_id);
			viewHolder.field_number = (TextView) view
					.findViewById(R.id.field_number);
			viewHolder.field_barcode = (TextView) view
					.findViewById(R.id.field_barcode);
		} else {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_id = (TextView) view.findViewById(R.id.field_id);
				viewHolder.field_number = (TextView) view
						.findViewById(R.id.field_number);
				viewHolder.field_barcode = (TextView) view
						.findViewById(R.id.field_barcode);
			}
		}
		// String.valueOf turns the int into text, so setText does not treat it as a string
		// resource id; position 0 shows "1".
		viewHolder.field_id.setText(String.valueOf(position + 1));
		viewHolder.field_number.setText(contactor.getNumber());
		// The view with the field_barcode id is filled from getModel.
		viewHolder.field_barcode.setText(contactor.getModel());

		return view;
	}

	public final class ViewHolder {
		public TextView field_id;
		public TextView field_number;
		public TextView field_barcode;
	}

}
