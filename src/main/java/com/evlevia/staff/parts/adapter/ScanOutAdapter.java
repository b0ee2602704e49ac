/*
 * Lists OutOrder records for outbound scanning, one row each. A row shows house code, order
 * number, quantity, supplier name and code, and an order time that DateUtil formats as month-day
 * hour:minute. getView recycles or inflates the row, resolves a ViewHolder and writes the fields.
 * It then colours the row by scan progress against the ordered quantity.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.OutOrder;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

/**
 * 出库扫描Adapter
 */
public class ScanOutAdapter extends ArrayAdapter<OutOrder> {
	
    /**
     * Row layout id inflated for each new row and handed to the superclass.
     */
    private int mResourceId; 
    public int selectPostion=0;
	private Context context;
	
	 public ScanOutAdapter(Context context, int resourceId, List<OutOrder> objects) {
	        super(context, resourceId, objects);
	        mResourceId = resourceId;
	    }
	 //adatper的核心代码 
	    @Override 
	    public View getView(int position, View convertView, ViewGroup parent) { 
	    	OutOrder fruit = getItem(position); //获取当前项的数据

	        ViewHolder viewHolder; 
	       
	        // With no row to reuse, one is inflated without a parent and its six views are looked
	        // up.
	        if (convertView == null) { 
	            viewHolder = new ViewHolder();

	            LayoutInflater inflater = LayoutInflater.from(getContext()); 
	            convertView = inflater.inflate(mResourceId, null);//实例化一个对象 
	            viewHolder.field_orderno = (TextView)convertView.findViewById(R.id.field_orderno);
	            viewHolder.field_suppliername = (TextView)convertView.findViewById(R.id.field_suppliername);
	            viewHolder.field_suppliercode = (TextView)convertView.findViewById(R.id.field_suppliercode);
	            viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
	            viewHolder.field_orderdate = (TextView)convertView.findViewById(R.id.field_orderdate);
	            viewHolder.field_housecode = (TextView)convertView.findViewById(R.id.field_housecode);	            
	        }else { 
	            // A recycled row with no ViewHolder in its tag gets the same six lookups into a
	            // fresh holder.
	            viewHolder = (ViewHolder) convertView.getTag();
	            
	            if(viewHolder==null){
	            		viewHolder= new ViewHolder();
	            
	            viewHolder.field_orderno = (TextView)convertView.findViewById(R.id.field_orderno);
	            viewHolder.field_suppliername = (TextView)convertView.findViewById(R.id.field_suppliername);
	            viewHolder.field_suppliercode = (TextView)convertView.findViewById(R.id.field_suppliercode);
	            viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
	            viewHolder.field_orderdate = (TextView)convertView.findViewById(R.id.field_orderdate);
	            viewHolder.field_housecode = (TextView)convertView.findViewById(R.id.field_housecode);
	            }
	        }
	        
	        viewHolder.field_housecode.setText(fruit.getHouseCode());
	        viewHolder.field_orderno.setText(fruit.getOrderNo());
	        // Only the ordered quantity is shown as text; scan progress appears only through the
	        // background colour below.
	        viewHolder.field_qty.setText(String.valueOf(fruit.getQty()));
	        viewHolder.field_suppliername.setText(fruit.getSupplierName());
	        viewHolder.field_suppliercode.setText(fruit.getSupplierCode());
	        viewHolder.field_orderdate.setText(DateUtil.format(fruit.getOrderDate(),"MM-dd HH:mm"));
	        // The scan count is tested first, so 0 scanned is white even when the order quantity
	        // is also 0. Scanned below the order is yellow (2 of 6); scanned equal to or above it
	        // is green (6 or 7 of 6). Every branch sets a colour, so a reused row loses its old
	        // one.
	        if(fruit.getQtyScan() == 0){
	        	convertView.setBackgroundResource(R.color.white);
	        }else if(fruit.getQty()>fruit.getQtyScan()){
	        	convertView.setBackgroundResource(R.color.listitem_yellow);
	        }else{
	        	convertView.setBackgroundResource(R.color.lightgreen);
	        }
	        return convertView; 
	    } 

	    /**
	     * Holds the six TextViews of one row.
	     */
	    public final class ViewHolder { 
	        public TextView field_orderno;	        
	        public TextView field_suppliername;
	        public TextView field_suppliercode;
	        public TextView field_qty;
	        public TextView field_orderdate;
	        public TextView field_housecode;

	    } 
	 
}
