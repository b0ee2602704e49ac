/*
 * Displays product stock records as list rows. getView takes the WHProductInventory at the
 * position and reuses or inflates a row from the constructor's layout into a ViewHolder of eight
 * TextViews. It fills them with goods code, stock quantity, product code, combined pack info,
 * product name, supplier and container codes and the last inbound date. The date is formatted only
 * when present and cleared otherwise.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.WHProductInventory;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class ProductInventoryAdapter extends ArrayAdapter<WHProductInventory> {

	public int selectPostion = 0;
	private Context context;
	private int mResourceId;

	public ProductInventoryAdapter(Context context, int resource,
			List<WHProductInventory> objects) {
		super(context, resource, objects);

		mResourceId = resource;
	}

	/**
	 * Eight text fields of one stock row, looked up once for each new or untagged row.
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

	public View getView(int position, View convertView, ViewGroup parent) {
		// 拿到当前的Item
		WHProductInventory order = getItem(position);

		ViewHolder viewHolder = null;
		// No recycled view: inflate a new row from mResourceId and look up every field.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null); // 加载布局

			viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
			viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
			viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
			viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
			viewHolder.field_productname = (TextView) convertView
					.findViewById(R.id.field_productname);
			viewHolder.field_suppliercode = (TextView) convertView.findViewById(R.id.field_suppliercode);
			viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
			viewHolder.field_lastindate = (TextView) convertView.findViewById(R.id.field_lastindate);


		} else {
			// Recycled view: use its tagged holder, or repeat the eight lookups when the tag is
			// empty.
			viewHolder = (ViewHolder) convertView.getTag();

			if (viewHolder == null) {
				viewHolder = new ViewHolder();
				viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
				viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
				viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
				viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
				viewHolder.field_productname = (TextView) convertView
						.findViewById(R.id.field_productname);
				viewHolder.field_suppliercode = (TextView) convertView.findViewById(R.id.field_suppliercode);
				viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
				viewHolder.field_lastindate = (TextView) convertView.findViewById(R.id.field_lastindate);
			}
		}
		
		viewHolder.field_goodscode.setText(order.getGoodsCode());
		// Quantity in stock, turned into text with String.valueOf.
		viewHolder.field_qty.setText(String.valueOf(order.getQtyStock()));
		viewHolder.field_productcode.setText(order.getProductCode());
		// Pack info joins units per package, unit and box type with slashes, e.g. 12, "PCS" and
		// "A1" give "12/PCS/A1".
		viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint()) + "/" + order.getUnit() + "/" + order.getBoxType());	
		viewHolder.field_productname.setText(order.getProductName());
		viewHolder.field_suppliercode.setText(order.getSupplierCode());
		viewHolder.field_containercode.setText(order.getContainerCode());
		// 没有最后入库日期时显示为空
		if (order.getLastInDate() == null) {
			// Testing for null first keeps DateUtil.formatDate from receiving null here, and
			// setting "" clears a date left over from a recycled row.
			viewHolder.field_lastindate.setText("");
		}
		else {
			// The stored date is passed through DateUtil.formatDate, then formatted with
			// "yy-MM-dd", a pattern without time fields.
			viewHolder.field_lastindate.setText(DateUtil.format(DateUtil.formatDate(order.getLastInDate()), "yy-MM-dd"));
		}
		return convertView;
		

	}

	

}
