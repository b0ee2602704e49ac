/*
 * Binds ReceiptBarcode records to list rows, filling thirteen text fields. These are a 1-based
 * sequence number, barcode, order number, scanned quantity, brand, specs, model, figure, batch, a
 * short creation date, goods code, load index and speed level. getView inflates a row or reuses
 * the recycled one, and rebuilds the ViewHolder when the row's tag holds none. It then writes
 * every field and colours the row from selectPostion. A caller marks one row by setting
 * selectPostion to that row's 1-based number and refreshing the list; 0 marks none.
 */
package com.evlevia.staff.cargo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.cargo.model.ReceiptBarcode;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class ReceiptBarcodeAdapter extends ArrayAdapter<ReceiptBarcode> {
	/**
	 * Layout resource id that getView inflates whenever the list supplies no row to recycle.
	 */
	private int mResourceId;
	// 1-based position of the highlighted row, 0 for none
	public int selectPostion = 0; 
	private Context context;

	public ReceiptBarcodeAdapter(Context context, int resourceId,
			List<ReceiptBarcode> orders) {
		super(context, resourceId, orders);
		mResourceId = resourceId;		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReceiptBarcode order = getItem(position);

		ViewHolder viewHolder;
		// No recycled row is available, so a new row is inflated and all thirteen TextViews are
		// looked up once into a fresh holder.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// Inflated without a parent, so the list's layout params are not applied to the root
			// and the view is left unattached for the list to add.
			convertView = inflater.inflate(mResourceId, null); // 实例化一个对象
			// 获取控件实例
			viewHolder.field_seqno = (TextView) convertView
					.findViewById(R.id.field_seqno);
			viewHolder.field_barcode = (TextView) convertView
					.findViewById(R.id.field_barcode);
			viewHolder.field_orderno = (TextView) convertView
					.findViewById(R.id.field_orderno);
			viewHolder.field_number = (TextView) convertView
					.findViewById(R.id.field_number);
			viewHolder.field_brand = (TextView) convertView
					.findViewById(R.id.field_brand);			
			viewHolder.field_specs = (TextView) convertView
					.findViewById(R.id.field_specs);
			viewHolder.field_model = (TextView) convertView
					.findViewById(R.id.field_model);
			viewHolder.field_figure = (TextView) convertView
					.findViewById(R.id.field_figure);
			viewHolder.field_batch = (TextView) convertView
					.findViewById(R.id.field_batch);
			viewHolder.field_createdate = (TextView) convertView
					.findViewById(R.id.field_createdate);
			
			viewHolder.field_goodscode = (TextView) convertView
					.findViewById(R.id.field_goodscode);
			
			viewHolder.field_loadindex = (TextView) convertView
					.findViewById(R.id.field_loadindex);
			viewHolder.field_speedlevel = (TextView) convertView
					.findViewById(R.id.field_speedlevel);
		} else {
			// 初始化控件管理对象
			viewHolder = (ViewHolder) convertView.getTag();
			
			// A recycled row whose tag holds no ViewHolder has every field looked up again, so the
			// holder is complete before any setText call below.
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_seqno = (TextView) convertView
						.findViewById(R.id.field_seqno);
				viewHolder.field_barcode = (TextView) convertView
						.findViewById(R.id.field_barcode);
				viewHolder.field_orderno = (TextView) convertView
						.findViewById(R.id.field_orderno);
				viewHolder.field_number = (TextView) convertView
						.findViewById(R.id.field_number);
				viewHolder.field_brand = (TextView) convertView
						.findViewById(R.id.field_brand);
				viewHolder.field_specs = (TextView) convertView
						.findViewById(R.id.field_specs);
				viewHolder.field_model = (TextView) convertView
						.findViewById(R.id.field_model);
				viewHolder.field_figure = (TextView) convertView
						.findViewById(R.id.field_figure);
				viewHolder.field_batch = (TextView) convertView
						.findViewById(R.id.field_batch);
				viewHolder.field_createdate = (TextView) convertView
						.findViewById(R.id.field_createdate);
				viewHolder.field_goodscode = (TextView) convertView
						.findViewById(R.id.field_goodscode);
				
				viewHolder.field_loadindex = (TextView) convertView
						.findViewById(R.id.field_loadindex);
				viewHolder.field_speedlevel = (TextView) convertView
						.findViewById(R.id.field_speedlevel);
					
			}
		}
		// 给控件设置属性值
		
		viewHolder.field_seqno.setText(String.valueOf(position + 1));
		// The sequence number written just above is position + 1, so the first row reads "1". This
		// matches the 1-based numbering of selectPostion, and a shown number can be stored there
		// directly.
		viewHolder.field_barcode.setText(order.getBarcode());
		viewHolder.field_orderno.setText(order.getOrderNo());
		// The scanned quantity is turned into text first, because setText(int) would read an int
		// as a string resource id and not as a number.
		viewHolder.field_number.setText(String.valueOf(order.getQtyScan()));
		viewHolder.field_brand.setText(order.getBrand());
		viewHolder.field_specs.setText(order.getSpecs());
		viewHolder.field_model.setText(order.getModel());
		viewHolder.field_figure.setText(order.getFigure());
		viewHolder.field_batch.setText(order.getBatch());
		// The creation date is passed through DateUtil.formatDate and then DateUtil.format with
		// "MM-dd HH:mm", so only month, day, hour and minute appear and the year and seconds are
		// left out.
		viewHolder.field_createdate.setText(DateUtil.format(
				DateUtil.formatDate(order.getCreateDate()), "MM-dd HH:mm"));
		viewHolder.field_goodscode.setText(order.getGoodscode());
		viewHolder.field_loadindex.setText(order.getLoadindex());
		viewHolder.field_speedlevel.setText(order.getSpeedlevel());

		// The comparison adds 1 because selectPostion is 1-based: with selectPostion 4, only
		// position 3 turns light green. The default 0 matches no position, since position + 1 is
		// at least 1. Every row gets a colour in one of the branches, so a recycled row never
		// carries over an earlier highlight.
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
		 * all thirteen findViewById calls.
		 */
		public TextView field_seqno;
		public TextView field_barcode;
		public TextView field_orderno;
		public TextView field_number;
		public TextView field_brand;
		public TextView field_specs;
		public TextView field_model;
		public TextView field_figure;
		public TextView field_batch;
		public TextView field_createdate;
		public TextView field_goodscode;
		public TextView field_loadindex;
		public TextView field_speedlevel;
	}

}
