/*
 * Shows WHProductInventory records in a list, one row per record, with barcode, container code,
 * model, batch, box type, quantity per unit, product code and supplier code. getView runs for each
 * visible position: it reads the record from the constructor's list, inflates a row or reuses one
 * the list hands back, puts the row's eight TextViews in a ViewHolder and writes the record's
 * values into them.
 */
package com.evlevia.staff.wh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wh.model.WHProductInventory;

import java.util.List;

public class ProductInventoryAdapter extends ArrayAdapter<WHProductInventory> {
	private int mResourceId;
    	private Context context;
    	public int selectPostion=0;
 
    	/**
    	 * The layout id is stored in mResourceId because getView inflates each row from it, rather
    	 * than relying on ArrayAdapter's own TextView binding.
    	 */
    	public ProductInventoryAdapter(Context context, int resourceId, List<WHProductInventory> orders) {
		super(context, resourceId, orders);
		mResourceId = resourceId;
	}
 
	public View getView(final int position, View convertView, ViewGroup parent) {
		WHProductInventory order = getItem(position);
		ViewHolder viewHolder;
		// When the list has no view to recycle, a new row is inflated from mResourceId with no
		// parent, and each of the eight TextViews is found by id.
		if (convertView == null) {
			viewHolder=new ViewHolder();
			LayoutInflater inflater =LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
			viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
			viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
			viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
			viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);
			viewHolder.field_qtyinuint = (TextView) convertView.findViewById(R.id.field_qtyinuint);
			viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
			viewHolder.field_suppliercode = (TextView) convertView.findViewById(R.id.field_suppliercode);
		}else {  
		    viewHolder =  (ViewHolder)convertView.getTag();  
		    // A recycled row with no ViewHolder tag is handled like a new one: the same id lookups
		    // fill a new holder, so binding works either way.
		    if(viewHolder==null){
		    	viewHolder=new ViewHolder();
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
		// All eight fields are set on every call, so a recycled row never shows values left over
		// from the record it held before.
		viewHolder.field_barcode.setText(order.getBarcode());
		viewHolder.field_containercode.setText(order.getContainerCode());
		viewHolder.field_model.setText(order.getModel());
		viewHolder.field_batch.setText(order.getBatch());
		viewHolder.field_boxtype.setText(order.getBoxType());
		// The per-unit quantity is converted with String.valueOf; setText given an int would take
		// it as a string resource id instead of a number.
		viewHolder.field_qtyinuint.setText(String.valueOf(order.getQtyInUint()));
		viewHolder.field_productcode.setText(order.getProductCode());
		viewHolder.field_suppliercode.setText(order.getSupplierCode());
		return convertView;
	}
	public final class ViewHolder{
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
