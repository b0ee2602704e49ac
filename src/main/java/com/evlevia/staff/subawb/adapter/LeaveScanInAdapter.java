/*
 * Lists LeaveScan records like a plain scan list, but colors each row by an abnormal marker and a
 * flag. getView reuses or inflates a row, fills six text views (a one-based number with the piece
 * count, then uid, fdest, zfdest, barcode and awbno) and then chooses the background. A nonzero
 * abnormal value takes priority over the flag.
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

public class LeaveScanInAdapter extends ArrayAdapter<LeaveScan> {
	private int mResourceId;
	private Context context;

	public LeaveScanInAdapter(Context context, int resource,
			List<LeaveScan> orders) {
		super(context, resource, orders);
		mResourceId = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final LeaveScan order = getItem(position);
		ViewHolder mHolder = null;
		// With no row to reuse, a new one is inflated and its views are located.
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
			// When a reused row carries no holder as its tag, the six views are looked up on it
			// again.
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

		// The index is shifted to one-based, and the piece count is truncated to an int. For
		// example, position 0 with pcs 12.0 reads "1  (12件)".
		mHolder.field_seqno.setText(String.valueOf(position+1) + "  (" + Double.valueOf(order.getPcs()).intValue() +"件)");
		
		mHolder.field_uid.setText(order.getUid());
		mHolder.field_fdest.setText(order.getFdest());
		mHolder.field_zfdest.setText(order.getZfdest());
		mHolder.field_barcode.setText(order.getBarcode());
		mHolder.field_awbno.setText(order.getAwbno());

		// Any nonzero abnormal value paints the row orange-red and skips the flag check entirely.
		if (order.getAbnormal() != 0)// 异常
		{
			convertView.setBackgroundResource(R.color.orangered);
		}else {
			// Flag "0" gives white and "1" gives green-yellow. Any other flag value sets no
			// background, so a reused row keeps its earlier color. A null flag makes the String
			// switch throw NullPointerException.
			switch (order.getFlag()) {
				case "0":
					convertView.setBackgroundResource(R.color.white);
					break;
				case "1":
					convertView.setBackgroundResource(R.color.greenyellow);
					break;
			}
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
