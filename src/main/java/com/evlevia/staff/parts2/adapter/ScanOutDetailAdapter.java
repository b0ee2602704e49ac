/*
 * Lists OutOrderDetail lines while scanning out, showing model, scanned/ordered quantity, product
 * code, units per box, product name, box type and an optional container code. The container code
 * TextView is hidden when the code is empty. The background colour tracks scan progress. getView
 * reuses a recycled row or inflates the constructor's layout, gathers seven TextViews in a
 * ViewHolder, then sets text, visibility and colour.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.OutOrderDetail;
import com.evlevia.staff.util.StringUtils;

import java.util.List;

public class ScanOutDetailAdapter extends ArrayAdapter<OutOrderDetail> {
	public int selectPostion = 0;
	private int mResourceId;
	private Context context;

	public ScanOutDetailAdapter(Context context, int textViewResourceId, List<OutOrderDetail> objects) {
		super(context, textViewResourceId, objects);
		// The layout id getView inflates; it must contain all seven field ids looked up below.
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup p) {
		OutOrderDetail order = getItem(position);
		View view;
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			view = inflater.inflate(mResourceId, null);
			holder.field_model = (TextView) view
					.findViewById(R.id.field_model);
            holder.field_qty = (TextView) view
					.findViewById(R.id.field_qty);
            holder.field_productcode = (TextView) view
					.findViewById(R.id.field_productcode);
            holder.field_qty_in_unit = (TextView) view
					.findViewById(R.id.field_qty_in_unit);
            holder.field_productname = (TextView) view
					.findViewById(R.id.field_productname);
            holder.field_boxtype = (TextView) view
					.findViewById(R.id.field_boxtype);
            holder.field_containercode = (TextView) view
					.findViewById(R.id.field_containercode);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
			// A recycled row lacking a ViewHolder tag has all its lookups repeated here.
			if(holder==null){
				holder = new ViewHolder();
				holder.field_model = (TextView) view
						.findViewById(R.id.field_model);
				holder.field_qty = (TextView) view
						.findViewById(R.id.field_qty);
				holder.field_productcode = (TextView) view
						.findViewById(R.id.field_productcode);
				holder.field_qty_in_unit = (TextView) view
						.findViewById(R.id.field_qty_in_unit);
				holder.field_productname = (TextView) view
						.findViewById(R.id.field_productname);
				holder.field_boxtype = (TextView) view
						.findViewById(R.id.field_boxtype);
				holder.field_containercode = (TextView) view
						.findViewById(R.id.field_containercode);
			}
		}
		// 装载数据
        holder.field_model.setText(order.getModel()); 
        // Concatenation already yields a String, so no int overload of setText is hit; 3 scanned
        // out of 10 shows "3/10".
        holder.field_qty.setText(order.getQtyScan()+"/"+String.valueOf(order.getQty()));
        holder.field_productcode.setText(order.getProductCode()); 
        holder.field_qty_in_unit.setText(String.valueOf(order.getQtyInUint())); 
        holder.field_productname.setText(order.getProductName()); 
        holder.field_boxtype.setText(order.getBoxType());
        // Visibility is set in both branches because a recycled row may still carry the GONE or
        // VISIBLE state of an earlier item.
        if(StringUtils.isEmpty(order.getContainerCode())){
			holder.field_containercode.setVisibility(View.GONE);
		}else{
			holder.field_containercode.setVisibility(View.VISIBLE);
		}
        // The zero check comes first, so an unscanned line is white even when qty is 0. With qty
        // 10, 3 scanned is yellow, and 10 or more scanned is green.
        if(order.getQtyScan() == 0){
			view.setBackgroundResource(R.color.white);
		}else if(order.getQty() > order.getQtyScan()){
			view.setBackgroundResource(R.color.listitem_yellow);
		}else{
			view.setBackgroundResource(R.color.lightgreen);
		}
        // The text is written whether or not the view is shown; when the code is empty the view is
        // already GONE, so nothing appears.
        holder.field_containercode.setText(order.getContainerCode());
		return view;
	}
	// 存放控件
	public final class ViewHolder {
		public TextView field_model;
		public TextView field_qty;
		public TextView field_productcode;
		public TextView field_qty_in_unit;
		public TextView field_productname;
		public TextView field_boxtype;
		public TextView field_containercode;
	 }

}
