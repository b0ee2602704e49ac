/*
 * Renders each OutOrder as a list row with customer order number, order number, order date and
 * customer name, and colours the row by the order's status. getView inflates or reuses the row,
 * gathers its four TextViews in a ViewHolder, fills them from the item, then picks a background.
 */
package com.evlevia.staff.whgtu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.whgtu.model.OutOrder;

import java.util.List;

public class OutOrderAdapter extends ArrayAdapter<OutOrder> {
	private Context context;
	/**
	 * Layout resource inflated by getView when no recyclable row is supplied.
	 */
	private int mResourceId;
	public int selectPostion = 0;

	public OutOrderAdapter(Context context, int textViewResourceId,
						   List<OutOrder> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OutOrder order = getItem(position);
		ViewHolder viewHolder;
		// No recyclable row was given, so one is inflated from the constructor's layout resource
		// and its views are looked up.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_customer_order_no = (TextView) convertView.findViewById(R.id.field_customer_order_no);
			viewHolder.field_orderno= (TextView)convertView.findViewById(R.id.field_orderno);
			viewHolder.field_orderdate=(TextView)convertView.findViewById(R.id.field_orderdate);
			viewHolder.field_customer_name=(TextView)convertView.findViewById(R.id.field_customer_name);

		} else {
			// A reused row's holder comes from its tag. If there is none, the four views are found
			// again on that row.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {

				viewHolder = new ViewHolder();
				viewHolder.field_customer_order_no= (TextView)convertView.findViewById(R.id.field_customer_order_no);
				viewHolder.field_orderno= (TextView)convertView.findViewById(R.id.field_orderno);
				viewHolder.field_orderdate=(TextView)convertView.findViewById(R.id.field_orderdate);
				viewHolder.field_customer_name=(TextView)convertView.findViewById(R.id.field_customer_name);
			}
		}

		viewHolder.field_customer_order_no.setText(order.getCustomerOrderNo());
		viewHolder.field_orderno.setText(order.getOrderNo());
		// The order date goes through DateUtil with a pattern of month, day, hour and minute and
		// no year.
		viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(),"MM月dd日 HH:mm"));
		viewHolder.field_customer_name.setText(order.getCustomerName());
		// Every branch sets a background, including white as the default, so a recycled row never
		// keeps the colour of the order it last showed. For example, status 4 gives lightgreen, 3
		// gives listitem_yellow, and 0 or 5 fall through to white.
		if (order.getStatus()==4) {
			convertView.setBackgroundResource(R.color.lightgreen);
		}else if(order.getStatus()==3){
			convertView.setBackgroundResource(R.color.listitem_yellow);
		}else{
			convertView.setBackgroundResource(R.color.white);
		}
		return convertView;
	}

	public final class ViewHolder {
		public TextView field_customer_order_no;
		public TextView field_orderno;
		public TextView field_orderdate;
		public TextView field_customer_name;

	}
}
