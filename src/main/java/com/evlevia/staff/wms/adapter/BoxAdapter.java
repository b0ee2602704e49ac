/*
 * Shows a list of WHBox records as list-view rows, one row per box. getView inflates the row
 * layout passed to the constructor, or reuses the recycled row it is given, and gathers the row's
 * six text views into a ViewHolder. It then fills them from the box at that position: box number,
 * guest code, box type code, house code, creation time and quantity.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.wms.model.WHBox;

import java.util.List;

/**
 * ArrayAdapter holds the list given to the constructor, so getItem(position) and the row count
 * both come from that list.
 */
public class BoxAdapter extends ArrayAdapter<WHBox> {
	private int mResourceId;
	private Context context;
	public int selectPostion = 0;
	
	public BoxAdapter(Context context, int resourceId,
			List<WHBox> objects) {
		super(context, resourceId, objects);
		// The resource id is kept because getView inflates this layout itself instead of using the
		// base class's default row.
		mResourceId = resourceId;
	}
	
	public final class ViewHolder{
		public TextView field_boxno;
		public TextView field_guestcode;
		public TextView field_boxtypecode;
		public TextView field_housecode;
		public TextView field_createdate;
		public TextView field_qty;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final WHBox order = getItem(position);
		ViewHolder viewHolder;
		// A null convertView means there is no recycled row to reuse, so a new row is inflated and
		// its text views are looked up by id.
		if(convertView==null)
		{
			viewHolder=new ViewHolder();
			LayoutInflater inflater=LayoutInflater.from(getContext());
			convertView=inflater.inflate(mResourceId, null);
			viewHolder.field_boxno =(TextView)convertView.findViewById(R.id.field_boxno);
			viewHolder.field_guestcode =(TextView)convertView.findViewById(R.id.field_guestcode);
			viewHolder.field_boxtypecode =(TextView)convertView.findViewById(R.id.field_boxtypecode);
			viewHolder.field_housecode =(TextView)convertView.findViewById(R.id.field_housecode);
			viewHolder.field_createdate=(TextView)convertView.findViewById(R.id.field_createdate);
			viewHolder.field_qty =(TextView)convertView.findViewById(R.id.field_qty);
		}
		else
		{
			// A reused row's holder is read from its tag, and the views are looked up again when
			// no holder is stored, so the setText calls below have their fields either way.
			viewHolder=(ViewHolder)convertView.getTag();
			if(viewHolder==null)
			{
				viewHolder=new ViewHolder();
				viewHolder.field_boxno =(TextView)convertView.findViewById(R.id.field_boxno);
				viewHolder.field_guestcode =(TextView)convertView.findViewById(R.id.field_guestcode);
				viewHolder.field_boxtypecode =(TextView)convertView.findViewById(R.id.field_boxtypecode);
				viewHolder.field_housecode =(TextView)convertView.findViewById(R.id.field_housecode);
				viewHolder.field_createdate=(TextView)convertView.findViewById(R.id.field_createdate);
				viewHolder.field_qty =(TextView)convertView.findViewById(R.id.field_qty);
			}
		}
		viewHolder.field_boxno.setText(order.getBoxNo());
		viewHolder.field_guestcode.setText(order.getGuestCode());
		viewHolder.field_boxtypecode.setText(order.getBoxTypeCode());
		viewHolder.field_housecode.setText(order.getHouseCode());
		// In the usual date-pattern letters, this pattern gives month, day, hours and minutes but
		// no year.
		viewHolder.field_createdate.setText(DateUtil.format(order.getCreateDate(),"MM-dd HH:mm"));
		// The quantity goes through String.valueOf because a number passed straight to setText
		// would be taken as a string resource id.
		viewHolder.field_qty.setText(String.valueOf(order.getQty()));
		
		return convertView;
	}
}
