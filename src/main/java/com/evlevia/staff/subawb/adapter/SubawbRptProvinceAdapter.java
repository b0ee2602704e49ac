/*
 * Shows one SubawbRpt summary per row: province, total pieces, a date, volume, a piece breakdown,
 * and one further piece count. getView inflates or reuses a row, resolves six text views into a
 * ViewHolder, and binds the item's values. It then colours the row by how many of the pieces have
 * shipped.
 */
package com.evlevia.staff.subawb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.SubawbRpt;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class SubawbRptProvinceAdapter extends ArrayAdapter<SubawbRpt> {
	/**
	 * Layout id inflated for new rows; it must contain all six field_* ids looked up in getView.
	 */
	private int mResourceId;
	private Context context;
	public SubawbRptProvinceAdapter(Context context, int textViewResourceId, List<SubawbRpt> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}


	public View getView(int position, View convertView, ViewGroup parent) {
		SubawbRpt order = getItem(position); 
		ViewHolder holder = null;
		
	  if (convertView == null) 
	  {
		  holder = new ViewHolder(); 
		  
		  LayoutInflater inflater =LayoutInflater.from(getContext());
		  convertView=inflater.inflate(mResourceId,null);
		  
		  holder.field_province=(TextView) convertView.findViewById(R.id.field_province);
		  holder.field_pcs=(TextView) convertView.findViewById(R.id.field_pcs);
		  holder.field_awbnodate=(TextView) convertView.findViewById(R.id.field_awbnodate);
		  holder.field_volume=(TextView) convertView.findViewById(R.id.field_volume);
		  holder.field_pcsinfo=(TextView) convertView.findViewById(R.id.field_pcsinfo);
		  holder.field_pcspeizno=(TextView) convertView.findViewById(R.id.field_pcspeizno);
		 
	  } else {
	    holder = (ViewHolder) convertView.getTag();
	    
	    // A reused row with no holder in its tag has its views found again before binding.
	    if (holder == null) 
	    {   
	    	holder = new ViewHolder(); 
	 		  
	 		  holder.field_province=(TextView) convertView.findViewById(R.id.field_province);
			  holder.field_pcs=(TextView) convertView.findViewById(R.id.field_pcs);
			  holder.field_awbnodate=(TextView) convertView.findViewById(R.id.field_awbnodate);
			  holder.field_volume=(TextView) convertView.findViewById(R.id.field_volume);
			  holder.field_pcsinfo=(TextView) convertView.findViewById(R.id.field_pcsinfo);
			  holder.field_pcspeizno=(TextView) convertView.findViewById(R.id.field_pcspeizno);
	    }
	   }
	   
		 holder.field_province.setText(order.getProvinces());
	     holder.field_pcs.setText(String.valueOf(order.getPcs()));
	    
	     // The date is parsed with DateUtil.formatDate and printed as month and day only in the
	     // pattern "MM月dd日"; the year and time are dropped.
	     holder.field_awbnodate.setText(DateUtil.format(DateUtil.formatDate(order.getAwbnoDate()), "MM月dd日")); 
	  
	     holder.field_volume.setText(String.valueOf(order.getVolume()));
	     // The breakdown is shipping, peiz and other counts joined by slashes, for example 4, 3
	     // and 3 give "4/3/3".
	     holder.field_pcsinfo.setText(String.valueOf(order.getPcsShipping())+"/"+String.valueOf(order.getPcsPeiz())+"/"+String.valueOf(order.getPcsOther()));
	    
	     holder.field_pcspeizno.setText(String.valueOf(order.getPcsPeizNo()));
	     // The zero check comes first, so a row with no shipped pieces is white even when its
	     // total is also 0. For example, with a total of 10, shipped 0 is white, shipped 10 is
	     // light green, and shipped 4 is light yellow.
	     if(order.getPcsShipping()==0)
		  	convertView.setBackgroundResource(R.color.white);
	     else if(order.getPcs()==order.getPcsShipping())
	     	 convertView.setBackgroundResource(R.color.lightgreen); 
			    else
			     convertView.setBackgroundResource(R.color.lightyellow);
	    
		return convertView;
	}
	
	public final class ViewHolder {
		
		 public TextView field_province;
		 public TextView field_pcs;
		 public TextView field_awbnodate;
		 public TextView field_volume;
		 public TextView field_pcsinfo;
		 public TextView field_pcspeizno;
	}

}
