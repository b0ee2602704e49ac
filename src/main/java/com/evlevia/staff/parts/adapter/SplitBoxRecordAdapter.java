/*
 * Shows SplitBoxRecord rows pairing an old and a new barcode, box type and product code, together
 * with the model, quantity per unit and supplier QR code, plus print and bind buttons. The adapter
 * itself is the click listener for both buttons on every row and forwards each click to the
 * Callback given at construction. The receiving code learns which row was clicked from the Integer
 * position stored in the button's tag. It can tell the two buttons apart by the view's id.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.SplitBoxRecord;

import java.util.List;

public class SplitBoxRecordAdapter extends ArrayAdapter<SplitBoxRecord> implements View.OnClickListener {

	/**
	 * Receives every button click. It must be non-null, because onClick calls it without a check
	 * and a null value would throw NullPointerException on the first tap.
	 */
	private Callback mCallback;
	private Context context;
	private int mResourceId;
	public int selectPostion = 0;

	public SplitBoxRecordAdapter(Context context, int resourceId, List<SplitBoxRecord> objects, Callback callback) {
		super(context, resourceId, objects);
		this.mResourceId = resourceId;
		this.mCallback = callback;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SplitBoxRecord order = getItem(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(this.mResourceId, null);
			viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
			viewHolder.field_barcode_new = (TextView) convertView.findViewById(R.id.field_barcode_new);
			viewHolder.field_boxtype_new = (TextView) convertView.findViewById(R.id.field_boxtype_new);
			viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);
			viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
			viewHolder.field_qtyinuint = (TextView) convertView.findViewById(R.id.field_qtyinuint);
			viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
			viewHolder.field_productcode_new = (TextView) convertView.findViewById(R.id.field_productcode_new);
			viewHolder.field_supplierqrcode = (TextView) convertView.findViewById(R.id.field_supplierqrcode);
			viewHolder.btn_bind = (Button) convertView.findViewById(R.id.btn_bind);
			viewHolder.btn_print = (Button) convertView.findViewById(R.id.btn_print);
		} else {
			// A recycled row with no holder in its tag has all nine text views and both buttons
			// resolved again.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
				viewHolder.field_barcode_new = (TextView) convertView.findViewById(R.id.field_barcode_new);
				viewHolder.field_boxtype_new = (TextView) convertView.findViewById(R.id.field_boxtype_new);
				viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);
				viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
				viewHolder.field_qtyinuint = (TextView) convertView.findViewById(R.id.field_qtyinuint);
				viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
				viewHolder.field_productcode_new = (TextView) convertView.findViewById(R.id.field_productcode_new);
				viewHolder.field_supplierqrcode = (TextView) convertView.findViewById(R.id.field_supplierqrcode);
				viewHolder.btn_bind = (Button) convertView.findViewById(R.id.btn_bind);
				viewHolder.btn_print = (Button) convertView.findViewById(R.id.btn_print);
			}
		}

		viewHolder.field_barcode.setText(order.getBarcode());
		viewHolder.field_barcode_new.setText(order.getBarcodeNew());
		viewHolder.field_boxtype_new.setText(order.getBoxTypeNew());
		viewHolder.field_boxtype.setText(order.getBoxType());
		viewHolder.field_model.setText(order.getModel());
		// Quantity per unit is a number, so it is turned into text before setText; passing it
		// directly would be treated as a resource id.
		viewHolder.field_qtyinuint.setText(String.valueOf(order.getQtyInUint()));
		viewHolder.field_productcode.setText(order.getProductCode());
		viewHolder.field_productcode_new.setText(order.getProductCodeNew());
		viewHolder.field_supplierqrcode.setText(order.getSupplierQRcode());
		// The listener and tag are set on every bind, not only when the row is inflated. A
		// recycled row may now show a different position, and a stale tag would send the callback
		// the earlier item's index.
		viewHolder.btn_print.setOnClickListener(this);
		// Boxed position; for example, tapping print on the fourth row gives a tag of Integer 3,
		// which the callback can pass to getItem.
		viewHolder.btn_print.setTag(Integer.valueOf(position));
		viewHolder.btn_bind.setOnClickListener(this);
		viewHolder.btn_bind.setTag(Integer.valueOf(position));
		
		// The bind button appears only for records with no supplier QR code, meaning null or an
		// empty string. Once a code is present, the button is removed with GONE. Both branches are
		// needed so that a recycled row does not keep the visibility from its previous record.
		if (order.getSupplierQRcode() == null || order.getSupplierQRcode().isEmpty()) {
			viewHolder.btn_bind.setVisibility(View.VISIBLE);
		} else {
			viewHolder.btn_bind.setVisibility(View.GONE);
		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		mCallback.click(v);
	}

	public final class ViewHolder {
		public TextView field_barcode;
		public TextView field_barcode_new;
		public TextView field_boxtype_new;
		public TextView field_boxtype;
		public TextView field_model;
		public TextView field_qtyinuint;
		public TextView field_productcode;
		public TextView field_productcode_new;
		public TextView field_supplierqrcode;
		public Button btn_bind;
		public Button btn_print;
	}

	/**
	 * Implemented by the owner of the list. click receives the tapped button, whose tag holds the
	 * row position.
	 */
	public static interface Callback {
		public void click(View v);
	}
}
