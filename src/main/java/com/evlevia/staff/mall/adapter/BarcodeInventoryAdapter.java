/*
 * Binds MallInventory stock records into list rows, one for each item in the ArrayAdapter's list.
 * getView inflates or reuses a row and finds its nine text views through a ViewHolder. It then
 * fills in the barcode, stock quantity, supplier codes, brand, product type, container code and
 * pack size, plus a product name extended with the record's JSON attributes. No background colour
 * is set, so every row keeps the layout's own look.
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
import com.evlevia.staff.mall.model.MallInventory;

import java.util.List;

public class BarcodeInventoryAdapter extends ArrayAdapter<MallInventory> {

	private int mResourceId;
	private Context context;
	public int selectPostion = 0;

	/**
	 * resourceId is kept for inflating rows in getView. The list handed to super backs getItem,
	 * and changes to it show only after notifyDataSetChanged.
	 */
	public BarcodeInventoryAdapter(Context context, int resourceId, List<MallInventory> orders) {
		super(context, resourceId, orders);
		this.mResourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MallInventory order = getItem(position);
		ViewHolder viewHolder;
		// With no recycled row available, a new one is inflated from mResourceId and its views are
		// looked up.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);

			viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			viewHolder.field_supplierqrcode = (TextView) convertView.findViewById(R.id.field_supplierqrcode);
			viewHolder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
			viewHolder.field_suppliersn = (TextView) convertView.findViewById(R.id.field_suppliersn);
			viewHolder.field_producttype = (TextView) convertView.findViewById(R.id.field_producttype);
			viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);

			viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
			viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);

		} else {
			// A reused row's tag is taken as its holder. If the tag holds nothing, all nine views
			// are found again on the same row.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
				viewHolder.field_supplierqrcode = (TextView) convertView.findViewById(R.id.field_supplierqrcode);
				viewHolder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
				viewHolder.field_suppliersn = (TextView) convertView.findViewById(R.id.field_suppliersn);
				viewHolder.field_producttype = (TextView) convertView.findViewById(R.id.field_producttype);
				viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
				viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
				viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);

			}
		}

		viewHolder.field_barcode.setText(order.getBarcode());
        // The stock quantity is turned into a String first, because setText given a bare int reads
        // it as a string resource id.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyStock()));
        viewHolder.field_supplierqrcode.setText(order.getSupplierQRcode());
        viewHolder.field_brand.setText(order.getBrand());
        viewHolder.field_suppliersn.setText(order.getSupplierSN());
        viewHolder.field_producttype.setText(order.getProductType());
        viewHolder.field_containercode.setText(order.getContainerCode());

        // The pack field joins the unit quantity and the unit with a slash, so 24 and "pcs" show
        // as "24/pcs".
        viewHolder.field_packinfo.setText(String.valueOf(order.getBarcodeUnitQty()) + "/" + order.getBarcodeUnit());
        viewHolder.field_productname.setText(order.getProductName());
        // With null or empty attributes, only the product name is shown.
        if (order.getAttrs() == null || order.getAttrs().equals("")) {
            viewHolder.field_productname.setText(order.getProductName());
        } else {
            // Each attribute of the JSON object adds ",key:value" in keySet order. For example,
            // {"size":"M"} builds ",size:M".
            JSONObject jb = JSONObject.parseObject(order.getAttrs());
            String strAttrs = "";
            for (String key : jb.keySet()) {
                // key这个就是字段名
                strAttrs=strAttrs+ ","+key + ":" + jb.get(key).toString();
            }

            // The first comma is dropped, giving "size:M", so the name shows as Name(size:M). If
            // the object has no keys, the string stays empty and the name is followed by "()".
            if(!strAttrs.equals("")){
            	strAttrs = strAttrs.substring(1);
            }
            viewHolder.field_productname.setText(order.getProductName() + "(" + strAttrs + ")");

        }

		return convertView;
	}

	/**
	 * Caches the nine text views of one row.
	 */
	public final class ViewHolder {

		public TextView field_barcode;
		public TextView field_qty;
		public TextView field_packinfo;
		public TextView field_supplierqrcode;
		public TextView field_suppliersn;
		public TextView field_brand;
		public TextView field_productname;
		public TextView field_producttype;
		public TextView field_containercode;

	}
}
