/*
 * Binds pick order product lines to rows with the same layout logic as the detail list, ending
 * with a container code instead of order numbers. getView inflates a row only when no recycled one
 * is supplied, then looks up all nine text views on every call. It fills them from the product and
 * sets a background from how far the product has been picked.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.PickOrderProduct;

import java.util.List;

public class PickOrderProductAdapter extends ArrayAdapter<PickOrderProduct> {

	/**
	 * Layout resource id from the constructor, inflated for each new row.
	 */
	private int mResourceId;
	private Context context;
	public int selectPostion = 0;

	public PickOrderProductAdapter(Context context, int textViewResourceId, List<PickOrderProduct> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final PickOrderProduct order = getItem(position);
		ViewHolder viewHolder = null;
		// Either branch only yields a holder; the lookups below fill it for new and recycled rows
		// alike.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			if(viewHolder == null)
				viewHolder = new ViewHolder();
		}
		
		// The lookups run on every bind, so a holder created for a recycled row is filled before
		// use.
		viewHolder.field_sku = (TextView)convertView.findViewById(R.id.field_sku);
		viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
		viewHolder.field_goodscode = (TextView)convertView.findViewById(R.id.field_goodscode);
		viewHolder.field_packinfo = (TextView)convertView.findViewById(R.id.field_packinfo);
		viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model);
		viewHolder.field_specs = (TextView)convertView.findViewById(R.id.field_specs);
		viewHolder.field_brand = (TextView)convertView.findViewById(R.id.field_brand);
		viewHolder.field_skuname = (TextView)convertView.findViewById(R.id.field_skuname);
		viewHolder.field_containercode = (TextView)convertView.findViewById(R.id.field_containercode);
		
		viewHolder.field_sku.setText(order.getSKU());
		viewHolder.field_qty.setText(String.valueOf(order.getQtyPick()) + "/"
				+ String.valueOf(order.getQty()));
		viewHolder.field_goodscode.setText(order.getGoodsCode());
		// Pack info is quantity per box, unit and box unit joined by slashes, e.g. 6, "pcs" and
		// "box" give "6/pcs/box".
		viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInBox()) + "/"
				+ order.getUnit() + "/" +  order.getUnitBox());
		viewHolder.field_model.setText(order.getModel());
		viewHolder.field_specs.setText(order.getSpecs());
		viewHolder.field_brand.setText(order.getBrand());
		
		// When getLunTai() is 1, each of figure, load index and speed level that is neither null
		// nor empty is appended after a slash; e.g. name "N", figure "", load index "91" and speed
		// "V" give "N/91/V".
		if(order.getLunTai() == 1)
		{
			String strAttrs = order.getSkuName();
			if (order.getFigure() != null && !order.getFigure().equalsIgnoreCase("")) 
				strAttrs += "/" + order.getFigure();
			if (order.getLoadIndex() != null && !order.getLoadIndex().equalsIgnoreCase(""))
				strAttrs += "/" + order.getLoadIndex();
			if (order.getSpeedLevel() != null && !order.getSpeedLevel().equalsIgnoreCase("")) 
				strAttrs += "/" + order.getSpeedLevel();
			
			viewHolder.field_skuname.setText(strAttrs);
		}
		else
			viewHolder.field_skuname.setText("(" + order.getProductType() + ")" + order.getSkuName());
		viewHolder.field_containercode.setText(order.getContainerCode());

		// Equal picked and ordered quantities give light green, nothing picked gives white and
		// anything in between gives yellow; since equality is checked first, 0 of 0 shows green.
		if (order.getQty() == order.getQtyPick()) {
			convertView.setBackgroundResource(R.color.lightgreen);
		} else if (order.getQtyPick() == 0) {
			convertView.setBackgroundResource(R.color.white);
		} else {
			convertView.setBackgroundResource(R.color.listitem_yellow);
		}
		
		return convertView;
	}

	public final class ViewHolder {
		public TextView field_sku;
		public TextView field_qty;
		public TextView field_goodscode;
		public TextView field_packinfo;
		public TextView field_model;
		public TextView field_specs;
		public TextView field_brand;
		public TextView field_skuname;
		public TextView field_containercode;
	}
}
