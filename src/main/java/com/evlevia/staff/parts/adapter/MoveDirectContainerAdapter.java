/*
 * Shows a list of MoveContainer items as rows, one row for each item in the list given to the
 * constructor. For each position, getView takes a recycled row or inflates a new one from the row
 * layout. It then finds six TextViews and puts them in a ViewHolder. Last, it writes the item's
 * barcode, getFContainerCode value, model, batch, product code and supplier code into those views.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.MoveContainer;

import java.util.List;

public class MoveDirectContainerAdapter extends ArrayAdapter<MoveContainer> {

	/**
	 * Row layout id. The same id goes to ArrayAdapter, and getView inflates it as the whole row,
	 * so the layout must contain every field_* id that getView looks up.
	 */
	private int mResourceId;  
	public int selectPostion = 0;
	private Context context;
	/**
	 * The list is handed to ArrayAdapter, which supplies getItem and the row count. The context
	 * goes to the superclass and is read back through getContext.
	 */
	public MoveDirectContainerAdapter(Context context, int textViewResourceId,  
			List<MoveContainer> objects) {  
		super(context, textViewResourceId, objects);  
		mResourceId = textViewResourceId;  

	}  
	

	/**
	 * The list calls this for each visible position. convertView is a row that scrolled out
	 * earlier, or null when a new row has to be made.
	 */
	@Override  
	public View getView(int position, View convertView, ViewGroup parent) {  
		// 获取当前项的实例  
		MoveContainer order = getItem(position);   

		View view; 
		ViewHolder holder;
		
		if (convertView == null) {
			holder = new ViewHolder();

			LayoutInflater inflater = LayoutInflater.from(getContext());
			// The layout is inflated without a parent view, and the finished row is what getView
			// returns.
			view = inflater.inflate(mResourceId, null);
			
			holder.field_barcode = (TextView) view.findViewById(R.id.field_barcode);
			holder.field_containercode = (TextView) view.findViewById(R.id.field_containercode);
			holder.field_model = (TextView) view.findViewById(R.id.field_model);
			holder.field_batch = (TextView) view.findViewById(R.id.field_batch);
			holder.field_productcode = (TextView) view.findViewById(R.id.field_productcode);
			holder.field_suppliercode = (TextView) view.findViewById(R.id.field_suppliercode);
			
			
		} else {
			view = convertView;
			
			// The reused row's tag is read as a holder. When it holds none, the six TextViews are
			// found again inside the reused view, so the holder always points at this row's own
			// views.
			holder = (ViewHolder) view.getTag();
			if (holder == null){
				holder = new ViewHolder();
				
				holder.field_barcode = (TextView) view.findViewById(R.id.field_barcode);
				holder.field_containercode = (TextView) view.findViewById(R.id.field_containercode);
				holder.field_model = (TextView) view.findViewById(R.id.field_model);
				holder.field_batch = (TextView) view.findViewById(R.id.field_batch);
				holder.field_productcode = (TextView) view.findViewById(R.id.field_productcode);
				holder.field_suppliercode = (TextView) view.findViewById(R.id.field_suppliercode);
				
			}
			
		}
		
		// Every TextView is overwritten on each call, so a reused row keeps none of its previous
		// item's values.
		holder.field_barcode.setText(order.getBarcode());
		holder.field_containercode.setText(order.getFContainerCode());
		holder.field_model.setText(order.getModel());
		holder.field_batch.setText(order.getBatch());
		holder.field_productcode.setText(order.getProductCode());
		holder.field_suppliercode.setText(order.getSupplierCode());
		return view;  
	}  
	public final class ViewHolder {

		public TextView field_barcode;//条码
		public TextView field_containercode;//容器编号
		public TextView field_model;//型号
		public TextView field_batch;//批次
		public TextView field_productcode;//产品编号
		public TextView field_suppliercode;//供应商代码
		
	}
	
	


}
