/*
 * Turns a list of PeiZaiCommitDetail records into list rows, one per record, each showing eight
 * text values read from the record's getters. The list widget calls getView for each visible
 * position. getView inflates the layout given to the constructor or takes a recycled row, finds
 * the eight TextViews through a ViewHolder, and copies the record's values into them. The layout
 * has to contain every id looked up here, since each found view is written to without a check.
 */
package com.evlevia.staff.subawb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.PeiZaiCommitDetail;

import java.util.List;

public class PeiZaiCommitDetailAdapter extends ArrayAdapter<PeiZaiCommitDetail> {

    /**
     * Layout inflated for each new row; it is the same id the constructor hands to ArrayAdapter.
     */
    private int mResourceId;
    private Context context;


    /**
     * The list goes to ArrayAdapter, which serves getItem(position) from it, and the id is kept as
     * the row layout that getView inflates.
     */
    public PeiZaiCommitDetailAdapter(Context context, int textViewResourceId, List<PeiZaiCommitDetail> objects) {
        super(context, textViewResourceId, objects);
        mResourceId=textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PeiZaiCommitDetail order = getItem(position);

        PeiZaiCommitDetailAdapter.ViewHolder viewHolder = null;
        // No recycled row is available, so the stored layout is inflated and each TextView is
        // looked up once.
        if (convertView == null) {
            viewHolder = new PeiZaiCommitDetailAdapter.ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);

            viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
            viewHolder.field_cbarcode = (TextView) convertView.findViewById(R.id.field_cbarcode);
            viewHolder.field_pcs = (TextView) convertView.findViewById(R.id.field_pcs);
            viewHolder.field_weight = (TextView) convertView.findViewById(R.id.field_weight);
            viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
            viewHolder.field_zfdest = (TextView) convertView.findViewById(R.id.field_zfdest);
            viewHolder.field_guestid = (TextView) convertView.findViewById(R.id.field_guestid);
            viewHolder.field_dang = (TextView) convertView.findViewById(R.id.field_dang);


        } else {
            // A recycled row's tag is read as a ViewHolder; when it holds none, a new holder is
            // filled by the same lookups, so the binding below has a holder in both branches.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
                viewHolder.field_cbarcode = (TextView) convertView.findViewById(R.id.field_cbarcode);
                viewHolder.field_pcs = (TextView) convertView.findViewById(R.id.field_pcs);
                viewHolder.field_weight = (TextView) convertView.findViewById(R.id.field_weight);
                viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
                viewHolder.field_zfdest = (TextView) convertView.findViewById(R.id.field_zfdest);
                viewHolder.field_guestid = (TextView) convertView.findViewById(R.id.field_guestid);
                viewHolder.field_dang = (TextView) convertView.findViewById(R.id.field_dang);

            }
        }
        // Every view is rewritten on each call, because a recycled row still shows the previous
        // record's text. guestid is set after dang here, the reverse of the lookup order, which
        // does not change the result.
        viewHolder.field_barcode.setText(order.getBarcode());
        viewHolder.field_cbarcode.setText(order.getCbarcode());
        viewHolder.field_pcs.setText(order.getPcs());
        viewHolder.field_weight.setText(order.getWeight());
        viewHolder.field_fdest.setText(order.getFdest());
        viewHolder.field_zfdest.setText(order.getZfdest());
        viewHolder.field_dang.setText(order.getDang());
        viewHolder.field_guestid.setText(order.getGuestid());

        return convertView;

    }


    /**
     * Keeps the row's TextViews so binding can set text without searching the row's view tree
     * again.
     */
    public final class ViewHolder {
        public TextView field_barcode;
        public TextView field_cbarcode;
        public TextView field_pcs;
        public TextView field_weight;
        public TextView field_fdest;
        public TextView field_zfdest;
        public TextView field_guestid;
        public TextView field_dang;



    }

}
