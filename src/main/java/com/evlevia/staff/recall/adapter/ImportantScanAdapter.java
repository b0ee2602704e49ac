/*
 * Turns each RecallShop in the constructor's list into one list row. The row shows the order
 * number, the first-scan count over the expected count, the total, the recall date, the code, the
 * AWB number, the business and the city. getView reuses a row the list offers and inflates a new
 * one only when none is given. The row is light green once the scanned count equals the expected
 * count, and white otherwise.
 */
package com.evlevia.staff.recall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.recall.model.RecallShop;

import java.util.List;

public class ImportantScanAdapter extends ArrayAdapter<RecallShop> {

	private Context context;
	/**
	 * Row layout id, kept for the inflation that the overridden getView does itself.
	 */
	private int mResourceId;
	public int selectPostion = 0;

	public ImportantScanAdapter(Context context, int resourceId, List<RecallShop> orders) {
		super(context, resourceId, orders);
		this.mResourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The item is read from the list given to super in the constructor.
		RecallShop order = getItem(position);

		ViewHolder viewHolder = null;

		// Without a recycled row, a new one is inflated unattached; the list view attaches the
		// returned view itself.
		if (convertView == null) {
			viewHolder = new ViewHolder();

			LayoutInflater inflater = LayoutInflater.from(getContext());

			convertView = inflater.inflate(mResourceId, null);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
			}
		}

		// The lookups run on every call, so a recycled row's holder is bound to that row's own
		// widgets before any text is set.
		viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
		viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
		viewHolder.field_qty_import = (TextView) convertView.findViewById(R.id.field_qty_import);
		viewHolder.field_recalldate = (TextView) convertView.findViewById(R.id.field_recalldate);
		viewHolder.field_guestid = (TextView) convertView.findViewById(R.id.field_guestid);
		viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
		viewHolder.field_bussiness = (TextView) convertView.findViewById(R.id.field_bussiness);
		viewHolder.field_fdep = (TextView) convertView.findViewById(R.id.field_fdep);

		viewHolder.field_orderno.setText(order.getOrderNo());
		// 实到/应到
		viewHolder.field_qty_import.setText(String.valueOf(order.getIMPORTNumScan()) + "/"+ String.valueOf(order.getIMPORTNum()));
		// 总数
		viewHolder.field_qty.setText(String.valueOf(order.getTotalNum()));
		viewHolder.field_recalldate.setText(order.getRecallDate());
		viewHolder.field_guestid.setText(order.getCode());
		viewHolder.field_awbno.setText(order.getAwbNo());
		// The name and id are joined as name(id), so name Depot A and id 7 show as "Depot A(7)".
		viewHolder.field_bussiness.setText(order.getBusinessName()+"("+ order.getBusinessID() +")");
		viewHolder.field_fdep.setText(order.getCity());

		/*======================================== 背景颜色控制 =================================================*/
		if (order.getIMPORTNum() == order.getIMPORTNumScan()) {
			// Green only when the first-scan count equals the expected count, so 6 of 6 turns
			// green and 5 of 6 stays white.
			convertView.setBackgroundResource(R.color.lightgreen);
		} else {
			// The else branch resets recycled rows that were green for an earlier item.
			convertView.setBackgroundResource(R.color.white);
		}
		/*======================================== END =================================================*/

		return convertView;
	}

	/**
	 * Holds the TextViews of one row, filled again on every getView call.
	 */
	public final class ViewHolder {
		public TextView field_orderno;
		public TextView field_awbno;
		public TextView field_qty_import;
		public TextView field_qty;
		public TextView field_recalldate;
		public TextView field_guestid;
		public TextView field_bussiness;
		public TextView field_fdep;

	}

}
