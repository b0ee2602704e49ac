/*
 * Shows LeaveInCountScan records in a list, one row per record, with the barcode, awbno, pcs,
 * pass, fdep, fdest and area values in seven text views. The constructor stores the row layout.
 * getView reuses a row when the framework offers one, or inflates a new one, and then overwrites
 * all seven texts. No background is set here, so a row's look comes only from its layout.
 */
package com.evlevia.staff.subawb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.LeaveInCountScan;

import java.util.List;

/**
 * 离岗扫描结果适配器
 */

public class LeaveInCountScanAdapter extends ArrayAdapter<LeaveInCountScan> {
    /**
     * Layout inflated for each new row; it must contain all seven view ids looked up in getView.
     */
    private int mResourceId;
    private Context context;

    public LeaveInCountScanAdapter(Context context, int resource,
                                  List<LeaveInCountScan> orders) {
        super(context, resource, orders);
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LeaveInCountScan order = getItem(position);
        ViewHolder mHolder = null;
        // With nothing to reuse, a new row is inflated and its text views are located.
        if (convertView == null) {
            mHolder = new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            convertView = mInflater.inflate(mResourceId, null);

            mHolder.field_barcode = (TextView) convertView
                    .findViewById(R.id.field_barcode);
            mHolder.field_awbno = (TextView) convertView
                    .findViewById(R.id.field_awbno);
            mHolder.field_pcs = (TextView) convertView
                    .findViewById(R.id.field_pcs);
            mHolder.field_pass = (TextView) convertView
                    .findViewById(R.id.field_pass);
            mHolder.field_fdep = (TextView) convertView
                    .findViewById(R.id.field_fdep);
            mHolder.field_fdest = (TextView) convertView
                    .findViewById(R.id.field_fdest);
            mHolder.field_area = (TextView) convertView
                    .findViewById(R.id.field_area);
        } else {
            // When a reused row has no holder stored as its tag, the lookups are done again on
            // that row rather than on a new one.
            mHolder = (ViewHolder) convertView.getTag();
            if (mHolder == null) {
                mHolder = new ViewHolder();
                mHolder.field_barcode = (TextView) convertView
                        .findViewById(R.id.field_barcode);
                mHolder.field_awbno = (TextView) convertView
                        .findViewById(R.id.field_awbno);
                mHolder.field_pcs = (TextView) convertView
                        .findViewById(R.id.field_pcs);

                mHolder.field_pass = (TextView) convertView
                        .findViewById(R.id.field_pass);
                mHolder.field_fdep = (TextView) convertView
                        .findViewById(R.id.field_fdep);
                mHolder.field_fdest = (TextView) convertView
                        .findViewById(R.id.field_fdest);
                mHolder.field_area = (TextView) convertView
                        .findViewById(R.id.field_area);
            }
        }

        // All seven texts are replaced on every call, so a reused row never keeps values from the
        // record it showed earlier.
        mHolder.field_barcode.setText(order.getbarcode());
        mHolder.field_awbno.setText(order.getawbno());
        mHolder.field_pcs.setText(order.getpcs());

        mHolder.field_pass.setText(order.getpass());
        mHolder.field_fdep.setText(order.getfdep());
        mHolder.field_fdest.setText(order.getfdest());
        mHolder.field_area.setText(order.getarea());


        return convertView;
    }

    /**
     * Holds the seven text views of one row so getView can fill them in one pass.
     */
    public final class ViewHolder {

        public TextView field_barcode;
        public TextView field_awbno;
        public TextView field_pcs;

        public TextView field_pass;
        public TextView field_fdep;
        public TextView field_fdest;
        public TextView field_area;

    }
}
