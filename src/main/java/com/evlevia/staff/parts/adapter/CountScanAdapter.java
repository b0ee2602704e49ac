/*
 * Binds each Subawb in a list to a row showing its awbno, piece count, provinces/arrive
 * destination, short guest name, and toname with toaddress, and colours the row by status. getView
 * reads the item at the requested position and inflates the constructor's layout for a new row or
 * reuses a recycled one. It collects the five TextViews in a ViewHolder and writes the item's
 * values into them.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.Subawb;

import java.util.List;

public class CountScanAdapter extends ArrayAdapter<Subawb> {

    private int mResourceId;

    private Context context;

    /**
     * The resource id is stored as the row layout for getView, so it must define field_awbno,
     * field_qty, field_fdest, field_toguestnameshort and field_guestinfo.
     */
    public CountScanAdapter(Context context, int textViewResourceId,
                            List<Subawb> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Subawb order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
            viewHolder.field_toguestnameshort = (TextView) convertView.findViewById(R.id.field_toguestnameshort);
            viewHolder.field_guestinfo=(TextView)convertView.findViewById(R.id.field_guestinfo);
        } else {
            // For a recycled row without a ViewHolder tag, the five views are found again in that
            // same row rather than inflating a new one.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
                viewHolder.field_toguestnameshort = (TextView) convertView.findViewById(R.id.field_toguestnameshort);
                viewHolder.field_guestinfo = (TextView) convertView.findViewById(R.id.field_guestinfo);
            }
        }
        viewHolder.field_awbno.setText(order.getAwbno());
        // The piece count goes through Double.valueOf and intValue, which truncates toward zero:
        // 3.0 shows as 3 and 2.7 would show as 2.
        viewHolder.field_qty.setText(String.valueOf(Double.valueOf(order.getPcs()).intValue()));
        // Destination is provinces and arrive joined by a slash. String concatenation writes a
        // null part as the text null, giving for example null/arrive.
        viewHolder.field_fdest.setText(order.getProvinces() + "/" + order.getArrive());
        viewHolder.field_toguestnameshort.setText(order.getToGuestNameShort());
        viewHolder.field_guestinfo.setText(order.getToname()+"/"+order.getToaddress());

        // Status 1 gives light green and 5 light yellow. Status 0 and every other value give
        // white. Each path sets a background, so reused rows lose the earlier item's colour.
        switch (order.getStatus()) {
            case 0:

                convertView.setBackgroundResource(R.color.white);
                break;
            case 1:
                convertView.setBackgroundResource(R.color.lightgreen);
                break;
            case 5:
                convertView.setBackgroundResource(R.color.lightyellow);
                break;
            default:
                convertView.setBackgroundResource(R.color.white);
                break;

        }

        return convertView;
    }


    public final class ViewHolder {
        public TextView field_awbno;
        public TextView field_qty;

        public TextView field_fdest;

        public TextView field_toguestnameshort;

        public TextView field_guestinfo;
    }
}
