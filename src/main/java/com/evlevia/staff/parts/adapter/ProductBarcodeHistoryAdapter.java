/*
 * Shows one list row per WHProductBarcodeHistory entry with operation type, order number, scan
 * user, scanned quantity, container code and scan time. getView inflates a new row or reuses a
 * recycled one, gathers its six TextViews in a ViewHolder and writes the entry's values. The scan
 * time is converted and formatted through DateUtil before display.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.WHProductBarcodeHistory;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class ProductBarcodeHistoryAdapter extends ArrayAdapter<WHProductBarcodeHistory> {
	private int mResourceId;
	public int selectPostion = 0;

	private Context context;

	/**
	 * The layout id goes both to ArrayAdapter and to mResourceId, which getView inflates.
	 */
	public ProductBarcodeHistoryAdapter(Context context, int textViewResourceId,
			List<WHProductBarcodeHistory> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WHProductBarcodeHistory order = getItem(position);
		
		ViewHolder viewHolder ;
		// No recycled row: inflate the layout and look up its six views.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater layoutInflater = LayoutInflater.from(getContext());
			convertView = layoutInflater.inflate(mResourceId, null);
			viewHolder.field_op_type = (TextView)convertView.findViewById(R.id.field_op_type);
			viewHolder.field_orderno = (TextView)convertView.findViewById(R.id.field_orderno);
			viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
			viewHolder.field_scanuser = (TextView)convertView.findViewById(R.id.field_scanuser);
			viewHolder.field_containercode = (TextView)convertView.findViewById(R.id.field_containercode);
			viewHolder.field_scantime = (TextView)convertView.findViewById(R.id.field_scantime);
			
		} else {
			// When the reused row has no holder tag the views are looked up again; the lookups run
			// in a different order than above, but each field still gets the view with its own id,
			// so the holder ends up the same.
			viewHolder = (ViewHolder)convertView.getTag();
			if(viewHolder==null)
			{
				viewHolder=new ViewHolder();
				viewHolder.field_op_type = (TextView)convertView.findViewById(R.id.field_op_type);
				viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
				viewHolder.field_orderno = (TextView)convertView.findViewById(R.id.field_orderno);
				viewHolder.field_scanuser = (TextView)convertView.findViewById(R.id.field_scanuser);
				viewHolder.field_containercode = (TextView)convertView.findViewById(R.id.field_containercode);
				viewHolder.field_scantime = (TextView)convertView.findViewById(R.id.field_scantime);

			}
		}
		viewHolder.field_op_type.setText(order.getOP_Type());
		viewHolder.field_orderno.setText(order.getOrderNo());
		viewHolder.field_scanuser.setText(order.getScanUser());
		// The scanned quantity becomes text via String.valueOf so setText does not treat a number
		// as a resource id.
		viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()));
		viewHolder.field_containercode.setText(order.getContainerCode());
		// The scan time first goes through DateUtil.formatDate to get the value DateUtil.format
		// accepts, which then prints it with a month-day and hour-minute pattern.
		viewHolder.field_scantime.setText(DateUtil.format(DateUtil.formatDate(order.getScanTime()), "MM-dd HH:mm"));


		return convertView;
	}
	
	/**
	 * Caches the six TextViews of a history row.
	 */
	public final class ViewHolder {
		
		public TextView field_op_type;
		public TextView field_orderno;
		public TextView field_qty;
		public TextView field_scanuser;
		public TextView field_containercode;
		public TextView field_scantime;
		
	}

}
