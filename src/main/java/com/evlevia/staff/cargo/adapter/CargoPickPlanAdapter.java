/*
 * Lists pick plans with their total count, plan number, house name and creation time, and colors
 * each row by the plan's pick status. getView builds or reuses a row, looks its views up into a
 * ViewHolder, then writes the texts. The creation date is normalised on the model itself before it
 * is shown, so the list's items are changed as a side effect of being displayed.
 */
package com.evlevia.staff.cargo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.cargo.model.CargoPickPlan;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

/**
 * 拣货单
 * 
 */
public class CargoPickPlanAdapter extends ArrayAdapter<CargoPickPlan> {
	private int mResourceId;
	private Context context;
	public int selectPostion = 0;

	public CargoPickPlanAdapter(Context context, int textViewResourceId,
			List<CargoPickPlan> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CargoPickPlan contactor = getItem(position);
		View view;
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			view = inflater.inflate(mResourceId, null);

			viewHolder.field_totalnum = (TextView) view
					.findViewById(R.id.field_totalnum);
			viewHolder.field_pickplanno = (TextView) view
					.findViewById(R.id.field_pickplanno);
			viewHolder.field_housename = (TextView) view
					.findViewById(R.id.field_housename);
			viewHolder.field_createdate = (TextView) view
					.findViewById(R.id.field_createdate);
		} else {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_totalnum = (TextView) view
						.findViewById(R.id.field_totalnum);
				viewHolder.field_pickplanno = (TextView) view
						.findViewById(R.id.field_pickplanno);
				viewHolder.field_housename = (TextView) view
						.findViewById(R.id.field_housename);
				viewHolder.field_createdate = (TextView) view
						.findViewById(R.id.field_createdate);
			}
		}
		// Appending an empty string turns the total into text whatever its type, so setText never
		// gets an int it would take as a resource id.
		viewHolder.field_totalnum.setText(contactor.getTotalNum() + "");
		viewHolder.field_pickplanno.setText(contactor.getPickPlanNo());
		viewHolder.field_housename.setText(contactor.getHouseName());

		// Replacing "T" with a space turns a value like yyyy-MM-ddTHH:mm:ss into yyyy-MM-dd
		// HH:mm:ss and stores it back on the item. A later redraw finds no "T" and leaves it
		// unchanged. The stored string is then parsed by DateUtil.formatDate and shown with the
		// MM-dd HH:mm pattern. A null date throws here.
		contactor.setCreateDate(contactor.getCreateDate().replace("T", " "));
		viewHolder.field_createdate.setText(DateUtil.format(
				DateUtil.formatDate(contactor.getCreateDate()), "MM-dd HH:mm"));
		// Status "2" gives light green, "1" yellow and anything else white. Every branch sets a
		// background, so a reused row drops the color of its last item. The status must not be
		// null.
		if(contactor.getPickStatus().equals("2")){
			view.setBackgroundResource(R.color.lightgreen);
		}else if(contactor.getPickStatus().equals("1")){
			view.setBackgroundResource(R.color.listitem_yellow);
		}else{
			view.setBackgroundResource(R.color.white);
		}
		return view;
	}

	public final class ViewHolder {
		public TextView field_totalnum;
		public TextView field_pickplanno;
		public TextView field_housename;
		public TextView field_createdate;
	}

}
