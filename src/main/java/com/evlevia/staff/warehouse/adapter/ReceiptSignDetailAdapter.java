/*
 * Renders each ReceiptDetail as a list row with goods and product codes, product name, model,
 * supplier, box information, and ordered and delivered quantities. getView inflates or recycles a
 * row, resolves its TextViews into a ViewHolder and fills them from the item at that position.
 * Several values are joined into single views with slashes. The row background is chosen by
 * comparing quantity with delivery quantity.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.warehouse.model.ReceiptDetail;

import java.util.List;

public class ReceiptSignDetailAdapter extends ArrayAdapter<ReceiptDetail> {
	public int selectPostion = 0;
	private int mResourceId;
	/**
	 * The constructor never writes this field; getView reads the context through getContext()
	 * instead.
	 */
	private Context context;

	public final class ViewHolder {
		public TextView field_qty, field_qtydelivery, field_productname, field_productcode,  
				field_goodscode, field_supplier, field_model, field_box_info;
	}

	public ReceiptSignDetailAdapter(Context context, int resourceId, List<ReceiptDetail> orders) {
		super(context, resourceId, orders);
		mResourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReceiptDetail order = getItem(position);
		ViewHolder viewHolder;

		// A new row is inflated from the stored layout id only when no recycled row is passed in;
		// all eight ids must exist in that layout.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);

			viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
			viewHolder.field_qtydelivery = (TextView) convertView.findViewById(R.id.field_qtydelivery);
			viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
			viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
			viewHolder.field_supplier = (TextView) convertView.findViewById(R.id.field_supplier);
			viewHolder.field_box_info = (TextView) convertView.findViewById(R.id.field_box_info);
		} else {
			// Without a ViewHolder in the recycled row's tag, the eight TextViews are looked up
			// again on that row.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();

				viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
				viewHolder.field_qtydelivery = (TextView) convertView.findViewById(R.id.field_qtydelivery);
				viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
				viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
				viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
				viewHolder.field_supplier = (TextView) convertView.findViewById(R.id.field_supplier);
				viewHolder.field_box_info = (TextView) convertView.findViewById(R.id.field_box_info);
			}
		}

		viewHolder.field_goodscode.setText(order.getGoodsCode());
		// Numbers pass through String.valueOf so setText shows them as text rather than reading
		// them as resource ids.
		viewHolder.field_qtydelivery.setText(String.valueOf(order.getQtyDelivery()));
		viewHolder.field_productcode.setText(order.getProductCode());
		viewHolder.field_qty.setText(String.valueOf(order.getQty()));
		viewHolder.field_productname
				.setText(order.getProductName());
		viewHolder.field_model.setText(order.getModel());
		// Supplier code and name share one view joined by a slash; a null from either getter is
		// concatenated as the text "null".
		viewHolder.field_supplier.setText(order.getSupplierCode() + "/" + order.getSupplierName());
		// Box info joins units per box, unit and box type with slashes, e.g. 12, "pcs" and "A"
		// show "12/pcs/A".
		viewHolder.field_box_info
				.setText(String.valueOf(order.getQtyInUint()) + "/" + order.getUnit() + "/"
						+ order.getBoxType());

		// Equal quantities give light green; otherwise a quantity of 0 gives white, and any other
		// quantity, below or above delivery, gives yellow: 10 and 10 green, 0 and 10 white, 4 and
		// 10 yellow. The equality test comes first, so 0 and 0 is green.
		if (order.getQtyDelivery() == order.getQty()) {
			convertView.setBackgroundResource(R.color.lightgreen);
		} else if (order.getQty() == 0) {
			convertView.setBackgroundResource(R.color.white);
		} else {
			convertView.setBackgroundResource(R.color.listitem_yellow);
		}
		return convertView;
	}
}
