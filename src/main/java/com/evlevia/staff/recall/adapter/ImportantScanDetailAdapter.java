/*
 * Lists the RecallShopPart lines of one item, with one row each for the barcode, apply number,
 * part number, part name, amount and a row number. The row layout is inflated only when the list
 * has no view to recycle, and the fields are bound on every call. A row is light green when the
 * amount equals the part's first-scan count, and white otherwise.
 */
package com.evlevia.staff.recall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.recall.model.RecallShopPart;

import java.util.List;

public class ImportantScanDetailAdapter extends ArrayAdapter<RecallShopPart> {

	private Context context;
	/**
	 * Row layout id, kept because getView is overridden and inflates the layout itself.
	 */
	private int mResourceId;
	public int selectPostion = 0;

	public ImportantScanDetailAdapter(Context context, int resourceId, List<RecallShopPart> orders) {
		super(context, resourceId, orders);
		this.mResourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RecallShopPart order = getItem(position);

		ViewHolder viewHolder = null;

		// A null convertView means a fresh row, inflated with no parent; the list attaches the
		// result.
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

		// The lookups run on every call, so the holder matches the convertView being filled,
		// whether it is new or reused.
		viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
		viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
		viewHolder.field_applyno = (TextView) convertView.findViewById(R.id.field_applyno);
		viewHolder.field_partnum = (TextView) convertView.findViewById(R.id.field_partnum);
		viewHolder.field_partname = (TextView) convertView.findViewById(R.id.field_partname);
		viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);

		// The position starts at 0, so the row number shown counts from 0, not 1.
		viewHolder.field_seqno.setText(String.valueOf(position));
		viewHolder.field_barcode.setText(order.getBarCode());
		viewHolder.field_applyno.setText(order.getApplyNo());
		viewHolder.field_partnum.setText(order.getPartNum());
		viewHolder.field_partname.setText(order.getPartName());
		// The amount is the expected quantity; the first-scan count only drives the colour.
		viewHolder.field_qty.setText(String.valueOf(order.getAmount()));
	

		/*======================================== 背景颜色控制 =================================================*/
		if (order.getAmount() == order.getImportantScan()) {
			// For example, amount 3 with first-scan count 3 gives green, and count 2 gives white.
			convertView.setBackgroundResource(R.color.lightgreen);
		} else {
			// The white reset stops a reused row from keeping the green of a finished part.
			convertView.setBackgroundResource(R.color.white);
		}
		/*======================================== END =================================================*/

		return convertView;
	}

	public final class ViewHolder {
		// 行号
		public TextView field_seqno;
		public TextView field_barcode;
		public TextView field_applyno;
		public TextView field_partnum;
		public TextView field_partname;
		public TextView field_qty;

	}

}
