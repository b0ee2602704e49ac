/*
 * Shows a list of Subawb orders as rows, filling seven text fields per row and tinting each row by
 * its collect status. ArrayAdapter holds the list and hands items out through getItem. getView
 * either inflates a new row from the layout id given to the constructor or reuses the row the list
 * passes back. The layout must contain every field id looked up below, or the setText calls fail
 * on a null view.
 */
package com.evlevia.staff.move.adapter;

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

public class CollectAdapter extends ArrayAdapter<Subawb> {
	
	private Context context;
    private int mResourceId;

   
    public CollectAdapter(Context context, int resourceId, List<Subawb> orders) {
	   // 调用ArrayAdapter函数，使CollectAdapter维护resource和orders
	   super(context, resourceId, orders);
	   mResourceId = resourceId;
    }

   
    /* (non-Javadoc)
     * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	Subawb order = getItem(position);
	    
    	ViewHolder viewHolder;
	    // A null convertView means no row is free for reuse, so a new one is inflated from
	    // mResourceId.
	    if (convertView == null) {
	    	viewHolder = new ViewHolder();
	    	LayoutInflater inflater = LayoutInflater.from(getContext());
		    convertView = inflater.inflate(mResourceId, null);
		    viewHolder.field_awbnoclient = (TextView) convertView.findViewById(R.id.field_awbnoclient);
		    viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
		    viewHolder.field_pcs = (TextView) convertView.findViewById(R.id.field_pcs);
		    viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
		    viewHolder.field_arrive = (TextView) convertView.findViewById(R.id.field_arrive);
		    viewHolder.field_createdate = (TextView) convertView.findViewById(R.id.field_createdate);
		    viewHolder.field_guestinfo = (TextView) convertView.findViewById(R.id.field_guestinfo);
	    	
	    } else { 
	    	  viewHolder = (ViewHolder) convertView.getTag();
	    	 
	    	  // A recycled row is asked for its holder through its tag. When the tag holds none,
	    	  // the text views are looked up again, so the bindings below always have views.
	    	  if(viewHolder==null){
	    		   viewHolder = new ViewHolder();
	    		   viewHolder.field_awbnoclient = (TextView) convertView.findViewById(R.id.field_awbnoclient);
	    		   viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
	    		   viewHolder.field_pcs = (TextView) convertView.findViewById(R.id.field_pcs);
	    		   viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
	    		   viewHolder.field_arrive = (TextView) convertView.findViewById(R.id.field_arrive);
	    		   viewHolder.field_createdate = (TextView) convertView.findViewById(R.id.field_createdate);
	    		   viewHolder.field_guestinfo = (TextView) convertView.findViewById(R.id.field_guestinfo);
		    	}  
	    }
	    
	    viewHolder.field_awbno.setText(order.getAwbno());
	    // The piece count goes through Double and is truncated to an int, so 3.0 is shown as 3 and
	    // 2.9 as 2.
	    viewHolder.field_pcs.setText(String.valueOf(Double.valueOf(order.getPcs()).intValue()));
	    viewHolder.field_awbnoclient.setText(order.getAwbnoClient());
	    viewHolder.field_fdest.setText(order.getFDest());
	    viewHolder.field_arrive.setText(order.getArrive());
	    // The stored date text is parsed with the full date-time pattern and rewritten as month,
	    // day, hour and minute, which drops the year and the seconds.
	    viewHolder.field_createdate.setText(DateUtil.format(DateUtil.formatDate(order.getAwbnoDate(),"yyyy-MM-dd HH:mm:ss"), "MM月dd日 HH:mm"));
	    
	    // Guest id, name and address are joined as id/name/address, and string concatenation turns
	    // a null part into the text null.
	    viewHolder.field_guestinfo.setText(order.getToGuestID()+"/"+order.getToname()+"/"+order.getToaddress());
	    
	    // The background is set on every call, so a reused row never keeps the colour of the order
	    // it showed before. Any status other than 0 or 5 falls to light green.
	    switch (order.getStatus()) {
	    
	    	case 0://未揽件
	    		convertView.setBackgroundResource(R.color.white);
	    		break;
	    	case 5://部分揽件
	    		convertView.setBackgroundResource(R.color.lightyellow);
	    		break;
	    	default:
	    		convertView.setBackgroundResource(R.color.lightgreen);
	    		break;
	    }
	   
	   return convertView;
	   
    }
    
   
    
    public final class ViewHolder{
        public TextView field_arrive;
        public TextView field_awbno;
        public TextView field_awbnoclient;
        public TextView field_createdate;
        public TextView field_fdest;
        public TextView field_guestinfo;
        public TextView field_pcs;
       
    }
}
