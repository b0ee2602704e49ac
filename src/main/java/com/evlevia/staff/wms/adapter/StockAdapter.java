/*
 * Binds Stock records to list rows. ArrayAdapter holds the list and calls getView for each visible
 * position. getView inflates the layout given to the constructor, or reuses a recycled row, then
 * finds six text views through a ViewHolder and fills them from the record at that position. It
 * shows product code, model, batch, supplier code, product name and stock quantity, and keeps no
 * row state between calls beyond the recycled view itself.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.Stock;

import java.util.List;

public class StockAdapter extends ArrayAdapter<Stock> {
    private Context context;
    /**
     * Layout resource passed by the caller and inflated in getView. It must contain every field_
     * id looked up there, or findViewById returns null and the later setText call throws.
     */
    private int mResourceId;
    public int selectPostion = 0;

    public StockAdapter(Context context, int resource, List<Stock> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    /**
     * Returns the row for position. The row is either newly inflated, when the list has no view to
     * recycle, or the recycled convertView bound to the new record.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        Stock order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
            viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
            viewHolder.field_suppliercode = (TextView) convertView.findViewById(R.id.field_suppliercode);
            viewHolder.field_stock_qty = (TextView)convertView.findViewById(R.id.field_stock_qty);
        } else {
            // A recycled row may carry no tag; in that case the six views are looked up again on
            // it.
            viewHolder = (ViewHolder) convertView.getTag();
            if(viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
                viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
                viewHolder.field_suppliercode = (TextView) convertView.findViewById(R.id.field_suppliercode);
                viewHolder.field_stock_qty = (TextView)convertView.findViewById(R.id.field_stock_qty);

            }
        }

        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_model.setText(order.getModel());
        viewHolder.field_batch.setText(order.getBatch());
        viewHolder.field_suppliercode.setText(order.getSupplierCode());
        viewHolder.field_productname.setText(order.getProductName());
        // The quantity is converted to a String first, because passing a number straight to
        // setText could select the resource-id overload instead of showing text.
        viewHolder.field_stock_qty.setText(String.valueOf(order.getQtyStock()));
        return convertView;
    }

    public final class ViewHolder {
        public TextView field_productcode;
        public TextView field_model;
        public TextView field_batch;
        public TextView field_productname;
        public TextView field_suppliercode;
        public TextView field_stock_qty;
    }
}
