/*
 * Lists ReceiptDetail lines of a receipt being signed, showing goods code, delivered quantity,
 * product code, qty, product name, model, supplier code/name and packing information. Each row's
 * background compares delivered quantity with qty. getView inflates the constructor's layout or
 * reuses a recycled row. It then fills a ViewHolder with eight TextViews, writes the values and
 * picks the colour.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.ReceiptDetail;

import java.util.List;

public class ReceiptSignDetailAdapter extends ArrayAdapter<ReceiptDetail> {
	public int selectPostion = 0;
	private int mResourceId;
	private Context context;

	public ReceiptSignDetailAdapter(Context context, int textViewResourceId, List<ReceiptDetail> objects) {
		super(context, textViewResourceId, objects);
		// The constructor's layout id is what getView inflates for new rows.
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup p) {
		ReceiptDetail order = getItem(position);
		View view;
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			view = inflater.inflate(mResourceId, null);
			holder.field_goodscode = (TextView) view
					.findViewById(R.id.field_goodscode);
			holder.field_qtydelivery = (TextView) view
					.findViewById(R.id.field_qtydelivery);
			holder.field_productcode = (TextView) view
					.findViewById(R.id.field_productcode);
			holder.field_qty = (TextView) view
					.findViewById(R.id.field_qty);
			holder.field_productname = (TextView) view
					.findViewById(R.id.field_productname);
			holder.field_model = (TextView) view
					.findViewById(R.id.field_model);
			holder.field_supplier = (TextView) view
					.findViewById(R.id.field_supplier);
			holder.field_box_info = (TextView) view
					.findViewById(R.id.field_box_info);
		} else {
			view = convertView;
			// The holder comes from the row's tag when present; a null tag sends control to the
			// full lookup below.
			holder = (ViewHolder) view.getTag();
			if(holder==null){
				holder = new ViewHolder();
				holder.field_goodscode = (TextView) view
						.findViewById(R.id.field_goodscode);
				holder.field_qtydelivery = (TextView) view
						.findViewById(R.id.field_qtydelivery);
				holder.field_productcode = (TextView) view
						.findViewById(R.id.field_productcode);
				holder.field_qty = (TextView) view
						.findViewById(R.id.field_qty);
				holder.field_productname = (TextView) view
						.findViewById(R.id.field_productname);
				holder.field_model = (TextView) view
						.findViewById(R.id.field_model);
				holder.field_supplier = (TextView) view
						.findViewById(R.id.field_supplier);
				holder.field_box_info = (TextView) view
						.findViewById(R.id.field_box_info);
			}
		}
		// 装载数据
		holder.field_goodscode.setText(order.getGoodsCode());
		holder.field_qtydelivery.setText(String.valueOf(order.getQtyDelivery()));
		holder.field_productcode.setText(order.getProductCode());
		holder.field_qty.setText(String.valueOf(order.getQty()));
		holder.field_productname.setText(order.getProductName());
		holder.field_model.setText(order.getModel());
		// Supplier code and name are joined by a slash; a null part comes out as the text "null"
		// through string concatenation.
		holder.field_supplier.setText(order.getSupplierCode()+
				"/"+order.getSupplierName());

		// Packing reads as units per box, unit and box type, separated by slashes, e.g. "12/pcs/"
		// followed by the box type.
		holder.field_box_info.setText(String.valueOf(order.getQtyInUint())+
				"/"+order.getUnit()+"/"+order.getBoxType());

		// The equality test comes first, so 0 delivered against qty 0 is green, not white.
		// Otherwise qty 0 gives white, and any other mismatch, whether above or below, gives
		// yellow: 8 delivered with qty 5 and 3 delivered with qty 5 both turn yellow.
		if(order.getQtyDelivery() == order.getQty()){
			view.setBackgroundResource(R.color.lightgreen);
		}else if(order.getQty() == 0){
			view.setBackgroundResource(R.color.white);
		}else{
			view.setBackgroundResource(R.color.listitem_yellow);
		}
		return view;
	}
	// 存放控件
	public final class ViewHolder {
		public TextView field_goodscode;
		public TextView field_qtydelivery;
		public TextView field_productcode;
		public TextView field_qty;
		public TextView field_productname;
		public TextView field_model;
		public TextView field_supplier;
		public TextView field_box_info;
	 }

}
