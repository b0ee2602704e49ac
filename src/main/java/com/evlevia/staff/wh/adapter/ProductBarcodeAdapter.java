/*
 * Shows WHProductBarcode records in a list, one row per record, with barcode, container code,
 * model, batch, box type, quantity per unit, product code and supplier code. For each visible
 * position the list calls getView, which takes the record from the list given to the constructor,
 * gets a row view (new or recycled), resolves its eight TextViews into a ViewHolder and copies the
 * record's values into them.
 */
package com.evlevia.staff.wh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wh.model.WHProductBarcode;

import java.util.List;

public class ProductBarcodeAdapter extends ArrayAdapter<WHProductBarcode> {
	private int mResourceId;
    	private Context context;
    	public int selectPostion=0;
 
	/**
	 * The layout id goes to ArrayAdapter and is also kept in mResourceId, because the overridden
	 * getView inflates rows itself and does not use the superclass's single-TextView binding.
	 */
	public ProductBarcodeAdapter(Context context, int resourceId,
			List<WHProductBarcode> orders) {
		super(context, resourceId, orders);
		mResourceId = resourceId;
	}
 
	public View getView(final int position, View convertView, ViewGroup parent) {
		WHProductBarcode order = getItem(position);
		ViewHolder viewHolder;
		// A null convertView means the list has no row to reuse, so a new row is inflated from
		// mResourceId with no parent and each TextView is found by its id.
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
		    // A recycled row without a ViewHolder tag gets a new holder from the same eight id
		    // lookups, so the binding below has references to work with as long as the layout has
		    // those ids.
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
		// Every field is overwritten on each call; on a recycled row, any field skipped here would
		// keep the text of the record shown there before.
		viewHolder.field_barcode.setText(order.getBarcode());
		viewHolder.field_containercode.setText(order.getContainerCode());
		viewHolder.field_model.setText(order.getModel());
		viewHolder.field_batch.setText(order.getBatch());
		viewHolder.field_boxtype.setText(order.getBoxType());
		// String.valueOf turns the quantity into text; passing an int straight to setText would
		// pick the overload that reads it as a string resource id.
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
