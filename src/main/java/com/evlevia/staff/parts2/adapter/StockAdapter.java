/*
 * Binds Stock entries to list rows built from the layout id passed to the constructor, one row per
 * entry. getView inflates a row when none is supplied or reuses the recycled one, resolves its six
 * TextViews into a ViewHolder and copies product code, model, batch, supplier code, product name
 * and stock quantity into them. Rows carry no per-state colouring, so a reused row only needs its
 * texts overwritten.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.Stock;

import java.util.List;

public class StockAdapter extends ArrayAdapter<Stock> {

    private Context context;
    public int selectPostion = 0;
    private int mResourceId;

    /**
     * The same layout id goes to ArrayAdapter and is kept in mResourceId, which getView inflates
     * for every new row.
     */
    public StockAdapter(Context context, int resourceId, List<Stock> orders) {
        super(context, resourceId, orders);//重写构造函数，
        mResourceId = resourceId;//传进来每一行item的布局id
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The entry at this position must not be null, because its getters are called below
        // without a check.
        Stock order = getItem(position);
        ViewHolder viewHolder;//每一行的ViewHolder的控件

        if (convertView == null) {
            //将ViewHolder的控件都存起来
            viewHolder = new ViewHolder();
            //填充这个view赋值我们自定义好的item页面
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);

            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
            viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
            viewHolder.field_suppliercode = (TextView) convertView.findViewById(R.id.field_suppliercode);
            viewHolder.field_stock_qty = (TextView) convertView.findViewById(R.id.field_stock_qty);
        } else {
            //存在则取出Tag
            viewHolder = (ViewHolder) convertView.getTag();
            // A reused row without a holder tag, the usual case since no setTag call appears here,
            // gets its six views looked up again before binding.
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
                viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
                viewHolder.field_suppliercode = (TextView) convertView.findViewById(R.id.field_suppliercode);
                viewHolder.field_stock_qty = (TextView) convertView.findViewById(R.id.field_stock_qty);
            }
        }

        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_model.setText(order.getModel());
        viewHolder.field_batch.setText(order.getBatch());
        viewHolder.field_suppliercode.setText(order.getSupplierCode());
        viewHolder.field_productname.setText(order.getProductName());
        // String.valueOf turns the stock quantity into text; an int handed straight to setText
        // would select the resource-id overload instead.
        viewHolder.field_stock_qty.setText(String.valueOf(order.getQtyStock()));

        return convertView;
    }

    public final class ViewHolder{
        public TextView field_productcode;
        public TextView field_model;
        public TextView field_batch;
        public TextView field_productname;
        public TextView field_suppliercode;
        public TextView field_stock_qty;
    }
}
