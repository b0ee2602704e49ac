/*
 * Shows pick lines as list rows with a line id, line name and quantity. ArrayAdapter holds the
 * list and returns each line through getItem. getView inflates the layout passed to the
 * constructor when no row is given back for reuse. It then writes the three values into the row's
 * text views through a ViewHolder. No background or status styling is applied here, so a reused
 * row keeps whatever appearance the layout gives it.
 */
package com.evlevia.staff.move.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.move.model.ScanPickLine;

import java.util.List;

public class ScanPickLineAdapter extends ArrayAdapter<ScanPickLine> {
	public int selectPostion=0;
	private Context context;
    private int mResourceId;

   
    public ScanPickLineAdapter(Context context, int resourceId, List<ScanPickLine> orders) {
	   // 调用ArrayAdapter函数，使ScanPickLineAdapter维护resource和orders
	   super(context, resourceId, orders);
	   mResourceId = resourceId;
    }

   
    /* (non-Javadoc)
     * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	ScanPickLine order = getItem(position);
	    
    	ViewHolder viewHolder;
	    // A new row is inflated only when the list offers none to reuse.
	    if (convertView == null) {
	    	viewHolder = new ViewHolder();
	    	LayoutInflater inflater = LayoutInflater.from(getContext());
		    convertView = inflater.inflate(mResourceId, null);
		    viewHolder.field_lineid = (TextView) convertView.findViewById(R.id.field_lineid);
		    viewHolder.field_linename = (TextView) convertView.findViewById(R.id.field_linename);
		    viewHolder.field_lineqty = (TextView) convertView.findViewById(R.id.field_lineqty);
	    	
	    } else { 
	    	  viewHolder = (ViewHolder) convertView.getTag();
	    	 
	    	  // A reused row without a holder in its tag has its text views found again.
	    	  if(viewHolder==null){
	    		   viewHolder = new ViewHolder();
	    		   viewHolder.field_lineid = (TextView) convertView.findViewById(R.id.field_lineid);
	    		   viewHolder.field_linename = (TextView) convertView.findViewById(R.id.field_linename);
	    		   viewHolder.field_lineqty = (TextView) convertView.findViewById(R.id.field_lineqty);
		    	}  
	    }
	    
	    viewHolder.field_lineid.setText(order.getLineID());
	    viewHolder.field_linename.setText(order.getLineName());
		// The quantity passes through String.valueOf, so the numeric value is written as text.
		viewHolder.field_lineqty.setText(String.valueOf(order.getLineQty()));
		

	   
	   return convertView;
	   
    }
    
   
    
    public final class ViewHolder{
        public TextView field_lineid;
        public TextView field_linename;
        public TextView field_lineqty;
       
    }
}
