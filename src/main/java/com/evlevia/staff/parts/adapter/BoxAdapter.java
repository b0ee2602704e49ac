/*
 * Shows each WHBox in the list as one row, with six text views for box number, guest code, box
 * type code, house code, creation time and quantity. ArrayAdapter holds the list, and the list
 * view calls getView for each visible position. A new row is inflated from the layout id kept in
 * mResourceId. A recycled row is reused as it is, and only its texts are replaced.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.WHBox;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class BoxAdapter extends ArrayAdapter<WHBox> {

	/** 定义上下文 */
	private Context context;
	/** 定义item布局文件的id */
	private int mResourceId = 0;

	public BoxAdapter(Context context, int textViewResourceId,
			List<WHBox> objects) {
		super(context, textViewResourceId, objects);
		// Kept here because getView inflates and binds the layout itself instead of using
		// ArrayAdapter's default single-TextView binding.
		this.mResourceId = textViewResourceId;
	}

	public int selectPostion = 0;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WHBox oneAnnouncement = getItem(position);
		ViewHolder viewHolder;
		// A null convertView means no row can be reused, so a fresh row is inflated and its six
		// text views are looked up by id.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// Inflated with no parent, so the row is not attached here; the list view attaches the
			// returned view itself.
			convertView = inflater.inflate(this.mResourceId, null);
			viewHolder.field_boxno = (TextView) convertView
					.findViewById(R.id.field_boxno);
			viewHolder.field_guestcode = (TextView) convertView
					.findViewById(R.id.field_guestcode);
			viewHolder.field_boxtypecode = (TextView) convertView
					.findViewById(R.id.field_boxtypecode);
			viewHolder.field_housecode = (TextView) convertView
					.findViewById(R.id.field_housecode);
			viewHolder.field_createdate = (TextView) convertView
					.findViewById(R.id.field_createdate);
			viewHolder.field_qty = (TextView) convertView
					.findViewById(R.id.field_qty);
		} else {
			// For a reused row the holder comes from the view tag; if the tag holds no ViewHolder,
			// the same six lookups are run again on the existing row.
			viewHolder = (ViewHolder) convertView.getTag(); // 通过getTag获取存入的ViewHolder
			if (viewHolder == null) {
				viewHolder = new ViewHolder();

				viewHolder.field_boxno = (TextView) convertView
						.findViewById(R.id.field_boxno);
				viewHolder.field_guestcode = (TextView) convertView
						.findViewById(R.id.field_guestcode);
				viewHolder.field_boxtypecode = (TextView) convertView
						.findViewById(R.id.field_boxtypecode);
				viewHolder.field_housecode = (TextView) convertView
						.findViewById(R.id.field_housecode);
				viewHolder.field_createdate = (TextView) convertView
						.findViewById(R.id.field_createdate);
				viewHolder.field_qty = (TextView) convertView
						.findViewById(R.id.field_qty);
			}
		}
		viewHolder.field_boxno.setText(oneAnnouncement.getBoxNo());
		viewHolder.field_guestcode.setText(oneAnnouncement.getGuestCode());
		viewHolder.field_boxtypecode.setText(oneAnnouncement.getBoxTypeCode());
		viewHolder.field_housecode.setText(oneAnnouncement.getHouseCode());
		// The pattern keeps month, day, hour and minute and drops the year, so a box created on 3
		// May at 14:07 shows as 05-03 14:07.
		viewHolder.field_createdate.setText(DateUtil.format(
				oneAnnouncement.getCreateDate(), "MM-dd HH:mm"));
		// The quantity is turned into a string first, because a number passed straight to setText
		// would be read as a string resource id.
		viewHolder.field_qty.setText(String.valueOf(oneAnnouncement.getQty()));

		return convertView;
	}

	/**
	 * Holds the row's text views so they can be filled without searching the view tree again.
	 */
	public final class ViewHolder {
		public TextView field_boxno;
		public TextView field_guestcode;
		public TextView field_boxtypecode;
		public TextView field_housecode;
		public TextView field_createdate;
		public TextView field_qty;
	}
}
