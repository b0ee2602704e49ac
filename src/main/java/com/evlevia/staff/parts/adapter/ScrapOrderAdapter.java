/*
 * Binds a list of ScrapOrder items to rows built from the layout resource passed to the
 * constructor. For each position, getView inflates a new row or reuses the recycled one and finds
 * its four text views. It fills them with the house code, order number, formatted order date and a
 * scanned-over-total quantity. It then tints the row by the order's numeric status.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.ScrapOrder;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class ScrapOrderAdapter extends ArrayAdapter<ScrapOrder> {
	private Context context;
	private int mResourceId;
	public int selectPostion = 0;

	public ScrapOrderAdapter(Context context, int resourceId, List<ScrapOrder> objects) {
		super(context, resourceId, objects);
		// The layout id is kept so getView can inflate the custom row itself, since the override
		// bypasses the base class's own binding.
		this.mResourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScrapOrder order = getItem(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(this.mResourceId, null);
			viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
			viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
			viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
		} else {
			// A recycled row is reused only through its tag. When the tag holds no holder, the
			// four views are looked up again with findViewById, so the row is still bound
			// correctly.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
				viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
				viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			}
		}

		viewHolder.field_housecode.setText(order.getHouseCode());
		viewHolder.field_orderno.setText(order.getOrderNo());
		viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
		// Shows scanned against ordered quantity; for example, 4 scanned of 10 gives "4/10".
		viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));

		// Status 3 tints the row light green, 2 tints it yellow, and any other value falls back to
		// white. The white branch matters because a recycled row would otherwise keep the colour
		// of the order it showed before.
		if (order.getStatus() == 3) {
			convertView.setBackgroundResource(R.color.lightgreen);
		} else if (order.getStatus() == 2) {
			convertView.setBackgroundResource(R.color.listitem_yellow);
		} else {
			convertView.setBackgroundResource(R.color.white);
		}

		return convertView;
	}

	public final class ViewHolder {
		public TextView field_housecode;
		public TextView field_orderno;
		public TextView field_orderdate;
		public TextView field_qty;
	}
}
