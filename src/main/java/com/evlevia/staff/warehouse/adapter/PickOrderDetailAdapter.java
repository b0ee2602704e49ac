/*
 * Renders the lines of a pick order as list rows: goods code, model, boxed-over-total quantity,
 * product name and code, a combined pack description, guest code and a reference number. getView
 * inflates the constructor's layout for a new row or reuses the given row, resolves its TextViews
 * through a ViewHolder, writes all eight texts, and then colours the row from the boxed quantity.
 * Every branch sets a background, so a reused row does not keep another line's colour.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.warehouse.model.PickOrderDetail;

import java.util.List;

public class PickOrderDetailAdapter extends ArrayAdapter<PickOrderDetail> {
	public int selectPostion = 0;
	private Context context;

	/**
	 * Layout id used by getView to inflate new rows.
	 */
	private int mResourceId;

	public PickOrderDetailAdapter(Context context, int textViewResourceId,
                                  List<PickOrderDetail> objects) {
		super(context, textViewResourceId, objects);
		this.mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		PickOrderDetail order = getItem(position);
		ViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater vi = LayoutInflater.from(getContext());
			convertView = vi.inflate(mResourceId, null);

			viewHolder.field_goodscode = (TextView) convertView
					.findViewById(R.id.field_goodscode);
			viewHolder.field_model = (TextView) convertView
					.findViewById(R.id.field_model);
			viewHolder.field_qty = (TextView) convertView
					.findViewById(R.id.field_qty);
			viewHolder.field_productname = (TextView) convertView
					.findViewById(R.id.field_productname);
			viewHolder.field_productcode = (TextView) convertView
					.findViewById(R.id.field_productcode);
			viewHolder.field_packinfo = (TextView) convertView
					.findViewById(R.id.field_packinfo);
			viewHolder.field_guestcode = (TextView) convertView
					.findViewById(R.id.field_guestcode);
			viewHolder.field_outorderno = (TextView) convertView
					.findViewById(R.id.field_outorderno);
		} else {
			// If the reused row's tag holds no holder, all eight TextViews are found by id again.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_goodscode = (TextView) convertView
						.findViewById(R.id.field_goodscode);
				viewHolder.field_model = (TextView) convertView
						.findViewById(R.id.field_model);
				viewHolder.field_qty = (TextView) convertView
						.findViewById(R.id.field_qty);
				viewHolder.field_productname = (TextView) convertView
						.findViewById(R.id.field_productname);
				viewHolder.field_productcode = (TextView) convertView
						.findViewById(R.id.field_productcode);
				viewHolder.field_packinfo = (TextView) convertView
						.findViewById(R.id.field_packinfo);
				viewHolder.field_guestcode = (TextView) convertView
						.findViewById(R.id.field_guestcode);
				viewHolder.field_outorderno = (TextView) convertView
						.findViewById(R.id.field_outorderno);
			}
		}

		viewHolder.field_goodscode.setText(order.getGoodsCode());
		viewHolder.field_model.setText(order.getModel());
		// Progress as boxed/total; 6 boxed of 10 reads "6/10".
		viewHolder.field_qty.setText(String.valueOf(order.getQtyBox())+"/"+String.valueOf(order.getQty()));
		viewHolder.field_productname.setText(order.getProductName());
		viewHolder.field_productcode.setText(order.getProductCode());
		// Joins quantity per unit, unit and box type with slashes; a quantity of 12 gives "12/",
		// then the unit, a slash and the box type.
		viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint())+"/"+order.getUnit()+"/"+order.getBoxType());
		viewHolder.field_guestcode.setText(order.getGuestCode());
		// The reference number of the line is what fills the view with the outbound order number
		// id.
		viewHolder.field_outorderno.setText(order.getRefNo());

		// Fully boxed lines are green, untouched lines white and partial ones yellow. For example,
		// with a total of 10, a count of 10 is green, 0 is white and 4 is yellow. Because equality
		// is tested first, a line with total 0 and boxed 0 is green, not white.
		if (order.getQtyBox()==order.getQty()){
			convertView.setBackgroundResource(R.color.lightgreen);
		}else if (order.getQtyBox()==0) {
			convertView.setBackgroundResource(R.color.white);
		}else {
			convertView.setBackgroundResource(R.color.listitem_yellow);
		}

		return convertView;
	}

	/**
	 * Caches the eight TextViews of one row.
	 */
	public final class ViewHolder {
		public TextView field_goodscode;
		public TextView field_model;
		public TextView field_qty;
		public TextView field_productname;
		public TextView field_productcode;
		public TextView field_packinfo;
		public TextView field_guestcode;
		public TextView field_outorderno;
	}
}
