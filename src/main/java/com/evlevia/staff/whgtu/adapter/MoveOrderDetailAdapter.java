/*
 * Renders each MoveOrderDetail as one list row showing model, product code, batch and three
 * quantities. The ListView calls getView for each visible position. getView inflates the
 * constructor's layout or reuses a passed-in row, resolves six TextViews into a ViewHolder, and
 * writes the item's values into them. Every text field is overwritten on each call, so a recycled
 * row never keeps a previous item's values.
 */
package com.evlevia.staff.whgtu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.whgtu.model.MoveOrderDetail;

import java.util.List;

public class MoveOrderDetailAdapter extends ArrayAdapter<MoveOrderDetail> {
    private Context context;
    /**
     * Layout resource passed to the superclass and also kept here, because getView inflates it
     * itself instead of using ArrayAdapter's default row.
     */
    private int mResourceId;
    public int selectPostion =0;
    public MoveOrderDetailAdapter(Context context, int textViewResourceId,
                                  List<MoveOrderDetail> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MoveOrderDetail order = getItem(position);
        ViewHolder viewHolder;
        // A null convertView means the list has no row to recycle, so a fresh one is inflated from
        // mResourceId and its views are looked up.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_qty=(TextView)convertView.findViewById(R.id.field_qty);
            viewHolder.field_productcode=(TextView)convertView.findViewById(R.id.field_productcode);
            viewHolder.field_qty_out=(TextView)convertView.findViewById(R.id.field_qty_out);
            viewHolder.field_batch=(TextView)convertView.findViewById(R.id.field_batch);
            viewHolder.field_qty_in=(TextView)convertView.findViewById(R.id.field_qty_in);

        } else {
            // For a recycled row the holder is read from the view's tag. When no holder is
            // attached, the six TextViews are looked up again on that same row.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {

                viewHolder = new ViewHolder();
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_qty=(TextView)convertView.findViewById(R.id.field_qty);
                viewHolder.field_productcode=(TextView)convertView.findViewById(R.id.field_productcode);
                viewHolder.field_qty_out=(TextView)convertView.findViewById(R.id.field_qty_out);
                viewHolder.field_batch=(TextView)convertView.findViewById(R.id.field_batch);
                viewHolder.field_qty_in=(TextView)convertView.findViewById(R.id.field_qty_in);
            }
        }

        viewHolder.field_model.setText(order.getModel());
        // The quantities go through String.valueOf so that setText receives text. An int passed
        // directly would select the setText overload that treats the value as a string resource
        // ID.
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));
        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_qty_out.setText(String.valueOf(order.getQtyOut()));
        viewHolder.field_qty_in.setText(String.valueOf(order.getQtyIn()));
        viewHolder.field_batch.setText(order.getBatch());

        return convertView;
    }

    /**
     * Holds the TextViews found for one row, so the fill step can write to them by field.
     */
    public final class ViewHolder {
        public TextView field_model;
        public TextView field_qty;
        public TextView field_qty_out;
        public TextView field_qty_in;
        public TextView field_productcode;
        public TextView field_batch;
    }
}
