/*
 * Shows each CheckOrder as a list row, with house code and name, order number, order time and a
 * scanned/total quantity. The row background is chosen from the order status. getView inflates a
 * new row from the stored layout id or reuses a recycled one. It sets every text and the
 * background on each call, so recycled rows show only the current order.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.CheckOrder;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class CheckOrderAdapter extends ArrayAdapter<CheckOrder> {

	/** 定义上下文 */
	private Context context;
	/** 定义item布局文件的id */
	private int mResourceId = 0;

	public CheckOrderAdapter(Context context, int textViewResourceId,
			List<CheckOrder> objects) {
		super(context, textViewResourceId, objects);
		this.mResourceId = textViewResourceId;
	}

	public int selectPostion = 0;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckOrder oneAnnouncement = getItem(position);
		ViewHolder viewHolder;
		// Without a reusable row, a new one is inflated without a parent and its five views are
		// found by id.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(this.mResourceId, null);
			viewHolder.field_housecode = (TextView) convertView
					.findViewById(R.id.field_housecode);
			viewHolder.field_housename = (TextView) convertView
					.findViewById(R.id.field_housename);
			viewHolder.field_orderno = (TextView) convertView
					.findViewById(R.id.field_orderno);
			viewHolder.field_orderdate = (TextView) convertView
					.findViewById(R.id.field_orderdate);
			viewHolder.field_qty = (TextView) convertView
					.findViewById(R.id.field_qty);
		} else {
			// A recycled row is bound via its tag holder, falling back to id lookups when the tag
			// has none.
			viewHolder = (ViewHolder) convertView.getTag(); // 通过getTag获取存入的ViewHolder
			if (viewHolder == null) {
				viewHolder = new ViewHolder();

				viewHolder.field_housecode = (TextView) convertView
						.findViewById(R.id.field_housecode);
				viewHolder.field_housename = (TextView) convertView
						.findViewById(R.id.field_housename);
				viewHolder.field_orderno = (TextView) convertView
						.findViewById(R.id.field_orderno);
				viewHolder.field_orderdate = (TextView) convertView
						.findViewById(R.id.field_orderdate);
				viewHolder.field_qty = (TextView) convertView
						.findViewById(R.id.field_qty);
			}
		}
		viewHolder.field_housecode.setText(oneAnnouncement.getHouseCode());
		viewHolder.field_housename.setText(oneAnnouncement.getHouseName());
		viewHolder.field_orderno.setText(oneAnnouncement.getOrderNo());
		// The pattern gives month and day with Chinese month and day characters, then hours and
		// minutes, with no year.
		viewHolder.field_orderdate.setText(DateUtil.format(
				oneAnnouncement.getOrderDate(), "MM月dd日 HH:mm"));
		// Scanned over total, e.g. 7/10 when seven of ten items have been scanned.
		viewHolder.field_qty.setText(String.valueOf(oneAnnouncement
				.getQtyScan()) + "/" + String.valueOf(oneAnnouncement.getQty()));

		// Status 3 gives light green and 2 gives yellow. Any other value, including 0 or an
		// unknown code, gives white. Each branch sets a background so the colour from an earlier
		// order never stays.
		if (oneAnnouncement.getStatus() == 3) {
			convertView.setBackgroundResource(R.color.lightgreen);
		} else if (oneAnnouncement.getStatus() == 2) {
			convertView.setBackgroundResource(R.color.listitem_yellow);
		} else {
			convertView.setBackgroundResource(R.color.white);
		}
		return convertView;
	}

	public final class ViewHolder {
		public TextView field_housecode;
		public TextView field_housename;
		public TextView field_orderno;
		public TextView field_orderdate;
		public TextView field_qty;
	}
}
