/*
 * Renders each ReceiptDetail as a repacking row showing order number, a repacked-over-total
 * quantity, units per box, goods code, model and product name. getView reuses or inflates a row,
 * resolves a ViewHolder and writes the text. Finally it colours the row by how far repacking has
 * progressed, so progress is visible in the list at a glance.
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
 * 收货单重新装箱
 */
public class ReceiptReboxAdapter extends ArrayAdapter<ReceiptDetail> {
	
    /**
     * Layout id inflated for each new row and handed to the superclass.
     */
    private int mResourceId; 
    public int selectPostion=0;
	private Context context;
	
	 public ReceiptReboxAdapter(Context context, int resourceId, List<ReceiptDetail> objects) {
	        super(context, resourceId, objects);
	        mResourceId = resourceId;
	    }
	 //adatper的核心代码 
	    @Override 
	    public View getView(int position, View convertView, ViewGroup parent) { 
	    	ReceiptDetail fruit = getItem(position); //获取当前项的数据

	        ViewHolder viewHolder; 
	       
	        // With nothing to recycle, a fresh row is inflated without a parent and its six views
	        // are looked up.
	        if (convertView == null) { 
	            viewHolder = new ViewHolder();

	            LayoutInflater inflater = LayoutInflater.from(getContext()); 
	            convertView = inflater.inflate(mResourceId, null);//实例化一个对象 
	            viewHolder.field_orderno = (TextView)convertView.findViewById(R.id.field_orderno);
	            viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
	            viewHolder.field_qtyinuint = (TextView)convertView.findViewById(R.id.field_qtyinuint);
	            viewHolder.field_goodscode = (TextView)convertView.findViewById(R.id.field_goodscode);
	            viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model);
	            viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);
	           
	          
	        }else { 
	            // A recycled row whose tag holds no ViewHolder gets a new holder filled by the
	            // same six lookups.
	            viewHolder = (ViewHolder) convertView.getTag();
	            
	            if(viewHolder==null){
	            		viewHolder= new ViewHolder();
	            
	            viewHolder.field_orderno = (TextView)convertView.findViewById(R.id.field_orderno);
	            viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
	            viewHolder.field_qtyinuint = (TextView)convertView.findViewById(R.id.field_qtyinuint);
	            viewHolder.field_goodscode = (TextView)convertView.findViewById(R.id.field_goodscode);	           
	            viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);
	            viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model);
	            }
	        }
	        
	        viewHolder.field_orderno.setText(fruit.getOrderNo());
	        // Shows the repacked count before the total: 4 repacked of 10 reads 4/10.
	        viewHolder.field_qty.setText(String.valueOf(fruit.getQtyReBox())+"/"+String.valueOf(fruit.getQty()));
	        viewHolder.field_qtyinuint.setText(String.valueOf(fruit.getQtyInUint()));
	        viewHolder.field_goodscode.setText(fruit.getGoodsCode());
	        viewHolder.field_model.setText(fruit.getModel());
	        viewHolder.field_productname.setText(fruit.getProductName());
	       
	       // Green when repacked equals total (10 of 10), yellow when some but not all are done (4
	       // of 10). White covers everything else, including none done (0 of 10) and more repacked
	       // than the total (12 of 10). Each branch sets a colour, so a recycled row never keeps
	       // the previous item's background.
	       if(fruit.getQtyReBox()==fruit.getQty()){
				convertView.setBackgroundResource(R.color.lightgreen);
			}else if((fruit.getQty()>fruit.getQtyReBox())&&fruit.getQtyReBox()>0){
				convertView.setBackgroundResource(R.color.listitem_yellow);
			}else{
				convertView.setBackgroundResource(R.color.white);
			}
	       
	       
	        return convertView; 
	    } 

	    /**
	     * Holds the six TextViews of one row.
	     */
	    public final class ViewHolder { 
	        public TextView field_orderno;	         
	        public TextView field_qty;
	        public TextView field_qtyinuint;
	        public TextView field_goodscode;
	        public TextView field_productname;
	        public TextView field_model;
	        

	    } 
	 
}
