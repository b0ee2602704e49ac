/*
 * Binds planned out-order detail lines to rows showing model, scanned, prepared and total pieces,
 * product code, quantity in unit, box type and a name line. A recycled row is reused when
 * supplied, or else the layout is inflated. The six text views are looked up into a holder, again
 * when the row's tag carries none. The name line is either the SKU name or a slash-joined list of
 * attributes, depending on getLunTai().
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.PlanOutOrderDetail;

import java.util.List;

public class PlanOutOrderDetailAdapter extends ArrayAdapter<PlanOutOrderDetail> {

	/**
	 * Layout resource id kept from the constructor and inflated for each new row.
	 */
	private int mResourceId;
	private Context context;
	public int selectPostion = 0;

	public PlanOutOrderDetailAdapter(Context context, int textViewResourceId, List<PlanOutOrderDetail> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final PlanOutOrderDetail order = getItem(position);
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
			viewHolder.field_piece = (TextView) convertView.findViewById(R.id.field_piece);
			viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
			viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
			viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
			viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);
		} else {
			// A recycled row supplies its tagged holder; when it has none, the six lookups are
			// repeated before any text is set.
			viewHolder = (ViewHolder) convertView.getTag();
			if(viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
				viewHolder.field_piece = (TextView) convertView.findViewById(R.id.field_piece);
				viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
				viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
				viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
				viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);
			}
		}

		viewHolder.field_model.setText(order.getModel());
		// Three counts joined by slashes: scanned, prepared and total pieces, e.g. 1, 3 and 5 give
		// "1/3/5".
		viewHolder.field_piece.setText(
				String.valueOf(order.getPieceScan()) + "/" + String.valueOf(order.getPiecePrepare()) + "/" + String.valueOf(order.getPiece()));
		viewHolder.field_productcode.setText(order.getProductCode());
		viewHolder.field_qty_in_unit.setText(String.valueOf(order.getQtyInUint()));
		// This text is replaced further down in both branches, so the name shown always comes from
		// that block.
		viewHolder.field_productname.setText(order.getProductName());
		viewHolder.field_boxtype.setText(order.getBoxType());
		// Starts empty, and every attribute that is present is added with a leading slash.
		String strAttrs = "";

		// When getLunTai() is 1, specs, figure, load index and speed level are each added only
		// when neither null nor empty; e.g. specs "S", figure "", load index "L" and speed null
		// build "/S/L".
		if (order.getLunTai() == 1) {
			if (order.getSpecs() != null && !order.getSpecs().equalsIgnoreCase("")) {
				strAttrs += "/" + order.getSpecs();
			}
			if (order.getFigure() != null && !order.getFigure().equalsIgnoreCase("")) {
				strAttrs += "/" + order.getFigure();
			}
			if (order.getLoadIndex() != null && !order.getLoadIndex().equalsIgnoreCase("")) {
				strAttrs += "/" + order.getLoadIndex();
			}
			if (order.getSpeedLevel() != null && !order.getSpeedLevel().equalsIgnoreCase("")) {
				strAttrs += "/" + order.getSpeedLevel();
			}
			// drop the leading separator
			if (!strAttrs.equalsIgnoreCase("")) {
				// E.g. "/S/L" becomes "S/L"; the emptiness check matters because substring(1) on
				// an empty string throws, and with no attribute present the name field is set to
				// an empty string.
				strAttrs = strAttrs.substring(1);
			}
			viewHolder.field_productname.setText(strAttrs);
		} else {
			// Otherwise the SKU name alone is shown.
			viewHolder.field_productname.setText(order.getSkuName());
		}

		return convertView;
	}

	public final class ViewHolder {
		public TextView field_model;
		public TextView field_piece;
		public TextView field_productcode;
		public TextView field_qty_in_unit;
		public TextView field_productname;
		public TextView field_boxtype;
	}
}
