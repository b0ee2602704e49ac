/*
 * Binds each ShippingScanDetail to a row inflated from the layout id given to the constructor,
 * showing its province and piece count. getView reuses a recycled row when the list offers one: it
 * takes the ViewHolder from the row's tag, and looks the two TextViews up again when the tag holds
 * none.
 */
package com.evlevia.staff.recall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.recall.model.ShippingScanDetail;

import java.util.List;

/**
 * Each element of the list passed to the constructor becomes one row, which getView reads back
 * with getItem(position).
 */
public class ShippingScanAdapter extends ArrayAdapter<ShippingScanDetail> {

    public int selectPostion = 0;

    private Context context;
    private int mResourceId;

    public ShippingScanAdapter(Context context, int resource, List<ShippingScanDetail> orders) {
        super(context, resource, orders);
        // The layout id is kept because getView inflates it itself instead of leaving row creation
        // to the superclass.
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShippingScanDetail order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);

            viewHolder.field_proivnce = (TextView) convertView.findViewById(R.id.field_proivnce);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();

                viewHolder.field_proivnce = (TextView) convertView.findViewById(R.id.field_proivnce);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            }

        }
        viewHolder.field_proivnce.setText(order.getProvince());
        // String.valueOf turns the count into text. If getPcs returns an int, passing it straight
        // to setText would pick the overload that reads it as a string resource id.
        viewHolder.field_qty.setText(String.valueOf(order.getPcs()));

        return convertView;
    }

    public final class ViewHolder {
        public TextView field_proivnce;
        public TextView field_qty;
    }

}
