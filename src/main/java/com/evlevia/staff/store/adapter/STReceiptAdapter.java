/*
 * Renders receipt records as list rows showing order number, supplier delivery number, car number,
 * actual receipt time, receiving person, supplier name and a quantity pair. getView reuses or
 * inflates the row, collects the seven text views in a ViewHolder, fills them from the item and
 * colours the row background by status. Unlike the move-order adapter it sets no status text, so
 * the status appears only as a colour.
 */
package com.evlevia.staff.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.store.model.STReceipt;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class STReceiptAdapter extends ArrayAdapter<STReceipt> {

	/**
	 * Layout id used for new rows; the layout must define all seven field ids read in getView.
	 */
	private int mResourceId;

	private Context context;

	public int selectPostion = 0;

	public STReceiptAdapter(Context context, int layoutResourceId,
			List<STReceipt> data) {
		super(context, layoutResourceId, data);
		this.mResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		STReceipt item = getItem(position);
		ViewHolder catHolder = null;
		View rowView = convertView;

		if (rowView == null) {
			catHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			rowView = inflater.inflate(mResourceId, null);

			catHolder.field_orderno = (TextView) rowView
					.findViewById(R.id.field_orderno);
			catHolder.field_supplierdeliveryno = (TextView) rowView
					.findViewById(R.id.field_supplierdeliveryno);
			catHolder.field_carnumber = (TextView) rowView
					.findViewById(R.id.field_carnumber);
			catHolder.field_receipt_date_actual = (TextView) rowView
					.findViewById(R.id.field_receipt_date_actual);
			catHolder.field_receiptpersone = (TextView) rowView
					.findViewById(R.id.field_receiptpersone);
			catHolder.field_suppliername = (TextView) rowView
					.findViewById(R.id.field_suppliername);
			catHolder.field_qty = (TextView) rowView
					.findViewById(R.id.field_qty);

		} else {
			// When the recycled row carries no ViewHolder in its tag, all seven views are found
			// again before filling.
			catHolder = (ViewHolder) rowView.getTag();

			if (catHolder == null) {
				catHolder = new ViewHolder();
				catHolder.field_orderno = (TextView) rowView
						.findViewById(R.id.field_orderno);
				catHolder.field_supplierdeliveryno = (TextView) rowView
						.findViewById(R.id.field_supplierdeliveryno);
				catHolder.field_carnumber = (TextView) rowView
						.findViewById(R.id.field_carnumber);
				catHolder.field_receipt_date_actual = (TextView) rowView
						.findViewById(R.id.field_receipt_date_actual);
				catHolder.field_receiptpersone = (TextView) rowView
						.findViewById(R.id.field_receiptpersone);
				catHolder.field_suppliername = (TextView) rowView
						.findViewById(R.id.field_suppliername);
				catHolder.field_qty = (TextView) rowView
						.findViewById(R.id.field_qty);
			}
		}

		catHolder.field_orderno.setText(item.getOrderNo());
		catHolder.field_supplierdeliveryno.setText( item.getSupplierDeliveryNo());
		catHolder.field_carnumber.setText(item.getCarNumber());
		// The actual receipt time is formatted with a pattern that carries Chinese month and day
		// markers, giving month, day and 24-hour time.
		catHolder.field_receipt_date_actual.setText(DateUtil.format(item.getReceiptDateActual(),"MM月dd日 HH:mm"));
		catHolder.field_receiptpersone.setText(item.getReceiptPerson());
		catHolder.field_suppliername.setText(item.getSupplierName());
		// Shows received quantity over delivered quantity; for example, 40 received of 50
		// delivered gives "40/50".
		catHolder.field_qty.setText(String.valueOf(item.getQty())
				+ "/" + String.valueOf(item.getQtyDelivery()));

		// Status 3 gives a light green row, 2 a yellow one and any other value white. Setting a
		// colour in every branch keeps a reused row from showing the previous item's colour.
		if (item.getStatus()==3)
			rowView.setBackgroundResource(R.color.lightgreen);
		else if (item.getStatus()==2)
			rowView.setBackgroundResource(R.color.listitem_yellow);
		else
			rowView.setBackgroundResource(R.color.white);

		return rowView;
	}

	/**
	 * Groups the seven text views of one receipt row, each found by id in getView before the
	 * item's values are written.
	 */
	public final class ViewHolder {
		public TextView field_orderno;
		public TextView field_supplierdeliveryno;
		public TextView field_carnumber;
		public TextView field_receipt_date_actual;
		public TextView field_receiptpersone;
		public TextView field_suppliername;
		public TextView field_qty;

	}

}
