/*
 * Lists stock-in records with a 1-based row number, batch, container code, tag code and QR text,
 * plus one summary line built from several fields. getView builds or reuses a row, gathers its six
 * text views into a ViewHolder and fills them. It highlights the row whose 1-based number equals
 * selectPostion.
 */
package com.evlevia.staff.cargo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.cargo.model.StockIn_Mapai;

import java.util.List;

public class CargoStockInMpAdapter extends ArrayAdapter<StockIn_Mapai> {
	private int mResourceId;
	private Context context;
	/**
	 * Holds a 1-based row number, not a list index. The default 0 matches no row, because position
	 * + 1 is at least 1.
	 */
	public int selectPostion = 0;

	public CargoStockInMpAdapter(Context context, int textViewResourceId,
			List<StockIn_Mapai> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StockIn_Mapai contactor = getItem(position);
		View view;
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			view = inflater.inflate(mResourceId, null);

			viewHolder.field_seqno = (TextView) view
					.findViewById(R.id.field_seqno);
			viewHolder.field_batch = (TextView) view
					.findViewById(R.id.field_batch);
			viewHolder.field_containercode = (TextView) view
					.findViewById(R.id.field_containercode);
			viewHolder.field_tagcode = (TextView) view
					.findViewById(R.id.field_tagcode);
			viewHolder.field_qrtext = (TextView) view
					.findViewById(R.id.field_qrtext);
			viewHolder.field_info = (TextView) view.findViewById(R.id.field_info);

		} else {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_seqno = (TextView) view
						.findViewById(R.id.field_seqno);
				viewHolder.field_batch = (TextView) view
						.findViewById(R.id.field_batch);
				viewHolder.field_containercode = (TextView) view
						.findViewById(R.id.field_containercode);
				viewHolder.field_tagcode = (TextView) view
						.findViewById(R.id.field_tagcode);
				viewHolder.field_qrtext = (TextView) view
						.findViewById(R.id.field_qrtext);
				viewHolder.field_info = (TextView) view
						.findViewById(R.id.field_info);
			}
		}
		// Shows the row's place in the list counting from 1; String.valueOf keeps the int from
		// being read as a resource id.
		viewHolder.field_seqno.setText(String.valueOf(position + 1));
		viewHolder.field_batch.setText(contactor.getBatch());
		viewHolder.field_containercode.setText(contactor.getContainerCode());
		viewHolder.field_tagcode.setText(contactor.getTagCode());
		viewHolder.field_qrtext.setText(contactor.getQrText());
		// Joins product name, source, user id and origin with slashes. Born 0 gives "国产"
		// (domestic) and any other value gives "进口" (imported).
		String info = contactor.getProductName()+ "/" + contactor.getSource() + "/"+contactor.getUserID() + "/" + (contactor.getBorn()==0?"国产":"进口");
		viewHolder.field_info.setText(info);

		// With selectPostion 3, only position 2, the third row, turns light green. Every other row
		// is set white, so a reused row does not keep an earlier highlight.
		if (selectPostion == position + 1) {
			view.setBackgroundResource(R.color.lightgreen);
		} else {
			view.setBackgroundResource(R.color.white);
		}
		return view;
	}

	public final class ViewHolder {
		public TextView field_seqno;
		public TextView field_batch;
		public TextView field_containercode;
		public TextView field_tagcode;
		public TextView field_qrtext;
		public TextView field_info;
	}

}
