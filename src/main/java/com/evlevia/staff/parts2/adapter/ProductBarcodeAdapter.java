/*
 * Lists warehouse product barcode records. For each position, getView takes the WHProductBarcode
 * and reuses or inflates a row from the constructor's layout resource. It collects eight TextViews
 * into a ViewHolder and fills them with the barcode, container, model, batch, box type, unit
 * quantity, product code and supplier code. Values are copied as they come, with only the unit
 * quantity turned into text, and the row's look is left to the layout.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.WHProductBarcode;

import java.util.List;

public class ProductBarcodeAdapter extends ArrayAdapter<WHProductBarcode> {

	public int selectPostion = 0;
	private Context context;
	private int mResourceId;

	public ProductBarcodeAdapter(Context context, int resource,
			List<WHProductBarcode> objects) {
		super(context, resource, objects);

		mResourceId = resource;
	}

	/**
	 * Eight text fields of one barcode row; each one must exist in the layout, since every one is
	 * written without a null check.
	 */
	public final class ViewHolder {

		public TextView field_barcode;
		public TextView field_containercode;
		public TextView field_model;
		public TextView field_batch;
		public TextView field_boxtype;
		public TextView field_qtyinuint;
		public TextView field_productcode;
		public TextView field_suppliercode;

	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// 拿到当前的Item
		WHProductBarcode order = getItem(position);

		ViewHolder viewHolder = null;
		// No recycled view: inflate a new row and look up every field in it.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null); // 加载布局
			viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
			viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
			viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
			viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
			viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);
			viewHolder.field_qtyinuint = (TextView) convertView.findViewById(R.id.field_qtyinuint);
			viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
			viewHolder.field_suppliercode = (TextView) convertView.findViewById(R.id.field_suppliercode);


		} else {
			// Recycled view: keep its tagged holder, or rebuild one by looking up the same eight
			// ids when the tag is empty.
			viewHolder = (ViewHolder) convertView.getTag();

			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
				viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
				viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
				viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
				viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);
				viewHolder.field_qtyinuint = (TextView) convertView.findViewById(R.id.field_qtyinuint);
				viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
				viewHolder.field_suppliercode = (TextView) convertView.findViewById(R.id.field_suppliercode);
			}
		}
		
		
		// Every field is rewritten on each call so a recycled row shows nothing left from the
		// barcode it held before.
		viewHolder.field_barcode.setText(order.getBarcode());
		viewHolder.field_containercode.setText(order.getContainerCode());
		viewHolder.field_model.setText(order.getModel());
		viewHolder.field_batch.setText(order.getBatch());
		viewHolder.field_boxtype.setText(order.getBoxType());	
		// Units per package, turned into text with String.valueOf before display.
		viewHolder.field_qtyinuint.setText(String.valueOf(order.getQtyInUint()));
		viewHolder.field_productcode.setText(order.getProductCode());
		viewHolder.field_suppliercode.setText(order.getSupplierCode());

		return convertView;
		

	}

	

}
