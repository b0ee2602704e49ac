/*
 * Binds planned outbound orders to list rows. getView takes the PlanOutOrder at the requested
 * position and makes sure a row view and a ViewHolder of its text fields exist. It then writes the
 * order's numbers, customer, supplier and two formatted dates into them, and colours the row by
 * status. The row layout is the resource id given to the constructor, and every lookup in getView
 * expects that layout to contain all eight field ids. A reused row with no ViewHolder tag has its
 * fields looked up again, so recycled rows still bind correctly.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.PlanOutOrder;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class PlanOutOrderAdapter extends ArrayAdapter<PlanOutOrder> {

	public int selectPostion = 0;
	private Context context;
	/**
	 * Layout resource inflated for each new row; kept here because getView inflates rows itself
	 * instead of using ArrayAdapter's default text binding.
	 */
	private int mResourceId;

	public PlanOutOrderAdapter(Context context, int resource,
			List<PlanOutOrder> objects) {
		super(context, resource, objects);

		mResourceId = resource;
	}

	/**
	 * Holds the row's eight TextViews so binding writes to fields instead of searching the view
	 * tree; both branches of getView fill it before any text is set.
	 */
	public final class ViewHolder {

		public TextView field_takeno;
		public TextView field_planorderno;
		public TextView field_factoryno_route;
		public TextView field_piece;
		public TextView field_customername;
		public TextView field_departtime;
		public TextView field_suppliername;
		public TextView field_createdate;

	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// 拿到当前的Item
		PlanOutOrder order = getItem(position);

		ViewHolder viewHolder = null;
		// A new row is inflated only when the list offers no view to recycle; otherwise the
		// offered view is reused and rebound.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null); // 加载布局
			

			viewHolder.field_takeno = (TextView) convertView.findViewById(R.id.field_takeno);
			viewHolder.field_planorderno = (TextView) convertView
					.findViewById(R.id.field_planorderno);
			viewHolder.field_factoryno_route = (TextView) convertView
					.findViewById(R.id.field_factoryno_route);
			viewHolder.field_piece = (TextView) convertView
					.findViewById(R.id.field_piece);
			viewHolder.field_customername = (TextView) convertView
					.findViewById(R.id.field_customername);
			viewHolder.field_departtime = (TextView) convertView
					.findViewById(R.id.field_departtime);
			viewHolder.field_suppliername = (TextView) convertView
					.findViewById(R.id.field_suppliername);
			viewHolder.field_createdate = (TextView) convertView
					.findViewById(R.id.field_createdate);

		} else {
			// A recycled row keeps its holder only if one was stored as its tag; the cast throws
			// ClassCastException if some other object sits there.
			viewHolder = (ViewHolder) convertView.getTag();

			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				
				viewHolder.field_takeno = (TextView) convertView
						.findViewById(R.id.field_takeno);
				viewHolder.field_planorderno = (TextView) convertView
						.findViewById(R.id.field_planorderno);
				viewHolder.field_factoryno_route = (TextView) convertView
						.findViewById(R.id.field_factoryno_route);
				viewHolder.field_piece = (TextView) convertView
						.findViewById(R.id.field_piece);
				viewHolder.field_customername = (TextView) convertView
						.findViewById(R.id.field_customername);
				viewHolder.field_departtime = (TextView) convertView
						.findViewById(R.id.field_departtime);
				viewHolder.field_suppliername = (TextView) convertView
						.findViewById(R.id.field_suppliername);
				viewHolder.field_createdate = (TextView) convertView
						.findViewById(R.id.field_createdate);
			}
		}

		viewHolder.field_takeno.setText(order.getTakeNo());
		viewHolder.field_planorderno.setText(order.getPlanOrderNo());
		// Factory number followed by the route in brackets, e.g. factory F01 and route 3 give
		// "F01(3)".
		viewHolder.field_factoryno_route.setText(order.getFactoryNo() + "(" + order.getRoute() + ")");		
		// Pieces already on the out order over planned pieces, e.g. 3 and 10 give "3/10".
		viewHolder.field_piece.setText(String.valueOf(order.getPieceOutOrder()) + "/" + String.valueOf(order.getPiece()));
		viewHolder.field_customername.setText(order.getCustomerName());
		viewHolder.field_departtime.setText(DateUtil.format(order.getDepartTime(), "yy/MM/dd HH:mm"));
		viewHolder.field_suppliername.setText(order.getSupplierName());
		viewHolder.field_createdate.setText(DateUtil.format(order.getCreateDate(), "yy/MM/dd HH:mm"));
		// The background is set on every bind, including the white default, because a recycled row
		// would otherwise keep the colour of the order it showed before; status 2 is light green,
		// 4 red, 1 yellow and anything else white.
		if (order.getStatus() == 2) {
			convertView.setBackgroundResource(R.color.lightgreen);
		} else if (order.getStatus() == 4) {
			convertView.setBackgroundResource(R.color.red);
		} else if (order.getStatus() == 1) {
			convertView.setBackgroundResource(R.color.listitem_yellow);
		} else {
			convertView.setBackgroundResource(R.color.white);
		}
		return convertView;

	}

	

}
