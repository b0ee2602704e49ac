/*
 * Shows one list row per WHProductInventory record: goods code, stock quantity, product code, a
 * combined pack description, product name, supplier code, container code and last in date. getView
 * inflates or reuses a row, collects the eight TextViews into a ViewHolder and writes the record's
 * values. A missing last in date is shown as empty text rather than being formatted.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.WHProductInventory;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class ProductInventoryAdapter extends ArrayAdapter<WHProductInventory> {
	private int mResourceId;
	public int selectPostion = 0;

	private Context context;

	/**
	 * The layout id is passed to ArrayAdapter and kept in mResourceId for inflating new rows.
	 */
	public ProductInventoryAdapter(Context context, int textViewResourceId,
			List<WHProductInventory> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WHProductInventory order = getItem(position);
		
		ViewHolder viewHolder ;
		// Inflate a new row only when there is none to recycle, then look its eight views up.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater layoutInflater = LayoutInflater.from(getContext());
			convertView = layoutInflater.inflate(mResourceId, null);
			viewHolder.field_goodscode = (TextView)convertView.findViewById(R.id.field_goodscode);
			viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
			viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode);
			viewHolder.field_packinfo = (TextView)convertView.findViewById(R.id.field_packinfo);
			viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);
			viewHolder.field_suppliercode = (TextView)convertView.findViewById(R.id.field_suppliercode);
			viewHolder.field_containercode = (TextView)convertView.findViewById(R.id.field_containercode);
			viewHolder.field_lastindate = (TextView)convertView.findViewById(R.id.field_lastindate);

			
			
		} else {
			// A reused row with no holder tag goes through the same eight lookups, so the holder
			// is filled before any value is written.
			viewHolder = (ViewHolder)convertView.getTag();
			if(viewHolder==null)
			{
				viewHolder=new ViewHolder();
				viewHolder.field_goodscode = (TextView)convertView.findViewById(R.id.field_goodscode);
				viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
				viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode);
				viewHolder.field_packinfo = (TextView)convertView.findViewById(R.id.field_packinfo);
				viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);
				viewHolder.field_suppliercode = (TextView)convertView.findViewById(R.id.field_suppliercode);
				viewHolder.field_containercode = (TextView)convertView.findViewById(R.id.field_containercode);
				viewHolder.field_lastindate = (TextView)convertView.findViewById(R.id.field_lastindate);

			}
		}
		viewHolder.field_goodscode.setText(order.getGoodsCode());
		// Stock quantity is turned into text with String.valueOf; an int passed to setText would
		// be read as a resource id.
		viewHolder.field_qty.setText(String.valueOf(order.getQtyStock()));
		viewHolder.field_productcode.setText(order.getProductCode());
		// Pack info joins quantity per unit, unit and box type with slashes, e.g. 20, PCS and B1
		// give 20/PCS/B1.
		viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint()) + "/" + order.getUnit() + "/" + order.getBoxType());
		viewHolder.field_productname.setText(order.getProductName());
		viewHolder.field_suppliercode.setText(order.getSupplierCode());
		viewHolder.field_containercode.setText(order.getContainerCode());
		// A null last in date skips DateUtil and shows empty text; writing the empty string
		// matters because a reused row would otherwise keep the date of the item it showed before.
		if(order.getLastInDate() == null)
			viewHolder.field_lastindate.setText("");
		else
			viewHolder.field_lastindate.setText(DateUtil.format(DateUtil.formatDate(order.getLastInDate()), "yy-MM-dd"));

		return convertView;
	}
	
	/**
	 * Holds the eight TextViews of an inventory row for direct writes in getView.
	 */
	public final class ViewHolder {
		
		public TextView field_goodscode;
		public TextView field_qty;
		public TextView field_productcode;
		public TextView field_packinfo;
		public TextView field_productname;
		public TextView field_suppliercode;
		public TextView field_containercode;
		public TextView field_lastindate;
		
	}

}
