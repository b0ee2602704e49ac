/*
 * Lists pre-received orders, one row each, showing order number, destination, piece count, a short
 * order date, and combined sender and receiver text. getView inflates or reuses a row, resolves
 * its six text views into a ViewHolder, and builds each party's line from a name, a phone number
 * and an address. It also colours the row background by the order's state.
 */
package com.evlevia.staff.subawb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.PreReceiveOrder;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class PreReceiveOrderAdapter extends ArrayAdapter<PreReceiveOrder> {
	/**
	 * Layout id inflated for new rows; it must contain all six field_* ids used below.
	 */
	private int mResourceId;
	private Context context;
	public PreReceiveOrderAdapter(Context context, int textViewResourceId, List<PreReceiveOrder> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}


	public View getView(int position, View convertView, ViewGroup parent) {
		PreReceiveOrder order = getItem(position); 
		ViewHolder holder = null;
		
	  if (convertView == null) 
	  {
		  holder = new ViewHolder(); 
		  
		  LayoutInflater inflater =LayoutInflater.from(getContext());
		  convertView=inflater.inflate(mResourceId,null);
		  
		  
		  holder.field_orderno=(TextView) convertView.findViewById(R.id.field_orderno);
		  holder.field_fdest=(TextView) convertView.findViewById(R.id.field_fdest);
	      holder.field_pcs=(TextView) convertView.findViewById(R.id.field_pcs);
		  holder.field_orderdate=(TextView) convertView.findViewById(R.id.field_orderdate);
	      holder.field_frmguest=(TextView) convertView.findViewById(R.id.field_frmguest);
		  holder.field_toguest=(TextView) convertView.findViewById(R.id.field_toguest);
	     
	 
		  
	   
	  } else {
	    holder = (ViewHolder) convertView.getTag();
	    
	    // A reused row without a holder in its tag gets its views looked up again so that none of
	    // the holder fields is null.
	    if (holder == null) 
	    {   
	    	holder = new ViewHolder(); 
	 		  
		  holder.field_orderno=(TextView) convertView.findViewById(R.id.field_orderno);
		  holder.field_fdest=(TextView) convertView.findViewById(R.id.field_fdest);
	      holder.field_pcs=(TextView) convertView.findViewById(R.id.field_pcs);
		  holder.field_orderdate=(TextView) convertView.findViewById(R.id.field_orderdate);
	      holder.field_frmguest=(TextView) convertView.findViewById(R.id.field_frmguest);
		  holder.field_toguest=(TextView) convertView.findViewById(R.id.field_toguest);
	     
	    }
	   }
	   	     holder.field_orderno.setText(order.getOrderNo());
	     
	     holder.field_fdest.setText(order.getFDest());
	     holder.field_pcs.setText(String.valueOf(order.getPcs()));
	     // The stored date is parsed by DateUtil.formatDate and printed as month-day and
	     // hours:minutes, for example "03-15 09:40".
	     holder.field_orderdate.setText(DateUtil.format( DateUtil.formatDate(order.getOrderDate()),"MM-dd HH:mm")); 
	     // Sender text is "name/phone/address". The own name is used first, falling back to the
	     // guest name when it is empty.
	     String frmguest="";
	     // isEmpty is called directly on the getter results, so getFrmName and getFrmMobile must
	     // not return null.
	     if(!order.getFrmName().isEmpty())
	    	 frmguest+=order.getFrmName();
	     else
	    	 frmguest+=order.getFrmGuestName();
	     // The mobile number is used if present, otherwise the landline. For example, an empty
	     // mobile and tel "0101" give "Name/0101/Addr".
	     if(!order.getFrmMobile().isEmpty())  frmguest+="/"+order.getFrmMobile();
	     else
	    	 frmguest+="/"+order.getFrmtel();
	     
	     frmguest+="/"+order.getFrmaddress();
	     
	     // The receiver text follows the same name, phone and address rule as the sender, using
	     // the to-side getters, which must also be non-null.
	     String toguest="";
	     if(!order.getToname().isEmpty())
	    	 toguest+=order.getToname();
	     else
	    	 toguest+=order.getToGuestName();
	     if(!order.getToMobile().isEmpty())  toguest+="/"+order.getToMobile();
	     else
	    	 toguest+="/"+order.getTotel();
	     
	     toguest+="/"+order.getToaddress();
	     
	     
	     holder.field_frmguest.setText(frmguest);
	     holder.field_toguest.setText(toguest);
	     
	     // Rows whose state equals the fixed status literal turn green-yellow and all others
	     // white. Both branches set a colour, so a reused row never keeps the previous item's
	     // background.
	     if(order.getState().equals("已交运"))
		  	convertView.setBackgroundResource(R.color.greenyellow);
		    else  
		    convertView.setBackgroundResource(R.color.white);  
		    
	    
		return convertView;
	}
	
	public final class ViewHolder {
		public TextView field_orderno;
		public TextView field_fdest;
	     public TextView field_pcs;
		public TextView field_orderdate;
	    public TextView field_frmguest;
		public TextView field_toguest;
		
	}

}
