/*
 * Lists Receipt orders for signing, showing order number, quantity against delivered quantity,
 * supplier delivery number, receiving person, planned receipt time, car number, creation time and
 * house code. Each row is coloured by comparing the two quantities. getView reuses a recycled row
 * or inflates the constructor's layout, then collects the eight TextViews in a ViewHolder. Both
 * dates are formatted through DateUtil with one month-day hour:minute pattern. The layout must
 * hold every id looked up below.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.Receipt;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class ReceiptSignAdapter extends ArrayAdapter<Receipt> {
	public int selectPostion = 0;
	private int mResourceId;
	private Context context;

	public ReceiptSignAdapter(Context context, int textViewResourceId, List<Receipt> objects) {
		super(context, textViewResourceId, objects);
		// The layout id is stored because getView inflates it directly instead of using the base
		// class's default view.
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup p) {
		Receipt order = getItem(position);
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
			holder.field_supplierdeliveryno = (TextView) view
					.findViewById(R.id.field_supplierdeliveryno);
			holder.field_receiptpersone = (TextView) view
					.findViewById(R.id.field_receiptpersone);
			holder.field_receipt_date_plan = (TextView) view
					.findViewById(R.id.field_receipt_date_plan);
            holder.field_carnumber = (TextView) view
					.findViewById(R.id.field_carnumber);
			holder.field_cratedate = (TextView) view
					.findViewById(R.id.field_cratedate);
            holder.field_housecode = (TextView) view
					.findViewById(R.id.field_housecode);
		} else {
			view = convertView;
			// With no ViewHolder in the recycled row's tag, the branch below repeats every lookup.
			holder = (ViewHolder) view.getTag();
			if(holder==null){
				holder = new ViewHolder();
				holder.field_orderno = (TextView) view
						.findViewById(R.id.field_orderno);
				holder.field_qty = (TextView) view
						.findViewById(R.id.field_qty);
				holder.field_supplierdeliveryno = (TextView) view
						.findViewById(R.id.field_supplierdeliveryno);
				holder.field_receiptpersone = (TextView) view
						.findViewById(R.id.field_receiptpersone);
				holder.field_receipt_date_plan = (TextView) view
						.findViewById(R.id.field_receipt_date_plan);
				holder.field_carnumber = (TextView) view
						.findViewById(R.id.field_carnumber);
				holder.field_cratedate = (TextView) view
						.findViewById(R.id.field_cratedate);
				holder.field_housecode = (TextView) view
						.findViewById(R.id.field_housecode);
			}
		}
		// 装载数据
		holder.field_orderno.setText(order.getOrderNo());
        // Unlike the rebox list, the plain qty comes first and delivered second: qty 3 with 5
        // delivered shows "3/5".
        holder.field_qty.setText(String.valueOf(order.getQty())+"/"+String.valueOf(order.getQtyDelivery()));
        holder.field_supplierdeliveryno.setText(order.getSupplierDeliveryNo());
        holder.field_receiptpersone.setText(order.getReceiptPerson());
        // The format pattern keeps only month, day, hour and minute, so the year is not shown.
        holder.field_receipt_date_plan.setText(DateUtil.format(order.getReceiptDatePlan(),"MM月dd日 HH:mm"));
        holder.field_carnumber.setText(order.getCarNumber());
        holder.field_cratedate.setText(DateUtil.format(order.getCreateDate(),"MM月dd日 HH:mm"));
        holder.field_housecode.setText(order.getHouseCode());

        // Equality is tested first, so 0 delivered against qty 0 is green. Yellow needs delivered
        // above a positive qty, for example qty 3 with 5 delivered. Anything else is white, such
        // as qty 0 with 5 delivered, or qty 5 with 3 delivered.
        if(order.getQtyDelivery() == order.getQty()){
			view.setBackgroundResource(R.color.lightgreen);
		}else if(order.getQtyDelivery() > order.getQty() &&
				order.getQty() > 0){
			view.setBackgroundResource(R.color.listitem_yellow);
		}else{
			// The white branch also clears a colour left on a recycled row by an earlier item.
			view.setBackgroundResource(R.color.white);
		}

		return view;
	}
	// 存放控件
	public final class ViewHolder {
		public TextView field_orderno;
		public TextView field_qty;
		public TextView field_supplierdeliveryno;
		public TextView field_receiptpersone;
		public TextView field_receipt_date_plan;
		public TextView field_carnumber;
		public TextView field_cratedate;
		public TextView field_housecode;
	 }

}
