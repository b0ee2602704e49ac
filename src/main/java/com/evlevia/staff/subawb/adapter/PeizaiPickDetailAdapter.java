/*
 * Turns each PeizaiScan in the adapter's list into one row of a list view. The list widget calls
 * getView for each visible position. That call inflates a row from the layout id passed to the
 * constructor, or reuses a recycled row, collects the row's text views into a ViewHolder, and then
 * writes the item's fields into them.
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

public class PeizaiPickDetailAdapter extends ArrayAdapter<PeizaiScan> {
	/**
	 * Layout id passed in as textViewResourceId. Every new row is inflated from it, so that layout
	 * must contain all the field_* ids looked up in getView.
	 */
	private int mResourceId;
	private Context context;
	public PeizaiPickDetailAdapter(Context context, int textViewResourceId, List<PeizaiScan> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}


	public View getView(int position, View convertView, ViewGroup parent) {
		PeizaiScan order = getItem(position); 
		ViewHolder holder = null;
		
	  // There is no recycled row to reuse, so a fresh one is inflated from the stored layout
	  // without attaching it to the parent.
	  if (convertView == null) 
	  {
		  holder = new ViewHolder(); 
		  
		  LayoutInflater inflater =LayoutInflater.from(getContext());
		  convertView=inflater.inflate(mResourceId,null);
		  
		  holder.field_seqno=(TextView) convertView.findViewById(R.id.field_seqno);
		  holder.field_awbnobarcode=(TextView) convertView.findViewById(R.id.field_awbnobarcode);
		  holder.field_pcs_weight=(TextView) convertView.findViewById(R.id.field_pcs_weight);
		  holder.field_bagno=(TextView) convertView.findViewById(R.id.field_bagno);
		  holder.field_zfdest=(TextView) convertView.findViewById(R.id.field_zfdest);
		  holder.field_fee=(TextView) convertView.findViewById(R.id.field_fee);
	   
	  } else {
	    holder = (ViewHolder) convertView.getTag();
	    
	    // When a recycled row carries no holder in its tag, its views are looked up again, so
	    // every holder field is set before binding.
	    if (holder == null) 
	    {   
	    	holder = new ViewHolder(); 
	 		  
		  holder.field_seqno=(TextView) convertView.findViewById(R.id.field_seqno);
		  holder.field_awbnobarcode=(TextView) convertView.findViewById(R.id.field_awbnobarcode);
		  holder.field_pcs_weight=(TextView) convertView.findViewById(R.id.field_pcs_weight);
		  holder.field_bagno=(TextView) convertView.findViewById(R.id.field_bagno);
		  holder.field_zfdest=(TextView) convertView.findViewById(R.id.field_zfdest);
		  holder.field_fee=(TextView) convertView.findViewById(R.id.field_fee);
	    }
	   }
	   
	     // Positions start at zero, so the first row shows 1, the second 2, and so on.
	     holder.field_seqno.setText(String.valueOf(position+1));
	     // Without a bag number the text still ends in a slash, for example "A1/B2/" rather than
	     // "A1/B2/BAG9".
	     if(order.getBagNo()==null)
	     holder.field_awbnobarcode.setText(order.getAwbno()+"/"+order.getBarcode()+"/");
	     else
	     holder.field_awbnobarcode.setText(order.getAwbno()+"/"+order.getBarcode()+"/"+order.getBagNo());
	     // Pieces and weight are joined with a slash, for example 3 pieces of weight 12.5 show as
	     // "3/12.5".
	     holder.field_pcs_weight.setText(String.valueOf(order.getTotalPcs())+"/"+order.getWeight());
	     holder.field_zfdest.setText(order.getZFDest());
	     // The fee view is cleared for every row, so a reused row never keeps fee text from an
	     // earlier item.
	     holder.field_fee.setText("");
	    
		return convertView;
	}
	
	public final class ViewHolder {
		public TextView field_seqno;
		public TextView field_awbnobarcode;
		public TextView field_pcs_weight;
		public TextView field_bagno;
		public TextView field_zfdest;
		public TextView field_fee;
	}

}
