/*
 * Lists OutOrder records for outbound scanning, showing order number, supplier name and code,
 * quantity, order time and house code. Each row's background reflects how many items have been
 * scanned against the order quantity. getView reuses a recycled row or inflates the constructor's
 * layout, fills a ViewHolder with six TextViews and then binds the values and colour.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.OutOrder;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class ScanOutAdapter extends ArrayAdapter<OutOrder> {
	public int selectPostion = 0;
	private int mResourceId;
	private Context context;

	public ScanOutAdapter(Context context, int textViewResourceId, List<OutOrder> objects) {
		super(context, textViewResourceId, objects);
		// Stored so getView can inflate the caller's layout for rows that have no recycled view.
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup p) {
		OutOrder order = getItem(position);
		View view;
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			view = inflater.inflate(mResourceId, null);
			holder.field_orderno = (TextView) view
					.findViewById(R.id.field_orderno);
			holder.field_suppliername = (TextView) view
					.findViewById(R.id.field_suppliername);
            holder.field_suppliercode = (TextView) view
					.findViewById(R.id.field_suppliercode);
            holder.field_qty = (TextView) view
					.findViewById(R.id.field_qty);
            holder.field_orderdate = (TextView) view
					.findViewById(R.id.field_orderdate);
            holder.field_housecode = (TextView) view
					.findViewById(R.id.field_housecode);
		} else {
			view = convertView;
			// Lookups run again whenever the recycled row's tag holds no ViewHolder.
			holder = (ViewHolder) view.getTag();
			if(holder==null){
				holder = new ViewHolder();
				holder.field_orderno = (TextView) view
						.findViewById(R.id.field_orderno);
				holder.field_suppliername = (TextView) view
						.findViewById(R.id.field_suppliername);
				holder.field_suppliercode = (TextView) view
						.findViewById(R.id.field_suppliercode);
				holder.field_qty = (TextView) view
						.findViewById(R.id.field_qty);
				holder.field_orderdate = (TextView) view
						.findViewById(R.id.field_orderdate);
				holder.field_housecode = (TextView) view
						.findViewById(R.id.field_housecode);
			}
		}
		// 装载数据
        holder.field_housecode.setText(order.getHouseCode());
		holder.field_orderno.setText(order.getOrderNo());
        // Only the total quantity is shown here; the scanned count affects just the row colour.
        holder.field_qty.setText(String.valueOf(order.getQty()));
		holder.field_suppliername.setText(order.getSupplierName());
		holder.field_suppliercode.setText(order.getSupplierCode());
        // Order time uses a shorter month-day hour:minute pattern than the receipt lists, with no
        // year.
        holder.field_orderdate.setText(DateUtil.format(order.getOrderDate(),"MM-dd HH:mm"));
        // The zero test runs first, so nothing scanned is white, even when qty is 0. With qty 10,
        // 4 scanned is yellow, and 10 scanned reaches the else and turns green; 12 scanned, more
        // than ordered, does too.
        if(order.getQtyScan() == 0){
			view.setBackgroundResource(R.color.white);
		}else if(order.getQty() > order.getQtyScan()){
			view.setBackgroundResource(R.color.listitem_yellow);
		}else{
			view.setBackgroundResource(R.color.lightgreen);
		}
		return view;
	}
	// 存放控件
	public final class ViewHolder {
		public TextView field_orderno;
		public TextView field_suppliername;
		public TextView field_suppliercode;
		public TextView field_qty;
		public TextView field_orderdate;
		public TextView field_housecode;
	 }

}
