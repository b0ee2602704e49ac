/*
 * Binds pick order detail lines to rows, showing SKU, picked quantity, pack info, product
 * attributes and the order numbers the line belongs to. getView inflates a row only when no
 * recycled one is supplied, then looks up all twelve text views on every call, whichever holder it
 * got. It fills those views from the line and picks a background from how much of the line has
 * been picked. The name line is built in one of two ways, depending on whether getLunTai() returns
 * 1.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.PickOrderDetail;

import java.util.List;

public class PickOrderDetailAdapter extends ArrayAdapter<PickOrderDetail> {

	/**
	 * Layout resource id from the constructor, inflated for each new row.
	 */
	private int mResourceId;
	private Context context;
	public int selectPostion = 0;

	public PickOrderDetailAdapter(Context context, int textViewResourceId, List<PickOrderDetail> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final PickOrderDetail order = getItem(position);
		ViewHolder viewHolder = null;
		// Both branches only supply a holder object; the lookups that fill it come afterwards and
		// run for new and recycled rows alike.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(mResourceId, null);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			if(viewHolder == null)
				viewHolder = new ViewHolder();
		}
		
		// Looked up on every bind, so the holder fields are set even when a new holder was just
		// created for a recycled row.
		viewHolder.field_sku = (TextView)convertView.findViewById(R.id.field_sku);
		viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
		viewHolder.field_goodscode = (TextView)convertView.findViewById(R.id.field_goodscode);
		viewHolder.field_packinfo = (TextView)convertView.findViewById(R.id.field_packinfo);
		viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model);
		viewHolder.field_specs = (TextView)convertView.findViewById(R.id.field_specs);
		viewHolder.field_brand = (TextView)convertView.findViewById(R.id.field_brand);
		viewHolder.field_skuname = (TextView)convertView.findViewById(R.id.field_skuname);
		viewHolder.field_outorderno = (TextView)convertView.findViewById(R.id.field_outorderno);
		viewHolder.field_sourceorderno = (TextView)convertView.findViewById(R.id.field_sourceorderno);
		viewHolder.field_awbno = (TextView)convertView.findViewById(R.id.field_awbno);
		viewHolder.field_sourceclientorderno = (TextView)convertView.findViewById(R.id.field_sourceclientorderno);
		
		viewHolder.field_sku.setText(order.getSKU());
		viewHolder.field_qty.setText(String.valueOf(order.getQtyPick()) + "/"
				+ String.valueOf(order.getQty()));
		viewHolder.field_goodscode.setText(order.getGoodsCode());
		// Pack info joins quantity per box, unit and box unit with slashes, e.g. 12, "pcs" and
		// "box" give "12/pcs/box".
		viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInBox()) + "/"
				+ order.getUnit() + "/" +  order.getUnitBox());
		viewHolder.field_model.setText(order.getModel());
		viewHolder.field_specs.setText(order.getSpecs());
		viewHolder.field_brand.setText(order.getBrand());
		
		// When getLunTai() is 1, the SKU name is followed by figure, load index and speed level,
		// each added after a slash only when it is neither null nor empty; e.g. name "N", figure
		// "A", load index "" and speed "V" give "N/A/V".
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
		viewHolder.field_outorderno.setText(order.getOutOrderNo());
		viewHolder.field_sourceorderno.setText(order.getSourceOrderNo());
		viewHolder.field_awbno.setText(order.getAwbno());
		viewHolder.field_sourceclientorderno.setText(order.getSourceClientOrderNo());

		// Fully picked lines are light green, untouched lines white and partly picked lines
		// yellow; because equality is tested first, a line with quantity 0 and nothing picked
		// shows green.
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
		public TextView field_outorderno;
		public TextView field_sourceorderno;
		public TextView field_awbno;
		public TextView field_sourceclientorderno;
	}
}
