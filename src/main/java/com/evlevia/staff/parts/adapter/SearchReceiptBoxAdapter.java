/*
 * Lists PickOrderScanReadBox records with the goods code, picked-over-delivery quantity, box
 * number or product name, and short customer name. The public showBoxNo flag is read on every
 * getView call and decides whether the box number or the product name is shown in the row. The row
 * colour follows pick progress.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.PickOrderScanReadBox;

import java.util.List;

public class SearchReceiptBoxAdapter extends ArrayAdapter<PickOrderScanReadBox> {
	private Context context;
	private int mResourceId;
	/**
	 * Set by the caller. Rows already on screen keep their old layout until they are bound again,
	 * for example after notifyDataSetChanged.
	 */
	public boolean showBoxNo = false;
	public int selectPostion = 0;

	public SearchReceiptBoxAdapter(Context context, int resourceId, List<PickOrderScanReadBox> objects) {
		super(context, resourceId, objects);
		this.mResourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PickOrderScanReadBox order = getItem(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(this.mResourceId, null);
			viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			viewHolder.field_boxno = (TextView) convertView.findViewById(R.id.field_boxno);
			viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
			viewHolder.field_toguestnameshort = (TextView) convertView.findViewById(R.id.field_toguestnameshort);
		} else {
			// A recycled row without a holder in its tag has its five views looked up afresh.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
				viewHolder.field_boxno = (TextView) convertView.findViewById(R.id.field_boxno);
				viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
				viewHolder.field_toguestnameshort = (TextView) convertView.findViewById(R.id.field_toguestnameshort);
			}
		}

		viewHolder.field_goodscode.setText(order.getGoodsCode());
		// Picked over delivery quantity; for example, 2 picked of 5 shows "2/5".
		viewHolder.field_qty.setText(String.valueOf(order.getQtyPick()) + "/"
				+ String.valueOf(order.getQtyDelivery()));
		viewHolder.field_productname.setText(order.getProductName());
		// Both box number and product name are always written, so flipping showBoxNo only has to
		// change visibility.
		viewHolder.field_boxno.setText(order.getBoxNo());
		viewHolder.field_toguestnameshort.setText(order.getToGuestNameShort());

		// GONE rather than INVISIBLE, so the hidden field takes no space and the visible one can
		// use its slot.
		if (showBoxNo) {
			viewHolder.field_boxno.setVisibility(View.VISIBLE);
			viewHolder.field_productname.setVisibility(View.GONE);
		} else {
			viewHolder.field_boxno.setVisibility(View.GONE);
			viewHolder.field_productname.setVisibility(View.VISIBLE);
		}
		
		// The order of checks matters. A box with 0 of 0 counts as complete and shows green before
		// the zero-pick test is reached. A box with 0 of 5 is white, and 2 of 5 falls through to
		// yellow.
		if (order.getQtyDelivery() == order.getQtyPick()) {
			convertView.setBackgroundResource(R.color.lightgreen);
		}  else if (order.getQtyPick() == 0) {
			convertView.setBackgroundResource(R.color.white);
		} else {
			convertView.setBackgroundResource(R.color.listitem_yellow);
		}
		return convertView;
	}

	public final class ViewHolder {
		public TextView field_goodscode;
		public TextView field_qty;
		public TextView field_boxno;
		public TextView field_productname;
		public TextView field_toguestnameshort;
	}
}
