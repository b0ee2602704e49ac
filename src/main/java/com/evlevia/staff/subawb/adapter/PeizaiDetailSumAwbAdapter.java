package com.evlevia.staff.subawb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.PeizaiDetailSumAwb;

import java.util.List;

/**
 * Displays PeizaiDetailSumAwb records as rows of one awbno and three counts. getView inflates the
 * constructor's layout or reuses a recycled row, gathers four TextViews in a ViewHolder, and
 * writes the record's values into them.
 */
public class PeizaiDetailSumAwbAdapter extends ArrayAdapter<PeizaiDetailSumAwb> {

    /**
     * Layout id inflated for new rows and also passed to ArrayAdapter.
     */
    private int mResourceId;
    private Context context;


    public PeizaiDetailSumAwbAdapter(Context context, int textViewResourceId, List<PeizaiDetailSumAwb> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PeizaiDetailSumAwb order = getItem(position);

        PeizaiDetailSumAwbAdapter.ViewHolder viewHolder = null;
        // With no recycled row the layout is inflated and the four views are looked up once.
        if (convertView == null) {
            viewHolder = new PeizaiDetailSumAwbAdapter.ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);

            viewHolder.field_pcs = (TextView) convertView.findViewById(R.id.field_pcs);
            viewHolder.field_peizaipcs = (TextView) convertView.findViewById(R.id.field_peizaipcs);
            viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
            viewHolder.field_totalpcs = (TextView) convertView.findViewById(R.id.field_totalpcs);


        } else {
            // A recycled row reuses the holder in its tag; when there is none, the lookups run
            // again so binding has a holder.
            viewHolder = (PeizaiDetailSumAwbAdapter.ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new PeizaiDetailSumAwbAdapter.ViewHolder();
                viewHolder.field_pcs = (TextView) convertView.findViewById(R.id.field_pcs);
                viewHolder.field_peizaipcs = (TextView) convertView.findViewById(R.id.field_peizaipcs);
                viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
                viewHolder.field_totalpcs = (TextView) convertView.findViewById(R.id.field_totalpcs);
            }
        }

        // Each count goes through String.valueOf so setText shows digits instead of looking the
        // number up as a resource; a totalpcs of 30 shows "30".
        viewHolder.field_pcs.setText(String.valueOf(order.getPcs()));
        viewHolder.field_peizaipcs.setText(String.valueOf(order.getPeizaiPcs()));
        // awbno is shown as returned, with no conversion.
        viewHolder.field_awbno.setText(order.getAwbno());
        viewHolder.field_totalpcs.setText(String.valueOf(order.getTotalPcs()));


        return convertView;

    }

    /**
     * Holds the four TextViews of one row.
     */
    public final class ViewHolder {
        public TextView field_pcs;
        public TextView field_peizaipcs;
        public TextView field_awbno;
        public TextView field_totalpcs;


    }
}
