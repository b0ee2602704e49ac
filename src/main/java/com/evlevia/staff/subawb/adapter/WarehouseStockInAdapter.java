/*
 * Lists Stock items for stock-in, one row each with a 1-based sequence number and nine descriptive
 * fields. getView inflates or reuses a row, resolves the text views into a ViewHolder, and binds
 * the item. It also highlights the single row whose sequence number matches the public
 * selectPostion field, which callers set from outside.
 */
package com.evlevia.staff.subawb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.Stock;

import java.util.List;

public class WarehouseStockInAdapter extends ArrayAdapter<Stock> {
	/**
	 * Layout id inflated for each new row; all nine field_* ids used below must exist in it.
	 */
	private int mResourceId;
	/**
	 * Holds a 1-based sequence number, matched against position+1 in getView. The default 0
	 * therefore matches no row, since positions start at 0. Rows already drawn only change colour
	 * when getView runs for them again.
	 */
	public int selectPostion=0;
	private Context context;
	public WarehouseStockInAdapter(Context context, int textViewResourceId, List<Stock> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}


	public View getView(int position, View convertView, ViewGroup parent) {
		Stock order = getItem(position); 
		ViewHolder holder = null;
		
	  // No recycled row exists, so a new one is inflated from the stored layout without a parent.
	  if (convertView == null) 
	  {
		  holder = new ViewHolder(); 
		  
		  LayoutInflater inflater =LayoutInflater.from(getContext());
		  convertView=inflater.inflate(mResourceId,null);
		  
		  holder.field_seqno=(TextView) convertView.findViewById(R.id.field_seqno);
		  holder.field_barcode=(TextView) convertView.findViewById(R.id.field_barcode);
		  holder.field_brand=(TextView) convertView.findViewById(R.id.field_brand);
		  holder.field_specs=(TextView) convertView.findViewById(R.id.field_specs);
		  holder.field_model=(TextView) convertView.findViewById(R.id.field_model);
		  holder.field_figure=(TextView) convertView.findViewById(R.id.field_figure);
		  
		  holder.field_batch=(TextView) convertView.findViewById(R.id.field_batch);
		  holder.field_depotname=(TextView) convertView.findViewById(R.id.field_depotname);
		  holder.field_partname=(TextView) convertView.findViewById(R.id.field_partname);
		  
		 
	  } else {
	    holder = (ViewHolder) convertView.getTag();
	    
	    // A reused row without a holder in its tag has all nine views looked up again before
	    // binding.
	    if (holder == null) 
	    {   
	    	holder = new ViewHolder(); 
	 		 
	 		  holder.field_seqno=(TextView) convertView.findViewById(R.id.field_seqno);
			  holder.field_barcode=(TextView) convertView.findViewById(R.id.field_barcode);
			  holder.field_brand=(TextView) convertView.findViewById(R.id.field_brand);
			  holder.field_specs=(TextView) convertView.findViewById(R.id.field_specs);
			  holder.field_model=(TextView) convertView.findViewById(R.id.field_model);
			  holder.field_figure=(TextView) convertView.findViewById(R.id.field_figure);
			  
			  holder.field_batch=(TextView) convertView.findViewById(R.id.field_batch);
			  holder.field_depotname=(TextView) convertView.findViewById(R.id.field_depotname);
			  holder.field_partname=(TextView) convertView.findViewById(R.id.field_partname);
			  
	    }
	   }
	   
	     // Shown sequence numbers start at 1; this is the same numbering that selectPostion uses.
	     holder.field_seqno.setText(String.valueOf(position+1));
	     holder.field_barcode.setText(order.getBarcode());
	     holder.field_brand.setText(order.getBrand());
	    
	     holder.field_specs.setText(order.getSpecs());
	     holder.field_model.setText(order.getModel());
	     holder.field_figure.setText(order.getFigure());
	    
	     holder.field_batch.setText(order.getBatch());
	     holder.field_depotname.setText(order.getDepotname());
	     holder.field_partname.setText(order.getPartname());
	    
	        // Example: selectPostion 3 highlights the row at position 2, which is the third row
	        // showing sequence 3. Every other row is set to white, so a reused row loses an old
	        // highlight.
	        if(selectPostion==position+1 )
	        	  convertView.setBackgroundResource(R.color.lightgreen);
	             else
	              convertView.setBackgroundResource(R.color.white);
	       
		return convertView;
	}
	
	public final class ViewHolder {
		 public TextView field_seqno;
		 public TextView field_barcode;
		 public TextView field_brand;
		 public TextView field_specs;
		 public TextView field_model;
		 public TextView field_figure;
		 
		 public TextView field_batch;
		 public TextView field_depotname;
		 public TextView field_partname;
	}

}
