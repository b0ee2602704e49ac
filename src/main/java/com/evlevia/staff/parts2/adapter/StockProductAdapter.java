/*
 * Binds Stock entries to compact list rows that show only container code, batch and stock
 * quantity. getView inflates a row from the constructor's layout id or reuses the recycled one,
 * finds the three TextViews through a ViewHolder and overwrites their text for the entry at that
 * position.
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

public class StockProductAdapter extends ArrayAdapter<Stock> {

    private Context context;
    public int selectPostion = 0;
    private int mResourceId;

    public StockProductAdapter(Context context, int resourceId, List<Stock> orders) {
        super(context, resourceId, orders);//重写构造函数，
        mResourceId = resourceId;//传进来每一行item的布局id
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItem reads from the list given to the constructor; the entry must be non-null since
        // its getters run unchecked.
        Stock order = getItem(position);
        ViewHolder viewHolder;//每一行的ViewHolder的控件

        if (convertView == null) {
            //将ViewHolder的控件都存起来
            viewHolder = new ViewHolder();
            //填充这个view赋值我们自定义好的item页面
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);

            viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
            viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
            viewHolder.field_stock_qty = (TextView) convertView.findViewById(R.id.field_stock_qty);
        } else {
            //存在则取出Tag
            viewHolder = (ViewHolder) convertView.getTag();
            // Reached for a recycled row with no holder tag; since this method never tags rows,
            // that is the normal path on reuse, repeating the three lookups.
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
                viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
                viewHolder.field_stock_qty = (TextView) convertView.findViewById(R.id.field_stock_qty);
            }
        }

        viewHolder.field_containercode.setText(order.getContainerCode());
        viewHolder.field_batch.setText(order.getBatch());
        // String.valueOf keeps setText on its text overload for the quantity.
        viewHolder.field_stock_qty.setText(String.valueOf(order.getQtyStock()));

        return convertView;
    }

    public final class ViewHolder{
        public TextView field_containercode;
        public TextView field_batch;
        public TextView field_stock_qty;
    }
}
