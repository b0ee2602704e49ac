/*
 * Builds the rows of a list of CheckOrderBarcode records, one barcode per row. Each row shows the
 * barcode, model, product code and container code, then a status label and a background colour,
 * both picked from the record's status code. New rows come from inflating the layout id passed at
 * construction, and rows the list recycles are refilled in place. ViewHolder groups the five text
 * views found by id for one fill.
 */
package com.evlevia.staff.whgtu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.whgtu.model.CheckOrderBarcode;

import java.util.List;

public class CheckOrderBarcodeAdapter extends ArrayAdapter<CheckOrderBarcode> {
	/**
	 * Row layout id, inflated for each new row and also handed to ArrayAdapter.
	 */
	private int mResourceId;
	private Context context;
    public int selectPostion = 0;

    public CheckOrderBarcodeAdapter(Context context, int textViewResourceId, List<CheckOrderBarcode> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;	
       
    }


    public final class ViewHolder
    {
        public TextView field_barcode;
        public TextView field_model;
        public TextView field_productcode;
        public TextView field_containercode;
        public TextView field_status; // 状态

    }

    /**
     * Gets the record for position and either inflates a fresh row or refills the recycled
     * convertView.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
		CheckOrderBarcode order = getItem(position);
        // No recycled row: inflate the layout with no parent and find the five views by id.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
            viewHolder.field_status = (TextView) convertView.findViewById(R.id.field_status);
        } else {
            // The tag of a recycled row is read for a holder; with none there, the five views are
            // looked up again so the fill below always has a holder to write to.
            viewHolder = (ViewHolder) convertView.getTag();
            if(viewHolder==null)
            {
                viewHolder = new ViewHolder();
                viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
                viewHolder.field_status = (TextView) convertView.findViewById(R.id.field_status);
            }
        }
        viewHolder.field_barcode.setText(order.getBarcode());
        viewHolder.field_model.setText(order.getModel());
        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_containercode.setText(order.getContainerCode());
        // Status sets label and colour together: 1 is green with the label for normal; 2, 3 and 4
        // share the yellow background and differ only in label; any other code, such as 0, falls
        // to white and the label for not scanned. Both are written in every branch so a recycled
        // row never keeps the previous record's text or colour.
        if(order.getStatus() == 1) 
		{
        	convertView.setBackgroundResource(R.color.lightgreen); 
        	viewHolder.field_status.setText("正常");
		}
		else if(order.getStatus()==2) 
		{
			convertView.setBackgroundResource(R.color.listitem_yellow);
			// Label for a barcode found in the wrong storage location.
			viewHolder.field_status.setText("放错库位");
		}else if(order.getStatus()==3) 
		{
			convertView.setBackgroundResource(R.color.listitem_yellow);
			// Label for a barcode that was never put into stock.
			viewHolder.field_status.setText("未入库");
		}
		else if(order.getStatus()==4) 
		{
			convertView.setBackgroundResource(R.color.listitem_yellow);
			// Label for a barcode already shipped out.
			viewHolder.field_status.setText("已出库");
		}else
		{
			// Default for every status outside 1 to 4.
			convertView.setBackgroundResource(R.color.white);
			viewHolder.field_status.setText("未扫描");
		}
      
        return convertView;
    }
}
