/*
 * Binds a list of InOrder records to list rows, one row per record, built from the layout resource
 * given to the constructor. getView inflates a row when no view is offered for reuse, reaches its
 * six TextViews through a ViewHolder, and fills them from the record. It then tints the whole row
 * by the record's in-status.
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
public class InOrderAdapter extends ArrayAdapter<InOrder> {
	/**
	 * Layout resource id that getView inflates for new rows; the same id is also passed to
	 * ArrayAdapter.
	 */
	private int mResourceId;
	public int selectPostion = 0;
	private Context context;

	/**
	 * The list goes to ArrayAdapter, and getView reads records back through getItem(position).
	 */
	public InOrderAdapter(Context context, int textViewResourceId,
						  List<InOrder> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InOrder order = getItem(position);

		ViewHolder viewHolder;
		// A null convertView means no row is offered for reuse, so a fresh row is inflated;
		// inflating with a null parent leaves the root without layout params from the list.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_supplierdeliveryno = (TextView) convertView.findViewById(R.id.field_supplierdeliveryno);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
			viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
			viewHolder.field_receipt_date_plan = (TextView) convertView.findViewById(R.id.field_receipt_date_plan);
			viewHolder.field_cratedate = (TextView) convertView.findViewById(R.id.field_cratedate);
		} else {
			// A reused row's holder is read back from its tag; when the tag holds none, the six
			// TextViews are looked up again by id.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_supplierdeliveryno = (TextView) convertView.findViewById(R.id.field_supplierdeliveryno);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
				viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
				viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
				viewHolder.field_receipt_date_plan = (TextView) convertView.findViewById(R.id.field_receipt_date_plan);
				viewHolder.field_cratedate = (TextView) convertView.findViewById(R.id.field_cratedate);
			}
		}

		viewHolder.field_supplierdeliveryno.setText(order.getDeliveryNo());
		// Scanned over total, for example qtyScan 3 and qty 10 show as "3/10".
		viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));
		viewHolder.field_orderno.setText(order.getOrderNo());
		viewHolder.field_housecode.setText(order.getHouseName());
		// With no order date this TextView is cleared, so a reused row does not keep the text it had
		// before.
		if(order.getOrderDate() != null){
			viewHolder.field_receipt_date_plan.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
		} else {
			viewHolder.field_receipt_date_plan.setText("");
		}
		// The creation date uses the same MM月dd日 HH:mm pattern as the order date, so no year is
		// shown.
		viewHolder.field_cratedate.setText(DateUtil.format(order.getCreateDate(),"MM月dd日 HH:mm"));

		// In-status 3 gives light green, 2 gives yellow, and any other value white. Each branch
		// sets a colour, so a recycled row never keeps the previous record's tint.
		if(order.getInStatus() == 3){
			convertView.setBackgroundResource(R.color.lightgreen);
		}else if(order.getInStatus() == 2){
			convertView.setBackgroundResource(R.color.listitem_yellow);
		}else{
			convertView.setBackgroundResource(R.color.white);
		}
		return convertView;
	}

	/*以下扩展ListItem约束定义*/
	public final class ViewHolder { //从xml中获取
		public TextView field_supplierdeliveryno;
		public TextView field_qty;
		public TextView field_orderno;
		public TextView field_housecode;
		public TextView field_receipt_date_plan;
		public TextView field_cratedate;
	}
}
