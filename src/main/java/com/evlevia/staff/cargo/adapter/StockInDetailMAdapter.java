/*
 * Fills one list row per ReceiptDetail. getView inflates the layout given to the constructor, or
 * reuses a recycled row, and finds its text views through a ViewHolder. It then writes the item's
 * sequence number, quantity triple, product fields, origin label and a combined info line. Callers
 * mark a row by setting selectPostion to its one-based number before the list redraws; getView
 * paints that row light green and every other row white.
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

public class StockInDetailMAdapter extends ArrayAdapter<ReceiptDetail> {

	private Context context;
	private int mResourceId;
	/**
	 * One-based number of the highlighted row, matched against position+1. The default 0 matches
	 * no row, since position+1 is at least 1. Writing the field does not redraw the list by
	 * itself.
	 */
	public int selectPostion=0;
	
	public final class ViewHolder {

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
	
	public StockInDetailMAdapter(Context context, int resource,
			List<ReceiptDetail> objects) {
		super(context, resource, objects);
		
		// Kept so getView can inflate this same layout for every new row; the base class receives
		// it too.
		mResourceId = resource;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ReceiptDetail order = getItem(position); 
		ViewHolder viewHolder;
		
		// A null convertView means there is no row to recycle, so one is inflated with no parent
		// and each text view is looked up once.
		if (convertView == null) {
			viewHolder = new ViewHolder();  

			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);	

			viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);		
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);			
			viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);			
			viewHolder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
			viewHolder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
			viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
			viewHolder.field_born = (TextView) convertView.findViewById(R.id.field_born);
			viewHolder.field_info = (TextView) convertView.findViewById(R.id.field_info);
			
		} else {
			// A recycled row is expected to carry its holder as its tag. When it does not, the
			// lookups are repeated on that row so the holder's fields are filled before use.
			viewHolder = (ViewHolder) (convertView.getTag());  
			if(viewHolder==null){    //如果反取出来的view的holder为null则再次创建getView
				viewHolder = new ViewHolder();  

				viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);		
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
				viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);			
				viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);			
				viewHolder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
				viewHolder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
				viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
				viewHolder.field_born = (TextView) convertView.findViewById(R.id.field_born);
				viewHolder.field_info = (TextView) convertView.findViewById(R.id.field_info);			
			}  
		}
		
		// Every field is written on each call because a recycled row still shows the previous
		// item's text. The number is one-based, so position 0 prints 1.
		viewHolder.field_seqno.setText(String.valueOf(position+1));
		// Joins the getQtyScan, getQty and getQtyDelivery values with slashes, e.g. 3, 10 and 8
		// give 3/10/8.
		viewHolder.field_qty.setText(String.valueOf(order.getQtyScan())+"/"+String.valueOf(order.getQty())+"/"+String.valueOf(order.getQtyDelivery()));
		viewHolder.field_productcode.setText(order.getProductCode());
		viewHolder.field_model.setText(order.getModel());
		viewHolder.field_brand.setText(order.getBrand());
		viewHolder.field_specs.setText(order.getSpecs());
		// Born 0 selects the first label; any other value, negative ones included, selects the
		// second.
		if(order.getBorn()==0)
			viewHolder.field_born.setText("国产");
		else
			viewHolder.field_born.setText("进口");
		viewHolder.field_goodscode.setText(order.getGoodscode());
		
		// Builds figure/loadindex/speedlevel. A null figure or speed level leaves its slot empty
		// but the slashes stay, e.g. a null figure, load index 91 and speed V give /91/V.
		String info = "";
		if(order.getFigure()!=null)
			info+=order.getFigure();
		info+="/"+order.getLoadindex();
		info+="/";
		if(order.getSpeedlevel()!=null)
			info+=order.getSpeedlevel();
		viewHolder.field_info.setText(info);
		// Both branches set a background so a recycled row that was highlighted before goes back
		// to white.
		if(selectPostion==position+1)
		{
			convertView.setBackgroundResource(R.color.lightgreen);
		}
		else
		{
			convertView.setBackgroundResource(com.evlevia.staff.R.color.white);
		}
			
		return convertView;
	}

}
