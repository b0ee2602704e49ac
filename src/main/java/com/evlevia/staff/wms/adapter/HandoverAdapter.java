/*
 * Renders each WHHandover as a list row with the handover number, quantity, a short handover time
 * and the company. getView inflates the constructor's layout when no row is recycled and otherwise
 * reuses the given row. It looks the four text views up again when the row has no holder tag. The
 * background is set from the handover status.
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
import com.evlevia.staff.wms.model.WHHandover;

import java.util.List;

public class HandoverAdapter extends ArrayAdapter<WHHandover> {

	private int mResourceId;
	private Context context;
	public int selectPostion = 0;

	public HandoverAdapter(Context context, int resource,
			List<WHHandover> objects) {
		super(context, resource, objects);
		// Layout inflated for new rows in getView.
		this.mResourceId = resource;

	}

	// Holder pattern
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		WHHandover order = getItem(position);
		ViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_handoverno = (TextView) convertView
					.findViewById(R.id.field_handoverno);
			viewHolder.field_qty = (TextView) convertView
					.findViewById(R.id.field_qty);
			viewHolder.field_handover_date = (TextView) convertView
					.findViewById(R.id.field_handover_date);
			viewHolder.field_Company = (TextView) convertView
					.findViewById(R.id.field_Company);
			
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_handoverno = (TextView) convertView
						.findViewById(R.id.field_handoverno);
				viewHolder.field_qty = (TextView) convertView
						.findViewById(R.id.field_qty);
				viewHolder.field_handover_date = (TextView) convertView
						.findViewById(R.id.field_handover_date);
				viewHolder.field_Company = (TextView) convertView
						.findViewById(R.id.field_Company);
			
			}
		}

		viewHolder.field_handoverno.setText(order.getHandoverNo());
		viewHolder.field_qty.setText(String.valueOf(order.getQty()));
		// The handover date is passed to DateUtil.formatDate with no empty check here, then shown
		// as month-day and hour-minute, without year or seconds.
		viewHolder.field_handover_date.setText(DateUtil.format(
				DateUtil.formatDate(order.getHandoverDate()), "MM-dd HH:mm"));
		viewHolder.field_Company.setText(order.getCompany());

		// Handover status 1 marks the row light green; any other value resets it to white, so
		// recycled rows lose the previous item's color.
		if (order.getHandoverStatus() == 1)
			convertView.setBackgroundResource(R.color.lightgreen);
		else
			convertView.setBackgroundResource(R.color.white);
		
		
		return convertView;
	}

	public final class ViewHolder {
		public TextView field_handoverno;
		public TextView field_qty;
		public TextView field_handover_date;
		public TextView field_Company;
		
	}

}
