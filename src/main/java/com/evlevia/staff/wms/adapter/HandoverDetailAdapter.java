/*
 * Renders each WHBox as a list row showing its box number, quantity, transfer number and guest
 * code. getView inflates the constructor's layout for new rows, or reuses the given row and finds
 * its views again when it carries no holder tag. The values are written straight from the item's
 * getters.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.WHBox;

import java.util.List;

public class HandoverDetailAdapter extends ArrayAdapter<WHBox> {

	private int mResourceId;
	private Context context;
	public int selectPostion = 0;

	public HandoverDetailAdapter(Context context, int resource,
			List<WHBox> objects) {
		super(context, resource, objects);
		this.mResourceId = resource;

	}

	// Holder pattern
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// ArrayAdapter's getItem returns the list element at this position.
		WHBox order = getItem(position);
		ViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_boxno = (TextView) convertView
					.findViewById(R.id.field_boxno);
			viewHolder.field_qty = (TextView) convertView
					.findViewById(R.id.field_qty);
			viewHolder.field_transferno = (TextView) convertView
					.findViewById(R.id.field_transferno);
			viewHolder.field_guestcode = (TextView) convertView
					.findViewById(R.id.field_guestcode);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_boxno = (TextView) convertView
						.findViewById(R.id.field_boxno);
				viewHolder.field_qty = (TextView) convertView
						.findViewById(R.id.field_qty);
				viewHolder.field_transferno = (TextView) convertView
						.findViewById(R.id.field_transferno);
				viewHolder.field_guestcode = (TextView) convertView
						.findViewById(R.id.field_guestcode);
			}
		}

		// No background is set here, so each row keeps whatever its layout or earlier use gave it.
		viewHolder.field_boxno.setText(order.getBoxNo());
		// The quantity is converted to text, because setText with a bare int would be read as a
		// string resource id.
		viewHolder.field_qty.setText(String.valueOf(order.getQty()));
		viewHolder.field_transferno.setText(order.getTransferNo());
		viewHolder.field_guestcode.setText(order.getGuestCode());
		
		
		return convertView;
	}

	public final class ViewHolder {
		public TextView field_boxno;
		public TextView field_qty;
		public TextView field_transferno;
		public TextView field_guestcode;
	}

}
