/*
 * Builds the rows of an OutOrder list: customer order number, order number, supplier name,
 * quantity, formatted order date and customer name. getView takes a recycled row or inflates a new
 * one, collects six TextViews in a ViewHolder and writes the order into them. It then picks the
 * row background from getStatus.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.OutOrder;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class OutOrderAdapter extends ArrayAdapter<OutOrder> {

	/**
	 * Row layout id. It is also handed to ArrayAdapter, and getView inflates it as the complete
	 * row, which must carry each field_* id looked up below.
	 */
	private int mResourceId;
	public int selectPostion = 0;
	private Context context;

	/**
	 * The order list goes to ArrayAdapter, which supplies getItem and the item count for this
	 * adapter.
	 */
	public OutOrderAdapter(Context context, int textViewResourceId, List<OutOrder> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;

	}

	/**
	 * Returns the row for one position. convertView is a row that scrolled off, or null when a new
	 * row must be inflated.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 获取当前项的实例
		OutOrder order = getItem(position);

		View view;
		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();

			LayoutInflater inflater = LayoutInflater.from(getContext());
			view = inflater.inflate(mResourceId, null);

			holder.field_customer_order_no = (TextView) view.findViewById(R.id.field_customer_order_no);
			holder.field_orderno = (TextView) view.findViewById(R.id.field_orderno);
			holder.field_suppliername = (TextView) view.findViewById(R.id.field_suppliername);
			holder.field_qty = (TextView) view.findViewById(R.id.field_qty);
			holder.field_orderdate = (TextView) view.findViewById(R.id.field_orderdate);
			holder.field_customer_name = (TextView) view.findViewById(R.id.field_customer_name);

		} else {
			view = convertView;

			// A reused row's tag is read as a holder. If the tag is empty, the six TextViews are
			// looked up again in that row.
			holder = (ViewHolder) view.getTag();
			if (holder == null) {
				holder = new ViewHolder();

				holder.field_customer_order_no = (TextView) view.findViewById(R.id.field_customer_order_no);
				holder.field_orderno = (TextView) view.findViewById(R.id.field_orderno);
				holder.field_suppliername = (TextView) view.findViewById(R.id.field_suppliername);
				holder.field_qty = (TextView) view.findViewById(R.id.field_qty);
				holder.field_orderdate = (TextView) view.findViewById(R.id.field_orderdate);
				holder.field_customer_name = (TextView) view.findViewById(R.id.field_customer_name);
			}

		}

		holder.field_customer_order_no.setText(order.getCustomerOrderNo());
		holder.field_orderno.setText(order.getOrderNo());
		// The quantity is converted with String.valueOf so that a number is shown as text rather
		// than passed to the setText overload that takes a resource id.
		holder.field_qty.setText(String.valueOf(order.getQty()));
		holder.field_suppliername.setText(order.getSupplierName());
		// The date is formatted through DateUtil with a month, day and hour:minute pattern.
		holder.field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
		holder.field_customer_name.setText(order.getCustomerName());
		// Status 4 gives light green, status 3 gives yellow, and everything else gives white.
		// Setting a colour in all three branches clears any colour a recycled row carried from its
		// last item.
		if (order.getStatus() == 4) {
			view.setBackgroundResource(R.color.lightgreen); 
		}else if(order.getStatus() == 3){
			view.setBackgroundResource(R.color.listitem_yellow);
		}else{
			view.setBackgroundResource(R.color.white);
		}
		return view;
	}

	public final class ViewHolder {

		public TextView field_customer_order_no;// 客户单号
		public TextView field_orderno;// 系统单号
		public TextView field_suppliername;// 供应商
		public TextView field_qty;// 数量
		public TextView field_orderdate;// 订单日期
		public TextView field_customer_name;// 客户

	}

}
