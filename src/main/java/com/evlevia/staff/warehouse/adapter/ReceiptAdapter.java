/*
 * Renders each Receipt of a list as one row of the layout given to the constructor. getView either
 * inflates a new row or takes a recycled one, and resolves its TextViews into a ViewHolder. It
 * then fills them from the Receipt at that position and picks a background colour from the
 * receipt's status. The layout must contain every view id looked up in getView, since a missing
 * one leaves a null field and the later setText call on it throws.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.warehouse.model.Receipt;

import java.util.List;

public class ReceiptAdapter extends ArrayAdapter<Receipt> {
	public int selectPostion = 0;
	/**
	 * Layout resource id inflated for each new row; set once by the constructor and read in
	 * getView.
	 */
	private int mResourceId;
	private Context context;

	/**
	 * Groups one row's TextViews so getView can fill them after a single lookup pass.
	 */
	public final class ViewHolder {
		public TextView field_orderno, field_supplierdeliveryno,
				field_carnumber, field_receipt_date_actual, field_qty, field_receiptpersone, field_housecode;
		public TextView field_storetype;
	}

	public ReceiptAdapter(Context context, int resourceId, List<Receipt> orders) {
		super(context, resourceId, orders);
		mResourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// getItem returns the list element at this position; a null element would make the getter
		// calls below throw.
		Receipt order = getItem(position);
		ViewHolder viewHolder;

		// A null convertView means the list has no row to recycle, so a new one is inflated from
		// mResourceId.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);

			viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
			viewHolder.field_supplierdeliveryno = (TextView) convertView.findViewById(R.id.field_supplierdeliveryno);
			viewHolder.field_carnumber = (TextView) convertView.findViewById(R.id.field_carnumber);
			viewHolder.field_receipt_date_actual = (TextView) convertView.findViewById(R.id.field_receipt_date_actual);
			viewHolder.field_receiptpersone = (TextView) convertView
					.findViewById(R.id.field_receiptpersone);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
		} else {
			// For a recycled row the holder is read from the view tag; when the tag holds none,
			// the TextViews are looked up again on that same row.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();

				viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
				viewHolder.field_supplierdeliveryno = (TextView) convertView.findViewById(R.id.field_supplierdeliveryno);
				viewHolder.field_carnumber = (TextView) convertView.findViewById(R.id.field_carnumber);
				viewHolder.field_receipt_date_actual = (TextView) convertView.findViewById(R.id.field_receipt_date_actual);
				viewHolder.field_receiptpersone = (TextView) convertView
						.findViewById(R.id.field_receiptpersone);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
				viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
			}
		}

		viewHolder.field_orderno.setText(order.getOrderNo());
		// Shows quantity over delivery quantity, e.g. 5 and 10 give "5/10".
		viewHolder.field_qty.setText(String.valueOf(order.getQty()) + "/" + String.valueOf(order.getQtyDelivery()));
		viewHolder.field_supplierdeliveryno.setText(order
				.getSupplierDeliveryNo());
		viewHolder.field_receiptpersone.setText(order.getReceiptPerson());
		viewHolder.field_carnumber.setText(order.getCarNumber());
		// DateUtil formats getReceiptDatePlan() with a pattern of month, day, hour and minute
		// fields.
		viewHolder.field_receipt_date_actual.setText(DateUtil.format(order.getReceiptDatePlan(), "MM月dd日 HH:mm"));
		viewHolder.field_housecode.setText(order.getHouseCode());
		viewHolder.field_receiptpersone.setText(order.getReceiptPerson());
		
		// Every branch sets a background, so a recycled row never keeps the colour of the receipt
		// it showed before; status 3 gives light green, 2 yellow, and any other value such as 0 or
		// 1 white.
		if (order.getStatus() == 3) {
			convertView.setBackgroundResource(R.color.lightgreen);
		} else if (order.getStatus() == 2) {
			convertView.setBackgroundResource(R.color.listitem_yellow);
		} else {
			convertView.setBackgroundResource(R.color.white);
		}
		return convertView;
	}
}
