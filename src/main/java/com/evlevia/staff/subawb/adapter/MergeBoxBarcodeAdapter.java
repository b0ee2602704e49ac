/*
 * Shows each MergeBoxBarcode record as a list row with a 1-based serial number, barcode, awbno and
 * destination. getView inflates the constructor's layout id, or reuses the row the list passes in.
 * It then collects the row's TextViews into a ViewHolder and writes the values of the item at that
 * position.
 */
package com.evlevia.staff.subawb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.MergeBoxBarcode;

import java.util.List;

public class MergeBoxBarcodeAdapter extends ArrayAdapter<MergeBoxBarcode> {
	/**
	 * Layout id inflated for every new row; the same id is also given to ArrayAdapter.
	 */
	private int mResourceId;
	private Context context;

	public MergeBoxBarcodeAdapter(Context context, int resourcesId,
			List<MergeBoxBarcode> objects) {
		super(context, resourcesId, objects);
		mResourceId = resourcesId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MergeBoxBarcode order = getItem(position);
		ViewHolder vh = null;
		// Fresh row: inflate it and find all six views by id. The ids written to below must exist
		// in the layout, or setText fails on null.
		if (convertView == null) {
			vh = new ViewHolder();
			LayoutInflater mInflater = LayoutInflater.from(getContext());
			convertView = mInflater.inflate(mResourceId, null);
			vh.field_seqno = (TextView) convertView
					.findViewById(R.id.field_seqno);
			vh.field_fdest = (TextView) convertView
					.findViewById(R.id.field_fdest);
			vh.field_awbno = (TextView) convertView
					.findViewById(R.id.field_awbno);
			vh.field_barcode = (TextView) convertView
					.findViewById(R.id.field_barcode);
			vh.field_mbarcode = (TextView) convertView
					.findViewById(R.id.field_mbarcode);
			vh.field_pid = (TextView) convertView
					.findViewById(R.id.field_pid);
		} else {
			// Recycled row with no holder tag: look the views up again.
			vh = (ViewHolder) convertView.getTag();
			if (vh == null) {
				vh = new ViewHolder();
				vh.field_seqno = (TextView) convertView
						.findViewById(R.id.field_seqno);
				vh.field_fdest = (TextView) convertView
						.findViewById(R.id.field_fdest);
				vh.field_awbno = (TextView) convertView
						.findViewById(R.id.field_awbno);
				vh.field_barcode = (TextView) convertView
						.findViewById(R.id.field_barcode);
				vh.field_mbarcode = (TextView) convertView
						.findViewById(R.id.field_mbarcode);
				vh.field_pid = (TextView) convertView
						.findViewById(R.id.field_pid);
			}
		}
		// Writes four columns: the serial number (position 0 shows "1"), getBarcode, getAwbno and
		// getFDest.
		vh.field_seqno.setText(String.valueOf(position + 1));
		vh.field_barcode.setText(order.getBarcode());
		vh.field_awbno.setText(order.getAwbno());
		vh.field_fdest.setText(order.getFDest());
		return convertView;
	}

	/**
	 * Inner class holding the six TextViews found on a row.
	 */
	public final class ViewHolder {
		public TextView field_seqno;
		public TextView field_fdest;
		public TextView field_awbno;
		public TextView field_barcode;
		public TextView field_mbarcode;
		public TextView field_pid;
	}
}
