/*
 * Shows Stock records as compact rows with only container code, batch and stock quantity. It uses
 * the same inflate-or-reuse and ViewHolder lookup as the other adapters in this package. The
 * layout passed to the constructor must hold the field_containercode, field_batch and
 * field_stock_qty views.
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

public class StockProductAdapter extends ArrayAdapter<Stock> {
    private Context context;
    private int mResourceId;
    public int selectPostion = 0;

    public StockProductAdapter(Context context, int resource, List<Stock> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    /**
     * Inflates a row when none is recycled; otherwise it reuses convertView with its tagged
     * holder, or looks the three views up again if the tag is empty.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        // getItem reads from the list given to the constructor at the position the list view asks
        // for.
        Stock order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
            viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
            viewHolder.field_stock_qty = (TextView)convertView.findViewById(R.id.field_stock_qty);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            if(viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
                viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
                viewHolder.field_stock_qty = (TextView)convertView.findViewById(R.id.field_stock_qty);

            }
        }
        viewHolder.field_containercode.setText(order.getContainerCode());
        viewHolder.field_batch.setText(order.getBatch());
        // The quantity is turned into a String before setText so the number is shown as text.
        viewHolder.field_stock_qty.setText(String.valueOf(order.getQtyStock()));
        return convertView;
    }

    public final class ViewHolder {
        public TextView field_containercode;
        public TextView field_batch;
        public TextView field_stock_qty;
    }
}
