/*
 * Binds Stock records to list rows that show the container code, batch and stock quantity. The
 * ArrayAdapter base supplies each record by position. getView inflates or reuses a row, resolves
 * its three TextViews into a ViewHolder and sets their text. Unlike the location adapter, it makes
 * no background changes to the rows.
 */
package com.evlevia.staff.whgtu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.whgtu.model.Stock;

import java.util.List;

public class StockProductAdapter extends ArrayAdapter<Stock> {

    /**
     * Row layout inflated for new rows; it must define the three TextView ids used in getView.
     */
    private int mResourceId;
    private Context context;
    public int selectPostion = 0;



    public StockProductAdapter(Context context, int resource, List<Stock> objects) {
        super(context, resource, objects);
        mResourceId = resource;

    }

    /**
     * Inflates a new row when convertView is null. Otherwise it reads the holder from the view's
     * tag and looks the TextViews up again if that tag is empty. It then fills them from the Stock
     * at this position.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        Stock order = getItem(position);


        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);

            viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
            viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
            viewHolder.field_stock_qty = (TextView) convertView.findViewById(R.id.field_stock_qty);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();

                viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
                viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
                viewHolder.field_stock_qty = (TextView) convertView.findViewById(R.id.field_stock_qty);
            }
        }


        viewHolder.field_containercode.setText(order.getContainerCode());
        viewHolder.field_batch.setText(order.getBatch());
        // The stock quantity goes through String.valueOf, so the number is shown as its text form.
        viewHolder.field_stock_qty.setText(String.valueOf(order.getQtyStock()));


        return convertView;
    }

    public final class ViewHolder

    {
        public TextView field_containercode;
        public TextView field_batch;
        public TextView field_stock_qty;



    }

}
