/*
 * Binds each OutOrder to a list row with its house code, order number, quantity, supplier name and
 * code, and order date. Widgets are found once when a row is inflated, or again when a reused row
 * has no holder tag. The row background shows scan progress: white before any scan, yellow while
 * some are still missing, and light green once the scans reach the ordered quantity.
 */
package com.evlevia.staff.recall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.wh.model.OutOrder;

import java.util.List;

public class OutOrderAdapter extends ArrayAdapter<OutOrder> {

	private Context context;
	/**
	 * Row layout id, kept for the inflation done in the overridden getView.
	 */
	private int mResourceId;
	public int selectPostion = 0;

	public OutOrderAdapter(Context context, int resourceId, List<OutOrder> orders) {
		super(context, resourceId, orders);
		this.mResourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		OutOrder order = getItem(position);

		ViewHolder viewHolder = null;

		// Without a recycled row, a new one is inflated without a parent and its widgets are
		// looked up once.
		if (convertView == null) {
			viewHolder = new ViewHolder();

			LayoutInflater inflater = LayoutInflater.from(getContext());

			convertView = inflater.inflate(mResourceId, null);

			viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
			viewHolder.field_suppliername = (TextView) convertView.findViewById(R.id.field_suppliername);
			viewHolder.field_suppliercode = (TextView) convertView.findViewById(R.id.field_suppliercode);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
			viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);

		} else {
			// A reused row is read for its holder tag, and the lookups are repeated only when that
			// tag is null.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
				viewHolder.field_suppliername = (TextView) convertView.findViewById(R.id.field_suppliername);
				viewHolder.field_suppliercode = (TextView) convertView.findViewById(R.id.field_suppliercode);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
				viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
				viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);

			}
		}

		viewHolder.field_housecode.setText(order.getHouseCode());
		viewHolder.field_orderno.setText(order.getOrderNo());
		// Only the ordered quantity is shown; QtyScan affects the colour alone.
		viewHolder.field_qty.setText(String.valueOf(order.getQty()));
		viewHolder.field_suppliername.setText(order.getSupplierName());
		
		viewHolder.field_suppliercode.setText(order.getSupplierCode());
		// The order date is shown as month-day and 24-hour time with no year.
		viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM-dd HH:mm"));

		/*======================================== 背景颜色控制 =================================================*/
		if (order.getQtyScan() == 0) {
			// Nothing scanned yet keeps the row white, whatever the ordered quantity is.
			convertView.setBackgroundResource(R.color.white);
		} else {

			// Partly scanned: with Qty 10 and QtyScan 4, 10 > 4 holds, so the row is yellow.
			if (order.getQty() > order.getQtyScan()) {
				convertView.setBackgroundResource(R.color.listitem_yellow);
			} else {
				// Reached when QtyScan is at least Qty, e.g. 10 of 10 or 12 of 10, since 10 > 12
				// is false.
				convertView.setBackgroundResource(R.color.lightgreen);
			}
		}
		/*======================================== END =================================================*/

		return convertView;
	}

	/**
	 * Holds the six TextViews of an order row, set once per newly built holder.
	 */
	public final class ViewHolder {
		public TextView field_orderno;
		public TextView field_suppliername;
		public TextView field_suppliercode;
		public TextView field_qty;
		public TextView field_orderdate;
		public TextView field_housecode;

	}

}
