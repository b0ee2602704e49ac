/*
 * Renders inbound orders as list rows for an ArrayAdapter-backed list, one row per order at the
 * given position. getView inflates the row layout passed to the constructor when no view is
 * offered for reuse. It gathers the six text views into a ViewHolder and fills them from the
 * order. It then tints the row by how much has been received. The holder is only read back from
 * the view tag and is never stored here, so a reused row without a tag has its views looked up
 * again.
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
import com.evlevia.staff.wms.model.InOrder;

import java.util.List;

public class InOrderAdapter extends ArrayAdapter<InOrder> {

	public int selectPostion = 0;
	private Context context;
	private int mResourceId;

	public InOrderAdapter(Context context, int textViewResourceId,
                          List<InOrder> objects) {
		super(context, textViewResourceId, objects);
		// The same layout id goes to the superclass and is kept here, because getView inflates it
		// directly for every new row.
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InOrder order = getItem(position);
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// Inflating with a null parent returns an unattached row; the list view attaches
			// whatever getView returns.
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_supplierdeliveryno = (TextView) convertView
					.findViewById(R.id.field_supplierdeliveryno);
			viewHolder.field_qty = (TextView) convertView
					.findViewById(R.id.field_qty);
			viewHolder.field_orderno = (TextView) convertView
					.findViewById(R.id.field_orderno);
			viewHolder.field_housecode = (TextView) convertView
					.findViewById(R.id.field_housecode);
			viewHolder.field_receipt_date_plan = (TextView) convertView
					.findViewById(R.id.field_receipt_date_plan);
			viewHolder.field_ordertype = (TextView) convertView
					.findViewById(R.id.field_ordertype);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			// A reused row that carries no holder gets a new one, and its text views are found
			// again on that row.
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_supplierdeliveryno = (TextView) convertView
						.findViewById(R.id.field_supplierdeliveryno);
				viewHolder.field_qty = (TextView) convertView
						.findViewById(R.id.field_qty);
				viewHolder.field_orderno = (TextView) convertView
						.findViewById(R.id.field_orderno);
				viewHolder.field_housecode = (TextView) convertView
						.findViewById(R.id.field_housecode);
				viewHolder.field_receipt_date_plan = (TextView) convertView
						.findViewById(R.id.field_receipt_date_plan);
				viewHolder.field_ordertype = (TextView) convertView
						.findViewById(R.id.field_ordertype);
			}
		}

		viewHolder.field_supplierdeliveryno.setText(order.getDeliveryNo());
        // Shows received/signed/total quantities; for example qtyIn 3, qtySign 5 and qty 10
        // display as "3/5/10".
        viewHolder.field_qty.setText(String.valueOf(order.getQtyIn()) + "/"
                +  String.valueOf(order.getQtySign()) + "/"
                + String.valueOf(order.getQty()));
		viewHolder.field_orderno.setText(order.getOrderNo());
		viewHolder.field_housecode.setText(order.getHouseName());
		// DateUtil.format renders the planned arrival time with a month, day, hour and minute
		// pattern.
		viewHolder.field_receipt_date_plan.setText(DateUtil.format(
				order.getArrivalDatePlan(), "MM月dd日 HH:mm"));
		viewHolder.field_ordertype.setText(order.getOrderTypeName());

		// The equality test comes first, so qty 0 with qtyIn 0 is green, not white. qty 10 with
		// qtyIn 4 is yellow, and qtyIn 0 with qty 10 is white. Every branch sets a background, so
		// a reused row never keeps the colour of the order it showed before.
		if (order.getQty() == order.getQtyIn())   ///数量=入库数量 默认绿色
			convertView.setBackgroundResource(R.color.lightgreen);
		else if (order.getQtyIn() > 0)
			convertView.setBackgroundResource(R.color.listitem_yellow);
		else
			convertView.setBackgroundResource(R.color.white);

		return convertView;
	}

	/**
	 * Holds one row's six text views so that filling a row does not need to search the view tree
	 * for them.
	 */
	public final class ViewHolder {

		public TextView field_supplierdeliveryno;
		public TextView field_qty;
		public TextView field_orderno;
		public TextView field_housecode;
		public TextView field_receipt_date_plan;
		public TextView field_ordertype;

	}
}
