/*
 * Shows each CheckOrderProduct as a list row, with model, product code and name, box type, a
 * scanned/total quantity and the scanned count alone. The background is picked from the product's
 * status. getView inflates new rows from the stored layout id or reuses recycled ones. It sets
 * every text and a colour on each call, so values from the row's earlier item do not remain.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.CheckOrderProduct;

import java.util.List;

public class CheckOrderProductAdapter extends ArrayAdapter<CheckOrderProduct>{

	/** 定义上下文 */  
	private Context context; 
	/** 定义item布局文件的id */  
	private int mResourceId = 0; 
	
	public CheckOrderProductAdapter(Context context, int textViewResourceId,
			List<CheckOrderProduct> objects) {
		super(context, textViewResourceId, objects);
		this.mResourceId = textViewResourceId;
	}
	
	public int selectPostion = 0;
	
	@Override  
	    public View getView(int position, View convertView, ViewGroup parent) {  
		CheckOrderProduct oneAnnouncement = getItem(position);
		ViewHolder viewHolder;
		// No reusable row: a new one is inflated without a parent and its text views are found by
		// id.
		if(convertView==null){
			viewHolder=new ViewHolder();	
			 LayoutInflater inflater=LayoutInflater.from(getContext());
			 convertView=inflater.inflate(this.mResourceId, null);
			 viewHolder.field_model=(TextView)convertView.findViewById(R.id.field_model);
			 viewHolder.field_qty=(TextView)convertView.findViewById(R.id.field_qty);
			 viewHolder.field_productcode=(TextView)convertView.findViewById(R.id.field_productcode);
			 viewHolder.field_qty_in_unit=(TextView)convertView.findViewById(R.id.field_qty_in_unit);
			 viewHolder.field_qty_in_unit=(TextView)convertView.findViewById(R.id.field_qty_in_unit);
			 viewHolder.field_qty_in_unit=(TextView)convertView.findViewById(R.id.field_qty_in_unit);
			 viewHolder.field_productname=(TextView)convertView.findViewById(R.id.field_productname);
			 viewHolder.field_boxtype=(TextView)convertView.findViewById(R.id.field_boxtype);
		}
		else{
			// For a reused row the holder comes from the tag; if the tag holds none, each view is
			// found again by id.
			viewHolder=(ViewHolder) convertView.getTag();  //通过getTag获取存入的ViewHolder
			if(viewHolder==null){
			viewHolder=new ViewHolder();
			
			viewHolder.field_model=(TextView)convertView.findViewById(R.id.field_model);
			viewHolder.field_qty=(TextView)convertView.findViewById(R.id.field_qty);
			viewHolder.field_productcode=(TextView)convertView.findViewById(R.id.field_productcode);
			viewHolder.field_qty_in_unit=(TextView)convertView.findViewById(R.id.field_qty_in_unit);
			viewHolder.field_productname=(TextView)convertView.findViewById(R.id.field_productname);
			viewHolder.field_boxtype=(TextView)convertView.findViewById(R.id.field_boxtype);
			}
		}
		viewHolder.field_model.setText(oneAnnouncement.getModel());
		// Scanned over total, e.g. 3/8.
		viewHolder.field_qty.setText(String.valueOf(oneAnnouncement.getQtyScan())+"/"+String.valueOf(oneAnnouncement.getQty()));
		viewHolder.field_productcode.setText(oneAnnouncement.getProductCode());
		// Shows only the scanned count, the same number as the left side of the quantity text,
		// e.g. 3 for 3/8.
		viewHolder.field_qty_in_unit.setText(String.valueOf(oneAnnouncement.getQtyScan()));
		viewHolder.field_productname.setText(oneAnnouncement.getProductName());
		viewHolder.field_boxtype.setText(oneAnnouncement.getBoxType());
		
		// Status 2 gives light green and 3 gives yellow. Any other value gives white, which also
		// clears a colour left on a recycled row.
		if(oneAnnouncement.getStatus()==2){
			//已完成
			convertView.setBackgroundResource(R.color.lightgreen);
		}
		else if(oneAnnouncement.getStatus()==3){
			convertView.setBackgroundResource(R.color.yellow);
		}
		else{
			convertView.setBackgroundResource(R.color.white);
		}
		
    return  convertView;  
	    }  
		/**
		 * Caches the row's six text views.
		 */
		public final class ViewHolder{  		    
			public TextView field_model;
			public TextView field_qty;
			public TextView field_productcode;
			public TextView field_qty_in_unit;
			public TextView field_productname;
			public TextView field_boxtype; 
		}
	}
