/*
 * Renders each CommonBoxScanSum as a list row with its source order number, in/out quantities and
 * the in and out scan times. getView inflates or reuses the row and fills the views through a
 * ViewHolder. Each time string is parsed with a fixed input pattern and rewritten in a shorter
 * display pattern. The row color compares the in and out quantities, so it shows how far the
 * outbound scan has caught up.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.wms.model.CommonBoxScanSum;

import java.util.List;

public class CommonBoxScanSumAdapter extends ArrayAdapter<CommonBoxScanSum> {

	private int mResourceId;
	private Context context;

	public CommonBoxScanSumAdapter(Context context, int resource,
			List<CommonBoxScanSum> objects) {
		super(context, resource, objects);
		this.mResourceId = resource;

	}

	// Holder pattern
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CommonBoxScanSum order = getItem(position);
		ViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_sourceorderno = (TextView) convertView
					.findViewById(R.id.field_sourceorderno);
			viewHolder.field_qty = (TextView) convertView
					.findViewById(R.id.field_qty);
			viewHolder.field_inscandate = (TextView) convertView
					.findViewById(R.id.field_inscandate);
			viewHolder.field_outscandate = (TextView) convertView
					.findViewById(R.id.field_outscandate);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_sourceorderno = (TextView) convertView
						.findViewById(R.id.field_sourceorderno);
				viewHolder.field_qty = (TextView) convertView
						.findViewById(R.id.field_qty);
				viewHolder.field_inscandate = (TextView) convertView
						.findViewById(R.id.field_inscandate);
				viewHolder.field_outscandate = (TextView) convertView
						.findViewById(R.id.field_outscandate);
			}
		}

		viewHolder.field_sourceorderno.setText(order.getSourceOrderNo());
		// Shows in over out quantity: 5 in and 2 out read "5/2".
		viewHolder.field_qty.setText(String.valueOf(order.getQtyIn()) + "/"
				+ String.valueOf(order.getQtyOut()));
		// Only null skips formatting. A non-null string is parsed with the pattern yyyy-MM-dd
		// HH:mm:ss and shown with the target pattern's month, day, hour and minute fields,
		// dropping the year and seconds.
		if (order.getInScanDate() != null) {
			viewHolder.field_inscandate
					.setText(DateUtil.format(DateUtil.formatDate(
							order.getInScanDate(), "yyyy-MM-dd HH:mm:ss"),
							"MM\u6708dd\u65e5 HH:mm"));
		} else {
			viewHolder.field_inscandate.setText("");
		}
		// The out scan time follows the same parse-and-reformat rule, and null clears the field.
		if (order.getOutScanDate() != null) {
			viewHolder.field_outscandate
					.setText(DateUtil.format(DateUtil.formatDate(
							order.getOutScanDate(), "yyyy-MM-dd HH:mm:ss"),
							"MM\u6708dd\u65e5 HH:mm"));
		} else {
			viewHolder.field_outscandate.setText("");
		}

		// Equality is tested first: 5 in and 5 out is light green, and so is 0 in and 0 out. 5 in
		// and 2 out is light yellow, and 5 in and 0 out is white.
		if (order.getQtyIn() == order.getQtyOut())
			convertView.setBackgroundResource(R.color.lightgreen);
		else if (order.getQtyOut() > 0)
			convertView.setBackgroundResource(R.color.lightyellow);
		else
			convertView.setBackgroundResource(R.color.white);
		return convertView;
	}

	public final class ViewHolder {
		public TextView field_sourceorderno;
		public TextView field_qty;
		public TextView field_inscandate;
		public TextView field_outscandate;
	}

}
