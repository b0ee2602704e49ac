/*
 * Shows one list row per PlanOutOrderDetail line with model, piece counts, product code, quantity
 * per unit, product name and box type. getView inflates a new row or reuses a recycled one, fills
 * a ViewHolder with the six TextViews and writes the line's values into them. Unlike the order
 * list it sets no background, so a row's colour comes from its layout alone.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.PlanOutOrderDetail;

import java.util.List;

public class PlanOutOrderDetailAdapter extends ArrayAdapter<PlanOutOrderDetail> {
	private int mResourceId;
	public int selectPostion = 0;

	private Context context;

	/**
	 * The resource id goes to ArrayAdapter and is also kept in mResourceId, which getView inflates
	 * for each new row.
	 */
	public PlanOutOrderDetailAdapter(Context context, int textViewResourceId,
			List<PlanOutOrderDetail> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
		
	
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlanOutOrderDetail order = getItem(position);
		
		ViewHolder viewHolder ;
		// Only when the list has no row to recycle is a new one inflated and its six views looked
		// up.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater layoutInflater = LayoutInflater.from(getContext());
			convertView = layoutInflater.inflate(mResourceId, null);
			viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model);
			viewHolder.field_piece = (TextView)convertView.findViewById(R.id.field_piece);
			viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode);
			viewHolder.field_qty_in_unit = (TextView)convertView.findViewById(R.id.field_qty_in_unit);
			viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);
			viewHolder.field_boxtype = (TextView)convertView.findViewById(R.id.field_boxtype);
		} else {
			// If the reused row has no holder tag, its six views are looked up again, so the
			// holder is never left empty before the setText calls.
			viewHolder = (ViewHolder)convertView.getTag();
			if(viewHolder==null)
			{
				viewHolder=new ViewHolder();
				viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model);
				viewHolder.field_piece = (TextView)convertView.findViewById(R.id.field_piece);
				viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode);
				viewHolder.field_qty_in_unit = (TextView)convertView.findViewById(R.id.field_qty_in_unit);
				viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);
				viewHolder.field_boxtype = (TextView)convertView.findViewById(R.id.field_boxtype);
			}
		}
		viewHolder.field_model.setText(order.getModel());
		// Three counts joined by slashes in the order scan, prepare, total, e.g. 2, 5 and 8 give
		// 2/5/8.
		viewHolder.field_piece.setText(String.valueOf(order.getPieceScan()) +"/" + String.valueOf(order.getPiecePrepare()) + "/" +  String.valueOf(order.getPiece()));
		viewHolder.field_productcode.setText(order.getProductCode());
		// String.valueOf turns the quantity into text; an int passed straight to setText would be
		// taken as a string resource id instead.
		viewHolder.field_qty_in_unit.setText(String.valueOf(order.getQtyInUint()));
		viewHolder.field_productname.setText(order.getProductName());
		viewHolder.field_boxtype.setText(order.getBoxType());

		return convertView;
	}
	
	/**
	 * Caches the six TextViews of one row; each field must match an id present in the inflated
	 * layout.
	 */
	public final class ViewHolder {
		
		public TextView field_model;
		public TextView field_piece;
		public TextView field_productcode;
		public TextView field_qty_in_unit;
		public TextView field_productname;
		public TextView field_boxtype;
		
	}

}
