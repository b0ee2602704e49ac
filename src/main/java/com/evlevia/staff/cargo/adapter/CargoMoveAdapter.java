/*
 * Binds a list of Stock items to list rows, filling twelve text views per row with the stock's
 * depot, barcode, part, district, brand, model, specs, figure, batch, load index, speed level and
 * goods code. The list calls getView once per visible row. The row layout comes from the resource
 * id given to the constructor, and each row's views are gathered into a ViewHolder before the
 * item's values are copied in. Rows here carry no per-item background color, so a reused row only
 * needs its text overwritten.
 */
package com.evlevia.staff.cargo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.cargo.model.Stock;

import java.util.List;

/**
 * 库存移库
 *
 */
public class CargoMoveAdapter extends ArrayAdapter<Stock> {
	/**
	 * Layout inflated for each new row; it must contain every field_* id looked up in getView, or
	 * findViewById returns null and the later setText call throws.
	 */
	private int mResourceId;
	private Context context;
	public int selectPostion = 0;

	/**
	 * The resource id is handed to ArrayAdapter and also kept for inflating rows, because this
	 * getView does not call the superclass one and so does its own inflation.
	 */
	public CargoMoveAdapter(Context context, int textViewResourceId,
			List<Stock> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Stock contactor = getItem(position);
		View view;
		ViewHolder viewHolder;
		// A null convertView means the list has no row to reuse, so a new row is inflated without
		// a parent and its views are looked up once into a fresh holder.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			view = inflater.inflate(mResourceId, null);

			viewHolder.field_barcode = (TextView) view
					.findViewById(R.id.field_barcode);
			viewHolder.field_depotname = (TextView) view
					.findViewById(R.id.field_depotname);
			viewHolder.field_partname = (TextView) view
					.findViewById(R.id.field_partname);
			viewHolder.field_district = (TextView) view
					.findViewById(R.id.field_district);
			viewHolder.field_brand = (TextView) view
					.findViewById(R.id.field_brand);
			viewHolder.field_model = (TextView) view
					.findViewById(R.id.field_model);
			viewHolder.field_specs = (TextView) view
					.findViewById(R.id.field_specs);
			viewHolder.field_figure = (TextView) view
					.findViewById(R.id.field_figure);
			viewHolder.field_batch = (TextView) view
					.findViewById(R.id.field_batch);
			viewHolder.field_loadindex = (TextView) view
					.findViewById(R.id.field_loadindex);
			viewHolder.field_speedlevel = (TextView) view
					.findViewById(R.id.field_speedlevel);
			viewHolder.field_goodscode = (TextView) view
					.findViewById(R.id.field_goodscode);

		} else {
			// A reused row's tag is read as its holder; if no holder is attached, the views are
			// looked up again on that row, so the holder is filled on both paths before the texts
			// are set.
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_barcode = (TextView) view
						.findViewById(R.id.field_barcode);
				viewHolder.field_depotname = (TextView) view
						.findViewById(R.id.field_depotname);
				viewHolder.field_partname = (TextView) view
						.findViewById(R.id.field_partname);
				viewHolder.field_district = (TextView) view
						.findViewById(R.id.field_district);
				viewHolder.field_brand = (TextView) view
						.findViewById(R.id.field_brand);
				viewHolder.field_model = (TextView) view
						.findViewById(R.id.field_model);
				viewHolder.field_specs = (TextView) view
						.findViewById(R.id.field_specs);
				viewHolder.field_figure = (TextView) view
						.findViewById(R.id.field_figure);
				viewHolder.field_batch = (TextView) view
						.findViewById(R.id.field_batch);
				viewHolder.field_loadindex = (TextView) view
						.findViewById(R.id.field_loadindex);
				viewHolder.field_speedlevel = (TextView) view
						.findViewById(R.id.field_speedlevel);
				viewHolder.field_goodscode = (TextView) view
						.findViewById(R.id.field_goodscode);
			}
		}

		// Every field is rewritten on each call, so a reused row shows none of the text of the
		// item it displayed before.
		viewHolder.field_depotname.setText(contactor.getDepotname());
		viewHolder.field_barcode.setText(contactor.getBarcode());
		viewHolder.field_district.setText(contactor.getDistrict());
		viewHolder.field_partname.setText(contactor.getPartname());
		viewHolder.field_brand.setText(contactor.getBrand());
		viewHolder.field_model.setText(contactor.getModel());
		viewHolder.field_specs.setText(contactor.getSpecs());
		viewHolder.field_figure.setText(contactor.getFigure());
		viewHolder.field_batch.setText(contactor.getBatch());
		viewHolder.field_loadindex.setText(contactor.getLoadindex());
		viewHolder.field_speedlevel.setText(contactor.getSpeedlevel());
		viewHolder.field_goodscode.setText(contactor.getGoodscode());

		return view;
	}

	public final class ViewHolder {
		public TextView field_depotname;
		public TextView field_barcode;
		public TextView field_partname;
		public TextView field_district;
		public TextView field_brand;
		public TextView field_model;
		public TextView field_specs;
		public TextView field_figure;
		public TextView field_batch;
		public TextView field_loadindex;
		public TextView field_speedlevel;
		public TextView field_goodscode;
	}

}
