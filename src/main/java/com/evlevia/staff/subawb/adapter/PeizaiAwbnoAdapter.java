/*
 * Shows a list of PeizaiAwbno records as numbered rows of four text values. getView inflates the
 * constructor's layout or reuses a recycled row, gathers its TextViews into a ViewHolder, then
 * writes the position number and the record's awbno, pcs and number values.
 */
package com.evlevia.staff.subawb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.PeizaiAwbno;

import java.util.List;

public class PeizaiAwbnoAdapter extends ArrayAdapter<PeizaiAwbno> {

    /**
     * Row layout id, the same one the constructor passes to ArrayAdapter.
     */
    private int mResourceId;
    private Context context;


    public PeizaiAwbnoAdapter(Context context, int textViewResourceId, List<PeizaiAwbno> objects) {
        super(context, textViewResourceId, objects);
        mResourceId=textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PeizaiAwbno order = getItem(position);

        PeizaiAwbnoAdapter.ViewHolder viewHolder = null;
        // No recycled row is available, so the layout is inflated and the four views are looked up
        // once.
        if (convertView == null) {
            viewHolder = new PeizaiAwbnoAdapter.ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);

            viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
            viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
            // The pcs value is shown in the view with id field_barcode, so the row layout needs
            // that id rather than a field_pcs one.
            viewHolder.field_pcs = (TextView) convertView.findViewById(R.id.field_barcode);
            viewHolder.field_number = (TextView) convertView.findViewById(R.id.field_number);


        } else {
            // A recycled row's tag is read as a holder; when it holds none, the lookups are
            // repeated so binding has a holder in both branches.
            viewHolder = (PeizaiAwbnoAdapter.ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new PeizaiAwbnoAdapter.ViewHolder();
                viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
                viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
                viewHolder.field_pcs = (TextView) convertView.findViewById(R.id.field_barcode);
                viewHolder.field_number = (TextView) convertView.findViewById(R.id.field_number);
            }
        }

        // The number is one-based: position 0 shows "1", position 9 shows "10".
        viewHolder.field_seqno.setText(String.valueOf(position + 1));
        viewHolder.field_awbno.setText(order.getAwbno());
        viewHolder.field_pcs.setText(order.getPcs());
        viewHolder.field_number.setText(order.getNumber());

        return convertView;

    }

    public final class ViewHolder {
        public TextView field_seqno;
        public TextView field_awbno;
        public TextView field_pcs;
        public TextView field_number;


    }
}
