/*
 * Binds ScanPickLine entries into rows showing a line id, line name and line quantity. A recycled
 * row is reused when given; otherwise the constructor's layout is inflated. A ViewHolder caches
 * the three TextViews and is rebuilt whenever the row has no holder tag.
 */
package com.evlevia.staff.logistic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.logistic.model.ScanPickLine;

import java.util.List;

public class ScanPickLineAdapter extends ArrayAdapter<ScanPickLine> {

    private Context context;
    private int mResourceId;
    /**
     * A public position field that starts at 0. getView does not read it, so rows look the same
     * whatever value it holds.
     */
    public int selectPostion=0;

    public ScanPickLineAdapter(Context context, int textViewResourceId, List<ScanPickLine> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        final ScanPickLine order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder=new ViewHolder();
            LayoutInflater inflater=LayoutInflater.from(getContext());
            convertView =inflater.inflate(mResourceId, null);

            viewHolder.field_lineid=(TextView) convertView.findViewById(R.id.field_lineid);
            viewHolder.field_linename=(TextView) convertView.findViewById(R.id.field_linename);

            viewHolder.field_lineqty=(TextView) convertView.findViewById(R.id.field_lineqty);

        } else {
            // The holder is taken from the recycled row's tag; when the tag is null, the three
            // views are looked up again.
            viewHolder=(ViewHolder) convertView.getTag();
            if (viewHolder==null) {
                viewHolder=new ViewHolder();
                viewHolder.field_lineid=(TextView) convertView.findViewById(R.id.field_lineid);
                viewHolder.field_linename=(TextView) convertView.findViewById(R.id.field_linename);
                viewHolder.field_lineqty=(TextView) convertView.findViewById(R.id.field_lineqty);
            }
        }

        viewHolder.field_lineid.setText(order.getLineID());

        viewHolder.field_linename.setText(order.getLineName());

        // The quantity is made text with String.valueOf, because TextView.setText(int) would look
        // up an int as a string resource id.
        viewHolder.field_lineqty.setText(String.valueOf(order.getLineQty()));

        return convertView;
    }

    /**
     * Holds one row's three TextViews so they can be set without searching the row again.
     */
    public final class ViewHolder {
        public TextView field_lineid;
        public TextView field_linename;

        public TextView field_lineqty;

    }
}
