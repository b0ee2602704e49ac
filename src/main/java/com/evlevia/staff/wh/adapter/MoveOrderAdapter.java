/*
 * Renders MoveOrder items as list rows with order number and order date, tinted by status. getView
 * reuses the recycled row or inflates the constructor's layout id and collects four TextViews into
 * a ViewHolder, but only the order number and date views are bound. The background colour is
 * chosen from the status on every call.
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
import com.evlevia.staff.wh.model.MoveOrder;

import java.util.List;

public class MoveOrderAdapter extends ArrayAdapter<MoveOrder> {

	public int selectPostion = 0;
	private Context context;
	/**
	 * Layout id inflated for new rows; the constructor also passes it to ArrayAdapter.
	 */
	private int mResourceId;

	public MoveOrderAdapter(Context context, int textViewResourceId,
			List<MoveOrder> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MoveOrder morder = getItem(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_orderno = (TextView) convertView
					.findViewById(R.id.field_orderno);
			viewHolder.field_orderdate = (TextView) convertView
					.findViewById(R.id.field_orderdate);
			viewHolder.field_fcontainercode = (TextView) convertView
					.findViewById(R.id.field_fcontainercode);
			viewHolder.field_tcontainercode = (TextView) convertView
					.findViewById(R.id.field_tcontainercode);
		} else {
			// Without a ViewHolder tag on the recycled row, the TextViews are found again.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();

				viewHolder.field_orderno = (TextView) convertView
						.findViewById(R.id.field_orderno);
				viewHolder.field_orderdate = (TextView) convertView
						.findViewById(R.id.field_orderdate);
				viewHolder.field_fcontainercode = (TextView) convertView
						.findViewById(R.id.field_fcontainercode);
				viewHolder.field_tcontainercode = (TextView) convertView
						.findViewById(R.id.field_tcontainercode);

			}
		}

		viewHolder.field_orderno.setText(morder.getOrderNo());
		// The order date is formatted by DateUtil with a month, day and hour:minute pattern.
		viewHolder.field_orderdate.setText(DateUtil.format(
				morder.getOrderDate(), "MM月dd日 HH:mm"));
		// Status 4 is light green, 2 yellow, other values white; it is set on every call so a
		// reused row drops the last tint.
		if (morder.getStatus() == 4) {
			convertView.setBackgroundResource(R.color.lightgreen);
		} else if (morder.getStatus() == 2) {
			convertView.setBackgroundResource(R.color.listitem_yellow);
		} else {
			convertView.setBackgroundResource(R.color.white);
		}
		return convertView;
	}

	public final class ViewHolder {
		public TextView field_orderno;
		public TextView field_orderdate;
		public TextView field_fcontainercode;
		public TextView field_tcontainercode;
	}
}
