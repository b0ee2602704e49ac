/*
 * Lists the lines of a move order, showing the model, product code, batch and three quantities for
 * each MoveOrderDetail. getView inflates the constructor's layout or reuses a recycled row, then
 * finds its six TextViews through a ViewHolder. It writes the item's values into those views. All
 * six ids must exist in that layout, because no lookup result is checked for null.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.MoveOrderDetail;

import java.util.List;

/**
 * 移柜订单明细
 */
public class MoveOrderDetailAdapter extends ArrayAdapter<MoveOrderDetail> {

    /**
     * Layout resource id that getView inflates for each new row.
     */
    private int mResourceId;
    private Context context;

    public int selectPostion = 0;


    public MoveOrderDetailAdapter(Context context, int textViewResourceId, List<MoveOrderDetail> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MoveOrderDetail order = getItem(position);
        ViewHolder viewHolder;
        // No recycled view is available, so a new row is inflated and its six TextViews are
        // resolved.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());

            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_qty_out = (TextView) convertView.findViewById(R.id.field_qty_out);
            viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
            viewHolder.field_qty_in = (TextView) convertView.findViewById(R.id.field_qty_in);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // A recycled row without a holder tag is handled the same way as a new one, with all
            // six lookups repeated.
            if(viewHolder==null) {
                viewHolder = new ViewHolder();
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_qty_out = (TextView) convertView.findViewById(R.id.field_qty_out);
                viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
                viewHolder.field_qty_in = (TextView) convertView.findViewById(R.id.field_qty_in);
            }
        }

        viewHolder.field_model.setText(order.getModel());
        // String.valueOf turns each quantity into text, because a bare int passed to setText would
        // be taken as a string resource id.
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));
        viewHolder.field_productcode.setText(order.getProductCode());
        // The out and in quantities are each shown as given, with no arithmetic done on them here.
        viewHolder.field_qty_out.setText(String.valueOf(order.getQtyOut()));
        viewHolder.field_qty_in.setText(String.valueOf(order.getQtyIn()));
        viewHolder.field_batch.setText(order.getBatch());
        return convertView;

    }


    public final class ViewHolder {
        public TextView field_model;
        public TextView field_qty;
        public TextView field_productcode;
        public TextView field_qty_out;
        public TextView field_batch;
        public TextView field_qty_in;

    }
}
