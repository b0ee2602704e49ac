/*
 * Renders each OutOrderDetail as a list row showing model, qtyScan over qty, product code and
 * name, QtyInUint, box type and container code. getView inflates the constructor's layout when no
 * view is given to reuse and looks up the seven TextViews right away. For a reused view it takes
 * the holder from the view's tag and repeats the lookups only when that tag is empty. The detail's
 * values are then written into the holder's views.
 */
package com.evlevia.staff.wh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wh.model.OutOrderDetail;

import java.util.List;

public class OutOrderDetail2Adapter extends ArrayAdapter<OutOrderDetail> {

	private Context context;
	public int selectPostion = 0;

	/**
	 * Row layout id passed to ArrayAdapter and inflated here. Its layout must hold all seven field
	 * ids, or setText fails on a null view.
	 */
	private int mResourceId;

	public OutOrderDetail2Adapter(Context context, int textViewResourceId,
			List<OutOrderDetail> objects) {

		super(context, textViewResourceId, objects);

		this.mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		OutOrderDetail order = getItem(position);

		// For a freshly inflated view, the lookups run immediately after inflation and only in
		// this branch.
		if (convertView == null) {
			holder = new ViewHolder();
			// 使用布局填充器
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);

			holder.field_model = (TextView) convertView
					.findViewById(R.id.field_model);
			holder.field_qty = (TextView) convertView
					.findViewById(R.id.field_qty);
			holder.field_productcode = (TextView) convertView
					.findViewById(R.id.field_productcode);
			holder.field_qty_in_unit = (TextView) convertView
					.findViewById(R.id.field_qty_in_unit);
			holder.field_productname = (TextView) convertView
					.findViewById(R.id.field_productname);
			holder.field_boxtype = (TextView) convertView
					.findViewById(R.id.field_boxtype);
			holder.field_containercode = (TextView) convertView
					.findViewById(R.id.field_containercode);

		} else {
			//存在的情况下 先取ViewHolder里面的值
			holder = (ViewHolder) convertView.getTag();

			// A reused view with no holder in its tag falls back to the same seven lookups. This
			// way the holder never reaches the setText calls with null fields.
			if (holder == null) {
				holder = new ViewHolder();
				
				holder.field_model = (TextView) convertView
						.findViewById(R.id.field_model);
				holder.field_qty = (TextView) convertView
						.findViewById(R.id.field_qty);
				holder.field_productcode = (TextView) convertView
						.findViewById(R.id.field_productcode);
				holder.field_qty_in_unit = (TextView) convertView
						.findViewById(R.id.field_qty_in_unit);
				holder.field_productname = (TextView) convertView
						.findViewById(R.id.field_productname);
				holder.field_boxtype = (TextView) convertView
						.findViewById(R.id.field_boxtype);
				holder.field_containercode = (TextView) convertView
						.findViewById(R.id.field_containercode);
			}

		}

		holder.field_model.setText(order.getModel());
		// Shows qtyScan before qty; for example, 2 and 5 give "2/5".
		holder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/"
				+ String.valueOf(order.getQty()));
		holder.field_productcode.setText(order.getProductCode());
		// The int is turned into a String first, because passing an int straight to setText is
		// read as a string resource id.
		holder.field_qty_in_unit.setText(String.valueOf(order.getQtyInUint()));

		holder.field_productname.setText(order.getProductName());

		holder.field_boxtype.setText(order.getBoxType());
		holder.field_containercode.setText(order.getContainerCode());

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
