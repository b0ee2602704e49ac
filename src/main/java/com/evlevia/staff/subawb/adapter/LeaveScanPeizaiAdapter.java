/*
 * Lists LeaveScanPeizai records, one row each, and tints each row by a selected marker. getView
 * reuses or inflates a row and fills seven text views: a one-based row number, then uid, fdest,
 * pass, cost type, toarea and indate. It then sets the row white or light green. The row layout
 * passed to the constructor must define every id used, including field_cost_type.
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

import java.util.List;

/**
 * 离岗配载结果适配器
 */

public class LeaveScanPeizaiAdapter extends ArrayAdapter<LeaveScanPeizai> {
    /**
     * Row layout inflated for each new row in getView.
     */
    private int mResourceId;
    private Context context;

    public LeaveScanPeizaiAdapter(Context context, int resource,
                                  List<LeaveScanPeizai> orders) {
        super(context, resource, orders);
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LeaveScanPeizai order = getItem(position);
        ViewHolder mHolder = null;
        // Nothing to reuse, so the layout is inflated and its seven views are found.
        if (convertView == null) {
            mHolder = new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            convertView = mInflater.inflate(mResourceId, null);

            mHolder.field_seqno = (TextView) convertView
                    .findViewById(R.id.field_seqno);
            mHolder.field_uid = (TextView) convertView
                    .findViewById(R.id.field_uid);
            mHolder.field_fdest = (TextView) convertView
                    .findViewById(R.id.field_fdest);
            mHolder.field_pass = (TextView) convertView
                    .findViewById(R.id.field_pass);
            mHolder.field_costType = (TextView) convertView
                    .findViewById(R.id.field_cost_type);
            mHolder.field_toarea = (TextView) convertView
                    .findViewById(R.id.field_toarea);
            mHolder.field_indate = (TextView) convertView
                    .findViewById(R.id.field_indate);
        } else {
            // When a reused row has no holder as its tag, its views are found again on that same
            // row.
            mHolder = (ViewHolder) convertView.getTag();
            if (mHolder == null) {
                mHolder = new ViewHolder();
                mHolder.field_seqno = (TextView) convertView
                        .findViewById(R.id.field_seqno);
                mHolder.field_uid = (TextView) convertView
                        .findViewById(R.id.field_uid);
                mHolder.field_fdest = (TextView) convertView
                        .findViewById(R.id.field_fdest);
                mHolder.field_pass = (TextView) convertView
                        .findViewById(R.id.field_pass);
                mHolder.field_costType = (TextView) convertView
                        .findViewById(R.id.field_cost_type);
                mHolder.field_toarea = (TextView) convertView
                        .findViewById(R.id.field_toarea);
                mHolder.field_indate = (TextView) convertView
                        .findViewById(R.id.field_indate);
            }
        }


        // Only the one-based position is shown here, with no piece count. For example, position 0
        // displays "1".
        mHolder.field_seqno.setText(String.valueOf(position + 1));
        mHolder.field_uid.setText(order.getUid());
        // The destination getter here is getFDest, and the cost type is read from getCosttype into
        // the view with id field_cost_type.
        mHolder.field_fdest.setText(order.getFDest());
        mHolder.field_pass.setText(order.getPass());
        mHolder.field_costType.setText(order.getCosttype());
        mHolder.field_toarea.setText(order.getToarea());
        mHolder.field_indate.setText(order.getIndate());
        // Both branches set a color so a reused row never keeps the previous record's tint.
        // Selected 0 gives white; any other value, such as 1, gives light green.
        if (order.getSelected() == 0) {
            convertView.setBackgroundResource(R.color.white);
        } else {
            convertView.setBackgroundResource(R.color.lightgreen);
        }
        return convertView;
    }

    /**
     * Keeps one row's seven text views so each getView call can fill them without naming ids
     * again.
     */
    public final class ViewHolder {

        public TextView field_seqno;
        public TextView field_uid;
        public TextView field_fdest;
        public TextView field_pass;
        public TextView field_costType;
        public TextView field_toarea;
        public TextView field_indate;

    }
}
