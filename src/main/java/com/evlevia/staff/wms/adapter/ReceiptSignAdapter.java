/*
 * Turns each Receipt in a list into one ListView row with eight text views: order number,
 * signed-versus-total quantity, delivery number, receipt person, planned arrival time, car number,
 * creation time and house code. ArrayAdapter holds the list and calls getView for each visible
 * row. getView either inflates the layout given to the constructor or reuses a row passed back in,
 * fills the views, and then tints the row by how much of the receipt has been signed.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.wms.model.Receipt;

import java.util.List;

public class ReceiptSignAdapter extends ArrayAdapter<Receipt> {

	/**
	 * Layout resource for each new row, kept because getView inflates it itself rather than using
	 * ArrayAdapter's default row.
	 */
	private int mResourceId;
	private Context context;
	public int selectPostion = 0;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文环境
	 * @param resourceId
	 *            ListView的元素的id
	 * @param listOrder
	 *            数据列表
	 */
	public ReceiptSignAdapter(Context context, int resourceId, List<Receipt> listOrder) {
		super(context, resourceId, listOrder);
		this.mResourceId = resourceId;
	}

	/**
	 * Returns the row for a position. A null convertView means there is no row to reuse, so the
	 * layout is inflated and its views are looked up. Otherwise the row's tag is read as a
	 * ViewHolder, and when the tag holds none the views are looked up again on the reused row.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {

		Receipt order = getItem(position);
		ViewHolder viewHolder;

		if (null == convertView) {
			viewHolder = new ViewHolder();

			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(this.mResourceId, null);

			viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			viewHolder.field_deliveryno = (TextView) convertView.findViewById(R.id.field_deliveryno);
			viewHolder.field_receiptpersone = (TextView) convertView.findViewById(R.id.field_receiptpersone);
			viewHolder.field_receipt_date_plan = (TextView) convertView.findViewById(R.id.field_receipt_date_plan);
			viewHolder.field_carnumber = (TextView) convertView.findViewById(R.id.field_carnumber);
			viewHolder.field_cratedate = (TextView) convertView.findViewById(R.id.field_cratedate);
			viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
				viewHolder.field_deliveryno = (TextView) convertView.findViewById(R.id.field_deliveryno);
				viewHolder.field_receiptpersone = (TextView) convertView.findViewById(R.id.field_receiptpersone);
				viewHolder.field_receipt_date_plan = (TextView) convertView.findViewById(R.id.field_receipt_date_plan);
				viewHolder.field_carnumber = (TextView) convertView.findViewById(R.id.field_carnumber);
				viewHolder.field_cratedate = (TextView) convertView.findViewById(R.id.field_cratedate);
				viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
			}
		}

		viewHolder.field_orderno.setText(order.getOrderNo());
		// Signed count over total, e.g. 3 signed of 5 shows "3/5".
		viewHolder.field_qty.setText(String.valueOf(order.getQtySign()) + "/" + String.valueOf(order.getQty()));
		viewHolder.field_deliveryno.setText(order.getDeliveryNo());
		viewHolder.field_receiptpersone.setText(order.getReceiptPerson());
		// Both dates go through DateUtil.format with the same MM月dd日 HH:mm pattern.
		viewHolder.field_receipt_date_plan.setText(DateUtil.format(order.getArrivalDatePlan(), "MM月dd日 HH:mm"));
		viewHolder.field_carnumber.setText(order.getCarNumber());
		viewHolder.field_cratedate.setText(DateUtil.format(order.getCreateDate(), "MM月dd日 HH:mm"));
		viewHolder.field_housecode.setText(order.getHouseCode());

		// Green when the signed count equals the total, yellow when some but not all are signed,
		// white otherwise. With a total of 5, a count of 5 gives green, 3 gives yellow, and 0
		// gives white; a count above the total is also white because neither earlier test matches
		// it.
		if (order.getQty() == order.getQtySign()) {
			convertView.setBackgroundResource(R.color.lightgreen);
		} else if (order.getQty()>order.getQtySign() && order.getQtySign()>0) {
			convertView.setBackgroundResource(R.color.listitem_yellow);
		} else {
			convertView.setBackgroundResource(R.color.white);
		}

		return convertView;
	}

	/**
	 * Caches a row's text views so a reused row can be filled without looking them up again;
	 * getView reads it from the row's tag.
	 */
	public final class ViewHolder {
		public TextView field_orderno;
		public TextView field_qty;
		public TextView field_deliveryno;
		public TextView field_receiptpersone;
		public TextView field_receipt_date_plan;
		public TextView field_carnumber;
		public TextView field_cratedate;
		public TextView field_housecode;
	}

}
