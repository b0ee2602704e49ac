/*
 * Binds ReceiptDetail records to list rows built from a caller-supplied layout, filling eight
 * TextViews with model, ordered, delivered and scanned quantities, product code, units per box,
 * product name and box type. The ArrayAdapter base class owns the list and calls getView for each
 * visible position. The ViewHolder gathers the looked-up TextViews so the binding step reads them
 * from one place. The layout passed to the constructor must contain every view id looked up here,
 * or the matching holder field is null when binding runs. These rows get no background colour.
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

public class ReceiptDetailAdapter extends ArrayAdapter<ReceiptDetail> {
	public int selectPostion = 0;
	/**
	 * Layout inflated for each new row; the same id is also handed to the base class.
	 */
	private int mResourceId;
	private Context context;

	public ReceiptDetailAdapter(Context context, int textViewResourceId, List<ReceiptDetail> objects) {
		super(context, textViewResourceId, objects);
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
			// With a null parent the row is inflated detached; the list attaches the returned view
			// itself.
			view = inflater.inflate(mResourceId, null);
			holder.field_model = (TextView) view
					.findViewById(R.id.field_model);
            holder.field_qty = (TextView) view
					.findViewById(R.id.field_qty);
            holder.field_qtydelivery = (TextView) view
					.findViewById(R.id.field_qtydelivery);
            holder.field_total_qtyscan = (TextView) view
					.findViewById(R.id.field_total_qtyscan);
            holder.field_productcode = (TextView) view
					.findViewById(R.id.field_productcode);
            holder.field_qty_in_unit = (TextView) view
					.findViewById(R.id.field_qty_in_unit);
            holder.field_productname = (TextView) view
					.findViewById(R.id.field_productname);
            holder.field_boxtype = (TextView) view
					.findViewById(R.id.field_boxtype);
		} else {
			view = convertView;
			// Lookups are skipped only when the recycled row's tag already holds a ViewHolder;
			// otherwise the branch below runs them again.
			holder = (ViewHolder) view.getTag();
			if(holder==null){
				holder = new ViewHolder();
				holder.field_model = (TextView) view
						.findViewById(R.id.field_model);
				holder.field_qty = (TextView) view
						.findViewById(R.id.field_qty);
				holder.field_qtydelivery = (TextView) view
						.findViewById(R.id.field_qtydelivery);
				holder.field_total_qtyscan = (TextView) view
						.findViewById(R.id.field_total_qtyscan);
				holder.field_productcode = (TextView) view
						.findViewById(R.id.field_productcode);
				holder.field_qty_in_unit = (TextView) view
						.findViewById(R.id.field_qty_in_unit);
				holder.field_productname = (TextView) view
						.findViewById(R.id.field_productname);
				holder.field_boxtype = (TextView) view
						.findViewById(R.id.field_boxtype);
			}
		}
		// 装载数据
        holder.field_model.setText(order.getModel()); 
        // If these getters return int, String.valueOf keeps setText off its int overload, which
        // would read the number as a string resource id and fail.
        holder.field_qty.setText(String.valueOf(order.getQty())); 
        holder.field_qtydelivery.setText(String.valueOf(order.getQtyDelivery())); 
        holder.field_total_qtyscan.setText(String.valueOf(order.getQtyScan())); 
        holder.field_productcode.setText(order.getProductCode()); 
        holder.field_qty_in_unit.setText(String.valueOf(order.getQtyInUint())); 
        holder.field_productname.setText(order.getProductName()); 
        holder.field_boxtype.setText(order.getBoxType()); 
		return view;
	}
	// 存放控件
	public final class ViewHolder {
		public TextView field_model;
		public TextView field_qty;
		public TextView field_qtydelivery;
		public TextView field_total_qtyscan;
		public TextView field_productcode;
		public TextView field_qty_in_unit;
		public TextView field_productname;
		public TextView field_boxtype;
	 }

}
