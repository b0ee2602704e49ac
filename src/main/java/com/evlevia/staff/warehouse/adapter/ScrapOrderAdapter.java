/*
 * Renders each ScrapOrder as a list row with house code, order number, order date and scanned over
 * total quantity. getView inflates a row or reuses a recycled one, binds its four TextViews
 * through a ViewHolder, fills them from the order at that position, and colours the row from the
 * order's status.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.warehouse.model.ScrapOrder;

import java.util.List;

public class ScrapOrderAdapter extends ArrayAdapter<ScrapOrder> {
	public int selectPostion = 0;
	/**
	 * Layout resource for new rows, kept from the constructor.
	 */
	private int mResourceId;
	private Context context;

	public final class ViewHolder {
		public TextView field_housecode, field_orderdate, field_orderno,
				field_qty;
	}

	public ScrapOrderAdapter(Context context, int resourceId,
			List<ScrapOrder> orders) {
		super(context, resourceId, orders);
		mResourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScrapOrder order = getItem(position);
		ViewHolder viewHolder;

		// No recycled row, so one is inflated and its four TextViews resolved; the layout must
		// contain each id.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);

			viewHolder.field_housecode = (TextView) convertView
					.findViewById(R.id.field_housecode);
			viewHolder.field_orderno = (TextView) convertView
					.findViewById(R.id.field_orderno);
			viewHolder.field_orderdate = (TextView) convertView
					.findViewById(R.id.field_orderdate);
			viewHolder.field_qty = (TextView) convertView
					.findViewById(R.id.field_qty);
		} else {
			// A recycled row lacking a ViewHolder tag has its four views looked up again.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();

				viewHolder.field_housecode = (TextView) convertView
						.findViewById(R.id.field_housecode);
				viewHolder.field_orderno = (TextView) convertView
						.findViewById(R.id.field_orderno);
				viewHolder.field_orderdate = (TextView) convertView
						.findViewById(R.id.field_orderdate);
				viewHolder.field_qty = (TextView) convertView
						.findViewById(R.id.field_qty);
			}
		}

		viewHolder.field_housecode.setText(order.getHouseCode());
		viewHolder.field_orderno.setText(order.getOrderNo());
		// The order date is formatted by DateUtil with a month, day, hour and minute pattern.
		viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
		// Scanned quantity comes first, e.g. 7 scanned of 20 shows "7/20".
		viewHolder.field_qty.setText(String.valueOf(order.getQtyScan())
				+ "/" + String.valueOf(order.getQty()));
		// Status 3 gives light green, 2 yellow, and any other status white; every branch sets a
		// colour so recycled rows lose their previous one.
		if (order.getStatus() == 3) {
			convertView.setBackgroundResource(R.color.lightgreen);
		} else if (order.getStatus() == 2) {
			convertView.setBackgroundResource(R.color.listitem_yellow);
		} else {
			convertView.setBackgroundResource(R.color.white);
		}
		return convertView;
	}
}
