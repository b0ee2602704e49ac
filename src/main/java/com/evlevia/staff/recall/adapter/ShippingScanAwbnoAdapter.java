/*
 * Renders each ShippingScanAwbno as a row showing its number, scanned-over-total piece count,
 * arrival/province pair and short guest name. Rows come from the layout id passed to the
 * constructor. getView reuses a recycled view, taking a ViewHolder from its tag or finding the
 * four TextViews again when the tag holds none, then fills them from the item at that position.
 */
package com.evlevia.staff.recall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.recall.model.ShippingScanAwbno;

import java.util.List;

public class ShippingScanAwbnoAdapter extends ArrayAdapter<ShippingScanAwbno> {

    public int selectPostion = 0;

    private Context context;
    private int mResourceId;

    public ShippingScanAwbnoAdapter(Context context, int resource, List<ShippingScanAwbno> orders) {
        super(context, resource, orders);
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShippingScanAwbno order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);

            viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
            viewHolder.field_toguestnameshort = (TextView) convertView.findViewById(R.id.field_toguestnameshort);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();

                viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
                viewHolder.field_toguestnameshort = (TextView) convertView.findViewById(R.id.field_toguestnameshort);
            }

        }
        viewHolder.field_awbno.setText(order.getAwbno());
        // Shows progress as scanned over total, so a pcsScan of 3 and a pcs of 5 read "3/5".
        viewHolder.field_qty.setText(String.valueOf(order.getPcsScan())+"/"+String.valueOf(order.getPcs()));
        viewHolder.field_toguestnameshort.setText(order.getToGuestNameShort());
        // Joins arrival and province with a slash, so arrive "A" and province "B" give "A/B". A
        // null on either side appears as the text "null", because string concatenation converts it
        // that way.
        viewHolder.field_fdest.setText(order.getArrive()+"/"+order.getProvince());

        return convertView;
    }

    /**
     * Caches a row's four TextViews so their lookups can be skipped when a holder is found on a
     * recycled view.
     */
    public final class ViewHolder {
        public TextView field_awbno;
        public TextView field_qty;
        public TextView field_fdest;
        public TextView field_toguestnameshort;
    }
}
