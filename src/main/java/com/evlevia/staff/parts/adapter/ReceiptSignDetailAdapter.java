/*
 * Shows ReceiptDetail lines for receiving against an order. Each row holds goods code, delivered
 * and received quantities, product code, name and model, a supplier code/name pair, and a box-info
 * triple of units per box, unit and box type. getView recycles or inflates the row, resolves its
 * ViewHolder and writes every field. It then colours the row from the two quantities, marking any
 * non-zero mismatch yellow, whether the quantity is short or over.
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
 * 订单明细接收Adapter
 */
public class ReceiptSignDetailAdapter extends ArrayAdapter<ReceiptDetail> {
	
    /**
     * Layout id inflated for each new row and handed to the superclass.
     */
    private int mResourceId; 
    public int selectPostion=0;
	private Context context;
	
	 public ReceiptSignDetailAdapter(Context context, int resourceId, List<ReceiptDetail> objects) {
	        super(context, resourceId, objects);
	        mResourceId = resourceId;
	    }
	 //adatper的核心代码 
	    @Override 
	    public View getView(int position, View convertView, ViewGroup parent) { 
	    	ReceiptDetail fruit = getItem(position); //获取当前项的数据

	        ViewHolder viewHolder; 
	       
	        // Nothing to recycle, so the row is inflated without a parent and its eight views are
	        // found.
	        if (convertView == null) { 
	            viewHolder = new ViewHolder();

	            LayoutInflater inflater = LayoutInflater.from(getContext()); 
	            convertView = inflater.inflate(mResourceId, null);//实例化一个对象 
	            viewHolder.field_goodscode = (TextView)convertView.findViewById(R.id.field_goodscode);
	            viewHolder.field_qtydelivery = (TextView)convertView.findViewById(R.id.field_qtydelivery);
	            viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode);
	            viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
	            viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);  
	            viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model); 
	            viewHolder.field_supplier = (TextView)convertView.findViewById(R.id.field_supplier);
	            viewHolder.field_box_info = (TextView)convertView.findViewById(R.id.field_box_info);
	        }else { 
	            // When a recycled row's tag holds no ViewHolder, the eight lookups are repeated
	            // into a new one.
	            viewHolder = (ViewHolder) convertView.getTag();
	            
	            if(viewHolder==null){
	            		viewHolder= new ViewHolder();
	            
	            viewHolder.field_goodscode = (TextView)convertView.findViewById(R.id.field_goodscode);
	            viewHolder.field_qtydelivery = (TextView)convertView.findViewById(R.id.field_qtydelivery);
	            viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode);
	            viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
	            viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);  
	            viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model); 
	            viewHolder.field_supplier = (TextView)convertView.findViewById(R.id.field_supplier);
	            viewHolder.field_box_info = (TextView)convertView.findViewById(R.id.field_box_info);
	            }
	        }
	        
	        viewHolder.field_goodscode.setText(fruit.getGoodsCode());
	        viewHolder.field_qtydelivery.setText(String.valueOf(fruit.getQtyDelivery()));
	        viewHolder.field_productcode.setText(fruit.getProductCode());
	        // Numbers are converted with String.valueOf, since a bare int given to setText is read
	        // as a resource id.
	        viewHolder.field_qty.setText(String.valueOf(fruit.getQty()));
	        viewHolder.field_productname.setText(fruit.getProductName());
	        viewHolder.field_model.setText(fruit.getModel());
	        // Joined as code/name, so code S01 with name X shows S01/X; a null part is printed as
	        // the word null by string concatenation.
	        viewHolder.field_supplier.setText(fruit.getSupplierCode()+"/"+fruit.getSupplierName());
	        // Units per box, unit and box type joined with slashes: 12 per box in PCS with type A
	        // reads 12/PCS/A.
	        viewHolder.field_box_info.setText(String.valueOf(fruit.getQtyInUint())+"/"+fruit.getUnit()+"/"+fruit.getBoxType());
	       
			// Checked in order. Equal quantities are green (8 and 8, and also 0 and 0, since this
			// test runs first). A quantity of 0 is white (8 delivered, 0 received). Any other case
			// is yellow, whether short (3 of 8) or over (10 of 8). Each branch sets a colour, so
			// recycled rows are always repainted.
			if(fruit.getQtyDelivery()==fruit.getQty()){
				convertView.setBackgroundResource(R.color.lightgreen);
			}else if(fruit.getQty()==0){
				convertView.setBackgroundResource(R.color.white);
			}else{
				convertView.setBackgroundResource(R.color.listitem_yellow);
			}
			
	        
	        return convertView; 
	    } 

	    /**
	     * Holds the eight TextViews of one row.
	     */
	    public final class ViewHolder { 
	        public TextView field_goodscode;	         
	        public TextView field_qtydelivery;	         
	        public TextView field_productcode;	         
	        public TextView field_qty;
	        public TextView field_productname;
	        public TextView field_model;
	        public TextView field_supplier;
	        public TextView field_box_info;
	    } 
	 
}
