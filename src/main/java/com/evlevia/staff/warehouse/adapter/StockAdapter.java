/*
 * Feeds a list view with one row per stock record, showing product code, model, batch, product
 * name, supplier code and stock quantity. getView inflates the constructor's layout or reuses a
 * recycled row, reaches its six text views through a ViewHolder and writes all six on every call.
 * Unlike the order adapters, it never sets the row background, so rows keep the one their layout
 * defines.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.warehouse.model.Stock;

import java.util.List;

public class StockAdapter extends ArrayAdapter<Stock> {
    private Context context;
    private int mResourceId;

    public int selectPostion = 0;
    /**
     * The id is the full row layout inflated in getView.
     */
    public StockAdapter(Context context, int textViewResourceId,
                                     List<Stock> objects) {
        super(context, textViewResourceId, objects);
        this.mResourceId = textViewResourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        Stock stock = getItem(position);

        ViewHolder viewHolder;

        // A missing convertView means a new row is inflated here, detached from the list until the
        // list adds it.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            //inflate一个布局并传递给view
            view = mInflater.inflate(mResourceId, null);
            //把viewHolder中的相应控件与view中相应id对应
            viewHolder.field_productcode = (TextView) view.findViewById(R.id.field_productcode);
            viewHolder.field_model = (TextView) view.findViewById(R.id.field_model);
            viewHolder.field_batch = (TextView) view.findViewById(R.id.field_batch);
            viewHolder.field_productname = (TextView) view.findViewById(R.id.field_productname);
            viewHolder.field_suppliercode = (TextView) view.findViewById(R.id.field_suppliercode);
            viewHolder.field_stock_qty = (TextView) view.findViewById(R.id.field_stock_qty);
        } else {
            //如果缓存中有View，则直接取出ViewHolder中的View
            view = convertView;//为了更容易理解，这里view仅代表convertView
            // A recycled row without a ViewHolder tag has its six text views looked up again.
            viewHolder = (ViewHolder) view.getTag();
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
        viewHolder.field_productcode.setText(stock.getProductCode());
        viewHolder.field_model.setText(stock.getModel());
        viewHolder.field_batch.setText(stock.getBatch());
        viewHolder.field_suppliercode.setText(stock.getSupplierCode());
        viewHolder.field_productname.setText(stock.getProductName());
        // String.valueOf keeps setText from treating the quantity as a string resource id; a
        // quantity of 40 shows as "40".
        viewHolder.field_stock_qty.setText(String.valueOf(stock.getQtyStock()));
        return view;

    }


    /**
     * Caches the six text views of one row so getView fills them by field.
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
