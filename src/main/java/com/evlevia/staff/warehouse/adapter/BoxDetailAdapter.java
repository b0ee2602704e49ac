/*
 * Turns a list of WHBoxDetail lines into list rows. getView inflates the constructor's layout or
 * reuses a recycled row, gathers six text views in a ViewHolder, and fills them from the item at
 * that position. Goods code, product name, reference number and pick order number are shown
 * directly. The quantity is converted to text, and three packing values are joined into one label.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.warehouse.model.WHBoxDetail;

import java.util.List;

public class BoxDetailAdapter extends ArrayAdapter<WHBoxDetail> {
	/**
	 * Row layout id, which getView inflates as the full row.
	 */
	private int mResourceId;
	private Context context;
	public int selectPostion = 0;
	
	public BoxDetailAdapter(Context context, int textViewResourceId,
			List<WHBoxDetail> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WHBoxDetail order = getItem(position);
		
		
		// Both branches below leave viewHolder pointing at all six text views of convertView
		// before any text is set.
		ViewHolder viewHolder;		
		if (convertView == null)
		{
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			
			viewHolder.field_goodscode = (TextView)convertView.findViewById(R.id.field_goodscode); 
			viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname); 
			viewHolder.field_refno = (TextView)convertView.findViewById(R.id.field_refno); 
			viewHolder.field_pickorderno = (TextView)convertView.findViewById(R.id.field_pickorderno); 
			viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
			viewHolder.field_packinfo = (TextView)convertView.findViewById(R.id.field_packinfo); 
		}
		else
		{
			// When a recycled row has no holder in its tag, its views are looked up again rather
			// than skipped.
			viewHolder = (ViewHolder)convertView.getTag();
			if(viewHolder == null)
			{
				viewHolder = new ViewHolder();
				viewHolder.field_goodscode = (TextView)convertView.findViewById(R.id.field_goodscode); 
				viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname); 
				viewHolder.field_refno = (TextView)convertView.findViewById(R.id.field_refno); 
				viewHolder.field_pickorderno = (TextView)convertView.findViewById(R.id.field_pickorderno); 
				viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
				viewHolder.field_packinfo = (TextView)convertView.findViewById(R.id.field_packinfo); 
			}
		}
		
		viewHolder.field_goodscode.setText(order.getGoodsCode());
		viewHolder.field_productname.setText(order.getProductName());
		viewHolder.field_refno.setText(order.getRefNo());
		viewHolder.field_pickorderno.setText(order.getPickOrderNo());
		// The int is turned into a String first, because setText(int) would be treated as a
		// resource id.
		viewHolder.field_qty.setText(String.valueOf(order.getQty()));
		// Joins qtyInUint, unit and box type with slashes; for example 12, "PCS" and "A" give
		// "12/PCS/A". String concatenation writes a null unit or box type as "null".
		viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint()) + "/" + order.getUnit() + "/" + order.getBoxType());

		
		return convertView;
	}
	
	public final class ViewHolder {
		public TextView field_goodscode;
		public TextView field_productname;
		public TextView field_refno;
		public TextView field_pickorderno;
		public TextView field_qty;
		public TextView field_packinfo;
		
	}
	
	

}
