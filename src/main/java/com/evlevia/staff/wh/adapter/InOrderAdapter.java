/*
 * Renders Receipt items as list rows with supplier delivery number, order number, actual receipt
 * date and batch, tinted by in-status. getView reuses the recycled row or inflates the
 * constructor's layout id, gathers four TextViews into a ViewHolder, then writes the receipt's
 * values and a background colour. The layout must hold all four field ids, since each lookup
 * result is used unchecked.
 */
package com.evlevia.staff.wh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.wh.model.Receipt;

import java.util.List;

public class InOrderAdapter extends ArrayAdapter<Receipt> {

	public int selectPostion = 0;
	private Context context;
	/**
	 * Layout id inflated for new rows and also given to ArrayAdapter.
	 */
	private int mResourceId;

	public InOrderAdapter(Context context, int textViewResourceId,
			List<Receipt> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Receipt inorder = getItem(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_supplierdeliveryno = (TextView) convertView
					.findViewById(R.id.field_supplierdeliveryno);
			viewHolder.field_orderno = (TextView) convertView
					.findViewById(R.id.field_orderno);
			viewHolder.field_orderdate = (TextView) convertView
					.findViewById(R.id.field_orderdate);
			viewHolder.field_batch = (TextView) convertView
					.findViewById(R.id.field_batch);
		} else {
			// If the recycled row has no ViewHolder tag, its TextViews are looked up again.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_supplierdeliveryno = (TextView) convertView
						.findViewById(R.id.field_supplierdeliveryno);
				viewHolder.field_orderno = (TextView) convertView
						.findViewById(R.id.field_orderno);
				viewHolder.field_orderdate = (TextView) convertView
						.findViewById(R.id.field_orderdate);
				viewHolder.field_batch = (TextView) convertView
						.findViewById(R.id.field_batch);
			}
		}

		viewHolder.field_supplierdeliveryno.setText(inorder
				.getSupplierDeliveryNo());
		viewHolder.field_orderno.setText(inorder.getOrderNo());
		// The date shown is the actual receipt date, formatted by DateUtil with a month, day and
		// hour:minute pattern.
		viewHolder.field_orderdate.setText(DateUtil.format(
				inorder.getReceiptDateActual(), "MM月dd日 HH:mm"));
		viewHolder.field_batch.setText(inorder.getBatch());
		// In-status 3 is light green, 2 yellow, anything else white; it is set on each call so a
		// recycled row drops the earlier tint.
		if (inorder.getInStatus() == 3) {
			convertView.setBackgroundResource(R.color.lightgreen);
		} else if (inorder.getInStatus() == 2) {
			convertView.setBackgroundResource(R.color.listitem_yellow);
		} else {
			convertView.setBackgroundResource(R.color.white);
		}
		return convertView;
	}

	public final class ViewHolder {
		public TextView field_supplierdeliveryno;
		public TextView field_orderno;
		public TextView field_orderdate;
		public TextView field_batch;
	}
}
