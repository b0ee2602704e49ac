/*
 * Displays product barcode records in a list, one row per WHProductBarcode taken from the list
 * handed to ArrayAdapter. For each position, getView gets a row view and reaches its eight
 * TextViews through a ViewHolder, then writes the record's barcode, container code, model, batch,
 * box type, quantity per unit, product code and supplier code into them. The row is inflated from
 * the constructor's layout id when there is nothing to recycle. A recycled row is reused, and its
 * views are looked up again when its tag holds no holder.
 */
package com.evlevia.staff.whgtu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.whgtu.model.WHProductBarcode;

import java.util.List;

public class ProductBarcodeAdapter extends ArrayAdapter<WHProductBarcode> {

	private Context context;
	/**
	 * Row layout id, passed to ArrayAdapter and used by getView for inflation, so that layout must
	 * contain every R.id.field_* view looked up below.
	 */
	private int mResourceId;
	public int selectPostion = 0;

	public ProductBarcodeAdapter(Context context, int resourceId,
			List<WHProductBarcode> orders) {
		super(context, resourceId, orders);
		mResourceId = resourceId;
	}

	/**
	 * Keeps the row's TextViews once found by id, so writing values needs no further findViewById
	 * calls on that holder.
	 */
	public final class ViewHolder {
		public TextView field_barcode;
		public TextView field_containercode;
		public TextView field_model;
		public TextView field_batch;
		public TextView field_boxtype;
		public TextView field_qtyinuint;
		public TextView field_productcode;
		public TextView field_suppliercode;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// getItem reads the list given to the constructor, so position has to lie within its size,
		// which the owning list view keeps to.
		WHProductBarcode order = getItem(position);

		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
			viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
			viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
			viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
			viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
			viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);
			viewHolder.field_qtyinuint = (TextView) convertView.findViewById(R.id.field_qtyinuint);
			viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
			viewHolder.field_suppliercode = (TextView) convertView.findViewById(R.id.field_suppliercode);

		} else {

			// The cast needs the recycled row's tag to be a ViewHolder or null; a null tag leads
			// to a fresh lookup of the same eight views.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
				viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
				viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
				viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
				viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);
				viewHolder.field_qtyinuint = (TextView) convertView.findViewById(R.id.field_qtyinuint);
				viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
				viewHolder.field_suppliercode = (TextView) convertView.findViewById(R.id.field_suppliercode);
			}

		}

		viewHolder.field_barcode.setText(order.getBarcode());
		viewHolder.field_containercode.setText(order.getContainerCode());
		viewHolder.field_model.setText(order.getModel());
		viewHolder.field_batch.setText(order.getBatch());
		viewHolder.field_boxtype.setText(order.getBoxType());
		// setText with an int argument would look up a string resource, so the quantity is first
		// turned into text.
		viewHolder.field_qtyinuint.setText(String.valueOf(order.getQtyInUint()));
		viewHolder.field_productcode.setText(order.getProductCode());
		viewHolder.field_suppliercode.setText(order.getSupplierCode());

		// The same view, whether new or recycled, is returned for the list to display and later
		// hand back as convertView.
		return convertView;
	}
}
