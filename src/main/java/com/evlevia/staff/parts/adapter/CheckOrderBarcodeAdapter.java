/*
 * Shows each CheckOrderBarcode scanned during a check as a list row, with barcode, model, product
 * code, container code and a status label. The status also picks the row's background colour.
 * getView inflates new rows from the stored layout id or reuses recycled ones. It then rewrites
 * all texts, the label and the colour, so nothing carries over from the row's earlier item.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.CheckOrderBarcode;

import java.util.List;

public class CheckOrderBarcodeAdapter extends ArrayAdapter<CheckOrderBarcode>{

	/** 定义上下文 */  
	private Context context; 
	/** 定义item布局文件的id */  
	private int mResourceId = 0; 
	
	public CheckOrderBarcodeAdapter(Context context, int textViewResourceId,
			List<CheckOrderBarcode> objects) {
		super(context, textViewResourceId, objects);
		this.mResourceId = textViewResourceId;
	}
	
	public int selectPostion = 0;
	
	@Override  
	    public View getView(int position, View convertView, ViewGroup parent) {  
		CheckOrderBarcode oneAnnouncement = getItem(position);
		ViewHolder viewHolder;
		// No reusable row: inflate one without a parent and find its five text views.
		if(convertView==null){
			viewHolder=new ViewHolder();	
			 LayoutInflater inflater=LayoutInflater.from(getContext());
			 convertView=inflater.inflate(this.mResourceId, null);
			 viewHolder.field_barcode=(TextView)convertView.findViewById(R.id.field_barcode);
			 viewHolder.field_model=(TextView)convertView.findViewById(R.id.field_model);
			 viewHolder.field_productcode=(TextView)convertView.findViewById(R.id.field_productcode);
			 viewHolder.field_containercode=(TextView)convertView.findViewById(R.id.field_containercode);
			 viewHolder.field_status=(TextView)convertView.findViewById(R.id.field_status);
		}
		else{
			// A reused row's holder is read from the tag; if the tag holds none, the views are
			// looked up again by id.
			viewHolder=(ViewHolder) convertView.getTag();  //通过getTag获取存入的ViewHolder
			if(viewHolder==null){
			viewHolder=new ViewHolder();
			
			viewHolder.field_barcode=(TextView)convertView.findViewById(R.id.field_barcode);
				viewHolder.field_model=(TextView)convertView.findViewById(R.id.field_model);
				viewHolder.field_productcode=(TextView)convertView.findViewById(R.id.field_productcode);
				viewHolder.field_containercode=(TextView)convertView.findViewById(R.id.field_containercode);
				viewHolder.field_status=(TextView)convertView.findViewById(R.id.field_status);
			}
		}
		viewHolder.field_barcode.setText(oneAnnouncement.getBarcode());
		viewHolder.field_model.setText(oneAnnouncement.getModel());
		viewHolder.field_productcode.setText(oneAnnouncement.getProductCode());
		viewHolder.field_containercode.setText(oneAnnouncement.getContainerCode());

		// Status 1 shows light green with the label for normal. Status 2, 3 and 4 show yellow with
		// labels for wrong storage location, not put into storage, and already shipped out. Any
		// other value, such as 0, shows white with the label for not scanned. Each branch sets
		// both label and colour, so a recycled row cannot keep stale ones.
		if(oneAnnouncement.getStatus()==1){
			convertView.setBackgroundResource(R.color.lightgreen);
			viewHolder.field_status.setText("正常");
		}
		else if(oneAnnouncement.getStatus()==2){
			convertView.setBackgroundResource(R.color.listitem_yellow);
			viewHolder.field_status.setText("放错库位");
		}
		else if(oneAnnouncement.getStatus()==3){
			convertView.setBackgroundResource(R.color.listitem_yellow);
			viewHolder.field_status.setText("未入库");
		}
		else if(oneAnnouncement.getStatus()==4){
			convertView.setBackgroundResource(R.color.listitem_yellow);
			viewHolder.field_status.setText("已出库");
		}
		else{
			convertView.setBackgroundResource(R.color.white);
			viewHolder.field_status.setText("未扫描");
		}
		
    return  convertView;  
	    }  
		/**
		 * Caches the row's five text views.
		 */
		public final class ViewHolder{  		    
			public TextView field_barcode;
			public TextView field_model;
			public TextView field_productcode;
			public TextView field_containercode; 
			public TextView field_status;
		}
	}
