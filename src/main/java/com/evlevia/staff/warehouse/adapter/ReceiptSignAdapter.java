/*
 * Renders each Receipt as a list row with order and supplier delivery numbers, car number, house
 * code, receipt person, two dates, and quantity over delivery quantity. getView inflates a new row
 * from the constructor's layout or reuses a recycled one, then binds the TextViews through a
 * ViewHolder. It fills them from the Receipt at that position and colours the row by comparing the
 * two quantities. The layout must contain all eight ids looked up, or setText on the missing one
 * throws.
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

public class ReceiptSignAdapter extends ArrayAdapter<Receipt> {
	public int selectPostion = 0;
	/**
	 * Layout resource id for inflating rows; set once in the constructor.
	 */
	private int mResourceId;
	private Context context;

	public final class ViewHolder {
		public TextView field_orderno, field_supplierdeliveryno, field_qty, field_cratedate,
				field_receiptpersone, field_receipt_date_plan, field_carnumber, field_housecode;
	}

	public ReceiptSignAdapter(Context context, int resourceId, List<Receipt> orders) {
		super(context, resourceId, orders);
		mResourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Receipt order = getItem(position);
		ViewHolder viewHolder;

		// With no recycled row available, a fresh one is inflated and all eight TextViews
		// resolved.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);

			viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			viewHolder.field_supplierdeliveryno = (TextView) convertView.findViewById(R.id.field_supplierdeliveryno);
			viewHolder.field_receiptpersone = (TextView) convertView.findViewById(R.id.field_receiptpersone);
			viewHolder.field_receipt_date_plan = (TextView) convertView.findViewById(R.id.field_receipt_date_plan);
			viewHolder.field_carnumber = (TextView) convertView.findViewById(R.id.field_carnumber);
			viewHolder.field_cratedate = (TextView) convertView.findViewById(R.id.field_cratedate);
			viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
		} else {
			// A recycled row whose tag carries no ViewHolder has its TextViews resolved again, so
			// binding below always works on this row's own views.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();

				viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
				viewHolder.field_supplierdeliveryno = (TextView) convertView.findViewById(R.id.field_supplierdeliveryno);
				viewHolder.field_receiptpersone = (TextView) convertView.findViewById(R.id.field_receiptpersone);
				viewHolder.field_receipt_date_plan = (TextView) convertView.findViewById(R.id.field_receipt_date_plan);
				viewHolder.field_carnumber = (TextView) convertView.findViewById(R.id.field_carnumber);
				viewHolder.field_cratedate = (TextView) convertView.findViewById(R.id.field_cratedate);
				viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
			}
		}

		viewHolder.field_orderno.setText(order.getOrderNo());
		// Quantity comes before delivery quantity, e.g. 3 and 10 show "3/10".
		viewHolder.field_qty.setText(String.valueOf(order.getQty()) + "/" + String.valueOf(order.getQtyDelivery()));
		viewHolder.field_supplierdeliveryno.setText(order.getSupplierDeliveryNo());
		viewHolder.field_receiptpersone.setText(order.getReceiptPerson());
		// Both dates go through DateUtil with the same month, day, hour and minute pattern, so
		// they read alike in the row.
		viewHolder.field_receipt_date_plan.setText(DateUtil.format(order.getReceiptDatePlan(), "MM月dd日 HH:mm"));
		viewHolder.field_carnumber.setText(order.getCarNumber());
		viewHolder.field_cratedate.setText(DateUtil.format(order.getCreateDate(), "MM月dd日 HH:mm"));
		viewHolder.field_housecode.setText(order.getHouseCode());
		
		// Matching quantities give light green, 0 and 0 included; delivery above a positive
		// quantity, e.g. 10 against 3, gives yellow; a quantity of 0 against any other delivery,
		// or a quantity above delivery such as 12 against 10, gives white. Each branch sets a
		// colour because rows are recycled.
		if (order.getQtyDelivery() == order.getQty()) {
			convertView.setBackgroundResource(R.color.lightgreen);
		} else if ((order.getQtyDelivery() > order.getQty())
				&& (order.getQty() > 0)) {
			convertView.setBackgroundResource(R.color.listitem_yellow);
		} else {
			convertView.setBackgroundResource(R.color.white);
		}
		return convertView;
	}
}
