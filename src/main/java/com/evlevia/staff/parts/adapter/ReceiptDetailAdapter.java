/*
 * Binds each ReceiptDetail in the list to one row inflated from the layout id given at
 * construction, filling eight text fields: model, quantity, delivered quantity, scanned total,
 * product code, units per box, product name and box type. getView either inflates a new row or
 * reuses the recycled one. Both paths end with a ViewHolder whose TextView references come from
 * findViewById, and getView then writes every field from the current item. No background colour is
 * set here, so row colour is left to the layout.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.ReceiptDetail;

import java.util.List;

/**
 * 收货单详情 
 */
public class ReceiptDetailAdapter extends ArrayAdapter<ReceiptDetail> {
	
    /**
     * Layout resource inflated for every new row; the same id is also handed to the ArrayAdapter
     * superclass.
     */
    private int mResourceId; 
    public int selectPostion=0;
	private Context context;
	
	 public ReceiptDetailAdapter(Context context, int resourceId, List<ReceiptDetail> objects) {
	        super(context, resourceId, objects);
	        mResourceId = resourceId;
	    }
	 //adatper的核心代码 
	    @Override 
	    public View getView(int position, View convertView, ViewGroup parent) { 
	    	// Row data for this position, read by getItem from the list passed to the constructor.
	    	ReceiptDetail fruit = getItem(position); //获取当前项的数据

	        ViewHolder viewHolder; 
	       
	        // A null convertView means the list has no row to recycle, so a new one is inflated
	        // and all eight views are looked up.
	        if (convertView == null) { 
	            viewHolder = new ViewHolder();

	            LayoutInflater inflater = LayoutInflater.from(getContext()); 
	            // No parent is passed, so the row is created unattached and the list view attaches
	            // the returned view itself.
	            convertView = inflater.inflate(mResourceId, null);//实例化一个对象 
	            viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model);
	            viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
	            viewHolder.field_qtydelivery = (TextView)convertView.findViewById(R.id.field_qtydelivery);
	            viewHolder.field_total_qtyscan = (TextView)convertView.findViewById(R.id.field_total_qtyscan);
	            viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode);
	            viewHolder.field_qty_in_unit = (TextView)convertView.findViewById(R.id.field_qty_in_unit);
	            viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);
	            viewHolder.field_boxtype = (TextView)convertView.findViewById(R.id.field_boxtype);
	           
	            
	            
	          
	        }else { 
	            // A recycled row may carry a ViewHolder in its tag. When it holds none, the branch
	            // below builds a new holder by looking up the same eight ids again, so both paths
	            // reach the setText calls with the same references.
	            viewHolder = (ViewHolder) convertView.getTag();
	            
	            if(viewHolder==null){
	            		viewHolder= new ViewHolder();
	            
	           
	            viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model);
	            viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
	            viewHolder.field_qtydelivery = (TextView)convertView.findViewById(R.id.field_qtydelivery);
	            viewHolder.field_total_qtyscan = (TextView)convertView.findViewById(R.id.field_total_qtyscan);
	            viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode);
	            viewHolder.field_qty_in_unit = (TextView)convertView.findViewById(R.id.field_qty_in_unit);
	            viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);
	            viewHolder.field_boxtype = (TextView)convertView.findViewById(R.id.field_boxtype);
	            
	            }
	        }
	        
	        // Every field is rewritten on each call, so a recycled row never keeps text from the
	        // item it showed before.
	        viewHolder.field_model.setText(fruit.getModel());
	        // Numbers go through String.valueOf because an int passed straight to setText is taken
	        // as a string resource id instead of text.
	        viewHolder.field_qty.setText(String.valueOf(fruit.getQty()));
	        viewHolder.field_qtydelivery.setText(String.valueOf(fruit.getQtyDelivery()));
	        viewHolder.field_total_qtyscan.setText(String.valueOf(fruit.getQtyScan()));
	        viewHolder.field_productcode.setText(fruit.getProductCode());
	        viewHolder.field_qty_in_unit.setText(String.valueOf(fruit.getQtyInUint()));
	       
	        viewHolder.field_productname.setText(fruit.getProductName());
	        viewHolder.field_boxtype.setText(fruit.getBoxType());

	       
	       
	        return convertView; 
	    } 

	    /**
	     * Holds the eight TextViews of one row, so the code that fills the row works against a
	     * single object.
	     */
	    public final class ViewHolder { 
	        public TextView field_model;	         
	        public TextView field_qty;
	        public TextView field_qtydelivery;
	        public TextView field_total_qtyscan;
	        public TextView field_productcode;
	        public TextView field_qty_in_unit;	         
	        public TextView field_productname;
	        public TextView field_boxtype;
	        

	    } 
	 
}
