/*
 * Renders inventory records as list rows for putting stock away, through ArrayAdapter. getView
 * inflates the constructor's layout when needed and re-finds nine text views on each call. It
 * fills those views with codes, scanned-in and stock quantities, the container, packing, and an
 * attribute string that LunTai controls. No background is set, so the row's look comes from its
 * layout alone.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.WMSInventory;

import java.util.List;

public class InventoryUpAdapter extends ArrayAdapter<WMSInventory> {

	public int selectPostion = 0;
	private Context context;
	private int mResourceId;

	public InventoryUpAdapter(Context context, int textViewResourceId,
			List<WMSInventory> objects) {
		super(context, textViewResourceId, objects);
		// The layout id is stored so getView can inflate rows itself.
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WMSInventory order = getItem(position);
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			// A reused row without a tag gets a fresh holder; the lookups below fill it either
			// way.
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
			}
		}

		// Lookups happen on every call, so the holder never refers to views from another row.
		viewHolder.field_sku = (TextView) convertView
				.findViewById(R.id.field_sku);
		viewHolder.field_qtystockin = (TextView) convertView
				.findViewById(R.id.field_qtystockin);
		viewHolder.field_goodscode = (TextView) convertView
				.findViewById(R.id.field_goodscode);
		viewHolder.field_packinfo = (TextView) convertView
				.findViewById(R.id.field_packinfo);
		viewHolder.field_containercode = (TextView) convertView
				.findViewById(R.id.field_containercode);
		viewHolder.field_qtystock = (TextView) convertView
				.findViewById(R.id.field_qtystock);
		viewHolder.field_skuname = (TextView) convertView
				.findViewById(R.id.field_skuname);
		viewHolder.field_model = (TextView) convertView
				.findViewById(R.id.field_model);
		viewHolder.field_specs = (TextView) convertView
				.findViewById(R.id.field_specs);

		viewHolder.field_model.setText(order.getModel());
		viewHolder.field_specs.setText(order.getSpecs());
		viewHolder.field_goodscode.setText(order.getGoodsCode());
		// The scanned-in quantity and the stock quantity go to separate fields as plain decimal
		// numbers.
		viewHolder.field_qtystockin.setText(String.valueOf(order.getQtyScanIn()));
		viewHolder.field_sku.setText(order.getSKU());
		viewHolder.field_qtystock.setText(String.valueOf(order.getQtyStock()));
		viewHolder.field_containercode.setText(order.getContainerCode());
		// Packing text is qtyInBox/unit/unitBox; for example 12, "pcs" and "ctn" give
		// "12/pcs/ctn".
		viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInBox())
				+ "/" + order.getUnit() + "/" + order.getUnitBox());
		// When LunTai is 1, non-empty figure, load index and speed level are each appended after a
		// slash. For example, name "S" with only figure "F" set gives "S/F".
		if (order.getLunTai() == 1) {
			String strAttrs = order.getSkuName();
			if (order.getFigure() != null && !order.getFigure().equalsIgnoreCase(""))
				strAttrs += "/" + order.getFigure();
			if (order.getLoadIndex() != null && !order.getLoadIndex().equalsIgnoreCase(""))
				strAttrs += "/" + order.getLoadIndex();
			if (order.getSpeedLevel() != null && !order.getSpeedLevel().equalsIgnoreCase(""))
				strAttrs += "/" + order.getSpeedLevel();
			viewHolder.field_skuname.setText(strAttrs);
		} else
			viewHolder.field_skuname.setText(order.getSkuName());

		return convertView;
	}

	/**
	 * Holds one row's nine text views.
	 */
	public final class ViewHolder {

		public TextView field_sku;
		public TextView field_qtystockin;
		public TextView field_goodscode;
		public TextView field_packinfo;
		public TextView field_containercode;
		public TextView field_qtystock;
		public TextView field_skuname;
		public TextView field_model;
		public TextView field_specs;

	}
}
