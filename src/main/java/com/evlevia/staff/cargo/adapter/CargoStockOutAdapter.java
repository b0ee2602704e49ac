/*
 * Lists stock-out order lines with their order, product, location and tyre details. Each row also
 * shows its scan progress as scanned/stock, and its background is colored by how far the scanning
 * has got. getView inflates a row from the constructor's resource id, or reuses convertView. It
 * then gathers thirteen text views into a ViewHolder and copies the entity's values into them.
 * Several views show fields other than their ids suggest, so the layout ids and the entity getters
 * do not pair up one to one.
 */
package com.evlevia.staff.cargo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.cargo.model.CargoInterfaceEntity;

import java.util.List;

/**
 * 出库订单列表
 * 
 */
public class CargoStockOutAdapter extends
		ArrayAdapter<CargoInterfaceEntity> {
	private int mResourceId;
	private Context context;
	/**
	 * Row selection index kept public for callers; getView here does not read it.
	 */
	public int selectPostion = 0;

	public CargoStockOutAdapter(Context context, int textViewResourceId,
			List<CargoInterfaceEntity> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CargoInterfaceEntity contactor = getItem(position);
		View view;
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			view = inflater.inflate(mResourceId, null);

			viewHolder.field_orderno = (TextView) view
					.findViewById(R.id.field_orderno);
			viewHolder.field_productid = (TextView) view
					.findViewById(R.id.field_productid);
			viewHolder.field_depotname = (TextView) view
					.findViewById(R.id.field_depotname);
			viewHolder.field_part = (TextView) view.findViewById(R.id.field_part);
			viewHolder.field_partname = (TextView) view
					.findViewById(R.id.field_partname);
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
			viewHolder.field_number = (TextView) view
					.findViewById(R.id.field_number);
			viewHolder.field_loadindex = (TextView) view
					.findViewById(R.id.field_loadindex);
			viewHolder.field_speedlevel = (TextView) view
					.findViewById(R.id.field_speedlevel);

		} else {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_orderno = (TextView) view
						.findViewById(R.id.field_orderno);
				viewHolder.field_productid = (TextView) view
						.findViewById(R.id.field_productid);
				viewHolder.field_depotname = (TextView) view
						.findViewById(R.id.field_depotname);
				viewHolder.field_partname = (TextView) view
						.findViewById(R.id.field_partname);
				viewHolder.field_part = (TextView) view.findViewById(R.id.field_part);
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
				viewHolder.field_number = (TextView) view
						.findViewById(R.id.field_number);
				viewHolder.field_loadindex = (TextView) view
						.findViewById(R.id.field_loadindex);
				viewHolder.field_speedlevel = (TextView) view
						.findViewById(R.id.field_speedlevel);
			}
		}
		// Each text view gets exactly one entity value, and they are all rewritten on every call.
		// As a result, a reused row never shows text from the item it held before.
		viewHolder.field_orderno.setText(contactor.getOrderNo());
		viewHolder.field_productid.setText(String.valueOf(contactor.getProductID()));
		// field_depotname shows the house name, field_part shows the area name, field_partname
		// shows the container code and field_brand shows the type name.
		viewHolder.field_depotname.setText(contactor.getHouseName());
		viewHolder.field_part.setText(contactor.getAreaName());
		viewHolder.field_partname.setText(contactor.getContainerCode());
		viewHolder.field_brand.setText(contactor.getTypeName());
		viewHolder.field_model.setText(contactor.getModel());
		viewHolder.field_specs.setText(contactor.getSpecs());
		viewHolder.field_figure.setText(contactor.getFigure());
		viewHolder.field_batch.setText(contactor.getBatch());
		// Shows progress as scanned/stock, for example "3/10" when 3 of 10 units have been
		// scanned.
		viewHolder.field_number.setText(String.valueOf(contactor.getScanNum()) + "/" + String.valueOf(contactor.getStockNum()));
		viewHolder.field_loadindex.setText(contactor.getLoadIndex());
		viewHolder.field_speedlevel.setText(contactor.getSpeedLevel());
		
		// The row is light green when the scanned count equals the stock count: 10/10 is green,
		// and so is 0/0, because equality is tested first. It is yellow when some units are
		// scanned but not all, as with 3/10. It is white when nothing is scanned, as with 0/10.
		// Every path sets a background, so a reused row always loses its old color.
		if (contactor.getStockNum() == contactor.getScanNum()) {
			view.setBackgroundResource(R.color.lightgreen);
		} else {
			if (contactor.getScanNum() > 0) {
				view.setBackgroundResource(R.color.yellow);
			} else {
				view.setBackgroundResource(R.color.white);
			}
		}
		return view;
	}

	public final class ViewHolder {
		public TextView field_orderno;
		public TextView field_productid;
		public TextView field_depotname;
		public TextView field_part;
		public TextView field_partname;
		public TextView field_brand;
		public TextView field_model;
		public TextView field_specs;
		public TextView field_figure;
		public TextView field_batch;
		public TextView field_number;
		public TextView field_loadindex;
		public TextView field_speedlevel;
	}

}
