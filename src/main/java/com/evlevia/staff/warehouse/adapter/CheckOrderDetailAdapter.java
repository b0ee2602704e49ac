/*
 * Shows CheckOrderDetail lines as list rows that track scanning progress. getView inflates the
 * constructor's layout or reuses a recycled row, and gathers six text views in a ViewHolder. It
 * fills codes, product name and container code, a "scanned/expected" quantity, and a slash-joined
 * packing label. The row is then coloured by comparing the scanned quantity with the expected one.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.warehouse.model.CheckOrderDetail;

import java.util.List;

public class CheckOrderDetailAdapter extends ArrayAdapter<CheckOrderDetail> {
	/**
	 * Row layout id, which getView inflates as the whole row.
	 */
	private int mResourceId;
	private Context context;
	public int selectPostion = 0;
	
	public CheckOrderDetailAdapter(Context context, int textViewResourceId,
			List<CheckOrderDetail> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckOrderDetail order = getItem(position);
		
		
		ViewHolder viewHolder;		
		if (convertView == null)
		{
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			
			viewHolder.field_goodscode = (TextView)convertView.findViewById(R.id.field_goodscode); 
			viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty); 
			viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode); 
			viewHolder.field_packinfo = (TextView)convertView.findViewById(R.id.field_packinfo); 
			viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname); 
			viewHolder.field_containercode = (TextView)convertView.findViewById(R.id.field_containercode); 
		}
		else
		{
			// A recycled row that carries no holder has its six views looked up again.
			viewHolder = (ViewHolder)convertView.getTag();
			if(viewHolder == null)
			{
				viewHolder = new ViewHolder();
				viewHolder.field_goodscode = (TextView)convertView.findViewById(R.id.field_goodscode); 
				viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty); 
				viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode); 
				viewHolder.field_packinfo = (TextView)convertView.findViewById(R.id.field_packinfo); 
				viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname); 
				viewHolder.field_containercode = (TextView)convertView.findViewById(R.id.field_containercode); 
			}
		}
		
		viewHolder.field_goodscode.setText(order.getGoodsCode());
		// Scanned count over expected count; 3 scanned of 10 shows as "3/10".
		viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));
		viewHolder.field_productcode.setText(order.getProductCode());
		// Packing label, for example 12, "PCS" and "A" give "12/PCS/A"; a null unit or box type
		// appears as "null".
		viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint()) + "/" + order.getUnit() + "/" + order.getBoxType());
		viewHolder.field_productname.setText(order.getProductName());
		viewHolder.field_containercode.setText(order.getContainerCode());
		

		// Equality is tested first, so 10 of 10 is green, 3 of 10 is yellow and 0 of 10 is white.
		// A line expecting 0 with 0 scanned also matches here and turns green. A scanned count
		// above the expected one lands in the yellow branch.
		if(order.getQtyScan() == order.getQty()){
			convertView.setBackgroundResource(R.color.lightgreen);
		}else if(order.getQtyScan()> 0){
			convertView.setBackgroundResource(R.color.yellow);
		}else{
			convertView.setBackgroundResource(R.color.white);
		}
				
		return convertView;
	}
	
	public final class ViewHolder {
		public TextView field_goodscode;
		public TextView field_qty;
		public TextView field_productcode;
		public TextView field_packinfo;
		public TextView field_productname;
		public TextView field_containercode;
		
	}
	
	
}
