/*
 * Binds each Receipt to a list row. getView inflates or reuses a row, finds its text views through
 * a ViewHolder, and fills in the order and delivery numbers, the car and person fields, the
 * formatted receipt time, the supplier name and the quantity triple. The row background follows
 * the receipt's status: 3 is light green, 2 is yellow and anything else is white.
 */
package com.evlevia.staff.cargo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.cargo.model.Receipt;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class StockInMAdapter extends ArrayAdapter<Receipt> {

	private Context context;
	private int mResourceId;
	public int selectPostion=0;
	
	public final class ViewHolder {

		public TextView field_orderno;	
		public TextView field_supplierdeliveryno;
		public TextView field_bianci;
		public TextView field_carnumber;	
		public TextView field_receipt_date_actual;
		public TextView field_receiptpersone;
		public TextView field_suppliername;
		public TextView field_qty;
		
	}
	
	public StockInMAdapter(Context context, int resource,
			List<Receipt> objects) {
		super(context, resource, objects);
		
		// The layout inflated for each new row in getView.
		mResourceId = resource;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		Receipt order = getItem(position); 
		ViewHolder viewHolder;
		
		// No recycled row, so one is inflated with no parent and each text view is looked up once.
		if (convertView == null) {
			viewHolder = new ViewHolder();  

			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);	

			viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);		
			viewHolder.field_supplierdeliveryno = (TextView) convertView.findViewById(R.id.field_supplierdeliveryno);
			viewHolder.field_bianci = (TextView) convertView.findViewById(R.id.field_bianci);			
			viewHolder.field_carnumber = (TextView) convertView.findViewById(R.id.field_carnumber);			
			viewHolder.field_receipt_date_actual = (TextView) convertView.findViewById(R.id.field_receipt_date_actual);
			viewHolder.field_receiptpersone = (TextView) convertView.findViewById(R.id.field_receiptpersone);
			viewHolder.field_suppliername = (TextView) convertView.findViewById(R.id.field_suppliername);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			
		} else {
			// Recycled rows are expected to hold their ViewHolder as the tag. Without one, the
			// views are looked up again on the reused row.
			viewHolder = (ViewHolder) (convertView.getTag());  
			if(viewHolder==null){    //如果反取出来的view的holder为null则再次创建getView
				viewHolder = new ViewHolder();  

				viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);		
				viewHolder.field_supplierdeliveryno = (TextView) convertView.findViewById(R.id.field_supplierdeliveryno);
				viewHolder.field_bianci = (TextView) convertView.findViewById(R.id.field_bianci);			
				viewHolder.field_carnumber = (TextView) convertView.findViewById(R.id.field_carnumber);			
				viewHolder.field_receipt_date_actual = (TextView) convertView.findViewById(R.id.field_receipt_date_actual);
				viewHolder.field_receiptpersone = (TextView) convertView.findViewById(R.id.field_receiptpersone);
				viewHolder.field_suppliername = (TextView) convertView.findViewById(R.id.field_suppliername);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			}  
		}
		
		viewHolder.field_orderno.setText(order.getOrderNo());
		viewHolder.field_supplierdeliveryno.setText(order.getSupplierDeliveryNo());
		viewHolder.field_bianci.setText(order.getBianci());
		viewHolder.field_carnumber.setText(order.getCarNumber());
		// The pattern asks only for month, day, hour and minute, so the year is left out of the
		// row.
		viewHolder.field_receipt_date_actual.setText(DateUtil.format(order.getReceiptDateActual(), "MM月dd日 HH:mm"));
		viewHolder.field_receiptpersone.setText(order.getReceiptPerson());
		viewHolder.field_suppliername.setText(order.getSupplierName());
		// Slash-joined scan, total and delivery counts of this receipt, e.g. 0, 12 and 12 give
		// 0/12/12.
		viewHolder.field_qty.setText(String.valueOf(order.getQtyScan())+"/"+String.valueOf(order.getQty())+"/"+String.valueOf(order.getQtyDelivery()));
		
		// Status decides the colour: 3 gives light green, 2 gives yellow, and every other value, 0
		// and 1 included, gives white. Setting a colour on every call also clears whatever colour
		// a recycled row had.
		if(order.getStatus()==3)
		{
			convertView.setBackgroundResource(R.color.lightgreen);
		}
		else
		{
			if(order.getStatus()==2)
				convertView.setBackgroundResource(R.color.listitem_yellow);
			else				
				convertView.setBackgroundResource(com.evlevia.staff.R.color.white);
		}
			
		return convertView;
	}

}
