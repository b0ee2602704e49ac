/*
 * Binds scanned boxes of a pick order to rows showing goods code, picked against delivery
 * quantity, product name and short guest name. Each row's background reflects pick progress. The
 * four text views are looked up into a holder when a row is inflated, or when a recycled row has
 * no holder in its tag.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.PickOrderScanReadBox;

import java.util.List;

public class PickOrderScanReadBoxAdapter extends ArrayAdapter<PickOrderScanReadBox> {

	/**
	 * Layout resource id kept from the constructor and inflated for each new row.
	 */
	private int mResourceId;
	private Context context;
	public int selectPostion = 0;

	public PickOrderScanReadBoxAdapter(Context context, int textViewResourceId, List<PickOrderScanReadBox> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final PickOrderScanReadBox order = getItem(position);
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
			viewHolder.field_toguestnameshort = (TextView) convertView.findViewById(R.id.field_toguestnameshort);
		} else {
			// A recycled row supplies its tagged holder; without one, the four lookups are
			// repeated so no holder field is left unset.
			viewHolder = (ViewHolder) convertView.getTag();
			if(viewHolder == null)
			{
				viewHolder = new ViewHolder();
				viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
				viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
				viewHolder.field_toguestnameshort = (TextView) convertView.findViewById(R.id.field_toguestnameshort);
			}
		}		
		
		viewHolder.field_goodscode.setText(order.getGoodsCode());
		// Picked quantity over delivery quantity, e.g. 2 picked of 5 gives "2/5".
		viewHolder.field_qty.setText(String.valueOf(order.getQtyPick()) + "/"
				+ String.valueOf(order.getQtyDelivery()));
		viewHolder.field_productname.setText(order.getProductName());
		viewHolder.field_toguestnameshort.setText(order.getToGuestNameShort());
		
		// Colour follows picked against delivery quantity: equal gives light green, none picked
		// gives white, partial gives yellow; a delivery quantity of 0 with nothing picked matches
		// the first test and shows green.
		if (order.getQtyDelivery() == order.getQtyPick()) {
			convertView.setBackgroundResource(R.color.lightgreen);
		} else if (order.getQtyPick() == 0) {
			convertView.setBackgroundResource(R.color.white);
		} else {
			convertView.setBackgroundResource(R.color.listitem_yellow);
		}
		return convertView;
	}

	public final class ViewHolder {
		public TextView field_goodscode;
		public TextView field_qty;
		public TextView field_productname;
		public TextView field_toguestnameshort;
	}
}
