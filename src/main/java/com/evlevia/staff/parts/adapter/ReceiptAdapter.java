/*
 * Shows one list row per Receipt with order number, quantities, supplier delivery number, receipt
 * person, car number and actual receipt time, coloured by receipt status. getView inflates or
 * reuses a row, gathers its TextViews into a ViewHolder and writes the receipt's values. The
 * background is then chosen from the status.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.Receipt;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class ReceiptAdapter extends ArrayAdapter<Receipt> {
	private int mResourceId;
	public int selectPostion = 0;

	private Context context;

	/**
	 * The layout id goes to ArrayAdapter and to mResourceId, which getView inflates for new rows.
	 */
	public ReceiptAdapter(Context context, int textViewResourceId,
			List<Receipt> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Receipt order = getItem(position);
		
		ViewHolder viewHolder ;
		// With no recycled row, a new one is inflated and six of the holder's views are looked up.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater layoutInflater = LayoutInflater.from(getContext());
			convertView = layoutInflater.inflate(mResourceId, null);
			viewHolder.field_orderno = (TextView)convertView.findViewById(R.id.field_orderno);
			viewHolder.field_supplierdeliveryno= (TextView)convertView.findViewById(R.id.field_supplierdeliveryno);
			viewHolder.field_carnumber = (TextView)convertView.findViewById(R.id.field_carnumber);
			viewHolder.field_receipt_date_actual = (TextView)convertView.findViewById(R.id.field_receipt_date_actual);
			viewHolder.field_receiptpersone = (TextView)convertView.findViewById(R.id.field_receiptpersone);
			viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);

			
			
		} else {
			// A reused row with a null tag gets the same six lookups, so those fields are set
			// before writing.
			viewHolder = (ViewHolder)convertView.getTag();
			if(viewHolder==null)
			{
				viewHolder=new ViewHolder();
				viewHolder.field_orderno = (TextView)convertView.findViewById(R.id.field_orderno);
				viewHolder.field_supplierdeliveryno= (TextView)convertView.findViewById(R.id.field_supplierdeliveryno);
				viewHolder.field_carnumber = (TextView)convertView.findViewById(R.id.field_carnumber);
				viewHolder.field_receipt_date_actual = (TextView)convertView.findViewById(R.id.field_receipt_date_actual);
				viewHolder.field_receiptpersone = (TextView)convertView.findViewById(R.id.field_receiptpersone);
				viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
			}
		}
		viewHolder.field_orderno.setText(order.getOrderNo());
		// Two quantities joined by a slash, qty first then delivery qty, e.g. 6 and 10 give 6/10.
		viewHolder.field_qty.setText(String.valueOf(order.getQty()) +"/"+String.valueOf(order.getQtyDelivery()));
		viewHolder.field_supplierdeliveryno.setText(order.getSupplierDeliveryNo());
		viewHolder.field_receiptpersone.setText(order.getReceiptPerson());
		viewHolder.field_carnumber.setText(order.getCarNumber());
		// The actual receipt time is formatted by DateUtil with a pattern that prints month, day
		// and hour-minute.
		viewHolder.field_receipt_date_actual.setText(DateUtil.format(order.getReceiptDateActual(), "MM月dd日 HH:mm"));
		// field_housecode is never looked up from the layout
		if(viewHolder.field_housecode != null)
			viewHolder.field_housecode.setText(order.getHouseCode());
		viewHolder.field_receiptpersone.setText(order.getReceiptPerson());

		// The background is reset on every call so a reused row drops its previous colour: status
		// 3 gives green, 2 yellow, and any other value white.
		if(order.getStatus()==3)
			convertView.setBackgroundResource(R.color.lightgreen);
		else
			if(order.getStatus()==2)
				convertView.setBackgroundResource(R.color.listitem_yellow);
			else
				convertView.setBackgroundResource(R.color.white);

		return convertView;
	}
	
	/**
	 * Holds the TextViews of a receipt row; a field stays null unless getView looks it up, which
	 * is why field_housecode is only written after a null check.
	 */
	public final class ViewHolder {
		
		public TextView field_orderno;
		public TextView field_storetype;
		public TextView field_supplierdeliveryno;
		public TextView field_carnumber;
		public TextView field_receipt_date_actual;
		public TextView field_receiptpersone;
		public TextView field_qty;
		public TextView field_housecode;

		
		
	}

}
