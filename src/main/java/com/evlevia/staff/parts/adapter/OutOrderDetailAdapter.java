/*
 * Lists OutOrderDetail lines as rows showing model, scanned/ordered quantity, product code,
 * getQtyInUint value, product name, box type and container code. getView reuses or inflates a row,
 * gathers seven TextViews in a ViewHolder and writes the line into them. The container-code view
 * is hidden when that code is empty.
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
import com.evlevia.staff.util.StringUtils;

import java.util.List;

public class OutOrderDetailAdapter extends ArrayAdapter<OutOrderDetail> {

	/**
	 * Row layout id. It is passed to ArrayAdapter and inflated as the whole row, so all seven
	 * field_* ids must exist in it.
	 */
	private int mResourceId;  
	public int selectPostion = 0;
	private Context context;
	public OutOrderDetailAdapter(Context context, int textViewResourceId,  
			List<OutOrderDetail> objects) {  
		super(context, textViewResourceId, objects);  
		mResourceId = textViewResourceId;  

	}  
	

	/**
	 * Runs for each visible position. convertView is null when no old row is available to reuse.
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
			
			// If the reused row's tag holds no holder, the seven TextViews are found again in that
			// row.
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
		// The quantity shows the scanned count over the ordered count. For example, getQtyScan 3
		// and getQty 10 give "3/10".
		holder.field_qty.setText(String.valueOf(order.getQtyScan())+"/"+String.valueOf(order.getQty()));
		holder.field_productcode.setText(order.getProductCode());
		// String.valueOf turns the number into text, so it is not taken as a resource id by
		// setText.
		holder.field_qty_in_unit.setText(String.valueOf(order.getQtyInUint()));
		holder.field_productname.setText(order.getProductName());
		holder.field_boxtype.setText(order.getBoxType());
		// Visibility is set in both branches because rows are recycled: a row hidden for an item
		// with no container code must be shown again for the next item that has one.
		if(StringUtils.isEmpty(order.getContainerCode())){
			holder.field_containercode.setVisibility(View.GONE);
		}else{
			holder.field_containercode.setVisibility(View.VISIBLE);
		}
		// The text is written even when the view is hidden, so its content always matches the
		// current item.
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
