/*
 * Displays each TakeOver record as a row with a 1-based sequence number, cargo, count, user, and
 * time. getView inflates or reuses a row, gathers its five text views into a ViewHolder, and
 * writes the record's getters straight into them without conversion or formatting.
 */
package com.evlevia.staff.subawb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.TakeOver;

import java.util.List;

public class TakeOverAdapter extends ArrayAdapter<TakeOver> {
	/**
	 * Layout id used to inflate new rows; it must define the field_* ids looked up in getView.
	 */
	private int mResourceId;
	private Context context;
	public TakeOverAdapter(Context context, int textViewResourceId, List<TakeOver> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}


	public View getView(int position, View convertView, ViewGroup parent) {
		TakeOver order = getItem(position); 
		ViewHolder holder = null;
		
	  // No recycled row, so a new one is inflated from the stored layout without a parent.
	  if (convertView == null) 
	  {
		  holder = new ViewHolder(); 
		  
		  LayoutInflater inflater =LayoutInflater.from(getContext());
		  convertView=inflater.inflate(mResourceId,null);
		  
		  holder.field_seqno=(TextView) convertView.findViewById(R.id.field_seqno);
		  holder.field_cargo=(TextView) convertView.findViewById(R.id.field_cargo);
		  holder.field_pcs=(TextView) convertView.findViewById(R.id.field_barcode);
		  holder.field_inuser=(TextView) convertView.findViewById(R.id.field_inuser);
		  holder.field_indate=(TextView) convertView.findViewById(R.id.field_indate);
		 
	  } else {
	    holder = (ViewHolder) convertView.getTag();
	    
	    // When a reused row has no holder in its tag, its views are looked up again so binding
	    // never hits a null holder field.
	    if (holder == null) 
	    {   
	    	holder = new ViewHolder(); 
	 		  
	 		  holder.field_seqno=(TextView) convertView.findViewById(R.id.field_seqno);
			  holder.field_cargo=(TextView) convertView.findViewById(R.id.field_cargo);
			  holder.field_pcs=(TextView) convertView.findViewById(R.id.field_barcode);
			  holder.field_inuser=(TextView) convertView.findViewById(R.id.field_inuser);
			  holder.field_indate=(TextView) convertView.findViewById(R.id.field_indate);
	    }
	   }
	   
	     // Zero-based position plus one, so the first record is numbered 1.
	     holder.field_seqno.setText(String.valueOf(position+1));
	     holder.field_cargo.setText(order.getCargo());
	    
	     holder.field_pcs.setText(order.getPcs());
	   
	     holder.field_inuser.setText(order.getInuser());
	     // The time comes from getIndate and is shown exactly as returned, with no date formatting
	     // applied.
	     holder.field_indate.setText(order.getIndate());
	    
		return convertView;
	}
	
	public final class ViewHolder {
		
		 public TextView field_seqno;
		 public TextView field_cargo;
		 public TextView field_pcs;
		 public TextView field_inuser;
		 public TextView field_indate;
		
	}

}
