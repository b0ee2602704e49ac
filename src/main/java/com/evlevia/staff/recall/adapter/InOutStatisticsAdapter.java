package com.evlevia.staff.recall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.recall.model.InOutStatistics;

import java.util.List;

/**
 * Row adapter for InOutStatistics items. getView only inflates the row and gathers its views into
 * a holder.
 */
public class InOutStatisticsAdapter extends ArrayAdapter<InOutStatistics> {

	private Context context;
	private int mResourceId;
	public int selectPostion = 0;

	public InOutStatisticsAdapter(Context context, int resourceId, List<InOutStatistics> orders) {
		super(context, resourceId, orders);
		this.mResourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		InOutStatistics order = getItem(position);

		ViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new ViewHolder();

			LayoutInflater inflater = LayoutInflater.from(getContext());

			// The inflater gets a null parent, so the root layout params from the resource are not
			// applied here.
			convertView = inflater.inflate(mResourceId, null);

			// For a fresh row, the views are looked up right after inflation.
			viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
			viewHolder.field_suppliername = (TextView) convertView.findViewById(R.id.field_suppliername);
			viewHolder.field_suppliercode = (TextView) convertView.findViewById(R.id.field_suppliercode);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
			viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);

		} else {
			// A reused row takes its holder from the view tag. If there is no tag, a new holder is
			// built and its views are looked up again.
			viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
				viewHolder.field_suppliername = (TextView) convertView.findViewById(R.id.field_suppliername);
				viewHolder.field_suppliercode = (TextView) convertView.findViewById(R.id.field_suppliercode);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
				viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
				viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);

			}
		}

		// A reused view is returned as it was passed in.
		return convertView;
	}

	public final class ViewHolder {
		public TextView field_orderno;
		public TextView field_suppliername;
		public TextView field_suppliercode;
		public TextView field_qty;
		public TextView field_orderdate;
		public TextView field_housecode;

	}

}
