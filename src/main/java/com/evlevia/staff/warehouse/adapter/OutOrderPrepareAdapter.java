/*
 * Lists OutOrder records for the preparation step, with the same six fields and layout handling as
 * the plain outbound order list. getView inflates or reuses a row, fills its ViewHolder, and
 * writes every text on each call, so reused rows show no stale data. The row colour here depends
 * on the preparation status first and then on the order status.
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
import com.evlevia.staff.warehouse.model.OutOrder;

import java.util.List;

public class OutOrderPrepareAdapter extends ArrayAdapter<OutOrder> {
	public int selectPostion = 0;
	private Context context;

	/**
	 * Layout id given at construction and inflated by getView for new rows.
	 */
	private int mResourceId;

	public OutOrderPrepareAdapter(Context context, int textViewResourceId,
			List<OutOrder> objects) {
		super(context, textViewResourceId, objects);
		this.mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		OutOrder order = getItem(position);
		ViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater vi = LayoutInflater.from(getContext());
			convertView = vi.inflate(mResourceId, null);

			viewHolder.field_customer_order_no = (TextView) convertView
					.findViewById(R.id.field_customer_order_no);
			viewHolder.field_orderno = (TextView) convertView
					.findViewById(R.id.field_orderno);
			viewHolder.field_suppliername = (TextView) convertView
					.findViewById(R.id.field_suppliername);
			viewHolder.field_qty = (TextView) convertView
					.findViewById(R.id.field_qty);
			viewHolder.field_orderdate = (TextView) convertView
					.findViewById(R.id.field_orderdate);
			viewHolder.field_customer_name = (TextView) convertView
					.findViewById(R.id.field_customer_name);

		} else {
			// A reused row whose tag holds no holder has its views looked up again here.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_customer_order_no = (TextView) convertView
						.findViewById(R.id.field_customer_order_no);
				viewHolder.field_orderno = (TextView) convertView
						.findViewById(R.id.field_orderno);
				viewHolder.field_suppliername = (TextView) convertView
						.findViewById(R.id.field_suppliername);
				viewHolder.field_qty = (TextView) convertView
						.findViewById(R.id.field_qty);
				viewHolder.field_orderdate = (TextView) convertView
						.findViewById(R.id.field_orderdate);
				viewHolder.field_customer_name = (TextView) convertView
						.findViewById(R.id.field_customer_name);
			}
		}

		viewHolder.field_customer_order_no.setText(order.getCustomerOrderNo());
		viewHolder.field_orderno.setText(order.getOrderNo());
		// Converted to text so a numeric quantity is not taken by the setText overload that
		// expects a resource id.
		viewHolder.field_qty.setText(String.valueOf(order.getQty()));
		viewHolder.field_suppliername.setText(order.getSupplierName());
		// The date is formatted by DateUtil with this pattern: two-digit month and day, each
		// followed by its marker, then hours and minutes.
		viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
		viewHolder.field_customer_name.setText(order.getCustomerName());

		// Green when the preparation status is 2, otherwise yellow when the order's own status is
		// 1, otherwise white. Because the first check runs first, an order with preparation status
		// 2 is green whatever its status. White is set explicitly for reused rows.
		if (order.getStatusPrepare()==2){
			convertView.setBackgroundResource(R.color.lightgreen);
		}else if (order.getStatus()==1) {
			convertView.setBackgroundResource(R.color.listitem_yellow);
		}else {
			convertView.setBackgroundResource(R.color.white);
		}

		return convertView;
	}

	public final class ViewHolder {
		public TextView field_customer_order_no;
		public TextView field_orderno;
		public TextView field_suppliername;
		public TextView field_qty;
		public TextView field_orderdate;
		public TextView field_customer_name;
	}
}
