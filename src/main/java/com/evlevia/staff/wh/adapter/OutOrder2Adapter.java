/*
 * Renders each OutOrder as one list row. getView inflates the constructor's layout when the list
 * has no view to reuse, then looks up the six TextViews into a ViewHolder. It fills them from the
 * order and sets the row's status text and background colour from the order's status code.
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
import com.evlevia.staff.wh.model.OutOrder;

import java.util.List;

public class OutOrder2Adapter extends ArrayAdapter<OutOrder> {

	private Context context;
	public int selectPostion = 0;

	/**
	 * Layout resource id given to ArrayAdapter and inflated here for new rows. The layout must
	 * contain every field id looked up in getView, or setText fails on a null view.
	 */
	private int mResourceId;

	public OutOrder2Adapter(Context context, int textViewResourceId,
			List<OutOrder> objects) {

		super(context, textViewResourceId, objects);

		this.mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		OutOrder order = getItem(position);

		// A view is inflated only when none is passed in for reuse. Otherwise the holder is read
		// from the view's tag, and a fresh one is made when the tag is empty.
		if (convertView == null) {
			holder = new ViewHolder();
			// 使用布局填充器
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);

		} else {
			holder = (ViewHolder) convertView.getTag();

			if (holder == null) {
				holder = new ViewHolder();
			}
		}

		// The TextViews are looked up on every call, for new and reused views alike, so the holder
		// always points into the current convertView.
		holder.field_customer_order_no = (TextView) convertView
				.findViewById(R.id.field_customer_order_no);
		holder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
		holder.field_orderno = (TextView) convertView
				.findViewById(R.id.field_orderno);
		holder.field_status = (TextView) convertView
				.findViewById(R.id.field_status);
		holder.field_customer_name = (TextView) convertView
				.findViewById(R.id.field_customer_name);

		holder.field_orderdate = (TextView) convertView
				.findViewById(R.id.field_orderdate);

		holder.field_customer_order_no.setText(order.getCustomerOrderNo());
		// Shows qtyOut before qty; for example, 3 and 10 give "3/10".
		holder.field_qty.setText(String.valueOf(order.getQtyOut()) + "/"
				+ order.getQty());
		holder.field_orderno.setText(order.getOrderNo());
		// The pattern prints month and day with Chinese markers, followed by hour and minute.
		String dateString = DateUtil.format(order.getOrderDate(),
				"MM月dd日 HH:mm");
		holder.field_orderdate.setText(dateString);

		holder.field_customer_name.setText(order.getCustomerName());

		// Status 4 and status 3 each get their own label and colour. Any other value, including
		// unknown codes, gets the third label on white. Every branch sets the background, so a
		// reused row never keeps the previous order's colour.
		if (order.getStatus() == 4) {
			holder.field_status.setText("已出库");
			convertView.setBackgroundResource(R.color.lightgreen);
		} else if (order.getStatus() == 3) {
			holder.field_status.setText("出库中");
			convertView.setBackgroundResource(R.color.listitem_yellow);
		} else {
			holder.field_status.setText("未出库");
			convertView.setBackgroundResource(R.color.white);
		}

		return convertView;

	}

	/**
	 * References to one row's text fields, filled and used within a single getView call.
	 */
	public final class ViewHolder {

		public TextView field_customer_order_no;
		public TextView field_qty;
		public TextView field_orderno;
		public TextView field_status;
		public TextView field_customer_name;
		public TextView field_orderdate;

	}

}
