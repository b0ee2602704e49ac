/*
 * Renders each ReceiptDetail as a row showing rebox progress. The row holds order number, goods
 * code, model, product name, units per box, and reboxed quantity over total quantity. getView
 * inflates or recycles a row, binds its TextViews through a ViewHolder and colours the row by
 * comparing the reboxed count with the total.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.warehouse.model.ReceiptDetail;

import java.util.List;

public class ReceiptReboxAdapter extends ArrayAdapter<ReceiptDetail> {
	public int selectPostion = 0;
	/**
	 * Layout resource for new rows, stored by the constructor.
	 */
	private int mResourceId;
	private Context context;

	public final class ViewHolder {
		public TextView field_orderno, field_goodscode, field_qty, field_model, field_qtyinuint,
				field_productname;
	}

	public ReceiptReboxAdapter(Context context, int resourceId, List<ReceiptDetail> orders) {
		super(context, resourceId, orders);
		mResourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReceiptDetail order = getItem(position);
		ViewHolder viewHolder;

		// A new row is inflated only when none is offered for reuse; the layout must contain all
		// six ids looked up below.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);

			viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			viewHolder.field_qtyinuint = (TextView) convertView.findViewById(R.id.field_qtyinuint);
			viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
			viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
			viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
		} else {
			// On a recycled row without a ViewHolder tag, the six TextViews are looked up again
			// before binding.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();

				viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
				viewHolder.field_qtyinuint = (TextView) convertView.findViewById(R.id.field_qtyinuint);
				viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
				viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
				viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
			}
		}

		viewHolder.field_orderno.setText(order.getOrderNo());
		// Reboxed quantity comes first, e.g. 4 reboxed of 10 shows "4/10".
		viewHolder.field_qty.setText(String.valueOf(order.getQtyReBox()) + "/" + String.valueOf(order.getQty()));
		viewHolder.field_qtyinuint.setText(String.valueOf(order.getQtyInUint()));
		viewHolder.field_goodscode.setText(order.getGoodsCode());
		viewHolder.field_model.setText(order.getModel());
		viewHolder.field_productname.setText(order.getProductName());
		
		// Equal counts give light green, 0 and 0 included; a count strictly between zero and the
		// total, e.g. 4 of 10, gives yellow; zero reboxed, or more than the total such as 12 of
		// 10, falls to white. Every branch sets a colour so a recycled row does not keep its old
		// one.
		if(order.getQtyReBox() == order.getQty()) {
			convertView.setBackgroundResource(R.color.lightgreen);
		} else if(( order.getQty() > order.getQtyReBox()) && (order.getQtyReBox() > 0)) {
			convertView.setBackgroundResource(R.color.listitem_yellow);
		} else {
			convertView.setBackgroundResource(R.color.white);
		}
		return convertView;
	}
}
