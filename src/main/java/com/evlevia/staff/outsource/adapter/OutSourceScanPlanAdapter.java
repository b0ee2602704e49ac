/*
 * Lists outsourcing scan plan entries, one row per OutSourceScanPlan, showing uid, quantity, pass,
 * shipping id, send time, destination, plan number and receiving company. The row colour comes
 * from the item's selected flag, read at bind time. A changed flag therefore shows only after the
 * list redraws, e.g. after notifyDataSetChanged. ArrayAdapter supplies the items and the count
 * from the constructor's list.
 */
package com.evlevia.staff.outsource.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.outsource.model.OutSourceScanPlan;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class OutSourceScanPlanAdapter extends ArrayAdapter<OutSourceScanPlan> {
    private int mResourceId; // ItemView资源ID
    private Context context;
    public int selectPostion = 0;

    public OutSourceScanPlanAdapter(Context context, int resourceId, List<OutSourceScanPlan> orders) {
        super(context, resourceId, orders);
        mResourceId = resourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        OutSourceScanPlan order = getItem(position); // 获取当前项的Order实例

        // With no row to recycle, one is inflated from mResourceId with no parent. Otherwise the
        // holder comes from the row's tag, or is made fresh when the tag is empty.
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

        // All eight views are looked up on every call, so a new holder and a recycled one are
        // filled the same way.
        viewHolder.field_uid = (TextView) convertView.findViewById(R.id.field_uid);
        viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
        viewHolder.field_pass = (TextView) convertView.findViewById(R.id.field_pass);
        viewHolder.field_shippingid = (TextView) convertView.findViewById(R.id.field_shippingid);
        viewHolder.field_sendtime = (TextView) convertView.findViewById(R.id.field_sendtime);
        viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
        viewHolder.field_plannumber = (TextView) convertView.findViewById(R.id.field_plannumber);
        viewHolder.field_receivecompany = (TextView) convertView.findViewById(R.id.field_receivecompany);

        viewHolder.field_uid.setText(order.getUid());
        // The quantity is turned into text because setText given a bare int would read it as a
        // string resource id.
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));
        // String.valueOf turns the shipping id into text for any type. A null reference shows as
        // the text null.
        viewHolder.field_shippingid.setText(String.valueOf(order.getShippingID()));
        viewHolder.field_pass.setText(order.getPass());
        // The send time is shown with the pattern MM-dd HH:mm, which drops the year and the
        // seconds.
        viewHolder.field_sendtime.setText(DateUtil.format(order.getSendTime(), "MM-dd HH:mm"));
        viewHolder.field_fdest.setText(order.getFDest());
        viewHolder.field_plannumber.setText(order.getPlanNumber());
        viewHolder.field_receivecompany.setText(order.getReceiveCompany());

        //选中当前项
        if (order.getSelected() == 1) {
            // Only a selected value of exactly 1 makes the row lightgreen, and any other value
            // gives white. Both branches set a colour, so a recycled row never keeps the highlight
            // of a previous item.
            convertView.setBackgroundResource(R.color.lightgreen);
        } else {
            convertView.setBackgroundResource(R.color.white);
        }

        return convertView;
    }

    public final class ViewHolder {
        public TextView field_uid;
        public TextView field_qty;
        public TextView field_pass;
        public TextView field_shippingid;
        public TextView field_sendtime;
        public TextView field_fdest;
        public TextView field_plannumber;
        public TextView field_receivecompany;
    }

}
