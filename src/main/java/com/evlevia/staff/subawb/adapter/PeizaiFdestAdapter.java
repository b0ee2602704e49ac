/*
 * Shows PeizaiFdest records as numbered rows with a destination and two more values. getView
 * inflates the constructor's layout or reuses a recycled row, collects the TextViews in a
 * ViewHolder, then writes the position number and the record's fdest, pcs and number.
 */
package com.evlevia.staff.subawb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.PeizaiFdest;

import java.util.List;

public class PeizaiFdestAdapter extends ArrayAdapter<PeizaiFdest> {

    /**
     * Row layout id, the same one handed to ArrayAdapter.
     */
    private int mResourceId;
    private Context context;


    public PeizaiFdestAdapter(Context context, int textViewResourceId, List<PeizaiFdest> objects) {
        super(context, textViewResourceId, objects);
        mResourceId=textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PeizaiFdest order = getItem(position);

        PeizaiFdestAdapter.ViewHolder viewHolder = null;
        // No recycled row is available, so the layout is inflated and the four views are found
        // once.
        if (convertView == null) {
            viewHolder = new PeizaiFdestAdapter.ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);

            viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
            viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
            // The pcs value goes into the view with id field_barcode, so the layout must define
            // that id.
            viewHolder.field_pcs = (TextView) convertView.findViewById(R.id.field_barcode);
            viewHolder.field_number = (TextView) convertView.findViewById(R.id.field_number);


        } else {
            // For a recycled row the holder is taken from its tag; if there is none, the same
            // lookups fill a new holder.
            viewHolder = (PeizaiFdestAdapter.ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new PeizaiFdestAdapter.ViewHolder();
                viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
                viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
                viewHolder.field_pcs = (TextView) convertView.findViewById(R.id.field_barcode);
                viewHolder.field_number = (TextView) convertView.findViewById(R.id.field_number);
            }
        }

        // One-based numbering: position 0 shows "1", position 2 shows "3".
        viewHolder.field_seqno.setText(String.valueOf(position + 1));
        viewHolder.field_fdest.setText(order.getFdest());
        viewHolder.field_pcs.setText(order.getPcs());
        viewHolder.field_number.setText(order.getNumber());

        return convertView;

    }

    public final class ViewHolder {
        public TextView field_seqno;
        public TextView field_fdest;
        public TextView field_pcs;
        public TextView field_number;


    }
}
