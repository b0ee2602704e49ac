/*
 * Shows one list row per PlanOutOrder, filling eight text fields from the order's getters and
 * colouring the row by order status. getView either inflates a new row from the layout resource
 * given at construction or reuses the recycled one. In both cases it gathers the row's TextViews
 * into a ViewHolder, writes the order's values into them, then sets the background.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.PlanOutOrder;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

/**
 * Because getView is overridden, rows are built from mResourceId below rather than by
 * ArrayAdapter's own single-text rendering, though the same id is still handed to the superclass.
 */
public class PlanOutOrderAdapter extends ArrayAdapter<PlanOutOrder> {

	
	/**
	 * Layout inflated for each new row; it must contain every R.id.field_* view looked up in
	 * getView, since a missing id leaves that holder field null and the later setText call throws.
	 */
	private int mResourceId;
	public int selectPostion = 0;

	private Context context;

	public PlanOutOrderAdapter(Context context, int textViewResourceId,
			List<PlanOutOrder> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	
			
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The order at this position in the list passed to the constructor; a null entry would
		// throw on the first getter call below.
		PlanOutOrder order = getItem(position);
		
		ViewHolder viewHolder ;
		// A null convertView means the list has no row to recycle, so a fresh row is inflated and
		// its eight views are looked up once.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater layoutInflater = LayoutInflater.from(getContext());
			convertView = layoutInflater.inflate(mResourceId, null);
			viewHolder.field_takeno = (TextView)convertView.findViewById(R.id.field_takeno);
			viewHolder.field_planorderno = (TextView)convertView.findViewById(R.id.field_planorderno);
			viewHolder.field_factoryno_route= (TextView)convertView.findViewById(R.id.field_factoryno_route);
			viewHolder.field_piece= (TextView)convertView.findViewById(R.id.field_piece);
			viewHolder.field_customername = (TextView)convertView.findViewById(R.id.field_customername);
			viewHolder.field_departtime = (TextView)convertView.findViewById(R.id.field_departtime);
			viewHolder.field_suppliername = (TextView)convertView.findViewById(R.id.field_suppliername);
			viewHolder.field_createdate = (TextView)convertView.findViewById(R.id.field_createdate);

			
			
		} else {
			// A recycled row carries whatever tag was set on it; when that tag is null the same
			// eight lookups run on the reused view, so both branches end with a fully populated
			// holder.
			viewHolder = (ViewHolder)convertView.getTag();
			if(viewHolder==null)
			{
				viewHolder=new ViewHolder();
				viewHolder.field_takeno = (TextView)convertView.findViewById(R.id.field_takeno);
				viewHolder.field_planorderno = (TextView)convertView.findViewById(R.id.field_planorderno);
				viewHolder.field_factoryno_route= (TextView)convertView.findViewById(R.id.field_factoryno_route);
				viewHolder.field_piece= (TextView)convertView.findViewById(R.id.field_piece);
				viewHolder.field_customername = (TextView)convertView.findViewById(R.id.field_customername);
				viewHolder.field_departtime = (TextView)convertView.findViewById(R.id.field_departtime);
				viewHolder.field_suppliername = (TextView)convertView.findViewById(R.id.field_suppliername);
				viewHolder.field_createdate = (TextView)convertView.findViewById(R.id.field_createdate);
				
			}
			
		}
		viewHolder.field_takeno.setText(order.getTakeNo());
		viewHolder.field_planorderno.setText(order.getPlanOrderNo());
		// Factory number followed by the route in parentheses, e.g. factory F1 with route 3 gives
		// F1(3).
		viewHolder.field_factoryno_route.setText(order.getFactoryNo() + "("+order.getRoute()+")");
		// Out-ordered pieces over total pieces, e.g. 4 of 12 gives 4/12; String.valueOf keeps the
		// numbers as text rather than letting setText treat an int as a resource id.
		viewHolder.field_piece.setText(String.valueOf(order.getPieceOutOrder()) + "/" +  String.valueOf(order.getPiece()));

		viewHolder.field_customername.setText(order.getCustomerName());
		// Depart time and create time pass through DateUtil.format with the same pattern, so both
		// columns read alike.
		viewHolder.field_departtime.setText(DateUtil.format(order.getDepartTime(), "yy/MM/dd HH:mm"));
		viewHolder.field_suppliername.setText(order.getSupplierName());
		viewHolder.field_createdate.setText(DateUtil.format(order.getCreateDate(), "yy/MM/dd HH:mm"));
		// The background is set on every call, the white default included, because a recycled row
		// would otherwise keep the colour of the order it showed before; status 2 gives green, 4
		// red, 1 yellow and anything else white.
		if(order.getStatus()==2)
			convertView.setBackgroundResource(R.color.lightgreen);
		else if(order.getStatus()==4)
			convertView.setBackgroundResource(R.color.red);
		else
			if(order.getStatus()==1)
				convertView.setBackgroundResource(R.color.listitem_yellow);
			else
				convertView.setBackgroundResource(R.color.white);

		return convertView;
	}
	
	/**
	 * Holds the row's TextViews so values can be written without repeating findViewById; as a
	 * non-static inner class each holder keeps a reference to its adapter.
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

}
