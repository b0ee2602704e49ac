/*
 * Binds a list of Shipping records to list rows, inflating the layout passed to the constructor
 * for each new row and reusing rows the list hands back. getView finds the eight TextViews right
 * after inflation, or again when a recycled row carries no ViewHolder tag, and then writes every
 * field of the record into them. The two dates pass through DateUtil before display, so the row
 * shows short month-and-day strings rather than the raw values.
 */
package com.evlevia.staff.logistic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.logistic.model.Shipping;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class ShippingAdapter extends ArrayAdapter<Shipping> {
	
	public int selectPostion = 0;
	 private Context context;
	private int mResourceId;
	public ShippingAdapter(Context context, int resource,
			List<Shipping> objects) {
		super(context, resource, objects);
		// Kept so getView can inflate the same row layout the adapter was built with.
		mResourceId = resource;

	}
	
	 @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        // getItem reads from the list given to the constructor, so position must lie within
	        // getCount().
	        Shipping order = getItem(position);
	        ViewHolder viewHolder;  
	        // A null convertView means no row is available for reuse, so a new row is inflated and
	        // its child views looked up.
	        if (convertView == null) {
	        	viewHolder = new ViewHolder(); 
	            LayoutInflater inflater = LayoutInflater.from(getContext()); 
	            convertView = inflater.inflate(mResourceId, null);  
	            viewHolder.field_shippingid = (TextView) convertView.findViewById(R.id.field_shippingid);  
	            viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);  
	            viewHolder.field_sendtime = (TextView) convertView.findViewById(R.id.field_sendtime);  
	            viewHolder.field_qty=(TextView) convertView.findViewById(R.id.field_qty);  
	            viewHolder.field_createdate=(TextView) convertView.findViewById(R.id.field_createdate);  
	            viewHolder.field_createby=(TextView) convertView.findViewById(R.id.field_createby);  
	            viewHolder.field_picklinename=(TextView) convertView.findViewById(R.id.field_picklinename);  
	            viewHolder.field_receiverompany=(TextView) convertView.findViewById(R.id.field_receiverompany);  
	            
	        } else {  
	        	// Only a row already tagged with a ViewHolder skips the lookups; an untagged
	        	// recycled row goes through the block below and has its views found again.
	        	viewHolder = (ViewHolder) convertView.getTag();
	            if (viewHolder == null) {
	                viewHolder = new ViewHolder();  
	                viewHolder.field_shippingid = (TextView) convertView.findViewById(R.id.field_shippingid);  
		            viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);  
		            viewHolder.field_sendtime = (TextView) convertView.findViewById(R.id.field_sendtime);  
		            viewHolder.field_qty=(TextView) convertView.findViewById(R.id.field_qty);  
		            viewHolder.field_createdate=(TextView) convertView.findViewById(R.id.field_createdate);  
		            viewHolder.field_createby=(TextView) convertView.findViewById(R.id.field_createby);  
		            viewHolder.field_picklinename=(TextView) convertView.findViewById(R.id.field_picklinename);  
		            viewHolder.field_receiverompany=(TextView) convertView.findViewById(R.id.field_receiverompany);  
	            }
	            
	        }  

	        // Every field is overwritten on each call, so a recycled row never keeps text from the
	        // record it showed before.
	        viewHolder.field_shippingid.setText(order.getShippingID());  
	        viewHolder.field_fdest.setText(order.getFdest());  
	        // The send time goes through the one-argument DateUtil.formatDate, unlike the creation
	        // date below, which names its input pattern; the MM月dd日 pattern then keeps only month
	        // and day.
	        viewHolder.field_sendtime.setText(DateUtil.format(DateUtil.formatDate(order.getSendTime()), "MM月dd日"));  
	        // String.valueOf turns the piece count into text; a bare int passed to setText would
	        // be read as a string resource id instead.
	        viewHolder.field_qty.setText(String.valueOf(order.getPcs()));  
	        // The creation date is read with the full yyyy-MM-dd HH:mm:ss pattern and shown as
	        // MM月dd日 HH:mm, which drops the year and the seconds.
	        viewHolder.field_createdate.setText(DateUtil.format(DateUtil.formatDate(order.getCreateDate(),"yyyy-MM-dd HH:mm:ss"), "MM月dd日 HH:mm"));  
	        viewHolder.field_createby.setText(order.getCreateBy());  
	        viewHolder.field_picklinename.setText(order.getPicklineName());  
	        viewHolder.field_receiverompany.setText(order.getReceiveCompany());  
	        
	        return convertView;  
	    } 
	 
	 /**
	  * Caches a row's child views so a tagged row can be rebound without findViewById calls; each
	  * field is filled from the layout id of the same name.
	  */
	 public final class ViewHolder {  
		    public TextView field_shippingid;  
		    public TextView field_fdest;  
		    public TextView field_sendtime;  
		    public TextView field_qty;  
		    public TextView field_createdate;
		    public TextView field_createby;  
		    public TextView field_receiverompany;  
		    public TextView field_picklinename;  
		    
	 } 
	 
	 

}
