/*
 * Renders inbound order detail lines as list rows through ArrayAdapter. getView inflates the
 * constructor's layout id when nothing is offered for reuse, then on every call looks up nine text
 * views into a ViewHolder and fills them from the item. The rows show goods codes,
 * received/signed/total quantities, packing, and an attribute string that grows when LunTai is 1.
 * Each row's background then reflects its received quantity against its total.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.InOrderDetail;

import java.util.List;

public class InOrderDetailAdapter extends ArrayAdapter<InOrderDetail> {

	public int selectPostion = 0;
	private Context context;
	private int mResourceId;

	public InOrderDetailAdapter(Context context, int textViewResourceId,
			List<InOrderDetail> objects) {
		super(context, textViewResourceId, objects);
		// The layout id is kept because getView inflates it itself instead of relying on the
		// superclass.
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InOrderDetail order = getItem(position);
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// A null parent yields an unattached row, which the list attaches after getView
			// returns.
			convertView = inflater.inflate(mResourceId, null);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
			}
		}

		// These lookups run on every call, for new and reused rows alike, so the holder always
		// refers to views inside the current convertView.
		viewHolder.field_goodscode = (TextView) convertView
				.findViewById(R.id.field_goodscode);
		viewHolder.field_qty_info = (TextView) convertView
				.findViewById(R.id.field_qty_info);
		viewHolder.field_sku = (TextView) convertView
				.findViewById(R.id.field_sku);
		viewHolder.field_brand = (TextView) convertView
				.findViewById(R.id.field_brand);
		viewHolder.field_suppliersku = (TextView) convertView
				.findViewById(R.id.field_suppliersku);
		viewHolder.field_skuinfo = (TextView) convertView
				.findViewById(R.id.field_skuinfo);
		viewHolder.field_packinfo = (TextView) convertView
				.findViewById(R.id.field_packinfo);
		viewHolder.field_model = (TextView) convertView
				.findViewById(R.id.field_model);
		viewHolder.field_specs = (TextView) convertView
				.findViewById(R.id.field_specs);

		viewHolder.field_model.setText(order.getModel());
		viewHolder.field_specs.setText(order.getSpecs());
		viewHolder.field_goodscode.setText(order.getGoodsCode());
		// Received/signed/total; for example qtyIn 2, qtySign 2 and qty 6 display as "2/2/6".
		viewHolder.field_qty_info.setText(String.valueOf(order.getQtyIn()) + "/"
				+ String.valueOf(order.getQtySign()) + "/"
				+ String.valueOf(order.getQty()));
		viewHolder.field_sku.setText(order.getSKU());
		viewHolder.field_brand.setText(order.getBrand());
		viewHolder.field_suppliersku.setText(order.getSupplierSKU());
		// Packing text is qtyInBox/unit/unitBox; for example 24, "pcs" and "box" give
		// "24/pcs/box".
		viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInBox())
				+ "/" + order.getUnit() + "/" + order.getUnitBox());
		// When LunTai is 1, each of figure, load index and speed level is appended after a slash
		// only if it is non-null and non-empty. For example, name "S", figure "F", an empty load
		// index and speed "V" give "S/F/V". Any other LunTai value shows the name alone.
		if (order.getLunTai() == 1) {
			String strAttrs = order.getSkuName();
			if (order.getFigure() != null && !order.getFigure().equalsIgnoreCase(""))
				strAttrs += "/" + order.getFigure();
			if (order.getLoadIndex() != null && !order.getLoadIndex().equalsIgnoreCase(""))
				strAttrs += "/" + order.getLoadIndex();
			if (order.getSpeedLevel() != null && !order.getSpeedLevel().equalsIgnoreCase(""))
				strAttrs += "/" + order.getSpeedLevel();
			viewHolder.field_skuinfo.setText(strAttrs);
		} else
			viewHolder.field_skuinfo.setText(order.getSkuName());

		// The order of tests differs from the order list. Equal quantities give green, including 0
		// and 0. Exactly zero received gives white. Anything else gives yellow, including qtyIn
		// above qty or below zero.
		if (order.getQtyIn() == order.getQty() )  ///入库数量=数量 默认绿色
			convertView.setBackgroundResource(R.color.lightgreen);
		else if (order.getQtyIn() == 0 )       //全白色
			convertView.setBackgroundResource(R.color.white);
		else
			convertView.setBackgroundResource(R.color.listitem_yellow);


		return convertView;
	}

	/**
	 * Holds one row's nine text views; they are refreshed on every getView call.
	 */
	public final class ViewHolder {

		public TextView field_goodscode;
		public TextView field_qty_info;
		public TextView field_sku;
		public TextView field_brand;
		public TextView field_suppliersku;
		public TextView field_skuinfo;
		public TextView field_packinfo;
		public TextView field_model;
		public TextView field_specs;

	}
}
