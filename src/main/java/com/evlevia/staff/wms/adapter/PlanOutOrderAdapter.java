/*
 * Binds planned out-orders to rows showing take number, plan order number, factory and route,
 * piece progress, customer, supplier, and departure and creation times. A recycled row is reused
 * when supplied, or else the layout is inflated. Its eight text views are looked up into a holder,
 * again whenever the row's tag carries none. Each row is tinted by the order's status code.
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
import com.evlevia.staff.wms.model.PlanOutOrder;

import java.util.List;

public class PlanOutOrderAdapter extends ArrayAdapter<PlanOutOrder> {

	/**
	 * Layout resource id from the constructor, inflated for each new row.
	 */
	private int mResourceId;
	private Context context;
	public int selectPostion = 0;

	public PlanOutOrderAdapter(Context context, int textViewResourceId, List<PlanOutOrder> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final PlanOutOrder order = getItem(position);
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_takeno = (TextView) convertView.findViewById(R.id.field_takeno);
			viewHolder.field_planorderno = (TextView) convertView.findViewById(R.id.field_planorderno);
			viewHolder.field_factoryno_route = (TextView) convertView.findViewById(R.id.field_factoryno_route);
			viewHolder.field_piece = (TextView) convertView.findViewById(R.id.field_piece);
			viewHolder.field_customername = (TextView) convertView.findViewById(R.id.field_customername);
			viewHolder.field_departtime = (TextView) convertView.findViewById(R.id.field_departtime);
			viewHolder.field_suppliername = (TextView) convertView.findViewById(R.id.field_suppliername);
			viewHolder.field_createdate = (TextView) convertView.findViewById(R.id.field_createdate);
		} else {
			// A recycled row gives back the holder in its tag; with none, all eight lookups are
			// redone before the fields are filled.
			viewHolder = (ViewHolder) convertView.getTag();
			if(viewHolder == null)
			{
				viewHolder = new ViewHolder();
				viewHolder.field_takeno = (TextView) convertView.findViewById(R.id.field_takeno);
				viewHolder.field_planorderno = (TextView) convertView.findViewById(R.id.field_planorderno);
				viewHolder.field_factoryno_route = (TextView) convertView.findViewById(R.id.field_factoryno_route);
				viewHolder.field_piece = (TextView) convertView.findViewById(R.id.field_piece);
				viewHolder.field_customername = (TextView) convertView.findViewById(R.id.field_customername);
				viewHolder.field_departtime = (TextView) convertView.findViewById(R.id.field_departtime);
				viewHolder.field_suppliername = (TextView) convertView.findViewById(R.id.field_suppliername);
				viewHolder.field_createdate = (TextView) convertView.findViewById(R.id.field_createdate);
			}
		}

		viewHolder.field_takeno.setText(order.getTakeNo());
		viewHolder.field_planorderno.setText(order.getPlanOrderNo());
		// Factory number followed by the route in parentheses, e.g. "F1" and "R2" give "F1(R2)".
		viewHolder.field_factoryno_route.setText(order.getFactoryNo() + "(" + order.getRoute() + ")");
		// Pieces already on an out-order over total pieces, e.g. 4 of 6 gives "4/6".
		viewHolder.field_piece.setText(String.valueOf(order.getPieceOutOrder()) + "/" + String.valueOf(order.getPiece()));
		viewHolder.field_customername.setText(order.getCustomerName());
		// Departure and creation times are both formatted by DateUtil with the two-digit-year
		// pattern "yy/MM/dd HH:mm".
		viewHolder.field_departtime.setText(DateUtil.format(order.getDepartTime(), "yy/MM/dd HH:mm"));
		viewHolder.field_suppliername.setText(order.getSupplierName());
		viewHolder.field_createdate.setText(DateUtil.format(order.getCreateDate(), "yy/MM/dd HH:mm"));

		// Status 2 is light green, 4 is red, 1 is yellow and any other value is white; the tested
		// codes are distinct, so the order of the tests does not change the result.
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
}
