/*
 * Lists Receipt headers for signing. Each row shows order number, a quantity pair, supplier
 * delivery number, receiving person, planned receipt time, vehicle number, creation time and house
 * code. getView gets a row by recycling or inflating it, resolves a ViewHolder and writes all
 * fields, formatting both dates through DateUtil with a month, day, hour and minute pattern. It
 * then picks a background from how the quantity compares with the delivered quantity.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.Receipt;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

/**
 * 收货单签收Adapter
 */
public class ReceiptSignAdapter extends ArrayAdapter<Receipt> {
	
    /**
     * Row layout id, used by every inflate call and handed to the superclass.
     */
    private int mResourceId; 
    public int selectPostion=0;
	private Context context;
	
	 public ReceiptSignAdapter(Context context, int resourceId, List<Receipt> objects) {
	        super(context, resourceId, objects);
	        mResourceId = resourceId;
	    }
	 //adatper的核心代码 
	    @Override 
	    public View getView(int position, View convertView, ViewGroup parent) { 
	    	// Receipt header for this position, read from the list given to the constructor.
	    	Receipt fruit = getItem(position); //获取当前项的数据

	        ViewHolder viewHolder; 
	       
	        // No row to recycle, so one is inflated without a parent and its eight views are
	        // looked up.
	        if (convertView == null) { 
	            viewHolder = new ViewHolder();

	            LayoutInflater inflater = LayoutInflater.from(getContext()); 
	            convertView = inflater.inflate(mResourceId, null);//实例化一个对象 
	            viewHolder.field_orderno = (TextView)convertView.findViewById(R.id.field_orderno);
	            viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
	            viewHolder.field_supplierdeliveryno = (TextView)convertView.findViewById(R.id.field_supplierdeliveryno);
	            viewHolder.field_receiptpersone = (TextView)convertView.findViewById(R.id.field_receiptpersone);
	            viewHolder.field_receipt_date_plan = (TextView)convertView.findViewById(R.id.field_receipt_date_plan);  
	            viewHolder.field_carnumber = (TextView)convertView.findViewById(R.id.field_carnumber); 
	            viewHolder.field_cratedate = (TextView)convertView.findViewById(R.id.field_cratedate);
	            viewHolder.field_housecode = (TextView)convertView.findViewById(R.id.field_housecode);
	          
	        }else { 
	            // When a recycled row's tag holds no ViewHolder, its eight views are looked up
	            // again into a new holder, so the setText calls below always have references to
	            // write to.
	            viewHolder = (ViewHolder) convertView.getTag();
	            
	            if(viewHolder==null){
	            		viewHolder= new ViewHolder();
	            
	            viewHolder.field_orderno = (TextView)convertView.findViewById(R.id.field_orderno);
	            viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
	            viewHolder.field_supplierdeliveryno = (TextView)convertView.findViewById(R.id.field_supplierdeliveryno);
	            viewHolder.field_receiptpersone = (TextView)convertView.findViewById(R.id.field_receiptpersone);
	            viewHolder.field_receipt_date_plan = (TextView)convertView.findViewById(R.id.field_receipt_date_plan);  
	            viewHolder.field_carnumber = (TextView)convertView.findViewById(R.id.field_carnumber); 
	            viewHolder.field_cratedate = (TextView)convertView.findViewById(R.id.field_cratedate); 
	            viewHolder.field_housecode = (TextView)convertView.findViewById(R.id.field_housecode);
	            }
	        }
	        
	        viewHolder.field_orderno.setText(fruit.getOrderNo());
	        // Quantity first and delivered quantity second: 5 against 20 delivered shows 5/20.
	        viewHolder.field_qty.setText(String.valueOf(fruit.getQty())+"/"+String.valueOf(fruit.getQtyDelivery()));
	        viewHolder.field_supplierdeliveryno.setText(fruit.getSupplierDeliveryNo());
	        viewHolder.field_receiptpersone.setText(fruit.getReceiptPerson());
	        // Both dates share one pattern, so the planned time and the creation time appear in
	        // the same month-day hour:minute form.
	        viewHolder.field_receipt_date_plan.setText(DateUtil.format(fruit.getReceiptDatePlan(),"MM月dd日 HH:mm"));
	        viewHolder.field_carnumber.setText(fruit.getCarNumber());
	        viewHolder.field_cratedate.setText(DateUtil.format(fruit.getCreateDate(),"MM月dd日 HH:mm"));
	        viewHolder.field_housecode.setText(fruit.getHouseCode());
	        
			// Green when quantity matches delivery (20 and 20), and yellow when delivery exceeds a
			// non-zero quantity (delivery 20, quantity 5). Everything else is white, such as
			// quantity 0 or quantity above delivery (delivery 20, quantity 25). Every branch sets
			// a colour, so recycled rows never show the old item's state.
			if(fruit.getQtyDelivery()==fruit.getQty()){
				convertView.setBackgroundResource(R.color.lightgreen);
			}else if((fruit.getQtyDelivery()>fruit.getQty())&&fruit.getQty()>0){
				convertView.setBackgroundResource(R.color.listitem_yellow);
			}else{
				convertView.setBackgroundResource(R.color.white);
			}
		
			
	        return convertView; 
	    } 

	    /**
	     * Holds the eight TextViews of one row.
	     */
	    public final class ViewHolder { 
	        public TextView field_orderno;	         
	        public TextView field_qty;	         
	        public TextView field_receiptpersone;	         
	        public TextView field_receipt_date_plan;
	        public TextView field_supplierdeliveryno;
	        public TextView field_carnumber;
	        public TextView field_cratedate;
	        public TextView field_housecode;

	    } 
	 
}
