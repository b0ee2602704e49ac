/*
 * Builds list rows for the detail lines of a move-order request; each row shows one product's
 * model, code, name, box type, quantity per unit and piece counts. getView reuses the recycled row
 * or inflates the constructor's layout, collects the six text views in a ViewHolder and copies the
 * item's values into them. No status colouring is applied here, so rows keep the background their
 * layout defines.
 */
package com.evlevia.staff.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.store.model.MoveOrderRequestDetail;

import java.util.List;

public class MoveOrderRequestDetailAdapter extends ArrayAdapter<MoveOrderRequestDetail> {

	/**
	 * Layout inflated for each new row; it must define all six field ids, because each looked-up
	 * view is written to on every call.
	 */
	private int mResourceId;

	private Context context;

	public int selectPostion = 0;

	public MoveOrderRequestDetailAdapter(Context context, int layoutResourceId,
			List<MoveOrderRequestDetail> data) {
		super(context, layoutResourceId, data);
		this.mResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MoveOrderRequestDetail item = getItem(position);
		ViewHolder catHolder = null;
		View rowView = convertView;

		if (rowView == null) {
			catHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			rowView = inflater.inflate(mResourceId, null);

			catHolder.field_model = (TextView) rowView
					.findViewById(R.id.field_model);
			catHolder.field_piece = (TextView) rowView
					.findViewById(R.id.field_piece);
			catHolder.field_productcode = (TextView) rowView
					.findViewById(R.id.field_productcode);
			catHolder.field_qty_in_unit = (TextView) rowView
					.findViewById(R.id.field_qty_in_unit);
			catHolder.field_productname = (TextView) rowView
					.findViewById(R.id.field_productname);
			catHolder.field_boxtype = (TextView) rowView
					.findViewById(R.id.field_boxtype);

		} else {
			// A reused row with no ViewHolder in its tag has its views looked up again, exactly as
			// a newly inflated row does.
			catHolder = (ViewHolder) rowView.getTag();

			if (catHolder == null) {
				catHolder = new ViewHolder();
				catHolder.field_model = (TextView) rowView
						.findViewById(R.id.field_model);
				catHolder.field_piece = (TextView) rowView
						.findViewById(R.id.field_piece);
				catHolder.field_productcode = (TextView) rowView
						.findViewById(R.id.field_productcode);
				catHolder.field_qty_in_unit = (TextView) rowView
						.findViewById(R.id.field_qty_in_unit);
				catHolder.field_productname = (TextView) rowView
						.findViewById(R.id.field_productname);
				catHolder.field_boxtype = (TextView) rowView
						.findViewById(R.id.field_boxtype);
			}
		}

		catHolder.field_model.setText(item.getModel());
		// Joins three counts with slashes in the order scanned, used, total; for example, 2
		// scanned, 5 used and 8 pieces gives "2/5/8".
		catHolder.field_piece.setText(String.valueOf(item.getPieceScan())
				+ "/" + String.valueOf(item.getPieceUsed()) + "/" + String.valueOf(item.getPiece()));
		catHolder.field_productcode.setText( item.getProductCode());
		// The quantity per unit is turned into text with String.valueOf before display.
		catHolder.field_qty_in_unit.setText(String.valueOf(item.getQtyInUint()));
		catHolder.field_productname.setText(item.getProductName());
		catHolder.field_boxtype.setText(item.getBoxType());

		return rowView;
	}

	/**
	 * Holds the six text views of one detail row, filled by findViewById in getView before any
	 * value is written.
	 */
	public final class ViewHolder {
		public TextView field_model;
		public TextView field_piece;
		public TextView field_productcode;
		public TextView field_qty_in_unit;
		public TextView field_productname;
		public TextView field_boxtype;

	}

}
