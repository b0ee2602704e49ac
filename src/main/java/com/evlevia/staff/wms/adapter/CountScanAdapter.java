/*
 * Renders each Subawb as a list row showing the waybill number, a whole-number piece count, the
 * destination, a short receiver name and the receiver's name and address. getView inflates the
 * constructor's layout for new rows, or reuses the given row and finds its views again when it has
 * no holder tag. The row background is chosen from the item's status.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.Subawb;

import java.util.List;

public class CountScanAdapter extends ArrayAdapter<Subawb> {

	private int mResourceId;
	private Context context;

	public CountScanAdapter(Context context, int resource, List<Subawb> objects) {
		super(context, resource, objects);
		this.mResourceId = resource;

	}

	// Holder pattern
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Subawb order = getItem(position);
		ViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_awbno = (TextView) convertView
					.findViewById(R.id.field_awbno);
			viewHolder.field_qty = (TextView) convertView
					.findViewById(R.id.field_qty);
			viewHolder.field_fdest = (TextView) convertView
					.findViewById(R.id.field_fdest);
			viewHolder.field_toguestnameshort = (TextView) convertView
					.findViewById(R.id.field_toguestnameshort);
			viewHolder.field_guestinfo = (TextView) convertView
					.findViewById(R.id.field_guestinfo);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_awbno = (TextView) convertView
						.findViewById(R.id.field_awbno);
				viewHolder.field_qty = (TextView) convertView
						.findViewById(R.id.field_qty);
				viewHolder.field_fdest = (TextView) convertView
						.findViewById(R.id.field_fdest);
				viewHolder.field_toguestnameshort = (TextView) convertView
						.findViewById(R.id.field_toguestnameshort);
				viewHolder.field_guestinfo = (TextView) convertView
						.findViewById(R.id.field_guestinfo);
			}
		}

		viewHolder.field_awbno.setText(order.getAwbno());
		// Double.valueOf followed by intValue drops any fraction, so a piece count of 3.0 shows as
		// 3 and 2.7 as 2.
		viewHolder.field_qty.setText(String.valueOf(Double.valueOf(order
				.getPcs()).intValue()));
		// Destination is province and arrival joined by a slash; a null part shows as "null".
		viewHolder.field_fdest.setText(order.getProvinces() + "/"
				+ order.getArrive());
		viewHolder.field_toguestnameshort.setText(order.getToGuestNameShort());
		// Receiver name and address are likewise joined with a slash.
		viewHolder.field_guestinfo.setText(order.getToname() + "/"
				+ order.getToaddress());

		// Status 1 is light green and 5 is light yellow. 0 and every other value fall to white, so
		// a reused row never keeps its previous item's color.
		switch (order.getStatus()) {
		case 0:
			convertView.setBackgroundResource(R.color.white);
			break;
		case 1:
			convertView.setBackgroundResource(R.color.lightgreen);
			break;
		case 5:
			convertView.setBackgroundResource(R.color.lightyellow);
			break;
		default:
			convertView.setBackgroundResource(R.color.white);
		}
		return convertView;
	}

	public final class ViewHolder {
		public TextView field_awbno;
		public TextView field_qty;
		public TextView field_fdest;
		public TextView field_toguestnameshort;
		public TextView field_guestinfo;
	}

}
