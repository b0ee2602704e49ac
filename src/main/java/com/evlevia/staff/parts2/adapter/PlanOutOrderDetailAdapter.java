/*
 * Renders the lines of a planned outbound order as list rows. getView fetches the
 * PlanOutOrderDetail at the position and obtains or builds a ViewHolder over six TextViews from
 * the constructor's layout. It then copies the line's model, piece counts, product code and name,
 * unit quantity and box type into them. Nothing here sets a background, so rows show whatever the
 * layout defines.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.PlanOutOrderDetail;

import java.util.List;

public class PlanOutOrderDetailAdapter extends ArrayAdapter<PlanOutOrderDetail> {

	public int selectPostion = 0;
	private Context context;
	private int mResourceId;

	public PlanOutOrderDetailAdapter(Context context, int resource,
			List<PlanOutOrderDetail> objects) {
		super(context, resource, objects);

		mResourceId = resource;
	}

	/**
	 * Six text fields of one detail row, looked up once for each new or untagged row and then
	 * written on every bind.
	 */
	public final class ViewHolder {

		public TextView field_model;
		public TextView field_piece;
		public TextView field_productcode;
		public TextView field_qty_in_unit;
		public TextView field_productname;
		public TextView field_boxtype;
		

	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// 拿到当前的Item
		PlanOutOrderDetail order = getItem(position);

		ViewHolder viewHolder = null;
		// No view to recycle: inflate a fresh row from mResourceId and look up all six fields in
		// it.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null); // 加载布局
			viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
			viewHolder.field_piece = (TextView) convertView.findViewById(R.id.field_piece);
			viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
			viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
			viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
			viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);


		} else {
			// Recycled view: use its tagged holder, or rebuild one from the same six ids when the
			// tag is empty.
			viewHolder = (ViewHolder) convertView.getTag();

			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
				viewHolder.field_piece = (TextView) convertView.findViewById(R.id.field_piece);
				viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
				viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
				viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
				viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);
			}
		}
		
		viewHolder.field_model.setText(order.getModel());
		// Three counts joined by slashes in the order scanned, prepared, planned, e.g. 2, 5 and 8
		// give "2/5/8".
		viewHolder.field_piece.setText(String.valueOf(order.getPieceScan()) + "/" + String.valueOf(order.getPiecePrepare()) +  "/" + String.valueOf(order.getPiece()));
		viewHolder.field_productcode.setText(order.getProductCode());
		// Units per package, converted with String.valueOf so the number itself is shown as text.
		viewHolder.field_qty_in_unit.setText(String.valueOf(order.getQtyInUint()));
		viewHolder.field_productname.setText(order.getProductName());
		viewHolder.field_boxtype.setText(order.getBoxType());

		return convertView;

	}

	

}
