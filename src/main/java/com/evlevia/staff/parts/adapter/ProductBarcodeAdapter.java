/*
 * Shows one list row per WHProductBarcode, listing its barcode, container code, model, batch, box
 * type, quantity per unit, product code and supplier code. getView inflates a new row from the
 * resource id given at construction or reuses a recycled one, then gathers the eight TextViews
 * into a ViewHolder. Every value is written on each call, so a reused row shows only the current
 * record.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.WHProductBarcode;

import java.util.List;

/**
 * Rows come from the layout id stored in mResourceId; the layout must contain all eight
 * R.id.field_* views used in getView.
 */
public class ProductBarcodeAdapter extends ArrayAdapter<WHProductBarcode> {
	private int mResourceId;
	public int selectPostion = 0;

	private Context context;

	public ProductBarcodeAdapter(Context context, int textViewResourceId,
			List<WHProductBarcode> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The record at this position of the constructor's list; a null entry would throw at the
		// first getter below.
		WHProductBarcode order = getItem(position);
		
		ViewHolder viewHolder ;
		// Without a recycled row, a new one is inflated and its views are looked up once.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater layoutInflater = LayoutInflater.from(getContext());
			convertView = layoutInflater.inflate(mResourceId, null);
			viewHolder.field_barcode = (TextView)convertView.findViewById(R.id.field_barcode);
			viewHolder. field_containercode= (TextView)convertView.findViewById(R.id.field_containercode);
			viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model);
			viewHolder.field_batch = (TextView)convertView.findViewById(R.id.field_batch);
			viewHolder.field_boxtype = (TextView)convertView.findViewById(R.id.field_boxtype);
			viewHolder.field_qtyinuint = (TextView)convertView.findViewById(R.id.field_qtyinuint);
			viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode);
			viewHolder.field_suppliercode = (TextView)convertView.findViewById(R.id.field_suppliercode);

			
			
		} else {
			// A reused row's tag may be null, in which case all eight lookups are repeated on that
			// view so the holder is complete either way.
			viewHolder = (ViewHolder)convertView.getTag();
			if(viewHolder==null)
			{
				viewHolder=new ViewHolder();
				viewHolder.field_barcode = (TextView)convertView.findViewById(R.id.field_barcode);
				viewHolder. field_containercode= (TextView)convertView.findViewById(R.id.field_containercode);
				viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model);
				viewHolder.field_batch = (TextView)convertView.findViewById(R.id.field_batch);
				viewHolder.field_boxtype = (TextView)convertView.findViewById(R.id.field_boxtype);
				viewHolder.field_qtyinuint = (TextView)convertView.findViewById(R.id.field_qtyinuint);
				viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode);
				viewHolder.field_suppliercode = (TextView)convertView.findViewById(R.id.field_suppliercode);

			}
		}
		// Text fields are copied as returned by the record's getters; only the quantity needs
		// converting.
		viewHolder.field_barcode.setText(order.getBarcode());
		viewHolder.field_containercode.setText(order.getContainerCode());
		viewHolder.field_model.setText(order.getModel());
		viewHolder.field_batch.setText(order.getBatch());
		viewHolder.field_boxtype.setText(order.getBoxType());
		// String.valueOf makes the quantity a string, since an int handed to setText is read as a
		// resource id.
		viewHolder.field_qtyinuint.setText(String.valueOf(order.getQtyInUint()));
		viewHolder.field_productcode.setText(order.getProductCode());
		viewHolder.field_suppliercode.setText(order.getSupplierCode());

		return convertView;
	}
	
	/**
	 * Holds the eight TextViews of one row so getView writes values without further lookups.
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

}
