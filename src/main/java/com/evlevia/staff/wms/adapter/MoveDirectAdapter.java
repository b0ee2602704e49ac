/*
 * Renders direct-move lines as list rows through ArrayAdapter. getView inflates the constructor's
 * layout when needed and looks up a LinearLayout and ten text views on each call. The isUniqueCode
 * flag decides whether a unique-code block is shown and which quantity appears. The figure appears
 * in its own field, and when LunTai is 1 it is also appended to the name, along with the load
 * index and speed level.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.MoveDirect;

import java.util.List;

public class MoveDirectAdapter extends ArrayAdapter<MoveDirect> {

	public int selectPostion = 0;
	private Context context;
	private int mResourceId;

	public MoveDirectAdapter(Context context, int textViewResourceId,
			List<MoveDirect> objects) {
		super(context, textViewResourceId, objects);
		// The layout id is stored for inflating rows in getView.
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MoveDirect order = getItem(position);
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				// Reused rows without a tag get a new holder; the lookups below run either way.
				viewHolder = new ViewHolder();
			}
		}

		// Everything is looked up on every call, so the holder always matches the current
		// convertView.
		viewHolder.layout_unique = (LinearLayout) convertView
				.findViewById(R.id.layout_unique);
		viewHolder.field_supplierqrcode = (TextView) convertView
				.findViewById(R.id.field_supplierqrcode);
		viewHolder.field_goodscode = (TextView) convertView
				.findViewById(R.id.field_goodscode);
		viewHolder.field_qty = (TextView) convertView
				.findViewById(R.id.field_qty);
		viewHolder.field_sku = (TextView) convertView
				.findViewById(R.id.field_sku);
		viewHolder.field_fcontainercode = (TextView) convertView
				.findViewById(R.id.field_fcontainercode);
		viewHolder.field_figure = (TextView) convertView
				.findViewById(R.id.field_figure);
		viewHolder.field_packinfo = (TextView) convertView
				.findViewById(R.id.field_packinfo);
		viewHolder.field_skuname = (TextView) convertView
				.findViewById(R.id.field_skuname);
		viewHolder.field_model = (TextView) convertView
				.findViewById(R.id.field_model);
		viewHolder.field_specs = (TextView) convertView
				.findViewById(R.id.field_specs);

		viewHolder.field_model.setText(order.getModel());
		viewHolder.field_specs.setText(order.getSpecs());
		// When isUniqueCode is 1, the block is shown with the supplier QR code and the quantity is
		// fixed at "1" whatever getQty returns. Otherwise the block is set GONE, which removes it
		// from the layout, and getQty is shown.
		if (order.getIsUniqueCode() == 1) {
			viewHolder.layout_unique.setVisibility(android.view.View.VISIBLE);
			viewHolder.field_supplierqrcode.setText(order.getSupplierQRCode());
			viewHolder.field_qty.setText("1");
		} else {
			viewHolder.layout_unique.setVisibility(android.view.View.GONE);
			viewHolder.field_qty.setText(String.valueOf(order.getQty()));
		}

		viewHolder.field_goodscode.setText(order.getGoodsCode());
		viewHolder.field_sku.setText(order.getSKU());
		viewHolder.field_fcontainercode.setText(order.getFContainerCode());
		// The figure fills its own field unconditionally. When LunTai is 1, it also appears a
		// second time inside the name text below.
		viewHolder.field_figure.setText(order.getFigure());
		// Packing text is qtyInBox/unit/boxType; it uses the box type where the other adapters use
		// unitBox. For example, 4, "pcs" and "A" give "4/pcs/A".
		viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInBox())
				+ "/" + order.getUnit() + "/" + order.getBoxType());
		// When LunTai is 1, non-null, non-empty attributes are joined after the name with slashes;
		// for example "S", "F", "91", "" gives "S/F/91".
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
	 * Holds the unique-code layout and the ten text views of one row.
	 */
	public final class ViewHolder {

		public LinearLayout layout_unique;
		public TextView field_supplierqrcode;
		public TextView field_goodscode;
		public TextView field_qty;
		public TextView field_sku;
		public TextView field_fcontainercode;
		public TextView field_figure;
		public TextView field_packinfo;
		public TextView field_skuname;
		public TextView field_model;
		public TextView field_specs;

	}
}
