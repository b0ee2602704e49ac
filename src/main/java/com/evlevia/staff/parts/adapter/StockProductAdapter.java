/*
 * Shows a short row for each Stock in the constructor's list: container code, batch and stock
 * quantity. It uses the same inflate-or-recycle path as the other adapters, but with only three
 * text views and no background colouring.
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

public class StockProductAdapter extends ArrayAdapter<Stock> {

    /**
     * Layout resource given to the constructor and inflated whenever getView receives no recycled
     * row.
     */
    private int mResourceId;
    private Context context;
    public int selectPostion = 0;

    public StockProductAdapter(Context context, int resource, List<Stock> orders) {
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

            viewHolder.field_containercode = convertView.findViewById(R.id.field_containercode);
            viewHolder.field_batch = convertView.findViewById(R.id.field_batch);
            viewHolder.field_stock_qty = convertView.findViewById(R.id.field_stock_qty);

        } else {
            // If the recycled row's tag holds no holder, the three views are looked up again so
            // the writes below have targets.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_containercode = convertView.findViewById(R.id.field_containercode);
                viewHolder.field_batch = convertView.findViewById(R.id.field_batch);
                viewHolder.field_stock_qty = convertView.findViewById(R.id.field_stock_qty);
            }
        }

        viewHolder.field_containercode.setText(order.getContainerCode());
        viewHolder.field_batch.setText(order.getBatch());
        // The quantity is turned into a string first, because setText with an int would treat it
        // as a resource id.
        viewHolder.field_stock_qty.setText(String.valueOf(order.getQtyStock()));

        return convertView;
    }

    /**
     * Keeps the three text views of one row, each named after the view id it comes from.
     */
    public final class ViewHolder {
        public TextView field_containercode;
        public TextView field_batch;
        public TextView field_stock_qty;
    }
}
