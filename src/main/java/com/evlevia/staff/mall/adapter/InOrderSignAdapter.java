/*
 * Binds InOrder records to the rows of a sign-off list built from the layout resource passed in.
 * getView inflates a row when none is offered for reuse and looks up eight TextViews through a
 * ViewHolder. It fills them with order number, a quantity pair, delivery number, receipt person,
 * two dates, car number and house code, then colours the row by comparing the confirmed quantity
 * with the ordered quantity.
 */
package com.evlevia.staff.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.mall.model.InOrder;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

/**
 * @Description: 列表显示数据适配器类
 */
public class InOrderSignAdapter extends ArrayAdapter<InOrder> {
	/**
	 * Layout id used both by ArrayAdapter and by getView when it inflates a new row.
	 */
	private int mResourceId;
	public int selectPostion = 0;
	private Context context;

	/**
	 * The record list is stored by ArrayAdapter; getView fetches each record with getItem.
	 */
	public InOrderSignAdapter(Context context, int textViewResourceId,
							  List<InOrder> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InOrder order = getItem(position);

		ViewHolder viewHolder;
		// A fresh row is inflated with a null parent, and its eight TextViews are found by id.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			viewHolder.field_supplierdeliveryno = (TextView) convertView.findViewById(R.id.field_supplierdeliveryno);
			viewHolder.field_receiptpersone = (TextView) convertView.findViewById(R.id.field_receiptpersone);
			viewHolder.field_receipt_date_plan = (TextView) convertView.findViewById(R.id.field_receipt_date_plan);
			viewHolder.field_carnumber = (TextView) convertView.findViewById(R.id.field_carnumber);
			viewHolder.field_cratedate = (TextView) convertView.findViewById(R.id.field_cratedate);
			viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
		} else {
			// A reused row supplies its holder through the tag; if there is none, the views are
			// found again by id.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
				viewHolder.field_supplierdeliveryno = (TextView) convertView.findViewById(R.id.field_supplierdeliveryno);
				viewHolder.field_receiptpersone = (TextView) convertView.findViewById(R.id.field_receiptpersone);
				viewHolder.field_receipt_date_plan = (TextView) convertView.findViewById(R.id.field_receipt_date_plan);
				viewHolder.field_carnumber = (TextView) convertView.findViewById(R.id.field_carnumber);
				viewHolder.field_cratedate = (TextView) convertView.findViewById(R.id.field_cratedate);
				viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
			}
		}

		viewHolder.field_orderno.setText(order.getOrderNo());
		// Total is shown before confirmed, the reverse of the scan-style lists; qty 10 and
		// qtyConfirm 7 show as "10/7".
		viewHolder.field_qty.setText(String.valueOf(order.getQty()) + "/" + String.valueOf(order.getQtyConfirm()));
		viewHolder.field_supplierdeliveryno.setText(order.getDeliveryNo());
		viewHolder.field_receiptpersone.setText(order.getReceiptPerson());
		// Both dates use the MM月dd日 HH:mm pattern, giving month, day, hour and minute with no
		// year.
		viewHolder.field_receipt_date_plan.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
		viewHolder.field_carnumber.setText(order.getCarNumber());
		viewHolder.field_cratedate.setText(DateUtil.format(order.getCreateDate(), "MM月dd日 HH:mm"));
		// This list shows the house code, whereas InOrderAdapter shows the house name in the same
		// view id.
		viewHolder.field_housecode.setText(order.getHouseCode());

		// Confirmed equal to total gives green, confirmed above a positive total gives yellow, and
		// everything else gives white. With qty 10, qtyConfirm 12 is yellow and 7 is white; qty 0
		// with qtyConfirm 0 is green because equality is tested first.
		if (order.getQtyConfirm() == order.getQty()) {
			convertView.setBackgroundResource(R.color.lightgreen);
		}else if(order.getQtyConfirm() > order.getQty() && order.getQty() > 0){
			convertView.setBackgroundResource(R.color.listitem_yellow);
		}else{
			convertView.setBackgroundResource(R.color.white);
		}
		return convertView;
	}

	/*以下扩展ListItem约束定义*/
	public final class ViewHolder { //从xml中获取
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
