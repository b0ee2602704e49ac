/*
 * Binds each pick order in the list to one row view built from the layout resource given to the
 * constructor. getView reuses a recycled row when one is supplied, or else inflates a new one. It
 * then fills six text fields from the order and tints the row by its status code. The text views
 * are reached through a ViewHolder, and when the row carries no holder in its tag, a fresh holder
 * is built and the views are looked up again.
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
import com.evlevia.staff.wms.model.PickOrder;

import java.util.List;

public class PickOrderAdapter extends ArrayAdapter<PickOrder> {

	/**
	 * Layout resource id kept from the constructor and inflated for each new row; the same id is
	 * also handed to the superclass.
	 */
	private int mResourceId;
	private Context context;
	public int selectPostion = 0;

	public PickOrderAdapter(Context context, int textViewResourceId, List<PickOrder> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final PickOrder order = getItem(position);
		ViewHolder viewHolder = null;
		// No recycled row: inflate the layout without a parent and look up each text view once
		// into a new holder.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
			viewHolder.field_housename = (TextView) convertView.findViewById(R.id.field_housename);
			viewHolder.field_assignperson = (TextView) convertView.findViewById(R.id.field_assignperson);
			viewHolder.field_businessname = (TextView) convertView.findViewById(R.id.field_businessname);
		} else {
			// A recycled row brings whatever holder its tag holds; with none, the six lookups are
			// repeated so every holder field is set before the setText calls below.
			viewHolder = (ViewHolder) convertView.getTag();
			if(viewHolder == null)
			{
				viewHolder = new ViewHolder();
				viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
				viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
				viewHolder.field_housename = (TextView) convertView.findViewById(R.id.field_housename);
				viewHolder.field_businessname = (TextView) convertView.findViewById(R.id.field_businessname);
				viewHolder.field_assignperson = (TextView) convertView.findViewById(R.id.field_assignperson);
			}
		}
		
		viewHolder.field_orderno.setText(order.getOrderNo());
		// Shown as picked over total, e.g. 3 picked of 10 gives "3/10".
		viewHolder.field_qty.setText(String.valueOf(order.getQtyPick()) + "/"
				+ String.valueOf(order.getQty()));
		// The order date is shown as month-day and time only, formatted by DateUtil with the
		// "MM-dd HH:mm" pattern.
		viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM-dd HH:mm"));
		viewHolder.field_housename.setText(order.getHouseName());
		viewHolder.field_businessname.setText(order.getBusinessName());
		viewHolder.field_assignperson.setText(order.getAssignPerson());
		// Status 2 gives light green, 1 gives yellow and any other value gives white; a background
		// is set on every bind, so a recycled row does not keep the colour of the order it showed
		// before.
		if (order.getStatus() == 2) {
			convertView.setBackgroundResource(R.color.lightgreen);
		} else if (order.getStatus() == 1) {
			convertView.setBackgroundResource(R.color.listitem_yellow);
		} else {
			convertView.setBackgroundResource(R.color.white);
		}
		return convertView;
	}

	public final class ViewHolder {
		public TextView field_orderno;
		public TextView field_qty;
		public TextView field_orderdate;
		public TextView field_housename;
		public TextView field_assignperson;
		public TextView field_businessname;
	}
}
