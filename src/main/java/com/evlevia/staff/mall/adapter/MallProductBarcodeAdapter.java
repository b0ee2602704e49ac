/*
 * Binds MallProductBarcode records, one per row, to list rows built from the layout resource
 * passed in. getView inflates a row when none is offered for reuse and finds eight TextViews
 * through a ViewHolder. It fills them with barcode, stock quantity, goods code, supplier serial
 * number, brand, supplier QR code, product name with any JSON attributes, and pack info. Unlike
 * the order adapters, it sets no background colour, so rows keep the layout's background.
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
import com.evlevia.staff.mall.model.MallProductBarcode;

import java.util.List;

public class MallProductBarcodeAdapter extends ArrayAdapter<MallProductBarcode> {
	/**
	 * Layout id for inflating new rows, also passed to ArrayAdapter.
	 */
	private int mResourceId;
	public int selectPostion = 0;
	private Context context;

	/**
	 * Records are held by ArrayAdapter and read back in getView through getItem.
	 */
	public MallProductBarcodeAdapter(Context context, int textViewResourceId,
									 List<MallProductBarcode> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MallProductBarcode order = getItem(position);

		ViewHolder viewHolder;
		// No recycled row is available, so the layout is inflated and all eight views are resolved
		// by id.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
			viewHolder.field_suppliersn = (TextView) convertView.findViewById(R.id.field_suppliersn);
			viewHolder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);

			viewHolder.field_supplierqrcode = (TextView) convertView.findViewById(R.id.field_supplierqrcode);
			viewHolder.field_productname= (TextView) convertView.findViewById(R.id.field_productname);
			viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
		} else {
			// A recycled row's holder is read from its tag and rebuilt by id lookup when the tag
			// holds none.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
				viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
				viewHolder.field_suppliersn = (TextView) convertView.findViewById(R.id.field_suppliersn);
				viewHolder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);

				viewHolder.field_supplierqrcode = (TextView) convertView.findViewById(R.id.field_supplierqrcode);
				viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
				viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
			}
		}

		viewHolder.field_barcode.setText(order.getBarcode());
		// Stock quantity alone, not a scanned/total pair as in the order lists.
		viewHolder.field_qty.setText(String.valueOf(order.getQtyStock()));
		viewHolder.field_goodscode.setText(order.getGoodsCode());
		viewHolder.field_suppliersn.setText(order.getSupplierSN());
		viewHolder.field_brand.setText(order.getBrand());
		viewHolder.field_supplierqrcode.setText(order.getSupplierQRcode());
		// Replaced just below, where the attribute check sets the name in both branches.
		viewHolder.field_productname.setText(order.getProductName());

		//商品属性
		if(order.getAttrs() != null && !order.getAttrs().equals("")){
			JSONObject attrs = JSONObject.parseObject(order.getAttrs());
			String strAttrs = "";
			for (String key:attrs.keySet()) {
				strAttrs = strAttrs +"," + key + ":" + attrs.get(key).toString();
			}

			// The first character is a comma only if a pair was appended, so the cut is skipped
			// for an empty object, which shows "name()".
			if(!strAttrs.equals(""))
				strAttrs = strAttrs.substring(1);

			viewHolder.field_productname.setText(order.getProductName() + "(" + strAttrs + ")");
		}else{
			viewHolder.field_productname.setText(order.getProductName());
		}

		// Units per barcode, then the unit, for example 24 and "case" give "24/case".
		viewHolder.field_packinfo.setText(String.valueOf(order.getBarcodeUnitQty()) + "/" + order.getBarcodeUnit());

		// Either the reused convertView or the newly inflated row, now filled for this position.
		return convertView;
	}

	/*以下扩展ListItem约束定义*/
	public final class ViewHolder { //从xml中获取
		public TextView field_barcode;
		public TextView field_qty;
		public TextView field_goodscode;
		public TextView field_suppliersn;
		public TextView field_brand;
		public TextView field_productname;
		public TextView field_supplierqrcode;
		public TextView field_packinfo;
	}
}
