/*
 * Shows the detail lines of a check order (CheckOrderDetail) as list-view rows. getView inflates
 * or reuses a row, locates its ten text views on every call and fills them with goods code, scan
 * progress, SKU, pack info, model, specs, batch and container code. A SKU-info line is made from
 * the SKU name, plus extra attributes when getLunTai is 1. The row is then coloured by scan
 * progress.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.CheckOrderDetail;

import java.util.List;

public class CheckOrderDetailAdapter extends ArrayAdapter<CheckOrderDetail> {
	private int mResourceId;
	private Context context;
	public int selectPostion = 0;
	
	public CheckOrderDetailAdapter(Context context, int resourceId,
			List<CheckOrderDetail> objects) {
		super(context, resourceId, objects);
		mResourceId = resourceId;
	}
	
	public final class ViewHolder{
		public TextView field_goodscode;
		public TextView field_qty;
		public TextView field_sku;
		public TextView field_model;
		public TextView field_specs;
		public TextView field_packinfo;
		public TextView field_batch;
		public TextView field_suppliersku;
		public TextView field_skuinfo;
		public TextView field_containercode;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CheckOrderDetail order = getItem(position);
		ViewHolder viewHolder;
		// A new row gets an empty holder here, since the view lookups below are shared with the
		// reuse path.
		if(convertView==null)
		{
			viewHolder=new ViewHolder();
			LayoutInflater inflater=LayoutInflater.from(getContext());
			convertView=inflater.inflate(mResourceId, null);
		}
		else
		{
			// A recycled row supplies its holder through the tag, and an empty one is created when
			// the tag has none.
			viewHolder=(ViewHolder)convertView.getTag();
			if(viewHolder==null)
			{
				viewHolder=new ViewHolder();
			}
		}
		
		// The lookups run for every row, so each holder field is set before it is used, whichever
		// branch above ran.
		viewHolder.field_goodscode=(TextView)convertView.findViewById(R.id.field_goodscode);
		viewHolder.field_qty =(TextView)convertView.findViewById(R.id.field_qty);
		viewHolder.field_sku =(TextView)convertView.findViewById(R.id.field_sku);
		viewHolder.field_model =(TextView)convertView.findViewById(R.id.field_model);
		viewHolder.field_specs =(TextView)convertView.findViewById(R.id.field_specs);
		viewHolder.field_packinfo =(TextView)convertView.findViewById(R.id.field_packinfo);
		viewHolder.field_batch =(TextView)convertView.findViewById(R.id.field_batch);
		viewHolder.field_suppliersku =(TextView)convertView.findViewById(R.id.field_suppliersku);
		viewHolder.field_containercode=(TextView)convertView.findViewById(R.id.field_containercode);
		viewHolder.field_skuinfo =(TextView)convertView.findViewById(R.id.field_skuinfo);

		viewHolder.field_goodscode.setText(order.getGoodsCode());
		// Progress is scanned over expected. For example, 5 and 6 give "5/6".
		viewHolder.field_qty.setText(String.valueOf(order.getQtyScan())+"/"+String.valueOf(order.getQty()));
		viewHolder.field_sku.setText(order.getSKU());
		// Pack info is the quantity in a box, the unit and the box unit, separated by slashes,
		// such as "24/pcs/box".
		viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInBox())+"/"+order.getUnit()+"/"+order.getUnitBox());
		viewHolder.field_model.setText(order.getModel());
		viewHolder.field_specs.setText(order.getSpecs());
		viewHolder.field_batch.setText(order.getBatchInv());
		viewHolder.field_containercode.setText(order.getContainerCode());


		// When getLunTai is 1, the text starts with the SKU name and each non-null, non-empty
		// attribute is appended after a slash. For example, the name "T1" with figure "205/55R16",
		// load index "91" and an empty speed level gives "T1/205/55R16/91".
		if(order.getLunTai()==1)
		{
			String strAttrs = order.getSkuName();
			if(order.getFigure()!=null&&!order.getFigure().equalsIgnoreCase(""))
				strAttrs+="/"+order.getFigure();
			if(order.getLoadIndex()!=null&&!order.getLoadIndex().equalsIgnoreCase(""))
				strAttrs+="/"+order.getLoadIndex();
			if(order.getSpeedLevel()!=null&&!order.getSpeedLevel().equalsIgnoreCase(""))
				strAttrs+="/"+order.getSpeedLevel();
			viewHolder.field_skuinfo.setText(strAttrs);
		}else
			viewHolder.field_skuinfo.setText(order.getSkuName());

		
		// Equality comes first, so a complete line is light green, even at 0 of 0. A partial or
		// overscanned count, such as 5 of 6 or 7 of 6, uses R.color.yellow, and an unscanned line
		// is white.
		if(order.getQtyScan() == order.getQty())
			convertView.setBackgroundResource(R.color.lightgreen);
		else if(order.getQtyScan()>0)
			convertView.setBackgroundResource(R.color.yellow);
		else
			convertView.setBackgroundResource(R.color.white);
		
		return convertView;
	}
}
