/*
 * Shows CheckOrderProduct entries as list rows coloured by status. getView inflates the
 * constructor's layout or reuses a recycled row, and gathers six text views in a ViewHolder. It
 * fills model, product code, product name and box type, a "scanned/expected" quantity, and the
 * scanned count alone. The background then follows getStatus().
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.warehouse.model.CheckOrderProduct;

import java.util.List;

public class CheckOrderProductAdapter extends ArrayAdapter<CheckOrderProduct> {
	/**
	 * Row layout id, which getView inflates as the whole row.
	 */
	private int mResourceId;
	private Context context;
	public int selectPostion = 0;
	
	public CheckOrderProductAdapter(Context context, int textViewResourceId,
			List<CheckOrderProduct> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckOrderProduct order = getItem(position);
		
		
		ViewHolder viewHolder;		
		// Both branches end with viewHolder holding all six text views of convertView.
		if (convertView == null)
		{
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			
			viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model); 
			viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty); 
			viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode); 
			viewHolder.field_qty_in_unit = (TextView)convertView.findViewById(R.id.field_qty_in_unit); 
			viewHolder.field_qty_in_unit = (TextView)convertView.findViewById(R.id.field_qty_in_unit); 
			viewHolder.field_qty_in_unit = (TextView)convertView.findViewById(R.id.field_qty_in_unit); 
			viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname); 
			viewHolder.field_boxtype = (TextView)convertView.findViewById(R.id.field_boxtype); 
		}
		else
		{
			// When the recycled row's tag holds no holder, the six views are found again.
			viewHolder = (ViewHolder)convertView.getTag();
			if(viewHolder == null)
			{
				viewHolder = new ViewHolder();
				viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model); 
				viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty); 
				viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode); 
				viewHolder.field_qty_in_unit = (TextView)convertView.findViewById(R.id.field_qty_in_unit); 
				viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname); 
				viewHolder.field_boxtype = (TextView)convertView.findViewById(R.id.field_boxtype); 
			}
		}
		
		viewHolder.field_model.setText(order.getModel());
		// Scanned over expected, for example "4/6".
		viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));
		viewHolder.field_productcode.setText(order.getProductCode());
		// The view named field_qty_in_unit receives the scanned count alone, for example "4" in
		// the row above.
		viewHolder.field_qty_in_unit.setText(String.valueOf(order.getQtyScan()));
		viewHolder.field_productname.setText(order.getProductName());
		viewHolder.field_boxtype.setText(order.getBoxType());
		
		// Status 2 gives light green, 3 gives yellow, and anything else gives white. The
		// background is set on every path, so recycled rows lose their old colour.
		if(order.getStatus() == 2){
			convertView.setBackgroundResource(R.color.lightgreen);
		}else if(order.getStatus()== 3){
			convertView.setBackgroundResource(R.color.yellow);
		}else{
			convertView.setBackgroundResource(R.color.white);
		}
				
		return convertView;
	}
	
	public final class ViewHolder {
		public TextView field_model;
		public TextView field_qty;
		public TextView field_productcode;
		public TextView field_qty_in_unit;
		public TextView field_productname;
		public TextView field_boxtype;
		
	}
	
}
