/*
 * Shows OutOrderDetail lines during outbound scanning. Each row holds model, a scanned-over-total
 * quantity, product code, units per box, product name, box type and an optional container code.
 * getView recycles or inflates the row, resolves a ViewHolder and writes the text. It hides the
 * container field when the code is empty, then colours the row by scan progress with the same
 * thresholds as the order-level scan list.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.OutOrderDetail;
import com.evlevia.staff.util.StringUtils;

import java.util.List;

/**
 * 出库扫描明细Adapter
 */
public class ScanOutDetailAdapter extends ArrayAdapter<OutOrderDetail> {
	
    /**
     * Layout id for every inflated row, also handed to the superclass.
     */
    private int mResourceId; 
    public int selectPostion=0;
	private Context context;
	
	 public ScanOutDetailAdapter(Context context, int resourceId, List<OutOrderDetail> objects) {
	        super(context, resourceId, objects);
	        mResourceId = resourceId;
	    }
	 //adatper的核心代码 
	    @Override 
	    public View getView(int position, View convertView, ViewGroup parent) { 
	    	OutOrderDetail fruit = getItem(position); //获取当前项的数据

	        ViewHolder viewHolder; 
	       
	        // Nothing to recycle, so a row is inflated without a parent and its seven views are
	        // looked up.
	        if (convertView == null) { 
	            viewHolder = new ViewHolder();

	            LayoutInflater inflater = LayoutInflater.from(getContext()); 
	            convertView = inflater.inflate(mResourceId, null);//实例化一个对象 
	            viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model);
	            viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
	            viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode);
	            viewHolder.field_qty_in_unit = (TextView)convertView.findViewById(R.id.field_qty_in_unit);
	            viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);  
	            viewHolder.field_boxtype = (TextView)convertView.findViewById(R.id.field_boxtype);
	            viewHolder.field_containercode = (TextView)convertView.findViewById(R.id.field_containercode);
	        }else { 
	            // If a recycled row's tag holds no ViewHolder, the seven lookups are repeated into
	            // a new one.
	            viewHolder = (ViewHolder) convertView.getTag();
	            
	            if(viewHolder==null){
	            		viewHolder= new ViewHolder();
	            
	            viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model);
	            viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
	            viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode);
	            viewHolder.field_qty_in_unit = (TextView)convertView.findViewById(R.id.field_qty_in_unit);
	            viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);  
	            viewHolder.field_boxtype = (TextView)convertView.findViewById(R.id.field_boxtype);
	            viewHolder.field_containercode = (TextView)convertView.findViewById(R.id.field_containercode);
	            }
	        }
	        
	        viewHolder.field_model.setText(fruit.getModel());
	        // Scanned count over required count: 3 scanned of 5 reads 3/5.
	        viewHolder.field_qty.setText(String.valueOf(fruit.getQtyScan())+ "/" + String.valueOf(fruit.getQty()));
	        viewHolder.field_productcode.setText(fruit.getProductCode());
	        viewHolder.field_qty_in_unit.setText(String.valueOf(fruit.getQtyInUint()));
	        viewHolder.field_productname.setText(fruit.getProductName());
	        viewHolder.field_boxtype.setText(fruit.getBoxType());
	        // Visibility is set in both branches because rows are reused. Without that, a row
	        // hidden for an item lacking a container would stay hidden for the next item that has
	        // one. Emptiness is decided by StringUtils.isEmpty.
	        if(StringUtils.isEmpty(fruit.getContainerCode())){
	        	viewHolder.field_containercode.setVisibility(View.GONE); 
	        }else{
	        	viewHolder.field_containercode.setVisibility(View.VISIBLE); 
	        }
	        // 0 scanned is white; fewer than required is yellow (3 of 5); equal or more is green
	        // (5 or 6 of 5).
	        if(fruit.getQtyScan() == 0){
	        	convertView.setBackgroundResource(R.color.white);
	        }else if(fruit.getQty()>fruit.getQtyScan()){
	        	convertView.setBackgroundResource(R.color.listitem_yellow);
	        }else{
	        	convertView.setBackgroundResource(R.color.lightgreen);
	        }
	        // The text is written even when the view is hidden, so the field never keeps a
	        // previous item's container code.
	        viewHolder.field_containercode.setText(fruit.getContainerCode());
	        return convertView; 
	    } 

	    /**
	     * Holds the seven TextViews of one row.
	     */
	    public final class ViewHolder { 
	        public TextView field_model;	         
	        public TextView field_qty;
	        public TextView field_productcode;
	        public TextView field_qty_in_unit;
	        public TextView field_productname;
	        public TextView field_boxtype;
	        public TextView field_containercode;
	    } 
	 
}
