/*
 * Binds each OutOrderDetail to a list row with its model, scanned over expected quantity, product
 * code and name, quantity per unit, box type and container code. getView inflates the layout only
 * when the list gives no view to recycle, and it repeats the widget lookups for a reused row that
 * has no holder tag. The container code field is hidden when it is empty. The background follows
 * scan progress: white with no scans, yellow while fewer than Qty are scanned, and light green
 * once QtyScan reaches Qty.
 */
package com.evlevia.staff.recall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.StringUtils;
import com.evlevia.staff.wh.model.OutOrderDetail;

import java.util.List;

public class OutOrderDetailAdapter extends ArrayAdapter<OutOrderDetail> {

	private Context context;
	/**
	 * Layout id of one row, used by the overridden getView to inflate it.
	 */
	private int mResourceId;
	public int selectPostion = 0;

	public OutOrderDetailAdapter(Context context, int resourceId, List<OutOrderDetail> orders) {
		super(context, resourceId, orders);
		this.mResourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		OutOrderDetail order = getItem(position);

		ViewHolder viewHolder = null;

		// A fresh row is inflated without a parent, and the seven widgets are looked up once right
		// after.
		if (convertView == null) {
			viewHolder = new ViewHolder();

			LayoutInflater inflater = LayoutInflater.from(getContext());

			convertView = inflater.inflate(mResourceId, null);

			viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
			viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
			viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
			viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);
			viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);

		} else {
			// A reused row's holder comes from its tag; when the tag is null, every lookup is
			// repeated so that no holder field stays null.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
				viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
				viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
				viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
				viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);
				viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
			}
		}

		viewHolder.field_model.setText(order.getModel());
		// Progress is shown as scanned/expected, so 3 scans of 8 appear as "3/8".
		viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));
		viewHolder.field_productcode.setText(order.getProductCode());
		// The value comes from getQtyInUint and is turned into text with String.valueOf.
		viewHolder.field_qty_in_unit.setText(String.valueOf(order.getQtyInUint()));
		viewHolder.field_productname.setText(order.getProductName());
		viewHolder.field_boxtype.setText(order.getBoxType());

		// The field is hidden when StringUtils.isEmpty reports the code as empty.
		if (StringUtils.isEmpty(order.getContainerCode())) {
			viewHolder.field_containercode.setVisibility(View.GONE);
		} else {
			// VISIBLE is set back explicitly, because a recycled row may have been hidden for an
			// earlier item with no container code.
			viewHolder.field_containercode.setVisibility(View.VISIBLE);
		}

		/*======================================== 背景颜色控制 =================================================*/
		if (order.getQtyScan() == 0) {
			// With QtyScan 0 the row is white, even when Qty is also 0.
			convertView.setBackgroundResource(R.color.white);
		} else {

			if (order.getQty() > order.getQtyScan()) {
				// For example, Qty 8 and QtyScan 3 give 8 > 3, so the row is yellow.
				convertView.setBackgroundResource(R.color.listitem_yellow);
			} else {
				// A scan count at or above Qty, such as 8 of 8, makes the comparison false and
				// turns the row green.
				convertView.setBackgroundResource(R.color.lightgreen);
			}
		}
		/*======================================== END =================================================*/

		viewHolder.field_containercode.setText(order.getContainerCode());

		// The container code text is set even while the field is hidden, so the view always holds
		// the current item's value.
		return convertView;
	}

	/**
	 * Holds the seven TextViews of a detail row, bound once per newly built holder.
	 */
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
