/*
 * Builds one row per LeaveScanPeizai record, showing ten values, among them two formatted
 * date-times and a combined pass and cost-type text. getView inflates the constructor's layout or
 * reuses a recycled row, resolves the ten TextViews into a ViewHolder, fills them from the record
 * and sets the background to white. The two date fields go through DateUtil.format with the same
 * month-day hour:minute pattern, so both read alike.
 */
package com.evlevia.staff.subawb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.LeaveScanPeizai;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class PeizaiPickAdapter extends ArrayAdapter<LeaveScanPeizai> {

    /**
     * Layout id inflated for each new row and also passed to ArrayAdapter.
     */
    private int mResourceId;
    private Context context;


    /**
     * The list backs getItem, and the id becomes the row layout that getView inflates.
     */
    public PeizaiPickAdapter(Context context, int textViewResourceId, List<LeaveScanPeizai> objects) {
        super(context, textViewResourceId, objects);
        mResourceId=textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeaveScanPeizai order = getItem(position);

        PeizaiPickAdapter.ViewHolder viewHolder = null;
        // With no recycled row the layout is inflated and all ten views are found once.
        if (convertView == null) {
            viewHolder = new PeizaiPickAdapter.ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);

            viewHolder.field_uid = (TextView) convertView.findViewById(R.id.field_uid);
            viewHolder.field_pickno = (TextView) convertView.findViewById(R.id.field_pickno);
            viewHolder.field_weight = (TextView) convertView.findViewById(R.id.field_weight);
            viewHolder.field_pcs = (TextView) convertView.findViewById(R.id.field_pcs);
            viewHolder.field_pdep = (TextView) convertView.findViewById(R.id.field_pdep);
            viewHolder.field_pass = (TextView) convertView.findViewById(R.id.field_pass);
            viewHolder.field_area = (TextView) convertView.findViewById(R.id.field_area);
            viewHolder.field_indate = (TextView) convertView.findViewById(R.id.field_indate);
            viewHolder.field_fno = (TextView) convertView.findViewById(R.id.field_fno);
            viewHolder.field_fnodate = (TextView) convertView.findViewById(R.id.field_fnodate);


        } else {
            // A recycled row's tag is read as a holder; when it holds none, the ten lookups repeat
            // so binding has a holder in both branches.
            viewHolder = (PeizaiPickAdapter.ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new PeizaiPickAdapter.ViewHolder();
                viewHolder.field_uid = (TextView) convertView.findViewById(R.id.field_uid);
                viewHolder.field_pickno = (TextView) convertView.findViewById(R.id.field_pickno);
                viewHolder.field_weight = (TextView) convertView.findViewById(R.id.field_weight);
                viewHolder.field_pcs = (TextView) convertView.findViewById(R.id.field_pcs);
                viewHolder.field_pdep = (TextView) convertView.findViewById(R.id.field_pdep);
                viewHolder.field_pass = (TextView) convertView.findViewById(R.id.field_pass);
                viewHolder.field_area = (TextView) convertView.findViewById(R.id.field_area);
                viewHolder.field_indate = (TextView) convertView.findViewById(R.id.field_indate);
                viewHolder.field_fno = (TextView) convertView.findViewById(R.id.field_fno);
                viewHolder.field_fnodate = (TextView) convertView.findViewById(R.id.field_fnodate);
            }
        }

        viewHolder.field_uid.setText(order.getUid());
        // The pickno view shows the record's order number.
        viewHolder.field_pickno.setText(order.getOrderNo());
        // Weight and bag count go through String.valueOf so setText shows them as characters; the
        // bag count fills the view named pcs.
        viewHolder.field_weight.setText(String.valueOf(order.getWeight()));
        viewHolder.field_pcs.setText(String.valueOf(order.getBagnocount()));
        viewHolder.field_area.setText(order.getArea());
        // Read as standard Java date pattern letters, "MM-dd HH:mm" means month, day, 24-hour hour
        // and minute, with no year or seconds; 9:05 in the morning of March 7 shows as "03-07
        // 09:05".
        viewHolder.field_indate.setText(DateUtil.format(order.getIndate(), "MM-dd HH:mm"));
        viewHolder.field_pdep.setText(order.getPDep());
        // Pass and cost type are joined with a slash, so pass "A" and cost type "B" show "A/B";
        // string concatenation writes a null part as the text "null".
        viewHolder.field_pass.setText(order.getPass() + "/" + order.getCosttype());
        // The fno view shows the car number, and fnodate shows the send time in the same pattern
        // as indate.
        viewHolder.field_fno.setText(order.getCarNumber());
        viewHolder.field_fnodate.setText(DateUtil.format(order.getSendTime(), "MM-dd HH:mm"));

        // Every row is set to white on each bind, so a recycled row does not keep a background set
        // on it before.
        convertView.setBackgroundResource(R.color.white);

        return convertView;

    }

    /**
     * Holds the ten TextViews of one row so binding needs no repeated lookups.
     */
    public final class ViewHolder {
        public TextView field_uid;
        public TextView field_pickno;
        public TextView field_weight;
        public TextView field_pcs;
        public TextView field_pdep;
        public TextView field_pass;
        public TextView field_area;
        public TextView field_indate;
        public TextView field_fno;
        public TextView field_fnodate;



    }
}
