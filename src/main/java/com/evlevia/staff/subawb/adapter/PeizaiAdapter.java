/*
 * Renders a list of Peizai records as numbered rows, each with seven values from the record and a
 * background color picked from its status. getView inflates the constructor's layout or reuses a
 * recycled row, resolves the eight TextViews into a ViewHolder, fills them and then colors the
 * row. The row number comes from the list position, not from the record, so it follows the order
 * of the list given to the constructor.
 */
package com.evlevia.staff.subawb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.Peizai;

import java.util.List;

public class PeizaiAdapter extends ArrayAdapter<Peizai> {

    /**
     * Row layout id, also passed to ArrayAdapter by the constructor.
     */
    private int mResourceId;
    private Context context;


    /**
     * The list backs getItem, and the id is inflated by getView for each new row.
     */
    public PeizaiAdapter(Context context, int textViewResourceId, List<Peizai> objects) {
        super(context, textViewResourceId, objects);
        mResourceId=textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Peizai order = getItem(position);

        PeizaiAdapter.ViewHolder viewHolder = null;
        // Without a recycled row the layout is inflated and all eight views are found once.
        if (convertView == null) {
            viewHolder = new PeizaiAdapter.ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);

            viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
            viewHolder.field_uid = (TextView) convertView.findViewById(R.id.field_uid);
            viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
            viewHolder.field_pass = (TextView) convertView.findViewById(R.id.field_pass);
            viewHolder.field_costType = (TextView) convertView.findViewById(R.id.field_cost_type);
            viewHolder.field_toarea = (TextView) convertView.findViewById(R.id.field_toarea);
            viewHolder.field_indate = (TextView) convertView.findViewById(R.id.field_indate);
            viewHolder.field_inuser = (TextView) convertView.findViewById(R.id.field_inuser);



        } else {
            // A recycled row reuses the holder in its tag; when the tag holds none, the views are
            // looked up again so the code below has a holder to bind.
            viewHolder = (PeizaiAdapter.ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new PeizaiAdapter.ViewHolder();
                viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
                viewHolder.field_uid = (TextView) convertView.findViewById(R.id.field_uid);
                viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
                viewHolder.field_pass = (TextView) convertView.findViewById(R.id.field_pass);
                viewHolder.field_costType = (TextView) convertView.findViewById(R.id.field_cost_type);
                viewHolder.field_toarea = (TextView) convertView.findViewById(R.id.field_toarea);
                viewHolder.field_indate = (TextView) convertView.findViewById(R.id.field_indate);
                viewHolder.field_inuser = (TextView) convertView.findViewById(R.id.field_inuser);
            }
        }

        // The number shown is one-based: position 0 shows "1", position 4 shows "5".
        viewHolder.field_seqno.setText(String.valueOf(position + 1));
        viewHolder.field_uid.setText(order.getUid());
        // The fdest view shows the record's getPDest value.
        viewHolder.field_fdest.setText(order.getPDest());
        viewHolder.field_pass.setText(order.getPass());
        viewHolder.field_costType.setText(order.getCostType());
        viewHolder.field_toarea.setText(order.getToarea());
        viewHolder.field_indate.setText(order.getIndate());
        viewHolder.field_inuser.setText(order.getInuser());
        // Status 0 gives a white row; any other value, such as 1 or -1, gives light green. Both
        // branches set the color, so a recycled row never keeps the previous record's background.
        if(order.getStatus() == 0) {
            convertView.setBackgroundResource(R.color.white);
        } else {
            convertView.setBackgroundResource(R.color.lightgreen);
        }

        return convertView;

    }

    /**
     * Holds the eight TextViews of one row so they are bound without repeated lookups.
     */
    public final class ViewHolder {
        public TextView field_seqno;
        public TextView field_uid;
        public TextView field_fdest;
        public TextView field_pass;
        public TextView field_costType;
        public TextView field_toarea;
        public TextView field_indate;
        public TextView field_inuser;


    }
}
