/*
 * Binds one InOutStatistics per list row and inflates the row layout only when the list has no
 * view to recycle. The TextViews are looked up once for a new row, or again for a reused row that
 * carries no holder tag. One shared date field shows whichever scan date the item has, and the two
 * quantity fields show the in count and the scan count.
 */
package com.evlevia.staff.recall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.recall.model.InOutStatistics;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

/**
 * Row adapter for InOutStatistics items: the business, day, scanners and in/out counts of a row of
 * the scan statistics report.
 */
public class InOutStatisticsAdapter extends ArrayAdapter<InOutStatistics> {

	private Context context;
	/**
	 * Row layout id, needed because the overridden getView inflates rows itself.
	 */
	private int mResourceId;
	public int selectPostion = 0;

	public InOutStatisticsAdapter(Context context, int resourceId, List<InOutStatistics> orders) {
		super(context, resourceId, orders);
		this.mResourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The item comes from the list handed to super in the constructor.
		InOutStatistics order = getItem(position);

		ViewHolder viewHolder = null;

		// For a new row, inflation happens without a parent and the widget lookups follow straight
		// after, in the same branch.
		if (convertView == null) {
			viewHolder = new ViewHolder();

			LayoutInflater inflater = LayoutInflater.from(getContext());

			// Inflated unattached; the list view adds the returned row itself.
			convertView = inflater.inflate(mResourceId, null);

			viewHolder.field_businessname = (TextView) convertView.findViewById(R.id.field_businessname);
			viewHolder.field_inscandate = (TextView) convertView.findViewById(R.id.field_inscandate);
			viewHolder.field_inscanname = (TextView) convertView.findViewById(R.id.field_inscanname);
			viewHolder.field_outscanname = (TextView) convertView.findViewById(R.id.field_outscanname);
			viewHolder.field_qtyin = (TextView) convertView.findViewById(R.id.field_qtyin);
			viewHolder.field_qtyout = (TextView) convertView.findViewById(R.id.field_qtyout);

		} else {
			// A reused row is read for a holder tag first; the lookups below run only when the tag
			// is null.
			viewHolder = (ViewHolder) convertView.getTag();
			// A missing tag would leave every holder field null, so this branch repeats the
			// lookups before the row is bound.
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_businessname = (TextView) convertView.findViewById(R.id.field_businessname);
				viewHolder.field_inscandate = (TextView) convertView.findViewById(R.id.field_inscandate);
				viewHolder.field_inscanname = (TextView) convertView.findViewById(R.id.field_inscanname);
				viewHolder.field_outscanname = (TextView) convertView.findViewById(R.id.field_outscanname);
				viewHolder.field_qtyin = (TextView) convertView.findViewById(R.id.field_qtyin);
				viewHolder.field_qtyout = (TextView) convertView.findViewById(R.id.field_qtyout);

			}
		}

		// An in-scan row (report type 5) carries InScanDate, an out-scan row (type 6) OutScanDate.
		viewHolder.field_businessname.setText(order.getBusinessName());
		// InScanDate wins when it is set, and OutScanDate is used when it is null; the result is
		// written with the pattern yy年MM月dd日, which gives a two-digit year, month and day.
		viewHolder.field_inscandate.setText(DateUtil.format(order.getInScanDate() != null ? order.getInScanDate() : order.getOutScanDate(), "yy年MM月dd日"));
		viewHolder.field_inscanname.setText(order.getInScanName());
		viewHolder.field_outscanname.setText(order.getOutScanName());
		// The numeric counts go through String.valueOf, so a count of 0 shows as "0".
		viewHolder.field_qtyin.setText(String.valueOf(order.getQtyIn()));
		// The out field is filled from QtyScan, not from a getter named for out counts.
		viewHolder.field_qtyout.setText(String.valueOf(order.getQtyScan()));
		return convertView;
	}

	/**
	 * Holds the row's six TextViews, filled once for each newly built holder.
	 */
	public final class ViewHolder {
		public TextView field_businessname;
		public TextView field_inscandate;
		public TextView field_inscanname;
		public TextView field_outscanname;
		public TextView field_qtyin;
		public TextView field_qtyout;

	}

}
