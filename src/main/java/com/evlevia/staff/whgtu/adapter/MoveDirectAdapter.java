/*
 * Renders one row per MoveDirect record with six text fields: the barcode, the container code from
 * getFContainerCode, the model, the batch, the product code and the supplier code. Rows are
 * inflated from the layout id given at construction or rewritten in place when the list recycles
 * one. ViewHolder collects the six text views found by id. No colour is applied, so each row keeps
 * the layout's background.
 */
package com.evlevia.staff.whgtu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.whgtu.model.MoveDirect;

import java.util.List;

public class MoveDirectAdapter extends ArrayAdapter<MoveDirect> {
	/**
	 * Layout id for each row, also passed on to ArrayAdapter.
	 */
	private int mResourceId;
	private Context context;
    public int selectPostion = 0;

    public MoveDirectAdapter(Context context, int textViewResourceId, List<MoveDirect> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;	
      
    }


    /**
     * Group of the six row views, each filled from findViewById when a holder is built.
     */
    public final class ViewHolder
    {
        public TextView field_barcode;
        public TextView field_containercode;
        public TextView field_model;
        public TextView field_batch; // 批次
        public TextView field_productcode; // 商品代码
        public TextView field_suppliercode; // 货主
    }

    /**
     * Returns the filled row for position, reusing convertView when the list provides it.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
		MoveDirect order = getItem(position);
        // Fresh row: inflate the layout without a parent and find the six views by id.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
            viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_suppliercode = (TextView) convertView.findViewById(R.id.field_suppliercode);
        } else {
           // A recycled row is read for a holder in its tag; when there is none, all six views are
           // found again so each field below is written.
           viewHolder = (ViewHolder) convertView.getTag();
           if(viewHolder==null)
           {
        	    viewHolder = new ViewHolder();
                viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
                viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_suppliercode = (TextView) convertView.findViewById(R.id.field_suppliercode);
           }
        }
        viewHolder.field_barcode.setText(order.getBarcode());
        // The container column shows the value from getFContainerCode.
        viewHolder.field_containercode.setText(order.getFContainerCode());
        viewHolder.field_model.setText(order.getModel());
        viewHolder.field_batch.setText(order.getBatch());
        viewHolder.field_productcode.setText(order.getProductCode());
        // All six texts are rewritten on each call, so a recycled row shows only the current
        // record's data.
        viewHolder.field_suppliercode.setText(order.getSupplierCode());
        
        return convertView;
    }
}
