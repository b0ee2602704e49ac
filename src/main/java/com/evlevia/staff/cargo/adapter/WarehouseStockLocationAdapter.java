/*
 * Shows each StoreLocation as a list row. getView inflates or reuses a row, finds its six text
 * views through a ViewHolder, and copies in the container name and type, the maximum pieces and
 * volume, the pieces in and the remark. The row whose zero-based position equals selectPostion is
 * painted light green; the rest are white.
 */
package com.evlevia.staff.cargo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.cargo.model.StoreLocation;

import java.util.List;

public class WarehouseStockLocationAdapter extends ArrayAdapter<StoreLocation> {

	private Context context;
	private int mResourceId;
	/**
	 * Zero-based index of the highlighted row, compared with position directly. Its default 0
	 * highlights the first row until a caller changes it.
	 */
	public int selectPostion=0;
	
	public final class ViewHolder {

		public TextView field_containername;	
		public TextView field_containertype;
		public TextView field_maxpiece;
		public TextView field_maxvolume;	
		public TextView field_inpiece;
		public TextView field_remark;
	}
	
	public WarehouseStockLocationAdapter(Context context, int resource,
			List<StoreLocation> objects) {
		super(context, resource, objects);
		
		mResourceId = resource;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		StoreLocation order = getItem(position); 
		ViewHolder viewHolder;
		
		// No row to recycle, so one is inflated from the constructor's layout and its views are
		// looked up.
		if (convertView == null) {
			viewHolder = new ViewHolder();  

			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);	

			viewHolder.field_containername = (TextView) convertView.findViewById(R.id.field_containername);
			viewHolder.field_containertype = (TextView) convertView.findViewById(R.id.field_containertype);
			viewHolder.field_maxpiece = (TextView) convertView.findViewById(R.id.field_maxpiece);			
			viewHolder.field_maxvolume = (TextView) convertView.findViewById(R.id.field_maxvolume);			
			viewHolder.field_inpiece = (TextView) convertView.findViewById(R.id.field_inpiece);
			viewHolder.field_remark = (TextView) convertView.findViewById(R.id.field_remark);

		} else {
			// A reused row without a ViewHolder tag gets its views looked up again before they are
			// written.
			viewHolder = (ViewHolder) (convertView.getTag());  
			if(viewHolder==null){    //如果反取出来的view的holder为null则再次创建getView
				viewHolder = new ViewHolder();  

				viewHolder.field_containername = (TextView) convertView.findViewById(R.id.field_containername);
				viewHolder.field_containertype = (TextView) convertView.findViewById(R.id.field_containertype);
				viewHolder.field_maxpiece = (TextView) convertView.findViewById(R.id.field_maxpiece);			
				viewHolder.field_maxvolume = (TextView) convertView.findViewById(R.id.field_maxvolume);			
				viewHolder.field_inpiece = (TextView) convertView.findViewById(R.id.field_inpiece);
				viewHolder.field_remark = (TextView) convertView.findViewById(R.id.field_remark);		
			}  
		}
		
		// Each text is rewritten on every call because recycled rows keep the previous location's
		// text.
		viewHolder.field_containername.setText(order.getContainername());
		viewHolder.field_containertype.setText(order.getContainerType());
		viewHolder.field_maxpiece.setText(order.getMaxPiece());
		viewHolder.field_maxvolume.setText(order.getMaxVolume());
		viewHolder.field_inpiece.setText(order.getInPiece());
		viewHolder.field_remark.setText(order.getRemark());
		
		// Unlike the receipt detail list, there is no +1 here: selectPostion 2 highlights the
		// third row.
		if(selectPostion==position)
		{
			convertView.setBackgroundResource(R.color.lightgreen);
		}
		else
		{
			convertView.setBackgroundResource(com.evlevia.staff.R.color.white);
		}
			
		return convertView;
	}

}
