/*
 * Shows the barcodes of one shipment as list rows, each with its barcode, sequence number and
 * warehouse-in date. Rows are tinted by each barcode's collect status. getView inflates a row from
 * the constructor's layout id when the list has none to reuse. It then fills the three text views
 * that a ViewHolder gathers for the row.
 */
package com.evlevia.staff.move.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.SubawbBarcode;

import java.util.List;

public class CollectDetailAdapter extends ArrayAdapter<SubawbBarcode> {
	
	private Context context;
    private int mResourceId;

   
    public CollectDetailAdapter(Context context, int resourceId, List<SubawbBarcode> orders) {
	   // 调用ArrayAdapter函数，使CollectDetailAdapter维护resource和orders
	   super(context, resourceId, orders);
	   mResourceId = resourceId;
    }

   
    /* (non-Javadoc)
     * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	SubawbBarcode order = getItem(position);
	    
    	ViewHolder viewHolder;
	    // With no row to reuse, a new one is inflated and its views are found.
	    if (convertView == null) {
	    	viewHolder = new ViewHolder();
	    	LayoutInflater inflater = LayoutInflater.from(getContext());
		    convertView = inflater.inflate(mResourceId, null);
		    viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
		    viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
		    viewHolder.field_indate = (TextView) convertView.findViewById(R.id.field_indate);
		    
	    	
	    } else { 
	    	  viewHolder = (ViewHolder) convertView.getTag();
	    	 
	    	  // A reused row whose tag carries no holder has its views looked up afresh.
	    	  if(viewHolder==null){
	    		   viewHolder = new ViewHolder();
	    		   viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
	    		   viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
	    		   viewHolder.field_indate = (TextView) convertView.findViewById(R.id.field_indate);
		    	}  
	    }
	    
	    viewHolder.field_barcode.setText(order.getBarcode());
	    // The warehouse-in date is shown exactly as returned, with no reformatting.
	    viewHolder.field_indate.setText(order.getWarehouseInDate());
	    // String.valueOf turns the sequence number into text for the view.
	    viewHolder.field_seqno.setText(String.valueOf(order.getSeqno()));
	   
	    // Every call sets the background, so reused rows lose their previous colour. Only status 0
	    // is white, and any other value, negative ones included, is light green.
	    if(order.getBarcodeCollectStatus()==0){//未揽件
	    		convertView.setBackgroundResource(R.color.white);
	    }else{
	    		convertView.setBackgroundResource(R.color.lightgreen);
	    }
	  
	   
	   return convertView;
	   
    }
    
   
    
    public final class ViewHolder{
        public TextView field_barcode;
        public TextView field_indate;
        public TextView field_seqno;
        
       
    }
}
