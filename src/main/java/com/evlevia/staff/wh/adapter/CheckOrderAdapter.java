/*
 * Renders CheckOrder items as list rows showing house code, order number, order date and audit
 * person, tinted by status. getView takes the recycled row or inflates the layout id given to the
 * constructor, gathers the row's four TextViews into a ViewHolder, then writes the item's values
 * and a background colour. The layout must hold views with all four field ids, since each lookup
 * result is used without a null check.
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
import com.evlevia.staff.wh.model.CheckOrder;

import java.util.List;

public class CheckOrderAdapter extends ArrayAdapter<CheckOrder> {
	public int selectPostion=0;
	private Context context;
	/**
	 * Layout resource inflated for each new row; the constructor also passes the same id to
	 * ArrayAdapter.
	 */
	private int mResourceId;

	public CheckOrderAdapter(Context context, int textViewResourceId,
			List<CheckOrder> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CheckOrder cworder = getItem(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// With a null parent, the layout_ attributes on the layout's root element are not
			// applied to the row.
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_housecode = (TextView) convertView
					.findViewById(R.id.field_housecode);
			viewHolder.field_orderno = (TextView) convertView
					.findViewById(R.id.field_orderno);
			viewHolder.field_orderdate = (TextView) convertView
					.findViewById(R.id.field_orderdate);
			viewHolder.field_auditperson = (TextView) convertView
					.findViewById(R.id.field_auditperson);
		} else {
			// If the recycled row carries no ViewHolder tag, the TextViews are found again so the
			// binding below has them.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_housecode = (TextView) convertView
						.findViewById(R.id.field_housecode);
				viewHolder.field_orderno = (TextView) convertView
						.findViewById(R.id.field_orderno);
				viewHolder.field_orderdate = (TextView) convertView
						.findViewById(R.id.field_orderdate);
				viewHolder.field_auditperson = (TextView) convertView
						.findViewById(R.id.field_auditperson);
			}
		}

		viewHolder.field_housecode.setText(cworder.getHouseCode());
		viewHolder.field_orderno.setText(cworder.getOrderNo());
		viewHolder.field_orderdate.setText(DateUtil.format(
				cworder.getOrderDate(), "MM月dd日 HH:mm"));
		viewHolder.field_auditperson.setText(cworder.getAuditPerson());
		// Status 3 is light green, 2 the list yellow, anything else white; setting it on every
		// call stops a recycled row keeping the last item's tint.
		if (cworder.getStatus() == 3) {
			convertView.setBackgroundResource(R.color.lightgreen);
		} else if (cworder.getStatus() == 2) {
			convertView.setBackgroundResource(R.color.listitem_yellow);
		} else {
			convertView.setBackgroundResource(R.color.white);
		}
		return convertView;
	}

	public final class ViewHolder {
		public TextView field_housecode;
		public TextView field_orderno;
		public TextView field_orderdate;
		public TextView field_auditperson;
	}
}
