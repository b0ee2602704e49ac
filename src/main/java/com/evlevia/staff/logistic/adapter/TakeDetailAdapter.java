/*
 * Lists SubawbBarcode entries, each row showing a barcode and its sequence number, using the
 * layout passed to the constructor. Recycled rows are reused, with their two TextViews taken from
 * the ViewHolder tag, or looked up again when there is none, before both texts are rewritten.
 */
package com.evlevia.staff.logistic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.SubawbBarcode;

import java.util.List;

public class TakeDetailAdapter extends ArrayAdapter<SubawbBarcode> {
	
	private Context context;
	private int mResourceId;
	public TakeDetailAdapter(Context context, int resource,
			List<SubawbBarcode> objects) {
		super(context, resource, objects);
		mResourceId = resource;

	}
	
	 @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
		 SubawbBarcode order = getItem(position);
	        ViewHolder viewHolder;  
	        if (convertView == null) {
	        	viewHolder = new ViewHolder(); 
	            LayoutInflater inflater = LayoutInflater.from(getContext()); 
	            convertView = inflater.inflate(mResourceId, null);  
	            viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);  
	            viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);  
	        } else {  
	        	// An untagged recycled row gets a new holder built with the same two lookups as a
	        	// freshly inflated one.
	        	viewHolder = (ViewHolder) convertView.getTag();
	            if (viewHolder == null) {
	                viewHolder = new ViewHolder();  
	                viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);  
	                viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);  
	            }
	            
	        }  

	        viewHolder.field_barcode.setText(order.getBarcode());  
	        // String.valueOf makes the sequence number text, so setText does not take it as a
	        // resource id.
	        viewHolder.field_seqno.setText(String.valueOf(order.getSeqno()));  
	        
	        return convertView;  
	    } 
	 
	 public final class ViewHolder {  
		    public TextView field_barcode;  
		    public TextView field_seqno;  
	 } 
	 

}
