/*
 * Lists MoveOrderDetail lines, one row per item, showing model, product code, batch and three
 * quantities: getQty, getQtyOut and getQtyIn. getView takes a recycled row or inflates a new one
 * and fills a ViewHolder with six TextViews. It then writes the item's values, turning the numeric
 * ones into text first.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.MoveOrderDetail;

import java.util.List;

public class MoveOrderDetailAdapter extends ArrayAdapter<MoveOrderDetail> {

	/**
	 * Row layout id. It goes to ArrayAdapter and is inflated as the whole row, so it must contain
	 * all six field_* ids used below.
	 */
	private int mResourceId;  
	public int selectPostion = 0;
	private Context context;
	public MoveOrderDetailAdapter(Context context, int textViewResourceId,  
			List<MoveOrderDetail> objects) {  
		super(context, textViewResourceId, objects);  
		mResourceId = textViewResourceId;  

	}  
	

	/**
	 * Called for each visible position. convertView is null when no row is free to reuse.
	 */
	@Override  
	public View getView(int position, View convertView, ViewGroup parent) {  
		// 获取当前项的实例  
		MoveOrderDetail order = getItem(position);   

		View view; 
		ViewHolder holder;
		
		if (convertView == null) {
			holder = new ViewHolder();

			LayoutInflater inflater = LayoutInflater.from(getContext());
			view = inflater.inflate(mResourceId, null);
			
			holder.field_model = (TextView) view.findViewById(R.id.field_model);
			holder.field_qty = (TextView) view.findViewById(R.id.field_qty);
			holder.field_productcode = (TextView) view.findViewById(R.id.field_productcode);
			holder.field_qty_out = (TextView) view.findViewById(R.id.field_qty_out);
			holder.field_batch = (TextView) view.findViewById(R.id.field_batch);
			holder.field_qty_in = (TextView) view.findViewById(R.id.field_qty_in);
			
			
		} else {
			view = convertView;
			
			// When the reused row's tag holds no holder, the six views are found again in that row
			// before any text is set.
			holder = (ViewHolder) view.getTag();
			if (holder == null){
				holder = new ViewHolder();
				holder.field_model = (TextView) view.findViewById(R.id.field_model);
				holder.field_qty = (TextView) view.findViewById(R.id.field_qty);
				holder.field_productcode = (TextView) view.findViewById(R.id.field_productcode);
				holder.field_qty_out = (TextView) view.findViewById(R.id.field_qty_out);
				holder.field_batch = (TextView) view.findViewById(R.id.field_batch);
				holder.field_qty_in = (TextView) view.findViewById(R.id.field_qty_in);
			}
			
		}
		
		holder.field_model.setText(order.getModel());
		// String.valueOf turns each number into its digits. If a getter returns an int, passing it
		// straight to setText would be read as a string resource id instead.
		holder.field_qty.setText(String.valueOf(order.getQty()));
		holder.field_productcode.setText(order.getProductCode());
		holder.field_qty_out.setText(String.valueOf(order.getQtyOut()));
		// The batch text is set last, but the binding order does not matter because each TextView
		// is written independently.
		holder.field_qty_in.setText(String.valueOf(order.getQtyIn()));
		holder.field_batch.setText(order.getBatch());

		return view;  
	}  
	public final class ViewHolder {
	
		public TextView field_model;//型号
		public TextView field_qty;//数量
		public TextView field_productcode;//产品编号
		public TextView field_qty_out;//拣货数量
		public TextView field_qty_in;
		public TextView  field_batch;
		
	}
	
	


}
