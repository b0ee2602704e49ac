/*
 * Shows WHProductBarcodeHistory records in a list, one row per record, with operation type, order
 * number, scanning user, scanned quantity, container code and scan time. For each visible position
 * getView takes the record from the constructor's list, inflates or reuses a row, finds its six
 * TextViews through a ViewHolder and fills them from the record.
 */
package com.evlevia.staff.wh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.wh.model.WHProductBarcodeHistory;

import java.util.List;

public class ProductBarcodeHistoryAdapter extends ArrayAdapter<WHProductBarcodeHistory> {
	private int mResourceId;
    	private Context context;
    	public int selectPostion=0;
 
	public ProductBarcodeHistoryAdapter(Context context, int resourceId,
			List<WHProductBarcodeHistory> orders) {
		super(context, resourceId, orders);
		mResourceId = resourceId;
	}
 
	public View getView(final int position, View convertView, ViewGroup parent) {
		WHProductBarcodeHistory order = getItem(position);
		ViewHolder viewHolder;
		// With no row to recycle, a new row is inflated from mResourceId with no parent, and its
		// TextViews are looked up by id.
		if (convertView == null) {
			viewHolder=new ViewHolder();
			LayoutInflater inflater =LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_op_type = (TextView) convertView.findViewById(R.id.field_op_type);
			viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			viewHolder.field_scanuser = (TextView) convertView.findViewById(R.id.field_scanuser);
			viewHolder.field_containercode =(TextView) convertView.findViewById(R.id.field_containercode);
			viewHolder.field_scantime = (TextView) convertView.findViewById(R.id.field_scantime);
			
		}else {  
		    viewHolder =  (ViewHolder)convertView.getTag();  
		    // A reused row with no ViewHolder tag gets its six views looked up again, so the
		    // setText calls below can reach the right TextViews.
		    if(viewHolder==null){
		    	viewHolder=new ViewHolder();
			viewHolder.field_op_type = (TextView)convertView.findViewById(R.id.field_op_type);
			viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
			viewHolder.field_orderno = (TextView)convertView.findViewById(R.id.field_orderno);
			viewHolder.field_scanuser = (TextView) convertView.findViewById(R.id.field_scanuser);
			viewHolder.field_containercode =(TextView) convertView.findViewById(R.id.field_containercode);
			viewHolder.field_scantime = (TextView) convertView.findViewById(R.id.field_scantime);
		    }
		}
		viewHolder.field_op_type.setText(order.getOP_Type());
		viewHolder.field_orderno.setText(order.getOrderNo());
		viewHolder.field_scanuser.setText(order.getScanUser());
		// The scanned quantity goes through String.valueOf so setText gets text; an int would be
		// read as a resource id.
		viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()));
		viewHolder.field_containercode.setText(order.getContainerCode());
		// The scan time is passed to DateUtil.formatDate first, and that result goes to
		// DateUtil.format with the pattern MM-dd HH:mm, so the row shows month, day, hour and
		// minute but no year.
		viewHolder.field_scantime.setText(DateUtil.format(DateUtil.formatDate(order.getScanTime()), "MM-dd HH:mm"));
		
		return convertView;
	}
	public final class ViewHolder{   
		public TextView field_op_type;
		public TextView field_orderno;
		public TextView field_qty;
		public TextView field_scanuser;
		public TextView field_containercode;
		public TextView field_scantime;
		
	}
	
	
}
