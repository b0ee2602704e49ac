/*
 * Renders each Stock record as a list row with its product code, model, batch, product name,
 * supplier code and stock quantity. getView reuses a recycled row when it is given one and takes
 * its views from the row's tag. If the tag holds no holder, it looks the views up again. It then
 * overwrites every field from the record at that position.
 */
package com.evlevia.staff.wh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wh.model.Stock;

import java.util.List;

public class StockAdapter extends ArrayAdapter<Stock> {
    private Context context;
    /**
     * Layout inflated for each new row; it must contain all six field ids looked up in getView.
     */
    private int mResourceId;
    public int selectPostion = 0;

    public StockAdapter(Context context, int textviewResourecId, List<Stock> order) {
        super(context, textviewResourecId, order);
        mResourceId = textviewResourecId;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Record at this position in the list given to the constructor; every field below reads
        // from it.
        Stock order = getItem(position);
        View view;
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(mResourceId, null);

            viewHolder.field_productcode = (TextView) view.findViewById(R.id.field_productcode);
            viewHolder.field_model = (TextView) view.findViewById(R.id.field_model);
            viewHolder.field_batch = (TextView) view.findViewById(R.id.field_batch);
            viewHolder.field_productname = (TextView) view.findViewById(R.id.field_productname);
            viewHolder.field_suppliercode = (TextView) view.findViewById(R.id.field_suppliercode);
            viewHolder.field_stock_qty = (TextView) view.findViewById(R.id.field_stock_qty);
        } else {
            view = convertView;
            // 获取ViewHolder实例
            viewHolder = (ViewHolder) view.getTag();

            // The recycled row's tag holds no holder, so the six views are found again before they
            // are filled.
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_productcode = (TextView) view.findViewById(R.id.field_productcode);
                viewHolder.field_model = (TextView) view.findViewById(R.id.field_model);
                viewHolder.field_batch = (TextView) view.findViewById(R.id.field_batch);
                viewHolder.field_productname = (TextView) view.findViewById(R.id.field_productname);
                viewHolder.field_suppliercode = (TextView) view.findViewById(R.id.field_suppliercode);
                viewHolder.field_stock_qty = (TextView) view.findViewById(R.id.field_stock_qty);
            }
        }
        // All six fields are set on every call, so a recycled row keeps nothing of the record it
        // showed before.
        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_model.setText(order.getModel());
        viewHolder.field_batch.setText(order.getBatch());
        viewHolder.field_suppliercode.setText(order.getSupplierCode());
        viewHolder.field_productname.setText(order.getProductName());
        // String.valueOf shows the quantity as text rather than passing a number to the setText
        // overload that takes a resource id.
        viewHolder.field_stock_qty.setText(String.valueOf(order.getQtyStock()));

        return view;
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
