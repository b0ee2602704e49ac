/*
 * Lists the detail lines of a check order with barcode, scanned-over-total quantity, supplier
 * codes, pack info, container code and a product name that includes JSON attributes. getView
 * reuses recycled rows through a ViewHolder and colours each row by how far its scanning has
 * progressed.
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
import com.evlevia.staff.mall.model.CheckOrderDetail;

import java.util.List;

public class CheckOrderDetailAdapter extends ArrayAdapter<CheckOrderDetail> {

	private int mResourceId;
	private Context context;
	public int selectPostion = 0;

	/**
	 * resourceId is the row layout inflated in getView. getItem reads the list handed to super, so
	 * changes to that list need notifyDataSetChanged.
	 */
	public CheckOrderDetailAdapter(Context context, int resourceId, List<CheckOrderDetail> orders) {
		super(context, resourceId, orders);
		this.mResourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckOrderDetail order = getItem(position);
		ViewHolder viewHolder;
		// A fresh row is inflated and its seven views looked up only when there is no recycled
		// row.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);

			viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);

			viewHolder.field_suppliersn = (TextView) convertView.findViewById(R.id.field_suppliersn);
			viewHolder.field_supplierqrcode = (TextView) convertView.findViewById(R.id.field_supplierqrcode);
			viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
			viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);

			viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
		} else {
			// If a recycled row's tag holds no holder, its views are looked up again.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
				viewHolder.field_suppliersn = (TextView) convertView.findViewById(R.id.field_suppliersn);
				viewHolder.field_supplierqrcode = (TextView) convertView.findViewById(R.id.field_supplierqrcode);
				viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
				viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
				viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);

			}
		}

		viewHolder.field_barcode.setText(order.getBarcode());
		// Shows the scanned count over the total, so 2 scanned of 5 reads "2/5".
		viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));
		viewHolder.field_suppliersn.setText(order.getSupplierSN());
		// Pack info joins the quantity in a unit, the unit and the box type with slashes, so 6,
		// "pcs" and "A" show as "6/pcs/A".
		viewHolder.field_packinfo
				.setText(String.valueOf(order.getQtyInUint()) + "/" + order.getUnit() + "/" + order.getBoxType());
		viewHolder.field_supplierqrcode.setText(order.getSupplierQRcode());
		viewHolder.field_containercode.setText(order.getContainerCode());
		viewHolder.field_productname.setText(order.getProductName());
		// Null or empty attributes keep the bare product name.
		if (order.getAttrs() == null || order.getAttrs().equals("")) {
			viewHolder.field_productname.setText(order.getProductName());
		} else {
			// The JSON attributes become "key:value" pairs in keySet order, each with a leading
			// comma. {"color":"blue"} builds ",color:blue".
			JSONObject jb = JSONObject.parseObject(order.getAttrs());

			String strAttrs = "";
			for (String key : jb.keySet()) {
				// key这个就是字段名
				strAttrs = strAttrs + "," + key + ":" + jb.get(key).toString();
			}
			// Cutting the first comma leaves "color:blue", so the name shows as Name(color:blue).
			// An empty object leaves the string empty, and the name gets "()".
			if (!strAttrs.equals("")) {
				strAttrs = strAttrs.substring(1);
			}

			viewHolder.field_productname.setText(order.getProductName() + "(" + strAttrs + ")");

		}
		// Equality is tested first, so a fully scanned line is green rather than yellow. A partly
		// scanned line with a count above zero is yellow, and anything else is white.
		if (order.getQtyScan() == order.getQty()) {
			convertView.setBackgroundResource(R.color.lightgreen);
		} else if (order.getQtyScan() > 0) {
			convertView.setBackgroundResource(R.color.yellow);
		} else {
			convertView.setBackgroundResource(R.color.white);
		}

		return convertView;
	}

	/**
	 * Caches the seven text views of a row.
	 */
	public final class ViewHolder {

		public TextView field_barcode;
		public TextView field_containercode;
		public TextView field_packinfo;
		public TextView field_supplierqrcode;
		public TextView field_suppliersn;
		public TextView field_qty;
		public TextView field_productname;
	}
}
