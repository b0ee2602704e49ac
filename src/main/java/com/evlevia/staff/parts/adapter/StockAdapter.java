/*
 * Turns each Stock in the constructor's list into a row of the given layout, showing product code,
 * model, batch, product name, supplier code and stock quantity. A new row is inflated only when no
 * recycled view is offered. A recycled row reuses the ViewHolder in its tag, or has its six text
 * views found again.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.Stock;

import java.util.List;

public class StockAdapter extends ArrayAdapter<Stock> {

    /**
     * Layout resource from the constructor, inflated once for each row that has no recycled view.
     */
    private int mResourceId;
    private Context context;
    public int selectPostion = 0;

    public StockAdapter(Context context, int resource, List<Stock> orders) {
        super(context, resource, orders);
        this.mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Stock order = getItem(position); // 获取当前项的实例
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);

            viewHolder.field_productcode = convertView.findViewById(R.id.field_productcode);
            viewHolder.field_model = convertView.findViewById(R.id.field_model);
            viewHolder.field_batch = convertView.findViewById(R.id.field_batch);
            viewHolder.field_productname = convertView.findViewById(R.id.field_productname);
            viewHolder.field_suppliercode = convertView.findViewById(R.id.field_suppliercode);
            viewHolder.field_stock_qty = convertView.findViewById(R.id.field_stock_qty);

        } else {
            // Without a holder in the recycled row's tag, a fresh one is built by finding the six
            // views in that row.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_productcode = convertView.findViewById(R.id.field_productcode);
                viewHolder.field_model = convertView.findViewById(R.id.field_model);
                viewHolder.field_batch = convertView.findViewById(R.id.field_batch);
                viewHolder.field_productname = convertView.findViewById(R.id.field_productname);
                viewHolder.field_suppliercode = convertView.findViewById(R.id.field_suppliercode);
                viewHolder.field_stock_qty = convertView.findViewById(R.id.field_stock_qty);
            }
        }

        // Every text field is written on each call, so a recycled row never keeps the previous
        // item's values.
        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_model.setText(order.getModel());
        viewHolder.field_batch.setText(order.getBatch());
        viewHolder.field_suppliercode.setText(order.getSupplierCode());
        viewHolder.field_productname.setText(order.getProductName());
        // String.valueOf turns the count into text; an int passed straight to setText is read as a
        // string resource id instead of being shown as a number.
        viewHolder.field_stock_qty.setText(String.valueOf(order.getQtyStock()));

        return convertView;
    }

    /**
     * Keeps the six text views found in one row; each field is named after the view id it is
     * looked up by.
     */
    public final class ViewHolder {
        public TextView field_productcode;
        public TextView field_model;
        public TextView field_batch;
        public TextView field_productname;
        public TextView field_suppliercode;
        public TextView field_stock_qty;
    }
}
