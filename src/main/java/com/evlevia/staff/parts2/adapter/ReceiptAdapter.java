/*
 * Shows goods receipts as list rows. getView binds one Receipt per position into a ViewHolder
 * built over the layout given to the constructor. It fills in order number, quantities, supplier
 * delivery number, receiving person, car number and actual receipt date, and tints the row by
 * status. Only six of the holder's fields are looked up from the layout, and the house code is
 * written only when its view is present.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.Receipt;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class ReceiptAdapter extends ArrayAdapter<Receipt> {

	public int selectPostion = 0;
	private Context context;
	private int mResourceId;

	public ReceiptAdapter(Context context, int resource,
			List<Receipt> objects) {
		super(context, resource, objects);

		mResourceId = resource;
	}

	/**
	 * Declares eight fields, but getView looks up only six; the others remain null in holders
	 * built here.
	 */
	public final class ViewHolder {

		public TextView field_orderno;
		public TextView field_qty;
		public TextView field_supplierdeliveryno;
		public TextView field_storetype;
		public TextView field_housecode;
		public TextView field_receipt_date_actual;
		public TextView field_receiptpersone;
		public TextView field_carnumber;

	}

	public View getView(int position, View convertView, ViewGroup parent) {

		Receipt order = getItem(position);// 拿到当前的Item

		ViewHolder viewHolder = null;
		// No view to recycle: inflate a fresh row and look up the six fields used below.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null); // 加载布局and convertView是一个itemlayout的控件

			viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
			viewHolder.field_supplierdeliveryno = (TextView) convertView.findViewById(R.id.field_supplierdeliveryno);
			viewHolder.field_carnumber = (TextView) convertView
					.findViewById(R.id.field_carnumber);
			viewHolder.field_receipt_date_actual = (TextView) convertView.findViewById(R.id.field_receipt_date_actual);
			viewHolder.field_receiptpersone = (TextView) convertView.findViewById(R.id.field_receiptpersone);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
		} else {
			// Recycled view: take its tagged holder, or redo the six lookups when the tag is
			// empty.
			viewHolder = (ViewHolder) convertView.getTag();

			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
				viewHolder.field_supplierdeliveryno = (TextView) convertView.findViewById(R.id.field_supplierdeliveryno);
				viewHolder.field_carnumber = (TextView) convertView
						.findViewById(R.id.field_carnumber);
				viewHolder.field_receipt_date_actual = (TextView) convertView.findViewById(R.id.field_receipt_date_actual);
				viewHolder.field_receiptpersone = (TextView) convertView.findViewById(R.id.field_receiptpersone);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);			
			}
		}
		
		viewHolder.field_orderno.setText(order.getOrderNo());
		// Received quantity over delivered quantity, e.g. 5 and 8 give "5/8".
		viewHolder.field_qty.setText(String.valueOf(order.getQty()) + "/"
		+ String.valueOf(order.getQtyDelivery()));
		viewHolder.field_supplierdeliveryno.setText(order.getSupplierDeliveryNo());	
		viewHolder.field_receiptpersone.setText(order.getReceiptPerson());
		viewHolder.field_carnumber.setText(order.getCarNumber());
		// This field is filled from the actual receipt date, shown as month and day with Chinese
		// unit characters, then hour and minute.
		viewHolder.field_receipt_date_actual.setText(DateUtil.format(order.getReceiptDateActual(), "MM月dd日 HH:mm"));
		
		// field_housecode 未从布局中取得，为空时跳过
		if (viewHolder.field_housecode != null) {
			viewHolder.field_housecode.setText(order.getHouseCode());
		}
		viewHolder.field_receiptpersone.setText(order.getReceiptPerson());
		
		// The background is set on every bind so a recycled row drops its previous colour; status
		// 3 is light green, 2 yellow and any other value white.
		if (order.getStatus() == 3) {
			convertView.setBackgroundResource(R.color.lightgreen);
		} 
		else if (order.getStatus() == 2) {
			convertView.setBackgroundResource(R.color.listitem_yellow);
		} 
		else {
			convertView.setBackgroundResource(R.color.white);
		}
		return convertView;
		

	}

	

}
