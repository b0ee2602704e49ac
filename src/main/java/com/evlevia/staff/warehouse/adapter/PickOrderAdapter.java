/*
 * Lists pick orders as rows showing order number, picked-over-total quantity, order date, house
 * name, business name and assigned person. getView inflates the constructor's layout for a new row
 * or reuses the given one, fills a ViewHolder with the row's TextViews, writes every text, and
 * then sets the background from the order's status. Every path sets a background, so reused rows
 * never keep a previous colour.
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
import com.evlevia.staff.warehouse.model.PickOrder;

import java.util.List;

public class PickOrderAdapter extends ArrayAdapter<PickOrder> {
	public int selectPostion = 0;
	private Context context;

	/**
	 * Layout id kept so getView can inflate rows.
	 */
	private int mResourceId;

	public PickOrderAdapter(Context context, int textViewResourceId,
                            List<PickOrder> objects) {
		super(context, textViewResourceId, objects);
		this.mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		PickOrder order = getItem(position);
		ViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater vi = LayoutInflater.from(getContext());
			convertView = vi.inflate(mResourceId, null);

			viewHolder.field_orderno = (TextView) convertView
					.findViewById(R.id.field_orderno);
			viewHolder.field_qty = (TextView) convertView
					.findViewById(R.id.field_qty);
			viewHolder.field_orderdate = (TextView) convertView
					.findViewById(R.id.field_orderdate);
			viewHolder.field_housename = (TextView) convertView
					.findViewById(R.id.field_housename);
			viewHolder.field_assignperson = (TextView) convertView
					.findViewById(R.id.field_assignperson);
			viewHolder.field_businessname = (TextView) convertView
					.findViewById(R.id.field_businessname);

		} else {
			// A reused row without a holder in its tag gets its six TextViews looked up again.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_orderno = (TextView) convertView
						.findViewById(R.id.field_orderno);
				viewHolder.field_qty = (TextView) convertView
						.findViewById(R.id.field_qty);
				viewHolder.field_orderdate = (TextView) convertView
						.findViewById(R.id.field_orderdate);
				viewHolder.field_housename = (TextView) convertView
						.findViewById(R.id.field_housename);
				viewHolder.field_businessname = (TextView) convertView
						.findViewById(R.id.field_businessname);
				viewHolder.field_assignperson = (TextView) convertView
						.findViewById(R.id.field_assignperson);
			}
		}

		viewHolder.field_orderno.setText(order.getOrderNo());
		// Shows picking progress as picked/total; 7 picked of 12 reads "7/12".
		viewHolder.field_qty.setText(String.valueOf(order.getQtyPick())+"/"+String.valueOf(order.getQty()));
		// This list uses a month-day, hour-minute pattern with a dash, unlike the outbound order
		// lists.
		viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM-dd HH:mm"));
		viewHolder.field_housename.setText(order.getHouseName());
		viewHolder.field_businessname.setText(order.getBusinessName());
		viewHolder.field_assignperson.setText(order.getAssignPerson());

		// Status 2 is green, 1 is yellow, and any other code is white.
		if (order.getStatus()==2){
			convertView.setBackgroundResource(R.color.lightgreen);
		}else if (order.getStatus()==1) {
			convertView.setBackgroundResource(R.color.listitem_yellow);
		}else {
			convertView.setBackgroundResource(R.color.white);
		}
		return convertView;
	}

	/**
	 * Caches the six TextViews of one row.
	 */
	public final class ViewHolder {
		public TextView field_orderno;
		public TextView field_qty;
		public TextView field_orderdate;
		public TextView field_housename;
		public TextView field_assignperson;
		public TextView field_businessname;
	}
}
