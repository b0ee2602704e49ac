/*
 * Binds InOrderDetail lines to sign-off detail rows built from the layout resource passed in.
 * getView inflates a row when none is offered for reuse and fills eight TextViews through a
 * ViewHolder. Confirmed and total quantities appear in separate views, and any JSON attributes are
 * appended to the product name. The row is coloured by comparing confirmed with total.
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
import com.evlevia.staff.mall.model.InOrderDetail;

import java.util.List;

public class InOrderSignDetailAdapter extends ArrayAdapter<InOrderDetail> {
	/**
	 * Layout id inflated for new rows and also given to ArrayAdapter.
	 */
	private int mResourceId;
	public int selectPostion = 0;
	private Context context;

	public InOrderSignDetailAdapter(Context context, int textViewResourceId,
                                    List<InOrderDetail> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InOrderDetail order = getItem(position);

		ViewHolder viewHolder;
		// With no row to reuse, one is inflated with a null parent and every holder field is
		// filled by id.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
			viewHolder.field_qtydelivery= (TextView) convertView.findViewById(R.id.field_qtydelivery);
			viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
			viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
			viewHolder.field_supplier = (TextView) convertView.findViewById(R.id.field_supplier);

			viewHolder.field_box_info = (TextView) convertView.findViewById(R.id.field_box_info);
		} else {
			// For a reused row the holder is taken from the tag; a missing holder is rebuilt by id
			// lookup.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
				viewHolder.field_qtydelivery= (TextView) convertView.findViewById(R.id.field_qtydelivery);
				viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
				viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
				viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
				viewHolder.field_supplier = (TextView) convertView.findViewById(R.id.field_supplier);
				viewHolder.field_box_info = (TextView) convertView.findViewById(R.id.field_box_info);
			}
		}

		viewHolder.field_goodscode.setText(order.getGoodsCode());
		// The delivery-quantity view shows qtyConfirm, while field_qty below shows qty.
		viewHolder.field_qtydelivery.setText(String.valueOf(order.getQtyConfirm()));
		viewHolder.field_productcode.setText(order.getProductCode());

		viewHolder.field_qty.setText(String.valueOf(order.getQty()));
		// Overwritten by the attribute branch below, which sets the name in both of its cases.
		viewHolder.field_productname.setText(order.getProductName());
		//商品属性
		if(order.getAttrs() != null && !order.getAttrs().equals("")){
			JSONObject attrs = JSONObject.parseObject(order.getAttrs());
			String strAttrs = "";
			for (String key:attrs.keySet()) {
				strAttrs = strAttrs +"," + key + ":" + attrs.get(key).toString();
			}

			// Drops the comma placed before the first pair; skipped when no pair was added.
			if(!strAttrs.equals(""))
				strAttrs = strAttrs.substring(1);

			viewHolder.field_productname.setText(order.getProductName() + "(" + strAttrs + ")");
		}else{
			viewHolder.field_productname.setText(order.getProductName());
		}

		// The model view shows the supplier serial number.
		viewHolder.field_model.setText(order.getSupplierSN());
		// Supplier code and name are joined with a slash; a null part is printed as "null" by
		// string concatenation.
		viewHolder.field_supplier.setText(order.getSupplierCode() + "/" + order.getSupplierName());
		// Quantity per unit, unit and box type joined by slashes, for example 6, "pcs" and
		// "carton" give "6/pcs/carton".
		viewHolder.field_box_info.setText(String.valueOf(order.getQtyInUint()) + "/" + order.getUnit() + "/" + order.getBoxType());

		// Confirmed equal to total gives green, a zero total with some confirmed gives white, and
		// anything else gives yellow. qty 0 with qtyConfirm 0 is green since equality is checked
		// first.
		if (order.getQtyConfirm() == order.getQty()) {
			convertView.setBackgroundResource(R.color.lightgreen);
		}else if(order.getQty() == 0){
			convertView.setBackgroundResource(R.color.white);
		}else{
			convertView.setBackgroundResource(R.color.listitem_yellow);
		}

		return convertView;
	}

	/*以下扩展ListItem约束定义*/
	public final class ViewHolder { //从xml中获取
		public TextView field_goodscode;
		public TextView field_qty;
		public TextView field_qtydelivery;
		public TextView field_productcode;
		public TextView field_productname;
		public TextView field_model;
		public TextView field_supplier;
		public TextView field_box_info;
	}
}
