/*
 * Binds Subawb records to rows showing the two waybill numbers, the piece count, transport,
 * departure, destination, arrival, the creation time and joined to-guest details, and colours each
 * row by its status. Row views are found once after inflation, or again when a recycled row has no
 * ViewHolder tag. Every text and the background are then rewritten, so nothing from a row's
 * previous record carries over.
 */
package com.evlevia.staff.logistic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.Subawb;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class TakeAdapter extends ArrayAdapter<Subawb> {
	
	private Context context;
	private int mResourceId;
	public TakeAdapter(Context context, int resource,
			List<Subawb> objects) {
		super(context, resource, objects);
		mResourceId = resource;

	}
	
	 @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
		 	// getItem reads from the constructor's list, so position must be below getCount().
		 	Subawb order = getItem(position);
	        ViewHolder viewHolder;  
	        if (convertView == null) {
	        	viewHolder = new ViewHolder(); 
	            LayoutInflater inflater = LayoutInflater.from(getContext()); 
	            convertView = inflater.inflate(mResourceId, null);  
	            viewHolder.field_awbnoclient = (TextView) convertView.findViewById(R.id.field_awbnoclient);  
	            viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);  
	            viewHolder.field_pcs = (TextView) convertView.findViewById(R.id.field_pcs);  
	            viewHolder.field_transport=(TextView) convertView.findViewById(R.id.field_transport);  
	            viewHolder.field_fdep=(TextView) convertView.findViewById(R.id.field_fdep);  
	            viewHolder.field_fdest=(TextView) convertView.findViewById(R.id.field_fdest);  
	            viewHolder.field_arrive=(TextView) convertView.findViewById(R.id.field_arrive);  
	            viewHolder.field_createdate=(TextView) convertView.findViewById(R.id.field_createdate);  
	            viewHolder.field_guestinfo=(TextView) convertView.findViewById(R.id.field_guestinfo);  
	        } else {  
	        	// A recycled row without a ViewHolder tag has all nine views looked up again; the
	        	// lookup order differs from the inflation branch, but each field still receives
	        	// the view with its own id.
	        	viewHolder = (ViewHolder) convertView.getTag();
	            if (viewHolder == null) {
	                viewHolder = new ViewHolder();  
	                viewHolder.field_awbnoclient = (TextView) convertView.findViewById(R.id.field_awbnoclient);  
	    	        viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);  
	    	        viewHolder.field_pcs = (TextView) convertView.findViewById(R.id.field_pcs);  
	    	        viewHolder.field_fdest=(TextView) convertView.findViewById(R.id.field_fdest);  
	    	        viewHolder.field_arrive=(TextView) convertView.findViewById(R.id.field_arrive);  
	    	        viewHolder.field_transport=(TextView) convertView.findViewById(R.id.field_transport);
	                viewHolder.field_fdep=(TextView) convertView.findViewById(R.id.field_fdep); 
	                viewHolder.field_createdate=(TextView) convertView.findViewById(R.id.field_createdate); 
	                viewHolder.field_guestinfo=(TextView) convertView.findViewById(R.id.field_guestinfo); 
	                
	            }
	            
	        }  

	        viewHolder.field_awbno.setText(order.getAwbno());  
	        // The count goes through Double.valueOf and intValue, so a fractional value is shown
	        // truncated, for example 3.0 as 3 and 2.7 as 2; if the count is held as text,
	        // non-numeric text makes Double.valueOf throw NumberFormatException.
	        viewHolder.field_pcs.setText(String.valueOf((Double.valueOf(order.getPcs())).intValue()));  
	        viewHolder.field_transport.setText(order.getTransport());  
	        viewHolder.field_fdep.setText(order.getFDep());  
	        viewHolder.field_awbnoclient.setText(order.getAwbnoClient());  
	        viewHolder.field_fdest.setText(order.getFDest());  
	        viewHolder.field_arrive.setText(order.getArrive());  
	        // The waybill date is read as yyyy-MM-dd HH:mm:ss and shown as MM月dd日 HH:mm, dropping
	        // the year and the seconds.
	        viewHolder.field_createdate.setText(DateUtil.format(DateUtil.formatDate(order.getAwbnoDate(),"yyyy-MM-dd HH:mm:ss"), "MM月dd日 HH:mm"));  
	        // Guest details are joined with slashes as ID/name/address; a null part shows as the
	        // word null.
	        viewHolder.field_guestinfo.setText(order.getToGuestID()+"/"+order.getToname()+"/"+order.getToaddress());  
	        // Any nonzero status colours the row light green and zero makes it white; the explicit
	        // white branch matters because a recycled row may still carry the green of the record
	        // it showed before.
	        if(order.getStatus()!= 0){
	        	convertView.setBackgroundResource(R.color.lightgreen);
	        	 
	        }else{
	        	convertView.setBackgroundResource(R.color.white);
	        }
	        return convertView;  
	    } 
	 
	 /**
	  * Holds the nine child views of a row so a tagged row can be rebound without searching its
	  * layout.
	  */
	 public final class ViewHolder {  
		    public TextView field_awbnoclient;  
		    public TextView field_awbno;  
		    public TextView field_pcs;  
		    public TextView field_transport;
		    public TextView field_fdep;  
		    public TextView field_fdest;
		    public TextView field_arrive; 
		    public TextView field_createdate; 
		    public TextView field_guestinfo; 
	 } 
	 

}
