/*
 * Lists OutOrderDetail lines for preparation, one row per item, showing model, prepared/ordered
 * quantity, product code, getQtyInUint value, product name, box type and container code. getView
 * reuses or inflates a row, places its seven TextViews in a ViewHolder and writes the item's
 * values into them.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.OutOrderDetail;

import java.util.List;

public class OutOrderPrepareDetailAdapter extends ArrayAdapter<OutOrderDetail> {

	/**
	 * Row layout id. It is also given to ArrayAdapter and is inflated as the complete row, so it
	 * needs all seven field_* ids.
	 */
	private int mResourceId;  
	public int selectPostion = 0;
	private Context context;
	public OutOrderPrepareDetailAdapter(Context context, int textViewResourceId,  
			List<OutOrderDetail> objects) {  
		super(context, textViewResourceId, objects);  
		mResourceId = textViewResourceId;  

	}  
	

	/**
	 * Called for each visible position. convertView is null when no earlier row can be reused.
	 */
	@Override  
	public View getView(int position, View convertView, ViewGroup parent) {  
		// 获取当前项的实例  
		OutOrderDetail order = getItem(position);   

		View view; 
		ViewHolder holder;
		
		if (convertView == null) {
			holder = new ViewHolder();

			LayoutInflater inflater = LayoutInflater.from(getContext());
			view = inflater.inflate(mResourceId, null);
			
			holder.field_model = (TextView) view.findViewById(R.id.field_model);
			holder.field_qty = (TextView) view.findViewById(R.id.field_qty);
			holder.field_productcode = (TextView) view.findViewById(R.id.field_productcode);
			holder.field_qty_in_unit = (TextView) view.findViewById(R.id.field_qty_in_unit);
			holder.field_productname = (TextView) view.findViewById(R.id.field_productname);
			holder.field_boxtype = (TextView) view.findViewById(R.id.field_boxtype);
			holder.field_containercode= (TextView) view.findViewById(R.id.field_containercode);
			
			
			
			
		} else {
			view = convertView;
			
			// A reused row with no holder in its tag has its seven TextViews looked up again
			// before binding.
			holder = (ViewHolder) view.getTag();
			if (holder == null){
				holder = new ViewHolder();
				holder.field_model = (TextView) view.findViewById(R.id.field_model);
				holder.field_qty = (TextView) view.findViewById(R.id.field_qty);
				holder.field_productcode = (TextView) view.findViewById(R.id.field_productcode);
				holder.field_qty_in_unit = (TextView) view.findViewById(R.id.field_qty_in_unit);
				holder.field_productname = (TextView) view.findViewById(R.id.field_productname);
				holder.field_boxtype = (TextView) view.findViewById(R.id.field_boxtype);
				holder.field_containercode= (TextView) view.findViewById(R.id.field_containercode);
				
				
			}
			
		}
		
		holder.field_model.setText(order.getModel());
		// The quantity shows the prepared count over the ordered count. For example, getQtyPrepare
		// 4 and getQty 12 give "4/12".
		holder.field_qty.setText(String.valueOf(order.getQtyPrepare())+"/"+String.valueOf(order.getQty()));
		holder.field_productcode.setText(order.getProductCode());
		// String.valueOf converts the number so that setText shows its digits rather than treating
		// it as a resource id.
		holder.field_qty_in_unit.setText(String.valueOf(order.getQtyInUint()));
		holder.field_productname.setText(order.getProductName());
		holder.field_boxtype.setText(order.getBoxType());
		// The container code is written without any change to visibility, so the field keeps
		// whatever visibility the row layout gives it, even when the code is empty.
		holder.field_containercode.setText(order.getContainerCode());
		
		return view;  
	}  
	public final class ViewHolder {
		public TextView field_model;//型号
		public TextView field_qty;//数量
		public TextView field_productcode;//产品编号
		public TextView field_qty_in_unit;//入库单位数量
		public TextView field_productname;//名称
		public TextView field_boxtype;//包装类型
		public TextView field_containercode;//箱编码
	}
	
	


}
