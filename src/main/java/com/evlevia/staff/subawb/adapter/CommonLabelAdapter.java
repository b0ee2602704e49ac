/*
 * Fills a list with CommonLabel records and tints each row by whether the record is marked
 * selected. The caller passes a row layout and the record list to the constructor. The framework
 * then calls getView for each visible position. getView gets or reuses a row view, finds its
 * fourteen text views, copies the record's values into them and sets the background. The layout
 * must contain every view id looked up in getView, or the setText calls that follow will fail.
 */
package com.evlevia.staff.subawb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.CommonLabel;

import java.util.List;

public class CommonLabelAdapter extends ArrayAdapter<CommonLabel> {
	/**
	 * Row layout that getView inflates itself for each new row, instead of using the parent
	 * adapter's default view.
	 */
	private int mResourceId;
	private Context context;

	public CommonLabelAdapter(Context context, int resource,
			List<CommonLabel> orders) {
		super(context, resource, orders);
		mResourceId = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The record comes from the list passed to the constructor, at the same index the
		// framework asks for.
		final CommonLabel order = getItem(position);
		ViewHolder mHolder = null;
		// A null convertView means no row is available for reuse, so a fresh layout is inflated
		// and its views are looked up once.
		if (convertView == null) {
			mHolder = new ViewHolder();
			LayoutInflater mInflater = LayoutInflater.from(getContext());
			convertView = mInflater.inflate(mResourceId, null);

			mHolder.field_guestid = (TextView) convertView.findViewById(R.id.field_guestid);
			mHolder.field_fdep = (TextView) convertView.findViewById(R.id.field_fdep);
			mHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
			mHolder.field_zfdest = (TextView) convertView.findViewById(R.id.field_zfdest);
			mHolder.field_toname = (TextView) convertView.findViewById(R.id.field_toname);
			mHolder.field_toaddress = (TextView) convertView.findViewById(R.id.field_toaddress);
			mHolder.field_totel = (TextView) convertView.findViewById(R.id.field_totel);
			mHolder.field_pass = (TextView) convertView.findViewById(R.id.field_pass);
			mHolder.field_costtype = (TextView) convertView.findViewById(R.id.field_costtype);
			mHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
			mHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
			mHolder.field_pc = (TextView) convertView.findViewById(R.id.field_pc);
			mHolder.field_dang = (TextView) convertView.findViewById(R.id.field_dang);
			mHolder.field_vpc = (TextView) convertView.findViewById(R.id.field_vpc);
		} else {
			// A reused row may carry its holder as its view tag. When no holder is stored there,
			// the same lookups are repeated on the reused view so the row can still be filled.
			mHolder = (ViewHolder) convertView.getTag();
			if (mHolder == null) {
				mHolder = new ViewHolder();
				mHolder.field_guestid = (TextView) convertView
						.findViewById(R.id.field_guestid);
				mHolder.field_fdep = (TextView) convertView
						.findViewById(R.id.field_fdep);
				mHolder.field_fdest = (TextView) convertView
						.findViewById(R.id.field_fdest);
				mHolder.field_zfdest = (TextView) convertView
						.findViewById(R.id.field_zfdest);
				mHolder.field_toname = (TextView) convertView
						.findViewById(R.id.field_toname);
				mHolder.field_toaddress = (TextView) convertView
						.findViewById(R.id.field_toaddress);
				mHolder.field_totel = (TextView) convertView
						.findViewById(R.id.field_totel);
				mHolder.field_pass = (TextView) convertView
						.findViewById(R.id.field_pass);
				mHolder.field_costtype = (TextView) convertView
						.findViewById(R.id.field_costtype);
				mHolder.field_awbno = (TextView) convertView
						.findViewById(R.id.field_awbno);
				mHolder.field_barcode = (TextView) convertView
						.findViewById(R.id.field_barcode);
				mHolder.field_pc = (TextView) convertView
						.findViewById(R.id.field_pc);
				mHolder.field_dang = (TextView) convertView
						.findViewById(R.id.field_dang);
				mHolder.field_vpc = (TextView) convertView
						.findViewById(R.id.field_vpc);
			}
		}

		// Every field is overwritten on each call, on reused rows too, so no text from a
		// previously shown record remains visible.
		mHolder.field_guestid.setText(order.getGuestid());
		mHolder.field_fdep.setText(order.getFdep());
		mHolder.field_fdest.setText(order.getFdest());
		mHolder.field_zfdest.setText(order.getZfdest());
		mHolder.field_toname.setText(order.getToname());
		mHolder.field_toaddress.setText(order.getToaddress());
		mHolder.field_totel.setText(order.getTotel());
		mHolder.field_pass.setText(order.getPass());
		mHolder.field_costtype.setText(order.getCosttype());
		mHolder.field_awbno.setText(order.getAwbno());
		mHolder.field_barcode.setText(order.getBarcode());
		mHolder.field_pc.setText(order.getPc());
		mHolder.field_dang.setText(order.getDang());
		mHolder.field_vpc.setText(order.getVpc());
		// Both branches set a background because a reused row keeps the color of the record it
		// showed before. A selected value of 0 gives white; any other value, such as 1 or -1,
		// gives light green.
		if(order.getSelected()==0){
			convertView.setBackgroundResource(R.color.white);
		}
		else{
			convertView.setBackgroundResource(R.color.lightgreen);
		}
		return convertView;
	}

	/**
	 * Keeps references to one row's text views so the values can be set without repeating the id
	 * lookups; each row has its own instance.
	 */
	public final class ViewHolder {
		public TextView field_guestid;
		public TextView field_fdep;
		public TextView field_fdest;
		public TextView field_zfdest;
		public TextView field_toname;
		public TextView field_toaddress;
		public TextView field_totel;
		public TextView field_pass;
		public TextView field_costtype;
		public TextView field_awbno;
		public TextView field_barcode;
		public TextView field_pc;
		public TextView field_dang;
		public TextView field_vpc;
	}
}
