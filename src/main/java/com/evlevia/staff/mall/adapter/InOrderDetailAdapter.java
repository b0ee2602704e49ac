/*
 * Binds InOrderDetail lines to list rows built from the layout resource passed in. getView
 * inflates a row when none is offered for reuse, fills eight TextViews through a ViewHolder, and
 * colours the row by scan progress. When a line carries a non-empty attribute string, it is parsed
 * as JSON and its key:value pairs are appended to the product name in parentheses.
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

/**
 * @Description: 列表显示数据适配器类
 */

public class InOrderDetailAdapter extends ArrayAdapter<InOrderDetail> {
	/**
	 * Layout id inflated for new rows and also handed to ArrayAdapter.
	 */
	private int mResourceId;
	public int selectPostion = 0;
	private Context context;

	public InOrderDetailAdapter(Context context, int textViewResourceId,
                                List<InOrderDetail> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InOrderDetail order = getItem(position);

		ViewHolder viewHolder;
		// No reusable row was given, so one is inflated and its eight TextViews are found by id.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			viewHolder.field_supplierqrcode = (TextView) convertView.findViewById(R.id.field_supplierqrcode);
			viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
			viewHolder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
			viewHolder.field_producttype = (TextView) convertView.findViewById(R.id.field_producttype);
			viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
			viewHolder.field_containercodes = (TextView) convertView.findViewById(R.id.field_containercodes);
		} else {
			// On reuse the holder comes from the tag; when the tag is empty, the views are looked
			// up again.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
				viewHolder.field_supplierqrcode = (TextView) convertView.findViewById(R.id.field_supplierqrcode);
				viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
				viewHolder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
				viewHolder.field_producttype = (TextView) convertView.findViewById(R.id.field_producttype);
				viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
				viewHolder.field_containercodes = (TextView) convertView.findViewById(R.id.field_containercodes);
			}
		}


		viewHolder.field_barcode.setText(order.getBarcode());
		// Three counts in the order scanned/confirmed/total; qtyScan 2, qtyConfirm 5 and qty 8
		// show as "2/5/8".
		viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQtyConfirm()) + "/" + String.valueOf(order.getQty()));
		viewHolder.field_supplierqrcode.setText(order.getSupplierQRcode());
		// Units per barcode, then the unit, for example 12 and "box" give "12/box".
		viewHolder.field_packinfo.setText(String.valueOf(order.getBarcodeUnitQty()) + "/" + order.getBarcodeUnit());
		viewHolder.field_brand.setText(order.getBrand());
		viewHolder.field_producttype.setText(order.getProductType());
		// This plain name is replaced below in both branches of the attribute check.
		viewHolder.field_productname.setText(order.getProductName());

		//商品属性
		if(order.getAttrs() != null && !order.getAttrs().equals("")){
			JSONObject attrs = JSONObject.parseObject(order.getAttrs());
			String strAttrs = "";
			for (String key:attrs.keySet()) {
				strAttrs = strAttrs +"," + key + ":" + attrs.get(key).toString();
			}

			// Only strip when something was appended. An object with no keys leaves strAttrs
			// empty, and the name then shows as "name()".
			if(!strAttrs.equals(""))
				strAttrs = strAttrs.substring(1);

			viewHolder.field_productname.setText(order.getProductName() + "(" + strAttrs + ")");
		}else{
			viewHolder.field_productname.setText(order.getProductName());
		}

		viewHolder.field_containercodes.setText(order.getContainerCodes());

		// Scanned equal to total gives green and nothing scanned gives white; anything else,
		// including more scanned than total, gives yellow. Equality is tested first, so qty 0 with
		// qtyScan 0 is green rather than white.
		if(order.getQtyScan() == order.getQty()){
			convertView.setBackgroundResource(R.color.lightgreen);
		}else if(order.getQtyScan() == 0){
			convertView.setBackgroundResource(R.color.white);
		}else{
			convertView.setBackgroundResource(R.color.listitem_yellow);
		}

		return convertView;
	}

	/*以下扩展ListItem约束定义*/
	public final class ViewHolder { //从xml中获取
		public TextView field_barcode;
		public TextView field_qty;
		public TextView field_supplierqrcode;
		public TextView field_packinfo;
		public TextView field_brand;
		public TextView field_producttype;
		public TextView field_productname;
		public TextView field_containercodes;
	}
}
