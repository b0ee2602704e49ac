/*
 * Lists PickOrderDetail lines for scanning into boxes. Each row shows goods code, product name and
 * a boxed/picked/total quantity text, and its background colour reflects progress. getView
 * inflates new rows from the stored layout id or reuses recycled ones. It then sets the texts and
 * a background on every call, so a reused row never keeps the previous line's colour.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.PickOrderDetail;

import java.util.List;

public class BoxDetailScanAdapter extends ArrayAdapter<PickOrderDetail>{

	/** 定义上下文 */  
	private Context context; 
	/** 定义item布局文件的id */  
	private int mResourceId = 0; 
	
	public BoxDetailScanAdapter(Context context, int textViewResourceId,
			List<PickOrderDetail> objects) {
		super(context, textViewResourceId, objects);
		this.mResourceId = textViewResourceId;
	}
	
	public int selectPostion = 0;
	
	@Override  
	    public View getView(int position, View convertView, ViewGroup parent) {  
		PickOrderDetail oneAnnouncement = getItem(position);
		ViewHolder viewHolder;
		// No row to reuse: inflate a new one without a parent and look up its three text views.
		if(convertView==null){
			viewHolder=new ViewHolder();	
			 LayoutInflater inflater=LayoutInflater.from(getContext());
			 convertView=inflater.inflate(this.mResourceId, null);
			 viewHolder.field_goodscode=(TextView)convertView.findViewById(R.id.field_goodscode);
			 viewHolder.field_qty=(TextView)convertView.findViewById(R.id.field_qty);
			 viewHolder.field_productname=(TextView)convertView.findViewById(R.id.field_productname);
		}
		else{
			// A reused row is bound through its tag holder, or by fresh id lookups if the tag
			// holds none.
			viewHolder=(ViewHolder) convertView.getTag();  //通过getTag获取存入的ViewHolder
			if(viewHolder==null){
				viewHolder=new ViewHolder();
				
				viewHolder.field_goodscode=(TextView)convertView.findViewById(R.id.field_goodscode);
				viewHolder.field_qty=(TextView)convertView.findViewById(R.id.field_qty);
				viewHolder.field_productname=(TextView)convertView.findViewById(R.id.field_productname);
			}
		}
		viewHolder.field_goodscode.setText(oneAnnouncement.getGoodsCode());
		// The quantity column reads boxed/picked/total, e.g. 3/5/5 for three boxed of five picked
		// out of five.
		viewHolder.field_qty.setText(String.valueOf(oneAnnouncement.getQtyBox())+
				"/"+String.valueOf(oneAnnouncement.getQtyPick())+
				"/"+String.valueOf(oneAnnouncement.getQty()));
		viewHolder.field_productname.setText(oneAnnouncement.getProductName());
		
		// Green needs a boxed quantity above zero, with boxed, picked and total all equal, as in
		// 5/5/5. A boxed quantity of 0 gives white even if items are picked. Any other mix, such
		// as 3/5/5 or 5/5/6, gives yellow.
		if(oneAnnouncement.getQtyBox()>0
				&&oneAnnouncement.getQtyBox()==oneAnnouncement.getQtyPick()
				&&oneAnnouncement.getQty()==oneAnnouncement.getQtyPick()){
			//已全部操作
			convertView.setBackgroundResource(R.color.lightgreen);
		}
		else if(oneAnnouncement.getQtyBox()==0){
			//未操作
			convertView.setBackgroundResource(R.color.white);
		}
		else{
			//操作了部分
			convertView.setBackgroundResource(R.color.listitem_yellow);
		}
		
    return  convertView;  
	    }  
		/**
		 * Caches the row's three text views.
		 */
		public final class ViewHolder{  		    
			public TextView field_goodscode;
			public TextView field_productname;
			public TextView field_qty; 
		}
	}
