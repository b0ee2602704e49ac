/*
 * Builds list rows for Stock items, showing container code, batch and stock quantity in three text
 * views. getView inflates the constructor's layout for a new row or reuses a recycled one, then
 * binds the item at that position. Unlike StockLocationAdapter, it leaves row backgrounds
 * unchanged.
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

public class StockProductAdapter extends ArrayAdapter<Stock> {

    /**
     * Layout inflated for each new row; it must contain field_containercode, field_batch and
     * field_stock_qty, or the setText calls below hit null.
     */
    private int mResourceId;
    private Context context;
    public int selectPostion = 0;

    public StockProductAdapter(Context context, int resourceId, List<Stock> orders) {
        super(context, resourceId, orders);
        this.mResourceId = resourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Stock order = getItem(position);

        ViewHolder viewHolder;
        if(convertView==null){
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_containercode=(TextView) convertView.findViewById(R.id.field_containercode);
            viewHolder.field_batch=(TextView) convertView.findViewById(R.id.field_batch);
            viewHolder.field_stock_qty=(TextView) convertView.findViewById(R.id.field_stock_qty);
        }else{
            // When the recycled row's tag holds no holder, the three views are looked up again.
            viewHolder =(ViewHolder)convertView.getTag();
            if(viewHolder==null){
                viewHolder = new ViewHolder();
                viewHolder.field_containercode=(TextView) convertView.findViewById(R.id.field_containercode);
                viewHolder.field_batch=(TextView) convertView.findViewById(R.id.field_batch);
                viewHolder.field_stock_qty=(TextView) convertView.findViewById(R.id.field_stock_qty);
            }
        }

        viewHolder.field_containercode.setText(order.getContainerCode());
        viewHolder.field_batch.setText(order.getBatch());
        // Concatenation turns the quantity into text; an int given straight to setText would be
        // taken as a resource id.
        viewHolder.field_stock_qty.setText(order.getQtyStock()+"");

        return convertView;

    }

    public final class ViewHolder {
        public TextView field_containercode;
        public TextView field_batch;
        public TextView field_stock_qty;
    }
}
