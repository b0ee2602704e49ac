/*
 * Shows scan totals per province: each ShippingScanDetail becomes a row with its province and
 * piece count, laid out from the resource id passed to the constructor. For each row, getView
 * reuses or inflates the view, looks up the two text views through a ViewHolder and writes the
 * values.
 */
package com.evlevia.staff.thirdpartlogistic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.thirdpartlogistic.model.ShippingScanDetail;

import java.util.List;

public class ShippingScanAdapter extends ArrayAdapter<ShippingScanDetail> {

    private Context context;
    /**
     * Public position field starting at 0; getView does not read it.
     */
    public int selectPostion = 0;
    private int mResourceId;

    public ShippingScanAdapter(Context context, int textViewResourceId, List<ShippingScanDetail> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        ShippingScanDetail order = getItem(position);
        // With no row to recycle, a new one is inflated and its province and quantity views are
        // found.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_proivnce = (TextView) convertView.findViewById(R.id.field_proivnce);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
        } else {
            // A recycled row lacking a ViewHolder tag gets a new holder built by repeating the two
            // lookups.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_proivnce = (TextView) convertView.findViewById(R.id.field_proivnce);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);

            }
        }

        viewHolder.field_proivnce.setText(order.getProvince());
        // The count goes through String.valueOf, so setText gets text rather than an int resource
        // id.
        viewHolder.field_qty.setText(String.valueOf(order.getPcs()));


        return convertView;
    }

    /**
     * Caches the province and quantity views of one row.
     */
    public final class ViewHolder {
        public TextView field_proivnce;
        public TextView field_qty;
    }
}
