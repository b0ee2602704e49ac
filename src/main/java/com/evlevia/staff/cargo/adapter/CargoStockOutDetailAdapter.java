/*
 * Binds each ReceiptDetail in the list to one row inflated from the layout resource given to the
 * constructor, and fills nine text fields from it. getView either inflates a new row or reuses the
 * recycled convertView. It gathers the row's TextViews into a ViewHolder, writes the item's
 * values, and then sets the background from selectPostion. Callers set selectPostion to a 1-based
 * row number to mark one row, and must refresh the list for the change to show.
 */
package com.evlevia.staff.cargo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.cargo.model.ReceiptDetail;

import java.util.List;

public class CargoStockOutDetailAdapter extends ArrayAdapter<ReceiptDetail> {
	/**
	 * Layout resource id that getView inflates for every row it has to create.
	 */
	private int mResourceId;
	// 1-based position of the highlighted row, 0 for none
	public int selectPostion = 0; 
	private Context context;

	public CargoStockOutDetailAdapter(Context context, int resourceId,
			List<ReceiptDetail> orders) {
		super(context, resourceId, orders);
		mResourceId = resourceId;		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReceiptDetail order = getItem(position);

		ViewHolder viewHolder;
		// A null convertView means the list has no row to recycle, so a new row is inflated and
		// each TextView is looked up once into a fresh holder.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// With no parent given, the inflated root gets no layout params from the list, and the
			// row is not attached here; the list attaches the returned view.
			convertView = inflater.inflate(mResourceId, null); // 实例化一个对象
			// 获取控件实例
			viewHolder.field_seqno = (TextView) convertView
					.findViewById(R.id.field_seqno);
			viewHolder.field_qty = (TextView) convertView
					.findViewById(R.id.field_qty);
			viewHolder.field_productcode = (TextView) convertView
					.findViewById(R.id.field_productcode);
			viewHolder.field_model = (TextView) convertView
					.findViewById(R.id.field_model);
			viewHolder.field_brand = (TextView) convertView
					.findViewById(R.id.field_brand);			
			viewHolder.field_specs = (TextView) convertView
					.findViewById(R.id.field_specs);
			viewHolder.field_goodscode = (TextView) convertView
					.findViewById(R.id.field_goodscode);
			viewHolder.field_born = (TextView) convertView
					.findViewById(R.id.field_born);
			viewHolder.field_info = (TextView) convertView
					.findViewById(R.id.field_info);
		} else {
			// 初始化控件管理对象
			viewHolder = (ViewHolder) convertView.getTag();
			
			// A recycled row whose tag holds no ViewHolder has its fields looked up again, so
			// viewHolder is never null when the values are written below.
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_seqno = (TextView) convertView
						.findViewById(R.id.field_seqno);
				viewHolder.field_qty = (TextView) convertView
						.findViewById(R.id.field_qty);
				viewHolder.field_productcode = (TextView) convertView
						.findViewById(R.id.field_productcode);
				viewHolder.field_model = (TextView) convertView
						.findViewById(R.id.field_model);
				viewHolder.field_specs = (TextView) convertView
						.findViewById(R.id.field_specs);
				viewHolder.field_brand = (TextView) convertView
						.findViewById(R.id.field_brand);
				viewHolder.field_goodscode = (TextView) convertView
						.findViewById(R.id.field_goodscode);
				viewHolder.field_born = (TextView) convertView
						.findViewById(R.id.field_born);
				viewHolder.field_info = (TextView) convertView
						.findViewById(R.id.field_info);
			}
		}
		// 给控件设置属性值
		
		viewHolder.field_seqno.setText(String.valueOf(position + 1));
		// Joins three counts with slashes in the order getQtyScan, getQty, getQtyDelivery; for
		// example 3, 10 and 2 show as "3/10/2".
		viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/"
				+ String.valueOf(order.getQty()) + "/"
				+ String.valueOf(order.getQtyDelivery()));
		viewHolder.field_productcode.setText(order.getProductCode());
		viewHolder.field_model.setText(order.getModel());
		viewHolder.field_brand.setText(order.getBrand());
		viewHolder.field_specs.setText(order.getSpecs());
		// A born value of 0 shows the "国产" label and any other value shows "进口".
		if (order.getBorn()==0){
			viewHolder.field_born.setText("国产");	
		}
		else{
			viewHolder.field_born.setText("进口");
		}
						
		viewHolder.field_goodscode.setText(order.getGoodscode());
		
		// Builds figure/loadindex/speedlevel text, keeping both slashes even when a part is null;
		// figure "A", load index 91 and speed level "V" give "A/91/V", and a null figure gives
		// "/91/V".
		String info="";
		if (order.getFigure()!=null) {
			info=info+order.getFigure();
		}	
		info=info+"/"+order.getLoadindex();
		info=info+"/";
		if (order.getSpeedlevel()!=null) {
			info=info+order.getSpeedlevel();
		}				
		viewHolder.field_info.setText(info);

		// Compares against position + 1 because selectPostion is 1-based, so selectPostion 3 marks
		// position 2. The default 0 matches no row, and every row stays white. Both branches set a
		// colour, so a recycled row never keeps the highlight of the item it showed before.
		if (selectPostion == (position+1)) {
			convertView.setBackgroundResource(R.color.lightgreen);
		} else {
			convertView.setBackgroundResource(R.color.white);
		}
		return convertView;

	}

	// 控件集合
	public final class ViewHolder {
		/**
		 * Caches the row's TextViews so that a recycled row whose tag carries this holder can skip
		 * findViewById.
		 */
		public TextView field_seqno;
		public TextView field_qty;
		public TextView field_productcode;
		public TextView field_model;
		public TextView field_brand;
		public TextView field_specs;
		public TextView field_goodscode;
		public TextView field_born;
		public TextView field_info;		
	}

}
