/*
 * Renders each Stock record as a compact list row with its container code, batch and stock
 * quantity. getView reuses a recycled row when it is given one and finds the three field views
 * again when the row's tag holds no holder. It then overwrites all three fields from the record at
 * that position.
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

public class StockProductAdapter extends ArrayAdapter<Stock> {
    private Context context;
    /**
     * Layout inflated for each new row; it must contain the three field ids looked up in getView.
     */
    private int mResourceId;
    public int selectPostion = 0;

    public StockProductAdapter(Context context, int textviewResourecId, List<Stock> order) {
        super(context, textviewResourecId, order);
        mResourceId = textviewResourecId;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Record at this position in the list given to the constructor; each of the three fields
        // reads from it.
        Stock order = getItem(position);
        View view;
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(mResourceId, null);

            viewHolder.field_containercode = (TextView) view.findViewById(R.id.field_containercode);
            viewHolder.field_batch = (TextView) view.findViewById(R.id.field_batch);
            viewHolder.field_stock_qty = (TextView) view.findViewById(R.id.field_stock_qty);
        } else {
            view = convertView;
            // 获取ViewHolder实例
            viewHolder = (ViewHolder) view.getTag();

            // The recycled row's tag holds no holder, so the three views are found again before
            // they are filled.
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_containercode = (TextView) view.findViewById(R.id.field_containercode);
                viewHolder.field_batch = (TextView) view.findViewById(R.id.field_batch);
                viewHolder.field_stock_qty = (TextView) view.findViewById(R.id.field_stock_qty);
            }
        }
        viewHolder.field_containercode.setText(order.getContainerCode());
        viewHolder.field_batch.setText(order.getBatch());
        // String.valueOf shows the quantity as text rather than passing a number to the setText
        // overload that takes a resource id.
        viewHolder.field_stock_qty.setText(String.valueOf(order.getQtyStock()));

        return view;
    }

    public final class ViewHolder {

        public TextView field_containercode;
        public TextView field_batch;
        public TextView field_stock_qty;

    }


}
