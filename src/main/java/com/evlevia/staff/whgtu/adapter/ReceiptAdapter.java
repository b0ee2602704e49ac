/*
 * Displays receipts in a list, one row per Receipt from the list given to ArrayAdapter. For each
 * position, getView gets a row and its eight TextViews through a ViewHolder, fills them with the
 * order and delivery numbers, bianci, car number, the formatted actual receipt date, receipt
 * person, supplier name and a quantity pair, then colours the row from the receipt's status. New
 * rows are inflated from the constructor's layout id. Recycled rows are reused, with their views
 * looked up again when the tag holds no holder.
 */
package com.evlevia.staff.whgtu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.whgtu.model.Receipt;

import java.util.List;

public class ReceiptAdapter extends ArrayAdapter<Receipt> {

	private Context context;
	/**
	 * Row layout id used for inflation; it must hold each R.id.field_* view named in getView.
	 */
	private int mResourceId;
	public int selectPostion = 0;

	public ReceiptAdapter(Context context, int resourceId,
			List<Receipt> orders) {
		super(context, resourceId, orders);
		mResourceId = resourceId;
	}

	/**
	 * Caches one row's TextViews so a bound row is filled without searching the view tree again.
	 */
	public final class ViewHolder {
		public TextView field_orderno;
		public TextView field_supplierdeliveryno;
		public TextView field_bianci;
		public TextView field_carnumber;
		public TextView field_receipt_date_actual;
		public TextView field_receiptpersone;
		public TextView field_suppliername;
		public TextView field_qty;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		Receipt order = getItem(position);

		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
			viewHolder.field_supplierdeliveryno = (TextView) convertView.findViewById(R.id.field_supplierdeliveryno);
			viewHolder.field_bianci = (TextView) convertView.findViewById(R.id.field_bianci);
			viewHolder.field_carnumber = (TextView) convertView.findViewById(R.id.field_carnumber);
			viewHolder.field_receipt_date_actual = (TextView) convertView.findViewById(R.id.field_receipt_date_actual);
			viewHolder.field_receiptpersone = (TextView) convertView.findViewById(R.id.field_receiptpersone);
			viewHolder.field_suppliername = (TextView) convertView.findViewById(R.id.field_suppliername);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);

		} else {

			// A recycled row's tag must be a ViewHolder or null for this cast; null falls through
			// to looking the views up afresh.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
				viewHolder.field_supplierdeliveryno = (TextView) convertView.findViewById(R.id.field_supplierdeliveryno);
				viewHolder.field_bianci = (TextView) convertView.findViewById(R.id.field_bianci);
				viewHolder.field_carnumber = (TextView) convertView.findViewById(R.id.field_carnumber);
				viewHolder.field_receipt_date_actual = (TextView) convertView.findViewById(R.id.field_receipt_date_actual);
				viewHolder.field_receiptpersone = (TextView) convertView.findViewById(R.id.field_receiptpersone);
				viewHolder.field_suppliername = (TextView) convertView.findViewById(R.id.field_suppliername);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			}

		}

		viewHolder.field_orderno.setText(order.getOrderNo());
		viewHolder.field_supplierdeliveryno.setText(order.getSupplierDeliveryNo());
		viewHolder.field_bianci.setText(order.getBianci());
		viewHolder.field_carnumber.setText(order.getCarNumber());
		// The pattern leaves out the year and puts the month before 月 and the day before 日,
		// followed by a 24-hour time, so with the usual pattern letters 3 March at 14:05 reads
		// 03月03日 14:05.
		viewHolder.field_receipt_date_actual.setText(DateUtil.format(order.getReceiptDateActual(), "MM月dd日 HH:mm"));
		viewHolder.field_receiptpersone.setText(order.getReceiptPerson());
		viewHolder.field_suppliername.setText(order.getSupplierName());
		// Two counts joined by a slash, getQty first and getQtyDelivery second; for example 40 and
		// 50 show as "40/50".
		viewHolder.field_qty.setText(String.valueOf(order.getQty()) + "/" + String.valueOf(order.getQtyDelivery()));

		// The background is set on every call because a recycled row would otherwise keep the
		// colour of the receipt it showed before: status 3 gives light green, 2 gives yellow, and
		// any other value gives white.
		switch (order.getStatus()) {
		case 3:
			convertView.setBackgroundResource(R.color.lightgreen);
			break;
		case 2:
			convertView.setBackgroundResource(R.color.listitem_yellow);
			break;
		default:
			convertView.setBackgroundResource(R.color.white);
			break;
		}

		return convertView;
	}
}
