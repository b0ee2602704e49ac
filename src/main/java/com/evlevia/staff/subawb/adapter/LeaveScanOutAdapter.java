/*
 * Lists LeaveScan records and colors each row by its flag alone. getView reuses or inflates a row,
 * fills a one-based number with the piece count plus uid, fdest, zfdest, barcode and awbno, and
 * then picks the background. The abnormal marker is not consulted here.
 */
package com.evlevia.staff.subawb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.LeaveScan;

import java.util.List;

/**
 * 离岗扫描结果适配器
 */

public class LeaveScanOutAdapter extends ArrayAdapter<LeaveScan> {
	private int mResourceId;
	private Context context;

	public LeaveScanOutAdapter(Context context, int resource,
			List<LeaveScan> orders) {
		super(context, resource, orders);
		mResourceId = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final LeaveScan order = getItem(position);
		ViewHolder mHolder = null;
		// A new row is inflated only when the framework offers none to reuse.
		if (convertView == null) {
			mHolder = new ViewHolder();
			LayoutInflater mInflater = LayoutInflater.from(getContext());
			convertView = mInflater.inflate(mResourceId, null);

			mHolder.field_seqno = (TextView) convertView
					.findViewById(R.id.field_seqno);
			mHolder.field_uid = (TextView) convertView
					.findViewById(R.id.field_uid);
			mHolder.field_fdest = (TextView) convertView
					.findViewById(R.id.field_fdest);
			mHolder.field_zfdest = (TextView) convertView
					.findViewById(R.id.field_zfdest);
			mHolder.field_barcode = (TextView) convertView
					.findViewById(R.id.field_barcode);
			mHolder.field_awbno = (TextView) convertView
					.findViewById(R.id.field_awbno);
		} else {
			// A reused row without a holder in its tag has its views found again before filling.
			mHolder = (ViewHolder) convertView.getTag();
			if (mHolder == null) {
				mHolder = new ViewHolder();
				mHolder.field_seqno = (TextView) convertView
						.findViewById(R.id.field_seqno);
				mHolder.field_uid = (TextView) convertView
						.findViewById(R.id.field_uid);
				mHolder.field_fdest = (TextView) convertView
						.findViewById(R.id.field_fdest);
				mHolder.field_zfdest = (TextView) convertView
						.findViewById(R.id.field_zfdest);
				mHolder.field_barcode = (TextView) convertView
						.findViewById(R.id.field_barcode);
				mHolder.field_awbno = (TextView) convertView
						.findViewById(R.id.field_awbno);
			}
		}

		// Shows the position plus one and the piece count truncated toward zero. For example,
		// position 2 with pcs 7.5 reads "3  (7件)".
		mHolder.field_seqno.setText(String.valueOf(position+1) + "  (" + Double.valueOf(order.getPcs()).intValue() +"件)");
		
		mHolder.field_uid.setText(order.getUid());
		mHolder.field_fdest.setText(order.getFdest());
		mHolder.field_zfdest.setText(order.getZfdest());
		mHolder.field_barcode.setText(order.getBarcode());
		mHolder.field_awbno.setText(order.getAwbno());
		// Flag "0" gives white and "1" gives green-yellow. Other values leave whatever background
		// the reused row already had. A null flag throws NullPointerException at the String
		// switch.
		switch (order.getFlag()) {
			case "0":
				convertView.setBackgroundResource(R.color.white);
				break;
			case "1":
				convertView.setBackgroundResource(R.color.greenyellow);
				break;
		}

		return convertView;
	}

	public final class ViewHolder {

		public TextView field_seqno;
		public TextView field_uid;
		public TextView field_fdest;
		public TextView field_zfdest;

		public TextView field_barcode;
		public TextView field_awbno;

	}
}
