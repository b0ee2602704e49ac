/*
 * Renders each Subawb as a list row showing guest ids, waybill number, barcode, transport and
 * type, piece count with sequence, route, sender and receiver contacts. getView inflates or reuses
 * a row and makes sure a ViewHolder exists. It then looks up all thirteen text views on every
 * call, fills them from the item, and tints the row by its selection flag.
 */
package com.evlevia.staff.subawb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.Subawb;

import java.util.List;

public class SubawbAdapter extends ArrayAdapter<Subawb> {
	/**
	 * Layout id inflated for each new row; every field_* id used in getView must exist in it.
	 */
	private int mResourceId;
	private Context context;
	public SubawbAdapter(Context context, int textViewResourceId, List<Subawb> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}


	public View getView(int position, View convertView, ViewGroup parent) {
		Subawb order = getItem(position); 
		ViewHolder holder = null;
		
	  // With no recycled row, a fresh row is inflated from the stored layout and given an empty
	  // holder.
	  if (convertView == null) 
	  {
		  holder = new ViewHolder(); 
		  
		  LayoutInflater inflater =LayoutInflater.from(getContext());
		  convertView=inflater.inflate(mResourceId,null);
	   
	  } else {
	    holder = (ViewHolder) convertView.getTag();
	    
	    // A reused row without a holder in its tag just gets an empty one here; its views are
	    // filled in by the lookups that follow.
	    if (holder == null) 
	    {   
	    	holder = new ViewHolder(); 
	    }
	   }
	    
	     // These lookups run on every call, whether the row is new or reused, so the holder always
	     // points at the views of the row being returned.
	     holder.field_guestid = (TextView) convertView.findViewById(R.id.field_guestid);
	     holder.field_frmguestid = (TextView) convertView.findViewById(R.id.field_frmguestid);
	     
		 holder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
		 holder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
		 holder.field_pass = (TextView) convertView.findViewById(R.id.field_pass);
		 holder.field_pcs = (TextView) convertView.findViewById(R.id.field_pcs);
		 holder.field_fdep = (TextView) convertView.findViewById(R.id.field_fdep);
		 holder.field_frmname = (TextView) convertView.findViewById(R.id.field_frmname);
		 holder.field_frmtel = (TextView) convertView.findViewById(R.id.field_frmtel);
		 holder.field_toname = (TextView) convertView.findViewById(R.id.field_toname);
		 holder.field_totel = (TextView) convertView.findViewById(R.id.field_totel);
		 holder.field_toaddress = (TextView) convertView.findViewById(R.id.field_toaddress);
		 holder.field_dang = (TextView) convertView.findViewById(R.id.field_dang);
	     
	     
	      holder.field_guestid.setText(order.getToGuestID());
	      holder.field_frmguestid.setText(order.getFrmGuestID());
	      holder.field_awbno.setText(order.getAwbno());
	      holder.field_barcode.setText(order.getBarcode());
	      // Transport and type are joined with a slash, for example "air/doc".
	      holder.field_pass.setText(order.getTransport()+"/"+order.getTypes());
	      // The piece count goes through Double.valueOf and intValue, so any fraction is cut off.
	      // For example, 3.0 pieces at sequence 2 show "3-2", and 2.9 would show "2-2".
	      holder.field_pcs.setText(String.valueOf(Double.valueOf(order.getPcs()).intValue())+"-"+String.valueOf(order.getSeqno()));
	 
	      // Route text is departure, destination and arrival joined by slashes, for example
	      // "A/B/C".
	      holder.field_fdep.setText(order.getFDep()+"/"+order.getFDest()+"/"+order.getArrive());
	      
	      holder.field_frmname.setText(order.getFrmGuestName());
	      holder.field_frmtel.setText(order.getFrmtel());
	      
	      holder.field_toname.setText(order.getToname());
	      holder.field_totel.setText(order.getTotel());
	      holder.field_toaddress.setText(order.getToaddress());
	      
	      holder.field_dang.setText(order.getToGuestName());
		
		    // A selected value of 0 gives a white row, and any other value gives light green. Both
		    // branches set a colour, so recycled rows are always repainted.
		    if(order.getSelected()==0)
		       convertView.setBackgroundResource(R.color.white);
		    else  
		       convertView.setBackgroundResource(R.color.lightgreen);
		    
		return convertView;
	}
	
	public final class ViewHolder {
		public TextView field_guestid;
		public TextView field_frmguestid;
		public TextView field_awbno;
		public TextView field_barcode;
		public TextView field_pass;
		public TextView field_pcs;
		public TextView field_fdep;
		public TextView field_frmname;
		public TextView field_frmtel;
		public TextView field_toname;
		public TextView field_totel;
		public TextView field_toaddress;
		public TextView field_dang;
		
	}

}
