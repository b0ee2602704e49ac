/*
 * Shows each PeizaiScan as a list row with a 1-based sequence number, uid, destination, waybill
 * number, barcode and a second destination field. getView either inflates a new row from the
 * layout id given to the constructor or reuses a recycled one. It gathers the six text views into
 * a ViewHolder and copies the item's getters into them one-to-one.
 */
package com.evlevia.staff.subawb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.PeizaiScan;

import java.util.List;

public class PeizaiScanAdapter extends ArrayAdapter<PeizaiScan> {
	/**
	 * Layout resource inflated for each new row. It must define every field_* id that getView
	 * looks up.
	 */
	private int mResourceId;
	private Context context;
	public PeizaiScanAdapter(Context context, int textViewResourceId, List<PeizaiScan> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}


	public View getView(int position, View convertView, ViewGroup parent) {
		PeizaiScan order = getItem(position); 
		ViewHolder holder = null;
		
	  // No recycled row: a new one is inflated from the stored layout with no parent.
	  if (convertView == null) 
	  {
		  holder = new ViewHolder(); 
		  
		  LayoutInflater inflater =LayoutInflater.from(getContext());
		  convertView=inflater.inflate(mResourceId,null);
		  
		  holder.field_seqno=(TextView) convertView.findViewById(R.id.field_seqno);
		  holder.field_uid=(TextView) convertView.findViewById(R.id.field_uid);
		  holder.field_fdest=(TextView) convertView.findViewById(R.id.field_fdest);
		  holder.field_awbno=(TextView) convertView.findViewById(R.id.field_awbno);
		  holder.field_barcode=(TextView) convertView.findViewById(R.id.field_barcode);
		  holder.field_zfdest=(TextView) convertView.findViewById(R.id.field_zfdest);
	   
	  } else {
	    holder = (ViewHolder) convertView.getTag();
	    
	    // A reused row whose tag holds no holder has its six views found again before binding.
	    if (holder == null) 
	    {   
	    	holder = new ViewHolder(); 
	 		  
	 		holder.field_seqno=(TextView) convertView.findViewById(R.id.field_seqno);
	 		holder.field_uid=(TextView) convertView.findViewById(R.id.field_uid);
	 		holder.field_fdest=(TextView) convertView.findViewById(R.id.field_fdest);
	 		holder.field_awbno=(TextView) convertView.findViewById(R.id.field_awbno);
	 		holder.field_barcode=(TextView) convertView.findViewById(R.id.field_barcode);
	 		holder.field_zfdest=(TextView) convertView.findViewById(R.id.field_zfdest);
	    }
	   }
	   
	     // The sequence number is the zero-based position plus one, so position 0 shows 1.
	     holder.field_seqno.setText(String.valueOf(position+1));
	     holder.field_uid.setText(order.getUid());
	     holder.field_fdest.setText(order.getFDest());
	     
	     // The barcode and waybill number go to separate views here, unlike the combined
	     // "awb/barcode/bag" text in the pick detail rows.
	     holder.field_barcode.setText(order.getBarcode());
	     holder.field_awbno.setText(order.getAwbno());
	     holder.field_zfdest.setText(order.getZFDest());
	      
		return convertView;
	}
	
	public final class ViewHolder {
		
		public TextView field_uid;
		public TextView field_fdest;
		public TextView field_seqno;
		public TextView field_barcode;
		public TextView field_awbno;
		public TextView field_zfdest;
	}

}
