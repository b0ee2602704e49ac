/*
 * Lists ShippingScanAwbno entries, one row each, showing the awbno, a scanned-over-total piece
 * count, arrive/province and the short to-guest name. New rows are inflated from the constructor's
 * layout. A recycled row's four TextViews come from its ViewHolder tag, or from new lookups when
 * it has none, and all four texts are rewritten on every call.
 */
package com.evlevia.staff.logistic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.logistic.model.ShippingScanAwbno;

import java.util.List;

public class ShippingScanAwbnoAdapter extends ArrayAdapter<ShippingScanAwbno> {
	
	public int selectPostion = 0;
	private Context context;
	private int mResourceId;
	public ShippingScanAwbnoAdapter(Context context, int resource,
			List<ShippingScanAwbno> objects) {
		super(context, resource, objects);
		mResourceId = resource;

	}
	
	 @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        ShippingScanAwbno order = getItem(position);
	        ViewHolder viewHolder;  
	        if (convertView == null) {
	        	viewHolder = new ViewHolder(); 
	            LayoutInflater inflater = LayoutInflater.from(getContext()); 
	            convertView = inflater.inflate(mResourceId, null);  
	            viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);  
	            viewHolder.field_qty=(TextView) convertView.findViewById(R.id.field_qty);  
	            viewHolder.field_fdest=(TextView) convertView.findViewById(R.id.field_fdest);
	            viewHolder.field_toguestnameshort=(TextView) convertView.findViewById(R.id.field_toguestnameshort);
	            
	        } else {  
	        	// An untagged recycled row gets a new holder filled by the same four lookups used
	        	// after inflation.
	        	viewHolder = (ViewHolder) convertView.getTag();
	            if (viewHolder == null) {
	                viewHolder = new ViewHolder();  
	                viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);  
		            viewHolder.field_qty=(TextView) convertView.findViewById(R.id.field_qty);  
		            viewHolder.field_fdest=(TextView) convertView.findViewById(R.id.field_fdest);
		            viewHolder.field_toguestnameshort=(TextView) convertView.findViewById(R.id.field_toguestnameshort);
	            }
	            
	        }  

	        viewHolder.field_awbno.setText(order.getAwbno());  
	        // Shows scan progress as scanned over expected pieces, for example getPcsScan 3 and
	        // getPcs 5 give 3/5.
	        viewHolder.field_qty.setText(String.valueOf(order.getPcsScan())+"/"+String.valueOf(order.getPcs()));  
	        viewHolder.field_toguestnameshort.setText(order.getToGuestNameShort());  
	        // Joins the arrival point and the province with a slash; if either getter returns
	        // null, string concatenation writes the word null in its place.
	        viewHolder.field_fdest.setText(order.getArrive()+"/"+order.getProvince());  
	        
	        return convertView;  
	    } 
	 
	 public final class ViewHolder {  
		    public TextView field_awbno;  
		    public TextView field_qty;  
		    public TextView field_fdest;
		    public TextView field_toguestnameshort;
	 } 
	 

}
