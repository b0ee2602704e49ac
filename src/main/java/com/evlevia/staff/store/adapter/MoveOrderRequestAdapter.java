/*
 * Turns a list of move-order requests into rows for an Android list view, one row per request.
 * getView takes the item at the given position and either reuses the recycled row passed in or
 * inflates the layout given to the constructor. It then gathers the six text views into a
 * ViewHolder, fills them from the item, and picks a status label and background colour from the
 * status code. Apart from the list held by ArrayAdapter, the only state kept between calls is the
 * layout id.
 */
package com.evlevia.staff.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.store.model.MoveOrderRequest;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class MoveOrderRequestAdapter extends ArrayAdapter<MoveOrderRequest> {

	/**
	 * Layout id passed to the constructor; every new row is inflated from it, so it must contain
	 * all six field ids looked up in getView.
	 */
	private int mResourceId;

	private Context context;

	public int selectPostion = 0;

	public MoveOrderRequestAdapter(Context context, int layoutResourceId, List<MoveOrderRequest> data) {
		super(context, layoutResourceId, data);
		this.mResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MoveOrderRequest item = getItem(position);
		ViewHolder catHolder = null;
		View rowView = convertView;

		if (rowView == null) {
			catHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			rowView = inflater.inflate(mResourceId, null);

			catHolder.field_orderno = (TextView) rowView
					.findViewById(R.id.field_orderno);
			catHolder.field_frmdepartment = (TextView) rowView
					.findViewById(R.id.field_frmdepartment);
			catHolder.field_todepartment = (TextView) rowView
					.findViewById(R.id.field_todepartment);
			catHolder.field_piece = (TextView) rowView
					.findViewById(R.id.field_piece);
			catHolder.field_status = (TextView) rowView
					.findViewById(R.id.field_status);
			catHolder.field_requestdate = (TextView) rowView
					.findViewById(R.id.field_requestdate);

		} else {
			// A recycled row is reused as is; when its tag holds no ViewHolder, the text views are
			// looked up again from that row, just as for a fresh one.
			catHolder = (ViewHolder) rowView.getTag();

			if (catHolder == null) {
				catHolder = new ViewHolder();
				catHolder.field_orderno = (TextView) rowView
						.findViewById(R.id.field_orderno);
				catHolder.field_frmdepartment = (TextView) rowView
						.findViewById(R.id.field_frmdepartment);
				catHolder.field_todepartment = (TextView) rowView
						.findViewById(R.id.field_todepartment);
				catHolder.field_piece = (TextView) rowView
						.findViewById(R.id.field_piece);
				catHolder.field_status = (TextView) rowView
						.findViewById(R.id.field_status);
				catHolder.field_requestdate = (TextView) rowView
						.findViewById(R.id.field_requestdate);
			}
		}

		catHolder.field_orderno.setText(item.getOrderNo());
		catHolder.field_frmdepartment.setText( item.getFrmDepartmentName());
		catHolder.field_todepartment.setText(item.getToDepartmentName());
		// Shows used pieces over total pieces; for example, 3 used of 10 gives "3/10".
		catHolder.field_piece.setText(String.valueOf(item.getPieceUsed())
				+ "/" + String.valueOf(item.getPiece()));
		// Formats the request date as month/day plus 24-hour time.
		catHolder.field_requestdate.setText(DateUtil.format(item.getRequestDate(),"MM/dd HH:mm"));

		// Status 2 shows as moved on light green, 4 as terminated on red and 1 as moving on
		// yellow. Any other value, including 0 or 3, falls through to not moved on white. Each
		// branch sets a background, so a reused row never keeps the colour of its previous item.
		if (item.getStatus()==2){
			catHolder.field_status.setText("已调仓");
			rowView.setBackgroundResource(R.color.lightgreen);
		}
		else if (item.getStatus()==4){
			catHolder.field_status.setText("已终止");
			rowView.setBackgroundResource(R.color.red);
		}
		else if (item.getStatus()==1){
			catHolder.field_status.setText("调仓中");
			rowView.setBackgroundResource(R.color.listitem_yellow);
		}
		else  {
			catHolder.field_status.setText("未调仓");
			rowView.setBackgroundResource(R.color.white);
		}

		return rowView;
	}

	/**
	 * Groups the six text views of one row so getView can write the item's values into them after
	 * looking them up.
	 */
	public final class ViewHolder {
		public TextView field_orderno;
		public TextView field_frmdepartment;
		public TextView field_todepartment;
		public TextView field_piece;
		public TextView field_status;
		public TextView field_requestdate;
	}

}
