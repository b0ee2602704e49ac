/*
 * Renders each OutOrderDetail as a preparation list row, showing model, product code and name, box
 * type, qty-in-unit, container code and a prepared-over-required count. getView inflates or reuses
 * the row, resolves seven TextViews into a ViewHolder and overwrites each one from the item, so
 * recycled rows carry no stale text.
 */
package com.evlevia.staff.whgtu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.whgtu.model.OutOrderDetail;

import java.util.List;

public class OutOrderPrepareDetailAdapter extends ArrayAdapter<OutOrderDetail> {
	private Context context;
	/**
	 * Layout resource inflated by getView when the list supplies no row.
	 */
	private int mResourceId;
	public int selectPostion = 0;

	public OutOrderPrepareDetailAdapter(Context context, int textViewResourceId,
										List<OutOrderDetail> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OutOrderDetail order = getItem(position);
		ViewHolder viewHolder;
		// A new row is inflated and its seven views are looked up.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
			viewHolder.field_qty=(TextView)convertView.findViewById(R.id.field_qty);
			viewHolder.field_productcode=(TextView)convertView.findViewById(R.id.field_productcode);
			viewHolder.field_qty_in_unit=(TextView)convertView.findViewById(R.id.field_qty_in_unit);
			viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
			viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);
			viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);

		} else {
			// For a reused row without a holder tag, the seven views are found again on that row
			// before filling.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {

				viewHolder = new ViewHolder();
				viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
				viewHolder.field_qty=(TextView)convertView.findViewById(R.id.field_qty);
				viewHolder.field_productcode=(TextView)convertView.findViewById(R.id.field_productcode);
				viewHolder.field_qty_in_unit=(TextView)convertView.findViewById(R.id.field_qty_in_unit);
				viewHolder.field_productname=(TextView)convertView.findViewById(R.id.field_productname);
				viewHolder.field_boxtype=(TextView)convertView.findViewById(R.id.field_boxtype);
				viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
			}
		}

		viewHolder.field_model.setText(order.getModel() );
		// Shows the prepared quantity against the required quantity. For example, qtyPrepare 4 and
		// qty 12 display as 4/12.
		viewHolder.field_qty.setText(String.valueOf(order.getQtyPrepare())+"/"+String.valueOf(order.getQty()));
		viewHolder.field_productcode.setText(order.getProductCode());
		// String.valueOf turns the value into text, so setText does not take the resource-ID
		// overload for an int.
		viewHolder.field_qty_in_unit.setText(String.valueOf(order.getQtyInUint()));
		viewHolder.field_productname.setText(order.getProductName());
		viewHolder.field_boxtype.setText(order.getBoxType());
		// Only the container code text is set here. The view's visibility is left as it already
		// is.
		viewHolder.field_containercode.setText(order.getContainerCode());
		return convertView;
	}

	public final class ViewHolder {
		public TextView field_model;
		public TextView field_qty;
		public TextView field_productcode;
		public TextView field_qty_in_unit;
		public TextView field_productname;
		public TextView field_boxtype;
		public TextView field_containercode;
	}
}
