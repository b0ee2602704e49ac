/*
 * Shows the barcodes of a check order (CheckOrderBarcode) as list-view rows, with barcode, model,
 * product code and container code. getView inflates or reuses a row, locates its text views
 * through a ViewHolder and fills them. It then uses the item's status code to pick both the row
 * colour and a status label.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.CheckOrderBarcode;

import java.util.List;

public class CheckOrderBarcodeAdapter extends ArrayAdapter<CheckOrderBarcode> {
	private int mResourceId;
	private Context context;
	public int selectPostion = 0;
	
	public CheckOrderBarcodeAdapter(Context context, int resourceId,
			List<CheckOrderBarcode> objects) {
		super(context, resourceId, objects);
		mResourceId = resourceId;
	}
	
	public final class ViewHolder{
		public TextView field_barcode;
		public TextView field_model;
		public TextView field_productcode;
		public TextView field_containercode;
		public TextView field_status;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CheckOrderBarcode order = getItem(position);
		ViewHolder viewHolder;
		// A missing convertView means a new row is inflated and its five text views are located by
		// id.
		if(convertView==null)
		{
			viewHolder=new ViewHolder();
			LayoutInflater inflater=LayoutInflater.from(getContext());
			convertView=inflater.inflate(mResourceId, null);
			viewHolder.field_barcode =(TextView)convertView.findViewById(R.id.field_barcode);
			viewHolder.field_model =(TextView)convertView.findViewById(R.id.field_model);
			viewHolder.field_productcode =(TextView)convertView.findViewById(R.id.field_productcode);
			viewHolder.field_containercode =(TextView)convertView.findViewById(R.id.field_containercode);
			viewHolder.field_status =(TextView)convertView.findViewById(R.id.field_status);
		}
		else
		{
			// For a recycled row the holder is read from its tag, and it is rebuilt from the row's
			// views when the tag holds none.
			viewHolder=(ViewHolder)convertView.getTag();
			if(viewHolder==null)
			{
				viewHolder=new ViewHolder();
				viewHolder.field_barcode =(TextView)convertView.findViewById(R.id.field_barcode);
				viewHolder.field_model =(TextView)convertView.findViewById(R.id.field_model);
				viewHolder.field_productcode =(TextView)convertView.findViewById(R.id.field_productcode);
				viewHolder.field_containercode =(TextView)convertView.findViewById(R.id.field_containercode);
				viewHolder.field_status =(TextView)convertView.findViewById(R.id.field_status);
			}
		}
		viewHolder.field_barcode.setText(order.getBarcode());
		viewHolder.field_model.setText(order.getModel());
		viewHolder.field_productcode.setText(order.getProductCode());
		viewHolder.field_containercode.setText(order.getContainerCode());
		
		// Status 1 is light green with the label for normal. Statuses 2, 3 and 4 are yellow with
		// the labels for wrong location, not yet in stock and already shipped out. Any other
		// value, including 0, is white with the not-scanned label. Each branch sets both the
		// colour and the label, so recycled rows do not carry stale values.
		if(order.getStatus()==1)
		{
			convertView.setBackgroundResource(R.color.lightgreen);
			viewHolder.field_status.setText("正常");
		}else if(order.getStatus()==2)
		{
			convertView.setBackgroundResource(R.color.listitem_yellow);
			viewHolder.field_status.setText("放错库位");
		}else if(order.getStatus()==3)
		{
			convertView.setBackgroundResource(R.color.listitem_yellow);
			viewHolder.field_status.setText("未入库");
		}else if(order.getStatus()==4)
		{
			convertView.setBackgroundResource(R.color.listitem_yellow);
			viewHolder.field_status.setText("已出库");
		}else{
			convertView.setBackgroundResource(R.color.white);
			viewHolder.field_status.setText("未扫描");
		}
		
		return convertView;
	}
}
