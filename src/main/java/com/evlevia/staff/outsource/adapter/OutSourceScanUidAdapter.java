/*
 * Lists outsourcing scan uid entries, one row per OutSourceScanUid, showing uid, planned, scanned
 * and abnormal quantities, pass, shipping id, target area and destination. ArrayAdapter supplies
 * the items and the count from the constructor's list. getView binds one item into the row layout
 * given as resourceId and applies no row colouring.
 */
package com.evlevia.staff.outsource.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.outsource.model.OutSourceScanUid;

import java.util.List;

public class OutSourceScanUidAdapter extends ArrayAdapter<OutSourceScanUid> {
    private int mResourceId; // ItemView资源ID
    private Context context;
    public int selectPostion = 0;

    public OutSourceScanUidAdapter(Context context, int resourceId, List<OutSourceScanUid> orders) {
        super(context, resourceId, orders);
        mResourceId = resourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        OutSourceScanUid order = getItem(position); // 获取当前项的Order实例

        // With no row to recycle, one is inflated from mResourceId with no parent. Otherwise the
        // holder is read from the row's tag, or created when the tag is empty.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater lif = LayoutInflater.from(getContext());
            convertView = lif.inflate(mResourceId, null);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
            }
        }

        // All eight views are resolved on every call, so the holder is complete whether it is new
        // or taken from the tag.
        viewHolder.field_uid = (TextView) convertView.findViewById(R.id.field_uid);
        viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
        viewHolder.field_qtyscan = (TextView) convertView.findViewById(R.id.field_qtyscan);
        viewHolder.field_qtyabnormal = (TextView) convertView.findViewById(R.id.field_qtyabnormal);
        viewHolder.field_pass = (TextView) convertView.findViewById(R.id.field_pass);
        viewHolder.field_shippingid = (TextView) convertView.findViewById(R.id.field_shippingid);
        viewHolder.field_toarea = (TextView) convertView.findViewById(R.id.field_toarea);
        viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);

        viewHolder.field_uid.setText(order.getUid());
        // The three quantities go through String.valueOf, because setText given a bare int would
        // treat it as a string resource id.
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));
        viewHolder.field_qtyscan.setText(String.valueOf(order.getQtyScan()));
        viewHolder.field_qtyabnormal.setText(String.valueOf(order.getQtyAbnormal()));
        // getShippingID's value is passed to setText as is, not converted as in the plan adapter.
        viewHolder.field_shippingid.setText(order.getShippingID());
        viewHolder.field_pass.setText(order.getPass());
        viewHolder.field_toarea.setText(order.getToarea());
        // The view named field_fdest is filled from getPDest.
        viewHolder.field_fdest.setText(order.getPDest());

        return convertView;
    }

    public final class ViewHolder {
        public TextView field_uid;
        public TextView field_qty;
        public TextView field_qtyscan;
        public TextView field_qtyabnormal;
        public TextView field_pass;
        public TextView field_shippingid;
        public TextView field_toarea;
        public TextView field_fdest;
    }

}
