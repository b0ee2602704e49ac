/*
 * Renders MoveDirect items as list rows with goods code, source and target container codes,
 * product code, packing info and quantity. getView reuses the recycled row or inflates the
 * constructor's layout id, gathers six TextViews into a ViewHolder, then binds the move's values.
 * No background colour is set here, so a row keeps the background from its layout. The layout must
 * contain all six field ids, since each lookup result is used unchecked.
 */
package com.evlevia.staff.wh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wh.model.MoveDirect;

import java.util.List;

public class MoveDirectAdapter extends ArrayAdapter<MoveDirect> {

	public int selectPostion = 0;
	private Context context;
	/**
	 * Layout id inflated for new rows and also given to ArrayAdapter.
	 */
	private int mResourceId;

	public MoveDirectAdapter(Context context, int textViewResourceId,
			List<MoveDirect> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MoveDirect direct = getItem(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// With a null parent, the layout_ attributes on the layout's root element are not
			// applied to the row.
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_goodscode = (TextView) convertView
					.findViewById(R.id.field_goodscode);
			viewHolder.field_fcontainercode = (TextView) convertView
					.findViewById(R.id.field_fcontainercode);
			viewHolder.field_tcontainercode = (TextView) convertView
					.findViewById(R.id.field_tcontainercode);
			viewHolder.field_productcode = (TextView) convertView
					.findViewById(R.id.field_productcode);
			viewHolder.field_packinfo = (TextView) convertView
					.findViewById(R.id.field_packinfo);
			viewHolder.field_qty = (TextView) convertView
					.findViewById(R.id.field_qty);
		} else {
			// If the recycled row carries no ViewHolder tag, its six TextViews are looked up
			// again.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();

				viewHolder.field_goodscode = (TextView) convertView
						.findViewById(R.id.field_goodscode);
				viewHolder.field_fcontainercode = (TextView) convertView
						.findViewById(R.id.field_fcontainercode);
				viewHolder.field_tcontainercode = (TextView) convertView
						.findViewById(R.id.field_tcontainercode);
				viewHolder.field_productcode = (TextView) convertView
						.findViewById(R.id.field_productcode);
				viewHolder.field_packinfo = (TextView) convertView
						.findViewById(R.id.field_packinfo);
				viewHolder.field_qty = (TextView) convertView
						.findViewById(R.id.field_qty);

			}
		}

		viewHolder.field_goodscode.setText(direct.getGoodsCode());
		viewHolder.field_fcontainercode.setText(direct.getFContainerCode());
		viewHolder.field_tcontainercode.setText(direct.getTContainerCode());
		viewHolder.field_productcode.setText(direct.getProductCode());
		// Packing info joins quantity per unit, unit and box type with slashes, so 24 per unit,
		// unit pcs and box type B reads "24/pcs/B".
		viewHolder.field_packinfo.setText(String.valueOf(direct.getQtyInUint())
				+ "/" + direct.getUnit() + "/" + direct.getBoxType());
		viewHolder.field_qty.setText(String.valueOf(direct.getQty()));

		return convertView;
	}

	public final class ViewHolder {
		public TextView field_goodscode;
		public TextView field_fcontainercode;
		public TextView field_tcontainercode;
		public TextView field_productcode;
		public TextView field_packinfo;
		public TextView field_qty;
	}
}
