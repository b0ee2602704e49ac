/*
 * Shows each CheckOrderDetail line as a list row with goods code, product code and name, container
 * code, a scanned/total quantity and a pack-info text. The background colour shows how far
 * scanning has got. getView inflates a new row from the stored layout id or reuses a recycled one.
 * It sets all texts and a colour on every call.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.CheckOrderDetail;

import java.util.List;

public class CheckOrderDetailAdapter extends ArrayAdapter<CheckOrderDetail>{

	/** 定义上下文 */  
	private Context context; 
	/** 定义item布局文件的id */  
	private int mResourceId = 0; 
	
	public CheckOrderDetailAdapter(Context context, int textViewResourceId,
			List<CheckOrderDetail> objects) {
		super(context, textViewResourceId, objects);
		this.mResourceId = textViewResourceId;
	}
	
	public int selectPostion = 0;
	
	@Override  
	    public View getView(int position, View convertView, ViewGroup parent) {  
		CheckOrderDetail oneAnnouncement = getItem(position);
		ViewHolder viewHolder;
		// Without a reusable row, a fresh one is inflated without a parent and its six views are
		// found by id.
		if(convertView==null){
			viewHolder=new ViewHolder();	
			 LayoutInflater inflater=LayoutInflater.from(getContext());
			 convertView=inflater.inflate(this.mResourceId, null);
			 viewHolder.field_goodscode=(TextView)convertView.findViewById(R.id.field_goodscode);
			 viewHolder.field_qty=(TextView)convertView.findViewById(R.id.field_qty);
			 viewHolder.field_productcode=(TextView)convertView.findViewById(R.id.field_productcode);
			 viewHolder.field_packinfo=(TextView)convertView.findViewById(R.id.field_packinfo);
			 viewHolder.field_productname=(TextView)convertView.findViewById(R.id.field_productname);
			 viewHolder.field_containercode=(TextView)convertView.findViewById(R.id.field_containercode);
		}
		else{
			// Reused rows are bound through the tag holder, or through new id lookups when the tag
			// holds none.
			viewHolder=(ViewHolder) convertView.getTag();  //通过getTag获取存入的ViewHolder
			if(viewHolder==null){
			viewHolder=new ViewHolder();
			
			viewHolder.field_goodscode=(TextView)convertView.findViewById(R.id.field_goodscode);
			viewHolder.field_qty=(TextView)convertView.findViewById(R.id.field_qty);
			viewHolder.field_productcode=(TextView)convertView.findViewById(R.id.field_productcode);
			viewHolder.field_packinfo=(TextView)convertView.findViewById(R.id.field_packinfo);
			viewHolder.field_productname=(TextView)convertView.findViewById(R.id.field_productname);
			viewHolder.field_containercode=(TextView)convertView.findViewById(R.id.field_containercode);
			}
		}
		viewHolder.field_goodscode.setText(oneAnnouncement.getGoodsCode());
		// Scanned over expected, e.g. 4/10.
		viewHolder.field_qty.setText(String.valueOf(oneAnnouncement.getQtyScan())+"/"+String.valueOf(oneAnnouncement.getQty()));
		viewHolder.field_productcode.setText(oneAnnouncement.getProductCode());
		// Joins quantity per unit, unit and box type with slashes, e.g. 12/PCS/A; a null part
		// appears as the text null.
		viewHolder.field_packinfo.setText(String.valueOf(oneAnnouncement.getQtyInUint())+"/" +
				oneAnnouncement.getUnit()+"/"+
				oneAnnouncement.getBoxType());
		viewHolder.field_productname.setText(oneAnnouncement.getProductName());
		viewHolder.field_containercode.setText(oneAnnouncement.getContainerCode());
		
		// Equality is tested first, so a line with 0 expected and 0 scanned shows green. A scanned
		// count that passes the expected one, such as 12 of 10, is not equal, so it falls through
		// to yellow. Only lines with nothing scanned stay white.
		if(oneAnnouncement.getQtyScan()==oneAnnouncement.getQty()){
			convertView.setBackgroundResource(R.color.lightgreen);
		}
		else if(oneAnnouncement.getQtyScan()>0){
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
			public TextView field_goodscode;
			public TextView field_qty;
			public TextView field_productcode;
			public TextView field_packinfo;
			public TextView field_productname;
			public TextView field_containercode; 
		}
	}
