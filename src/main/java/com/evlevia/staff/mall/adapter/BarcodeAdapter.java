/*
 * Fills one list row per MallProductBarcode item held by the ArrayAdapter. getView inflates a new
 * row or takes a recycled one, finds its seven text views through a ViewHolder, and writes the
 * barcode, product type, supplier codes, brand, pack size and a product name that carries any JSON
 * attributes. The row background shows whether the item is selected.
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

public class BarcodeAdapter extends ArrayAdapter<MallProductBarcode> {

	private int mResourceId;
	private Context context;
	public int selectPostion = 0;

	/**
	 * resourceId is the row layout that getView inflates. The list passed to super is the one
	 * getItem reads, so a caller that changes it must call notifyDataSetChanged before the rows
	 * redraw.
	 */
	public BarcodeAdapter(Context context, int resourceId, List<MallProductBarcode> orders) {
		super(context, resourceId, orders);
		this.mResourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MallProductBarcode order = getItem(position);
		ViewHolder viewHolder;
		// A null convertView means there is no row to recycle, so a fresh row is inflated from
		// mResourceId.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);

			viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
			viewHolder.field_producttype = (TextView) convertView.findViewById(R.id.field_producttype);
			viewHolder.field_supplierqrcode = (TextView) convertView.findViewById(R.id.field_supplierqrcode);
			viewHolder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
			viewHolder.field_suppliersn = (TextView) convertView.findViewById(R.id.field_suppliersn);
			viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
			viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);

		} else {
			// A recycled row's tag is read as its holder. When the tag is null, the text views are
			// looked up again on that row.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
				viewHolder.field_producttype = (TextView) convertView.findViewById(R.id.field_producttype);
				viewHolder.field_supplierqrcode = (TextView) convertView.findViewById(R.id.field_supplierqrcode);
				viewHolder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
				viewHolder.field_suppliersn = (TextView) convertView.findViewById(R.id.field_suppliersn);
				viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
				viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);

			}
		}

		viewHolder.field_barcode.setText(order.getBarcode());
        viewHolder.field_producttype.setText(order.getProductType());

        viewHolder.field_supplierqrcode.setText(order.getSupplierQRcode());

        viewHolder.field_brand.setText(order.getBrand());
        viewHolder.field_suppliersn.setText(order.getSupplierSN());
        // Pack info is the unit quantity followed by the unit, so 12 and "box" show as "12/box".
        viewHolder.field_packinfo.setText(String.valueOf(order.getBarcodeUnitQty()) + "/" + order.getBarcodeUnit());
        viewHolder.field_productname.setText(order.getProductName());
        // Null or empty attributes leave the plain product name.
        if (order.getAttrs() == null || order.getAttrs().equals("")) {
            viewHolder.field_productname.setText(order.getProductName());
        } else {
            // Attributes are parsed as a JSON object, and each key and value is appended as
            // ",key:value" in keySet order. For example, {"color":"red","size":"L"} builds
            // ",color:red,size:L".
            JSONObject jb = JSONObject.parseObject(order.getAttrs());
            String strAttrs = "";
            for (String key : jb.keySet()) {
                // key这个就是字段名
                strAttrs=strAttrs+ ","+key + ":" + jb.get(key).toString();
            }

            // The leading comma is cut, giving "color:red,size:L", so the name shows as
            // Name(color:red,size:L). An empty object builds no pairs, so nothing is cut and the
            // name shows with empty brackets.
            if(!strAttrs.equals("")){
            	strAttrs = strAttrs.substring(1);
            }
            viewHolder.field_productname.setText(order.getProductName() + "(" + strAttrs + ")");

        }

		// Both branches set a background, so a recycled row never keeps the colour of the item it
		// showed before. A selected value of 1 gives light blue.
		if (order.getSelected() == 1) {
			convertView.setBackgroundResource(R.color.lightblue);
		} else {
			convertView.setBackgroundResource(R.color.white);
		}

		return convertView;
	}

	/**
	 * Keeps the row's text views so that each bind writes straight to them.
	 */
	public final class ViewHolder {

		public TextView field_barcode;
		public TextView field_producttype;
		public TextView field_packinfo;
		public TextView field_supplierqrcode;
		public TextView field_suppliersn;
		public TextView field_brand;
		public TextView field_productname;

	}
}
