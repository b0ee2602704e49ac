/*
 * Shows the detail lines of a box (WHBoxDetail) as list-view rows. Each call to getView inflates a
 * new row or reuses a recycled one, gathers its six text views in a ViewHolder and fills them from
 * the item at that position. The last column joins three packing values into one slash-separated
 * string.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.WHBoxDetail;

import java.util.List;

public class BoxDetailAdapter extends ArrayAdapter<WHBoxDetail> {
	private int mResourceId;
	private Context context;
	public int selectPostion = 0;
	
	public BoxDetailAdapter(Context context, int resourceId,
			List<WHBoxDetail> objects) {
		super(context, resourceId, objects);
		mResourceId = resourceId;
	}
	
	public final class ViewHolder{
		public TextView field_goodscode;
		public TextView field_productname;
		public TextView field_refno;
		public TextView field_pickorderno;
		public TextView field_qty;
		public TextView field_packinfo;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final WHBoxDetail order = getItem(position);
		ViewHolder viewHolder;
		// No recycled row is available here, so the layout from the constructor is inflated and
		// every field is located by id.
		if(convertView==null)
		{
			viewHolder=new ViewHolder();
			LayoutInflater inflater=LayoutInflater.from(getContext());
			convertView=inflater.inflate(mResourceId, null);
			viewHolder.field_goodscode =(TextView)convertView.findViewById(R.id.field_goodscode);
			viewHolder.field_productname =(TextView)convertView.findViewById(R.id.field_productname);
			viewHolder.field_refno =(TextView)convertView.findViewById(R.id.field_refno);
			viewHolder.field_pickorderno =(TextView)convertView.findViewById(R.id.field_pickorderno);
			viewHolder.field_qty =(TextView)convertView.findViewById(R.id.field_qty);
			viewHolder.field_packinfo =(TextView)convertView.findViewById(R.id.field_packinfo);
		}
		else
		{
			// A recycled row is reused. Its holder comes from the tag, and it is rebuilt from the
			// row's views when the tag holds none.
			viewHolder=(ViewHolder)convertView.getTag();
			if(viewHolder==null)
			{
				viewHolder=new ViewHolder();
				viewHolder.field_goodscode =(TextView)convertView.findViewById(R.id.field_goodscode);
				viewHolder.field_productname =(TextView)convertView.findViewById(R.id.field_productname);
				viewHolder.field_refno =(TextView)convertView.findViewById(R.id.field_refno);
				viewHolder.field_pickorderno =(TextView)convertView.findViewById(R.id.field_pickorderno);
				viewHolder.field_qty =(TextView)convertView.findViewById(R.id.field_qty);
				viewHolder.field_packinfo =(TextView)convertView.findViewById(R.id.field_packinfo);
			}
			
		}
		viewHolder.field_goodscode.setText(order.getGoodsCode());
		viewHolder.field_productname.setText(order.getProductName());
		viewHolder.field_refno.setText(order.getRefNo());
		viewHolder.field_pickorderno.setText(order.getPickOrderNo());
		// String.valueOf keeps the numeric quantity from being read as a resource id by setText.
		viewHolder.field_qty.setText(String.valueOf(order.getQty()));
		// Pack info is the quantity per unit, the unit and the box type joined by slashes. For
		// example, 12, "pcs" and "CTN" give "12/pcs/CTN".
		viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint())+"/"+order.getUnit()+"/"+order.getBoxType());
		
		return convertView;
	}
}
