/*
 * Renders each CheckOrderProduct as a list row. getView takes the item at the position and
 * inflates the constructor's layout when no row is recycled. It finds the text views into a
 * ViewHolder and writes the model, product code, box type, scanned and ordered quantities and a
 * name line. It then colors the row by status. The name line is the SKU name, with extra
 * attributes joined on when getLunTai() returns 1.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.CheckOrderProduct;

import java.util.List;

public class CheckOrderProductAdapter extends ArrayAdapter<CheckOrderProduct> {

	private int mResourceId;
	private Context context;
	public int selectPostion = 0;

	public CheckOrderProductAdapter(Context context, int resource,
			List<CheckOrderProduct> objects) {
		super(context, resource, objects);
		// Layout resource that getView inflates for each new row.
		this.mResourceId = resource;

	}

	// Holder pattern
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		CheckOrderProduct order = getItem(position);
		ViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_model = (TextView) convertView
					.findViewById(R.id.field_model);
			viewHolder.field_qty = (TextView) convertView
					.findViewById(R.id.field_qty);
			viewHolder.field_productcode = (TextView) convertView
					.findViewById(R.id.field_productcode);
			viewHolder.field_qty_in_unit = (TextView) convertView
					.findViewById(R.id.field_qty_in_unit);
			viewHolder.field_qty_in_unit = (TextView) convertView
					.findViewById(R.id.field_qty_in_unit);
			viewHolder.field_qty_in_unit = (TextView) convertView
					.findViewById(R.id.field_qty_in_unit);
			viewHolder.field_productname = (TextView) convertView
					.findViewById(R.id.field_productname);
			viewHolder.field_boxtype = (TextView) convertView
					.findViewById(R.id.field_boxtype);
			
		} else {
			// A recycled row yields a holder only if one was stored with setTag; when none is
			// found, the views are looked up again on that row.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_model = (TextView) convertView
						.findViewById(R.id.field_model);
				viewHolder.field_qty = (TextView) convertView
						.findViewById(R.id.field_qty);
				viewHolder.field_productcode = (TextView) convertView
						.findViewById(R.id.field_productcode);
				viewHolder.field_qty_in_unit = (TextView) convertView
						.findViewById(R.id.field_qty_in_unit);
				viewHolder.field_productname = (TextView) convertView
						.findViewById(R.id.field_productname);
				viewHolder.field_boxtype = (TextView) convertView
						.findViewById(R.id.field_boxtype);
			}
		}

		viewHolder.field_model.setText(order.getModel());
		// Shows scanned over ordered quantity, so 3 scanned of 5 ordered reads "3/5".
		viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/"
				+ String.valueOf(order.getQty()));
		viewHolder.field_productcode.setText(order.getProductCode());
		viewHolder.field_qty_in_unit.setText(String.valueOf(order.getQtyScan()));
		viewHolder.field_productname.setText(order.getProductName());
		viewHolder.field_boxtype.setText(order.getBoxType());
		// Whichever branch runs, its text replaces the product name written above. With
		// getLunTai() equal to 1, each non-empty attribute is added after a slash: SKU name "A",
		// figure "B", empty load index and speed level "C" give "A/B/C". A null SKU name becomes
		// the text "null" through string concatenation.
		if(order.getLunTai()==1){
			String strAttrs=order.getSkuName();
			if(order.getFigure()!=null && !order.getFigure().equalsIgnoreCase("")){
				strAttrs=strAttrs+"/"+order.getFigure();
			}
			if(order.getLoadIndex()!=null && !order.getLoadIndex().equalsIgnoreCase("")){
				strAttrs=strAttrs+"/"+order.getLoadIndex();
			}
			if(order.getSpeedLevel()!=null && !order.getSpeedLevel().equalsIgnoreCase("")){
				strAttrs=strAttrs+"/"+order.getSpeedLevel();
			}
			viewHolder.field_productname.setText(strAttrs);
		}else
			viewHolder.field_productname.setText(order.getSkuName());
		
		// Status 2 paints the row light green, 3 yellow and any other value white. White is set
		// explicitly, so a recycled row drops its previous item's color.
		if (order.getStatus() == 2)
			convertView.setBackgroundResource(R.color.lightgreen);
		else if(order.getStatus() == 3)
			convertView.setBackgroundResource(R.color.yellow);
		else
			convertView.setBackgroundResource(R.color.white);
		
		return convertView;
	}

	/**
	 * Holds the row's text views so getView can fill them by field after one lookup pass.
	 */
	public final class ViewHolder {
		public TextView field_model;
		public TextView field_qty;
		public TextView field_qty_in_unit;
		public TextView field_productcode;
		public TextView field_productname;
		public TextView field_boxtype;
	}

}
