/*
 * Shows the lines of a check order grouped by container (CheckOrderContainer) as list-view rows.
 * getView inflates or reuses a row, locates all ten text views on every call and fills them with
 * SKU, scan progress, model, specs, goods code, pack info, supplier SKU, brand and container code.
 * A descriptive name line is built in one of two ways, chosen by the item's getLunTai flag. The
 * row is then coloured by how far scanning has progressed.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.CheckOrderContainer;

import java.util.List;

public class CheckOrderContainerAdapter extends ArrayAdapter<CheckOrderContainer> {
	private int mResourceId;
	private Context context;
	public int selectPostion = 0;
	
	public CheckOrderContainerAdapter(Context context, int resourceId,
			List<CheckOrderContainer> objects) {
		super(context, resourceId, objects);
		mResourceId = resourceId;
	}
	
	public final class ViewHolder{
		public TextView field_sku;
		public TextView field_qty;
		public TextView field_model;
		public TextView field_specs;
		public TextView field_goodscode;
		public TextView field_packinfo;
		public TextView field_suppliersku;
		public TextView field_brand;
		public TextView field_skuname;
		public TextView field_containercode;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CheckOrderContainer order = getItem(position);
		ViewHolder viewHolder;
		// Only an empty holder is made here, because the views are looked up further down for new
		// and reused rows alike.
		if(convertView==null)
		{
			viewHolder=new ViewHolder();
			LayoutInflater inflater=LayoutInflater.from(getContext());
			convertView=inflater.inflate(mResourceId, null);
		}
		else
		{
			// A recycled row supplies its holder through the tag, and a new empty holder stands in
			// when there is none.
			viewHolder=(ViewHolder)convertView.getTag();
			if(viewHolder==null)
			{
				viewHolder=new ViewHolder();
			}
		}
		
		// These lookups run on every call, so the holder's fields are set whether the row is new
		// or reused and whether or not the tag held a holder.
		viewHolder.field_sku=(TextView)convertView.findViewById(R.id.field_sku);
		viewHolder.field_qty =(TextView)convertView.findViewById(R.id.field_qty);
		viewHolder.field_model =(TextView)convertView.findViewById(R.id.field_model);
		viewHolder.field_specs =(TextView)convertView.findViewById(R.id.field_specs);
		viewHolder.field_goodscode =(TextView)convertView.findViewById(R.id.field_goodscode);
		viewHolder.field_packinfo =(TextView)convertView.findViewById(R.id.field_packinfo);
		viewHolder.field_suppliersku = (TextView)convertView.findViewById(R.id.field_suppliersku);
		viewHolder.field_brand=(TextView)convertView.findViewById(R.id.field_brand);
		viewHolder.field_skuname=(TextView)convertView.findViewById(R.id.field_skuname);
		viewHolder.field_containercode=(TextView)convertView.findViewById(R.id.field_containercode);

		viewHolder.field_sku.setText(order.getSKU());
		// Progress is scanned over expected. For example, 3 and 8 show "3/8".
		viewHolder.field_qty.setText(String.valueOf(order.getQtyScan())+"/"+String.valueOf(order.getQty()));
		viewHolder.field_model.setText(order.getModel());
		viewHolder.field_specs.setText(order.getSpecs());
		viewHolder.field_goodscode.setText(order.getGoodsCode());
		// Pack info joins the quantity in a box, the unit and the box unit with slashes. For
		// example, 20, "pcs" and "box" give "20/pcs/box".
		viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInBox())+"/"+order.getUnit()+"/"+order.getUnitBox());
		viewHolder.field_suppliersku.setText(order.getSupplierSKU());
		viewHolder.field_brand.setText(order.getBrand());
		viewHolder.field_containercode.setText(order.getContainerCode());

		// When getLunTai is 1, each non-null, non-empty attribute is appended with a leading
		// slash, so the text starts with "/". For example, figure "205/55R16", load index "91" and
		// speed level "V" give "/205/55R16/91/V". When all three are empty, the line is blank.
		String strAttrs ="";
		if(order.getLunTai()==1)
		{
			if(order.getFigure()!=null&&!order.getFigure().equalsIgnoreCase(""))
				strAttrs+="/"+order.getFigure();
			if(order.getLoadIndex()!=null&&!order.getLoadIndex().equalsIgnoreCase(""))
				strAttrs+="/"+order.getLoadIndex();
			if(order.getSpeedLevel()!=null&&!order.getSpeedLevel().equalsIgnoreCase(""))
				strAttrs+="/"+order.getSpeedLevel();

			viewHolder.field_skuname.setText(strAttrs);
		}else
			viewHolder.field_skuname.setText("("+order.getProductType()+")"+order.getSkuName());
		
		// Equality is tested first, so a fully scanned line is light green, including 0 of 0.
		// Nothing scanned is white, and any other count, such as 3 of 8 or 9 of 8, is yellow.
		if(order.getQty() == order.getQtyScan())
			convertView.setBackgroundResource(R.color.lightgreen);
		else if(order.getQtyScan()==0)
			convertView.setBackgroundResource(R.color.white);
		else
			convertView.setBackgroundResource(R.color.listitem_yellow);
		
		return convertView;
	}
}
