/*
 * Lists the products of a check order with model, product code, scanned-over-total quantity,
 * scanned count, box type and a product name that carries JSON attributes. getView reuses recycled
 * rows through a ViewHolder and colours each row by its status.
 */
package com.evlevia.staff.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.mall.model.CheckOrderProduct;

import java.util.List;

public class CheckOrderProductAdapter extends ArrayAdapter<CheckOrderProduct> {

	private int mResourceId;
	private Context context;
	public int selectPostion = 0;

	/**
	 * resourceId is the layout getView inflates. The list given to super is what getItem reads.
	 */
	public CheckOrderProductAdapter(Context context, int resourceId, List<CheckOrderProduct> orders) {
		super(context, resourceId, orders);
		this.mResourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckOrderProduct order = getItem(position);
		ViewHolder viewHolder;
		// Inflation and view lookup happen only when no recycled row is passed in.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);

			viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);

			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
			viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
			viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
			viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);

			viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);

			viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);

		} else {
			// A recycled row without a holder in its tag has its six views found again.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();

				viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
				viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
				viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);

				viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
				viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);

			}
		}

		viewHolder.field_model.setText(order.getModel());
		// The scanned count over the total quantity, so 4 of 12 reads "4/12".
		viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));
		viewHolder.field_productcode.setText(order.getProductCode());
		// This field shows the scanned count alone, converted with String.valueOf so setText does
		// not read it as a resource id.
		viewHolder.field_qty_in_unit.setText(String.valueOf(order.getQtyScan()));
		viewHolder.field_productname.setText(order.getProductName());
		// Without attributes, only the product name is shown.
		if (order.getAttrs() == null || order.getAttrs().equals("")) {
			viewHolder.field_productname.setText(order.getProductName());
		} else {
			// Each key of the attribute JSON adds ",key:value" in keySet order. {"spec":"1kg"}
			// builds ",spec:1kg".
			JSONObject jb = JSONObject.parseObject(order.getAttrs());
			String strAttrs = "";
			for (String key : jb.keySet()) {
				// key这个就是字段名
				strAttrs = strAttrs + "," + key + ":" + jb.get(key).toString();
			}
			// Removing the leading comma leaves "spec:1kg", so the name shows as Name(spec:1kg).
			// An empty object gives "Name()".
			if (!strAttrs.equals("")) {
				strAttrs = strAttrs.substring(1);
			}

			viewHolder.field_productname.setText(order.getProductName() + "(" + strAttrs + ")");

		}

		viewHolder.field_boxtype.setText(order.getBoxType());

		// Status 2 gives light green, status 3 gives yellow, and any other value gives white. Each
		// branch sets a colour, so a recycled row drops its old colour.
		if (order.getStatus() == 2) {
			convertView.setBackgroundResource(R.color.lightgreen);
		} else if (order.getStatus() == 3) {
			convertView.setBackgroundResource(R.color.yellow);
		} else {
			convertView.setBackgroundResource(R.color.white);
		}

		return convertView;
	}

	/**
	 * Holds the six text views of one row.
	 */
	public final class ViewHolder {

		public TextView field_model;
		public TextView field_qty;
		public TextView field_qty_in_unit;
		public TextView field_productcode;
		public TextView field_boxtype;
		public TextView field_productname;
	}
}
