/*
 * Renders each SubawbBarcode as a list row showing its barcode, sequence number and warehouse-in
 * time. The row turns light green once the collect status is nonzero. getView inflates the
 * constructor's layout for new rows and otherwise reuses the given row, reaching the three text
 * views through a ViewHolder.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.SubawbBarcode;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class CollectDetailScanAdapter extends ArrayAdapter<SubawbBarcode> {

	private int mResourceId;
	private Context context;

	public CollectDetailScanAdapter(Context context, int resource,
			List<SubawbBarcode> objects) {
		super(context, resource, objects);
		this.mResourceId = resource;

	}

	// Holder pattern
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SubawbBarcode order = getItem(position);
		ViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_barcode = (TextView) convertView
					.findViewById(R.id.field_barcode);
			viewHolder.field_seqno = (TextView) convertView
					.findViewById(R.id.field_seqno);
			viewHolder.field_indate = (TextView) convertView
					.findViewById(R.id.field_indate);
		} else {
			// The views are found again whenever the recycled row carries no holder tag.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_barcode = (TextView) convertView
						.findViewById(R.id.field_barcode);
				viewHolder.field_seqno = (TextView) convertView
						.findViewById(R.id.field_seqno);
				viewHolder.field_indate = (TextView) convertView
						.findViewById(R.id.field_indate);
			}
		}

		viewHolder.field_barcode.setText(order.getBarcode());
		// A null or empty in-date clears the field instead of being parsed. Otherwise
		// DateUtil.formatDate parses the string, and the result is shown as month-day with time to
		// the second.
		if(order.getWarehouseInDate()==null || order.getWarehouseInDate().equals("")){
			viewHolder.field_indate.setText("");
		}else
		viewHolder.field_indate.setText(DateUtil.format(
				DateUtil.formatDate(order.getWarehouseInDate()),
				"MM-dd HH:mm:ss"));
		viewHolder.field_seqno.setText(String.valueOf(order.getSeqno()));
		
		// Status 0 gives white and every other value light green, so each row gets a color whether
		// it is new or reused.
		if (order.getBarcodeCollectStatus() == 0)
			convertView.setBackgroundResource(R.color.white);
		else
			convertView.setBackgroundResource(R.color.lightgreen);
		
		return convertView;
	}

	public final class ViewHolder {
		public TextView field_barcode;
		public TextView field_seqno;
		public TextView field_indate;
	}

}
