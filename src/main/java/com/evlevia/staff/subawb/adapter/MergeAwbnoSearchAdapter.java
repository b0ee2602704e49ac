/*
 * Shows each MergeAwbnoSearch record as a list row with a serial number, the awbno, destination,
 * guest id and box number columns, and a piece count cut down to its integer part. getView
 * inflates the layout given to the constructor, or reuses the row the list supplies. It then
 * collects the column views into a ViewHolder and writes the item's values into them.
 */
package com.evlevia.staff.subawb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.MergeAwbnoSearch;

import java.util.List;

public class MergeAwbnoSearchAdapter extends ArrayAdapter<MergeAwbnoSearch> {
	/**
	 * Layout id inflated for each new row; the same id is also passed to ArrayAdapter.
	 */
	private int mResourceId;
	private Context context;

	public MergeAwbnoSearchAdapter(Context context, int resourcesId,
			List<MergeAwbnoSearch> objects) {
		super(context, resourcesId, objects);
		mResourceId = resourcesId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MergeAwbnoSearch order = getItem(position);
		ViewHolder vh = null;
		// New row: inflate it and find each view by id. A missing id gives a null view, and the
		// setText below then throws.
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
			vh.field_guestid = (TextView) convertView
					.findViewById(R.id.field_guestid);
			vh.field_mbarcode = (TextView) convertView
					.findViewById(R.id.field_mbarcode);
			// The piece count is written into the view with id field_barcode.
			vh.field_pcs = (TextView) convertView
					.findViewById(R.id.field_barcode);
		} else {
			// Reused row: take the holder from the tag, or look the views up again if the tag is
			// empty.
			vh = (ViewHolder) convertView.getTag();
			if (vh == null) {
				vh = new ViewHolder();
				vh.field_seqno = (TextView) convertView
						.findViewById(R.id.field_seqno);
				vh.field_fdest = (TextView) convertView
						.findViewById(R.id.field_fdest);
				vh.field_awbno = (TextView) convertView
						.findViewById(R.id.field_awbno);
				vh.field_guestid = (TextView) convertView
						.findViewById(R.id.field_guestid);
				vh.field_mbarcode = (TextView) convertView
						.findViewById(R.id.field_mbarcode);
				vh.field_pcs = (TextView) convertView
						.findViewById(R.id.field_barcode);
			}
		}
		// Position 0 is displayed as "1".
		vh.field_seqno.setText(String.valueOf(position + 1));
		vh.field_awbno.setText(order.getAwbno());
		vh.field_fdest.setText(order.getFdest());
		// The guest id column shows getToguestid.
		vh.field_guestid.setText(order.getToguestid());
		vh.field_mbarcode.setText(order.getBoxno());
		// show only the integer part of the piece count
		int dotIndex = order.getPcs().indexOf(".");
		// Worked example: "12.0" has its dot at index 2, so "12" is shown. "7" has no dot, so "7"
		// is shown unchanged. ".5" has its dot at index 0, so an empty string is shown.
		vh.field_pcs.setText(dotIndex >= 0 ? order.getPcs().substring(0,
				dotIndex) : order.getPcs());
		return convertView;
	}

	/**
	 * One TextView per column. field_pcs holds the view found by field_barcode.
	 */
	public final class ViewHolder {
		public TextView field_seqno;
		public TextView field_fdest;
		public TextView field_awbno;
		public TextView field_guestid;
		public TextView field_mbarcode;
		public TextView field_pcs;
	}
}
