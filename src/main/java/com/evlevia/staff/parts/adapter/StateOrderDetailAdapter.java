/*
 * Renders StateOrderDetail lines as list rows with the goods code, scanned/required quantity,
 * product code, packing summary, product name and container code. getView prepares six text views
 * on a new or recycled row, fills them from the item, and sets the background by comparing the
 * scanned quantity with the required quantity. No status field is read.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.StateOrderDetail;

import java.util.List;

public class StateOrderDetailAdapter extends ArrayAdapter<StateOrderDetail> {
	private Context context;
	private int mResourceId;
	public int selectPostion = 0;

	public StateOrderDetailAdapter(Context context, int resourceId, List<StateOrderDetail> objects) {
		super(context, resourceId, objects);
		this.mResourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StateOrderDetail order = getItem(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// Each field id below must exist in this layout; a missing one leaves a null view, and
			// the later setText call fails.
			convertView = inflater.inflate(this.mResourceId, null);

			viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
			viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
			viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
			viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			// No holder in the recycled row's tag means all six views are found again here.
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
				viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
				viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
				viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
				viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
			}
		}

		viewHolder.field_goodscode.setText(order.getGoodsCode());
		viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));
		viewHolder.field_productcode.setText(order.getProductCode());
		// Packing info is quantity per unit, unit and box type separated by slashes; for example,
		// 24, "PCS" and "C" give "24/PCS/C".
		viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint()) + "/"
				+ order.getUnit() + "/" + order.getBoxType());
		viewHolder.field_productname.setText(order.getProductName());
		viewHolder.field_containercode.setText(order.getContainerCode());
		
		// Full scan is checked before partial scan, so 0 of 0 counts as complete and shows green.
		// A line with 5 of 8 gets yellow, and 0 of 8 gets white. Each branch sets the background
		// so a recycled row never keeps an earlier line's colour.
		if (order.getQtyScan() == order.getQty()) {
			convertView.setBackgroundResource(R.color.lightgreen);
		} else if (order.getQtyScan() > 0) {
			convertView.setBackgroundResource(R.color.yellow);
		} else{
			convertView.setBackgroundResource(R.color.white);
		}
		return convertView;
	}

	public final class ViewHolder {
		public TextView field_goodscode;
		public TextView field_qty;
		public TextView field_productcode;
		public TextView field_packinfo;
		public TextView field_containercode;
		public TextView field_productname;
	}

}
