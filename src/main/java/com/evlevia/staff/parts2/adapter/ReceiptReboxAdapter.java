/*
 * Lists ReceiptDetail records for reboxing, showing order number, reboxed/ordered quantity, units
 * per box, goods code, model and product name. Each row's background shows rebox progress. The
 * base ArrayAdapter owns the list and calls getView for each position. getView either inflates the
 * constructor's layout or reuses a recycled row, collects its TextViews into a ViewHolder, writes
 * the text and then sets the colour.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.ReceiptDetail;

import java.util.List;

public class ReceiptReboxAdapter extends ArrayAdapter<ReceiptDetail> {
	public int selectPostion = 0;
	private int mResourceId;
	private Context context;

	public ReceiptReboxAdapter(Context context, int textViewResourceId, List<ReceiptDetail> objects) {
		super(context, textViewResourceId, objects);
		// Kept so that getView can inflate the same layout the base class was given.
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup p) {
		ReceiptDetail order = getItem(position);
		View view;
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			view = inflater.inflate(mResourceId, null);
			holder.field_orderno = (TextView) view
					.findViewById(R.id.field_orderno);
			holder.field_qty = (TextView) view
					.findViewById(R.id.field_qty);
			holder.field_qtyinuint = (TextView) view
					.findViewById(R.id.field_qtyinuint);
			holder.field_goodscode = (TextView) view
					.findViewById(R.id.field_goodscode);
			holder.field_model = (TextView) view
					.findViewById(R.id.field_model);
			holder.field_productname = (TextView) view
					.findViewById(R.id.field_productname);
		} else {
			view = convertView;
			// A holder is reused only when the recycled row's tag already holds one; with a null
			// tag every lookup runs again.
			holder = (ViewHolder) view.getTag();
			if(holder==null){
				holder = new ViewHolder();
				holder.field_orderno = (TextView) view
						.findViewById(R.id.field_orderno);
				holder.field_qty = (TextView) view
						.findViewById(R.id.field_qty);
				holder.field_qtyinuint = (TextView) view
						.findViewById(R.id.field_qtyinuint);
				holder.field_goodscode = (TextView) view
						.findViewById(R.id.field_goodscode);
				holder.field_productname = (TextView) view
						.findViewById(R.id.field_productname);
				holder.field_model = (TextView) view
						.findViewById(R.id.field_model);
			}
		}
		// 装载数据
		holder.field_orderno.setText(order.getOrderNo());
		// Progress reads as reboxed over ordered: 4 reboxed out of 10 shows "4/10".
		holder.field_qty.setText(String.valueOf(order.getQtyReBox())+
				"/"+String.valueOf(order.getQty()));
		holder.field_qtyinuint.setText(String.valueOf(order.getQtyInUint()));
		holder.field_goodscode.setText(order.getGoodsCode());
		holder.field_model.setText(order.getModel());
		holder.field_productname.setText(order.getProductName());

		// Equal counts give green, partial rebox gives yellow, anything else white. Traced with
		// qty 10: rebox 10 is green, rebox 4 is yellow, rebox 0 is white, and rebox 12 also falls
		// to white, since the yellow test needs qty above the rebox count.
		if(order.getQtyReBox() == order.getQty()){
			view.setBackgroundResource(R.color.lightgreen);
		}else if(order.getQty() > order.getQtyReBox() &&
				order.getQtyReBox()>0){
			view.setBackgroundResource(R.color.listitem_yellow);
		}else{
			// Every branch sets a background, so a recycled row never keeps the previous item's
			// colour.
			view.setBackgroundResource(R.color.white);
		}

		return view;
	}
	// 存放控件
	public final class ViewHolder {
		public TextView field_orderno;
		public TextView field_qty;
		public TextView field_qtyinuint;
		public TextView field_goodscode;
		public TextView field_model;
		public TextView field_productname;
	 }

}
