/*
 * Shows each WHBoxDetail as one list row, with goods code, product name, reference number, pick
 * order number, quantity and a combined pack-info text. The list view calls getView per position.
 * New rows are inflated from the stored layout id, and recycled rows are only refilled. The text
 * views are reached through a ViewHolder, which is rebuilt by id lookup whenever the row's tag
 * does not supply one.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.WHBoxDetail;

import java.util.List;

public class BoxDetailAdapter extends ArrayAdapter<WHBoxDetail> {

	/** 定义上下文 */
	private Context context;
	/** 定义item布局文件的id */
	private int mResourceId = 0;

	public BoxDetailAdapter(Context context, int textViewResourceId,
			List<WHBoxDetail> objects) {
		super(context, textViewResourceId, objects);
		this.mResourceId = textViewResourceId;
	}

	public int selectPostion = 0;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WHBoxDetail oneAnnouncement = getItem(position);
		ViewHolder viewHolder;
		// With no row to reuse, a new one is inflated without a parent and its six views are found
		// by id.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(this.mResourceId, null);
			viewHolder.field_goodscode = (TextView) convertView
					.findViewById(R.id.field_goodscode);
			viewHolder.field_productname = (TextView) convertView
					.findViewById(R.id.field_productname);
			viewHolder.field_refno = (TextView) convertView
					.findViewById(R.id.field_refno);
			viewHolder.field_pickorderno = (TextView) convertView
					.findViewById(R.id.field_pickorderno);
			viewHolder.field_qty = (TextView) convertView
					.findViewById(R.id.field_qty);
			viewHolder.field_packinfo = (TextView) convertView
					.findViewById(R.id.field_packinfo);
		} else {
			// A reused row keeps its inflated views; when its tag holds no ViewHolder, the views
			// are looked up on it again.
			viewHolder = (ViewHolder) convertView.getTag(); // 通过getTag获取存入的ViewHolder
			if (viewHolder == null) {
				viewHolder = new ViewHolder();

				viewHolder.field_goodscode = (TextView) convertView
						.findViewById(R.id.field_goodscode);
				viewHolder.field_productname = (TextView) convertView
						.findViewById(R.id.field_productname);
				viewHolder.field_refno = (TextView) convertView
						.findViewById(R.id.field_refno);
				viewHolder.field_pickorderno = (TextView) convertView
						.findViewById(R.id.field_pickorderno);
				viewHolder.field_qty = (TextView) convertView
						.findViewById(R.id.field_qty);
				viewHolder.field_packinfo = (TextView) convertView
						.findViewById(R.id.field_packinfo);
			}
		}
		viewHolder.field_goodscode
				.setText(oneAnnouncement.getGoodsCode());
		viewHolder.field_productname.setText(oneAnnouncement.getProductName());
		viewHolder.field_refno.setText(oneAnnouncement.getRefNo());
		viewHolder.field_pickorderno
				.setText(oneAnnouncement.getPickOrderNo());
		// String.valueOf keeps the quantity from being taken as a resource id by setText.
		viewHolder.field_qty.setText(String.valueOf(oneAnnouncement.getQty()));
		// Pack info joins quantity per unit, unit and box type with slashes: 12, PCS and A give
		// 12/PCS/A. A null unit or box type appears as the text null, because Java string
		// concatenation renders null that way.
		viewHolder.field_packinfo.setText(String.valueOf(oneAnnouncement.getQtyInUint())+"/" +
						oneAnnouncement.getUnit()+"/"+
						oneAnnouncement.getBoxType());

		return convertView;
	}

	/**
	 * Holds the six text views of one row for reuse across getView calls.
	 */
	public final class ViewHolder {
		public TextView field_goodscode;
		public TextView field_productname;
		public TextView field_refno;
		public TextView field_pickorderno;
		public TextView field_qty;
		public TextView field_packinfo;
	}
}
