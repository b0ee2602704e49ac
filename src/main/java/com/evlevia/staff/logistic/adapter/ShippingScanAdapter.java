/*
 * Shows ShippingScanDetail entries as rows with a province and a piece count, inflating the
 * constructor's layout for new rows and reusing recycled ones. The two TextViews come from the
 * ViewHolder tag of a recycled row, or are looked up again when it has none, and both are filled
 * from the item on every call.
 */
package com.evlevia.staff.logistic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.logistic.model.ShippingScanDetail;

import java.util.List;

public class ShippingScanAdapter extends ArrayAdapter<ShippingScanDetail> {
	
	public int selectPostion = 0;
	 private Context context;
	private int mResourceId;
	public ShippingScanAdapter(Context context, int resource,
			List<ShippingScanDetail> objects) {
		super(context, resource, objects);
		mResourceId = resource;

	}
	
	 @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
		 ShippingScanDetail order = getItem(position);
	        ViewHolder viewHolder;  
	        if (convertView == null) {
	        	viewHolder = new ViewHolder(); 
	            LayoutInflater inflater = LayoutInflater.from(getContext()); 
	            convertView = inflater.inflate(mResourceId, null);  
	            viewHolder.field_proivnce = (TextView) convertView.findViewById(R.id.field_proivnce);  
	            viewHolder.field_qty=(TextView) convertView.findViewById(R.id.field_qty);  
	        } else {  
	        	// When a recycled row has no ViewHolder tag, the holder is rebuilt with the same
	        	// lookups as a freshly inflated row.
	        	viewHolder = (ViewHolder) convertView.getTag();
	            if (viewHolder == null) {
	                viewHolder = new ViewHolder();  
	                viewHolder.field_proivnce = (TextView) convertView.findViewById(R.id.field_proivnce);  
		            viewHolder.field_qty=(TextView) convertView.findViewById(R.id.field_qty);  
	            }
	            
	        }  

	        viewHolder.field_proivnce.setText(order.getProvince());  
	        // String.valueOf converts the count to text, so setText does not treat the number as a
	        // resource id.
	        viewHolder.field_qty.setText(String.valueOf(order.getPcs()));  
	        
	        return convertView;  
	    } 
	 
	 public final class ViewHolder {  
		    public TextView field_proivnce;  
		    public TextView field_qty;  
		    
	 } 
	 


}
