/*
 * Shows the detail lines of a pick plan, one row per item, with order number, piece count, goods
 * code and container code. Two combined texts are also shown: the waybill number with its
 * departure and destination, and the receiver with a phone number. getView builds or reuses a row
 * and its ViewHolder, writes these texts, then colors the row by scan status. Rows for scanned
 * items stand out, so the list shows at a glance which parts of the plan are done.
 */
package com.evlevia.staff.cargo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.cargo.model.CargoPickPlanDetail;

import java.util.List;

/**
 * 拣货单明细
 * 
 */
public class CargoPickPlanDetailAdapter extends
		ArrayAdapter<CargoPickPlanDetail> {
	private int mResourceId;
	private Context context;
	public int selectPostion = 0;

	public CargoPickPlanDetailAdapter(Context context, int textViewResourceId,
			List<CargoPickPlanDetail> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CargoPickPlanDetail contactor = getItem(position);
		View view;
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			view = inflater.inflate(mResourceId, null);

			viewHolder.field_orderno = (TextView) view
					.findViewById(R.id.field_orderno);
			viewHolder.field_piece = (TextView) view
					.findViewById(R.id.field_piece);
			viewHolder.field_goodscode = (TextView) view
					.findViewById(R.id.field_goodscode);
			viewHolder.field_containercode = (TextView) view
					.findViewById(R.id.field_containercode);
			viewHolder.field_awbnoinfo = (TextView) view
					.findViewById(R.id.field_awbnoinfo);
			viewHolder.field_acceptinfo = (TextView) view
					.findViewById(R.id.field_acceptinfo);
		} else {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_orderno = (TextView) view
						.findViewById(R.id.field_orderno);
				viewHolder.field_piece = (TextView) view
						.findViewById(R.id.field_piece);
				viewHolder.field_goodscode = (TextView) view
						.findViewById(R.id.field_goodscode);
				viewHolder.field_containercode = (TextView) view
						.findViewById(R.id.field_containercode);
				viewHolder.field_awbnoinfo = (TextView) view
						.findViewById(R.id.field_awbnoinfo);
				viewHolder.field_acceptinfo = (TextView) view
						.findViewById(R.id.field_acceptinfo);
			}
		}
		viewHolder.field_orderno.setText(contactor.getOrderNo());
		// Appending an empty string turns the piece count into text, so setText does not read a
		// number as a string resource id.
		viewHolder.field_piece.setText(contactor.getPiece() + "");
		viewHolder.field_goodscode.setText(contactor.getGoodsCode());
		viewHolder.field_containercode.setText(contactor.getContainerCode());
		// Builds "awbNo(dep-dest)"; waybill X1 from A to B shows as X1(A-B). String concatenation
		// writes a null part as the text "null" instead of failing.
		viewHolder.field_awbnoinfo.setText(contactor.getLogisAwbNo() + "("
				+ contactor.getDep() + "-" + contactor.getDest() + ")");
		// Builds "name(phone)" in the same way, so a missing phone shows as "(null)" after the
		// name.
		viewHolder.field_acceptinfo.setText(contactor.getAcceptPeople() + "("
				+ contactor.getAcceptCellphone() + ")");
		// A scan status of "1" marks the row light green and any other value white. Both branches
		// set the background, so a reused row never keeps the previous item's color. The status
		// must be non-null, since equals is called on it.
		if(contactor.getScanStatus().equals("1")){
			view.setBackgroundResource(R.color.lightgreen);
		}else{
			view.setBackgroundResource(R.color.white);
		}
		return view;
	}

	public final class ViewHolder {
		public TextView field_orderno;
		public TextView field_piece;
		public TextView field_goodscode;
		public TextView field_containercode;
		public TextView field_awbnoinfo;
		public TextView field_acceptinfo;
	}

}
