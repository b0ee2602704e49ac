/*
 * Renders PeizaiDetailSum records as summary rows, each showing a destination and four counts.
 * getView inflates the constructor's layout or reuses a recycled row, collects five TextViews in a
 * ViewHolder, and writes the record's values into them. Unlike the numbered lists, no position
 * number is shown, so each row carries only the record's own data.
 */
package com.evlevia.staff.subawb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.PeizaiDetailSum;

import java.util.List;

public class PeizaiDetailSumAdapter extends ArrayAdapter<PeizaiDetailSum> {

    /**
     * Layout id inflated for new rows and also given to ArrayAdapter.
     */
    private int mResourceId;
    private Context context;


    public PeizaiDetailSumAdapter(Context context, int textViewResourceId, List<PeizaiDetailSum> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PeizaiDetailSum order = getItem(position);

        PeizaiDetailSumAdapter.ViewHolder viewHolder = null;
        // First use of a row: the layout is inflated and the five views are found.
        if (convertView == null) {
            viewHolder = new PeizaiDetailSumAdapter.ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);

            viewHolder.field_pcs = (TextView) convertView.findViewById(R.id.field_pcs);
            viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
            viewHolder.field_peizaipcs = (TextView) convertView.findViewById(R.id.field_peizaipcs);
            viewHolder.field_awbnocount = (TextView) convertView.findViewById(R.id.field_awbnocount);
            viewHolder.field_totalpcs = (TextView) convertView.findViewById(R.id.field_totalpcs);


        } else {
            // For a recycled row the holder comes from its tag; when the tag holds none, the same
            // five lookups fill a new holder.
            viewHolder = (PeizaiDetailSumAdapter.ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new PeizaiDetailSumAdapter.ViewHolder();
                viewHolder.field_pcs = (TextView) convertView.findViewById(R.id.field_pcs);
                viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
                viewHolder.field_peizaipcs = (TextView) convertView.findViewById(R.id.field_peizaipcs);
                viewHolder.field_awbnocount = (TextView) convertView.findViewById(R.id.field_awbnocount);
                viewHolder.field_totalpcs = (TextView) convertView.findViewById(R.id.field_totalpcs);
            }
        }

        // String.valueOf makes text of each count so setText shows it as characters rather than
        // taking it as a resource id; a pcs of 12 shows "12".
        viewHolder.field_pcs.setText(String.valueOf(order.getPcs()));
        // The destination is set directly, with no conversion.
        viewHolder.field_fdest.setText(order.getFDest());
        viewHolder.field_peizaipcs.setText(String.valueOf(order.getPeizaiPcs()));
        viewHolder.field_awbnocount.setText(String.valueOf(order.getAwbnocount()));
        viewHolder.field_totalpcs.setText(String.valueOf(order.getTotalPcs()));


        return convertView;

    }

    /**
     * Holds the five TextViews of one summary row.
     */
    public final class ViewHolder {
        public TextView field_pcs;
        public TextView field_fdest;
        public TextView field_peizaipcs;
        public TextView field_awbnocount;
        public TextView field_totalpcs;


    }
}
