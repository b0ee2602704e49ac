/*
 * Lists check orders, one row each, showing house code, order number, order date and a
 * scanned-over-total quantity. The background colour is chosen from the order status. getView
 * reuses recycled rows and keeps the four text views in a ViewHolder.
 */
package com.evlevia.staff.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.mall.model.CheckOrder;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class CheckOrderAdapter extends ArrayAdapter<CheckOrder> {

	private int mResourceId;
	private Context context;
	public int selectPostion = 0;

	/**
	 * resourceId is the row layout used by getView. The orders list given to super is what getItem
	 * reads.
	 */
	public CheckOrderAdapter(Context context, int resourceId, List<CheckOrder> orders) {
		super(context, resourceId, orders);
		this.mResourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckOrder order = getItem(position);
		ViewHolder viewHolder;
		// A row is inflated only when no recycled view is passed in.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);

			viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);

			viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
			viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);

		} else {
			// A null tag on a recycled row causes its four views to be looked up again.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
				viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
				viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);

			}
		}

		viewHolder.field_housecode.setText(order.getHouseCode());
		viewHolder.field_orderno.setText(order.getOrderNo());
		// DateUtil formats the order date with the pattern "MM月dd日 HH:mm": a two-digit month and
		// day, each followed by its marker, then the 24-hour time.
		viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
		// A scanned count of 3 against a quantity of 10 shows as "3/10". Both values go through
		// String.valueOf so that setText never gets a bare int.
		viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));

		// Status 3 gives light green, status 2 gives yellow, and any other value gives white.
		// Every branch sets a colour, so a recycled row is always reset.
		if (order.getStatus() == 3) {
			convertView.setBackgroundResource(R.color.lightgreen);
		} else if (order.getStatus() == 2) {
			convertView.setBackgroundResource(R.color.listitem_yellow);
		} else {
			convertView.setBackgroundResource(R.color.white);
		}
		return convertView;
	}

	public final class ViewHolder {

		public TextView field_housecode;
		public TextView field_orderno;
		public TextView field_qty;
		public TextView field_orderdate;

	}
}
