/*
 * Shows the barcodes of a check order as list rows, each with a status label and a matching
 * background colour. getView inflates the constructor's layout or reuses a recycled row, and
 * gathers five text views in a ViewHolder. It fills the barcode, model, product code and container
 * code. The status field and the row colour are then chosen together from getStatus().
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.warehouse.model.CheckOrderBarcode;

import java.util.List;

public class CheckOrderBarcodeAdapter extends ArrayAdapter<CheckOrderBarcode> {
	/**
	 * Row layout id, which getView inflates as the whole row.
	 */
	private int mResourceId;
	private Context context;
	public int selectPostion = 0;
	
	public CheckOrderBarcodeAdapter(Context context, int textViewResourceId,
			List<CheckOrderBarcode> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckOrderBarcode order = getItem(position);
		
		
		ViewHolder viewHolder;		
		if (convertView == null)
		{
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			
			viewHolder.field_barcode = (TextView)convertView.findViewById(R.id.field_barcode); 
			viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model); 
			viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode); 
			viewHolder.field_containercode = (TextView)convertView.findViewById(R.id.field_containercode); 
			viewHolder.field_status = (TextView)convertView.findViewById(R.id.field_status); 
		}
		else
		{
			// A recycled row without a holder in its tag has its five views looked up again.
			viewHolder = (ViewHolder)convertView.getTag();
			if(viewHolder == null)
			{
				viewHolder = new ViewHolder();
				viewHolder.field_barcode = (TextView)convertView.findViewById(R.id.field_barcode); 
				viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model); 
				viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode); 
				viewHolder.field_containercode = (TextView)convertView.findViewById(R.id.field_containercode); 
				viewHolder.field_status = (TextView)convertView.findViewById(R.id.field_status); 
			}
		}
		
		viewHolder.field_barcode.setText(order.getBarcode());
		viewHolder.field_model.setText(order.getModel());
		viewHolder.field_productcode.setText(order.getProductCode());
		viewHolder.field_containercode.setText(order.getContainerCode());
		
		// Status 1 is the only green case and is labelled as normal. Statuses 2, 3 and 4 share the
		// yellow background and differ only in label: wrong location, not stocked in, and already
		// shipped out. Zero or any value outside 1 to 4 falls through to white with the
		// not-scanned label. Each branch sets both colour and text, so a reused row keeps nothing
		// from its previous item.
		if(order.getStatus() == 1){
			convertView.setBackgroundResource(R.color.lightgreen);
			viewHolder.field_status.setText("正常");
		}else if(order.getStatus() == 2){
			convertView.setBackgroundResource(R.color.listitem_yellow);
			viewHolder.field_status.setText("放错库位");
		}else if(order.getStatus() == 3){
			convertView.setBackgroundResource(R.color.listitem_yellow);
			viewHolder.field_status.setText("未入库");
		}else if(order.getStatus() == 4){
			convertView.setBackgroundResource(R.color.listitem_yellow);
			viewHolder.field_status.setText("已出库");
		}else{
			convertView.setBackgroundResource(R.color.white);
			viewHolder.field_status.setText("未扫描");
		}
		
		return convertView;
	}
	
	public final class ViewHolder {
		public TextView field_barcode;
		public TextView field_model;
		public TextView field_productcode;
		public TextView field_containercode;
		public TextView field_status;
		
	}
	
	
}
