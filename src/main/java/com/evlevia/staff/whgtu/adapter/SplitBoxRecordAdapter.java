/*
 * Displays split box records in a list, showing old and new barcode, box type and product code,
 * plus model, quantity per unit and supplier QR code. Each row has a print button and a bind
 * button. Both buttons send their clicks to this adapter's onClick, which hands the button to the
 * Callback given to the constructor. Every button carries its row position as a tag, so the
 * receiver can fetch the record with getItem. The bind button is shown only while the record has
 * no supplier QR code. New rows are inflated from the layout id, and recycled rows are reused,
 * with their views found again when the tag is empty.
 */
package com.evlevia.staff.whgtu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.whgtu.model.SplitBoxRecord;

import java.util.List;

public class SplitBoxRecordAdapter extends ArrayAdapter<SplitBoxRecord> implements View.OnClickListener {

	private Context context;
	/**
	 * Row layout id; besides the nine R.id.field_* views it must contain btn_bind and btn_print.
	 */
	private int mResourceId;
	public int selectPostion = 0;
	/**
	 * Receives every print and bind click; onClick calls it without a null check, so the
	 * constructor needs a non-null callback before any button is pressed.
	 */
	private Callback mCallback;

	public SplitBoxRecordAdapter(Context context, int resourceId,
			List<SplitBoxRecord> orders,
			Callback callback
			) {
		super(context, resourceId, orders);
		mResourceId = resourceId;
		mCallback = callback;
	}

	/**
	 * Caches the row's TextViews and its two buttons so rebinding a row does not search the view
	 * tree again.
	 */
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// position indexes the constructor's list and must be below its size.
		SplitBoxRecord order = getItem(position);

		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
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

			// The cast needs the recycled row's tag to be a ViewHolder or null; null leads to a
			// fresh lookup of all eleven views.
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
		viewHolder.field_qtyinuint.setText(String.valueOf(order.getQtyInUint()));
		viewHolder.field_productcode.setText(order.getProductCode());
		viewHolder.field_productcode_new.setText(order.getProductCodeNew());
		viewHolder.field_supplierqrcode.setText(order.getSupplierQRcode());

		// The row position travels in the button tag so the callback can find the record
		viewHolder.btn_print.setOnClickListener(this);
		// The tag is rewritten on every bind because a recycled row's button still holds the
		// position of the record it showed before; the int is stored boxed as an Integer.
		viewHolder.btn_print.setTag(position);

		// Both buttons share one listener, so the callback tells them apart by the view's id,
		// R.id.btn_bind or R.id.btn_print.
		viewHolder.btn_bind.setOnClickListener(this);
		viewHolder.btn_bind.setTag(position);

		// Hide the bind button once a supplier QR code is present
		if (order.getSupplierQRcode() != null &&!order.getSupplierQRcode().isEmpty()) {
			// Both branches set visibility so a recycled row never keeps its earlier state; GONE
			// also removes the button's space from the layout, and a null or "" code shows it
			// again.
			viewHolder.btn_bind.setVisibility(Button.GONE);
		} else {
			viewHolder.btn_bind.setVisibility(Button.VISIBLE);
		}

		return convertView;
	}

	/**
	 * Passes the pressed button on unchanged; the receiver reads its Integer tag for the row and
	 * its id for the action.
	 */
	@Override
	public void onClick(View v) {
			mCallback.click(v);
	}

	/**
	 * Implemented by whoever owns the list; for example, a print press on the third row arrives as
	 * the btn_print view with tag 2.
	 */
	public interface Callback {
		void click(View v);
	}
}
