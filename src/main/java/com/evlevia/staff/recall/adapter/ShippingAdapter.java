/*
 * Renders shipping records as list rows with id, destination, send date, piece count, creation
 * time, creator, pick line name and receiving company. getView inflates the constructor's layout
 * for a new row or reuses the recycled one. It gathers the row's eight TextViews into a ViewHolder
 * and fills them from the record at that position. Every field id looked up must exist in the
 * layout, since each view is written without a null check.
 */
package com.evlevia.staff.recall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.recall.model.Shipping;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class ShippingAdapter extends ArrayAdapter<Shipping> {

    private Context context;
    /**
     * Layout resource id from the constructor, inflated for each new row.
     */
    private int mResourceId;
    public int selectPostion = 0;

    public ShippingAdapter(Context context, int resource, List<Shipping> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Shipping order = getItem(position);
        ViewHolder viewHolder;
        // No recycled row is available, so a row is inflated and its eight views are found once.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_shippingid = (TextView) convertView
                    .findViewById(R.id.field_shippingid);
            viewHolder.field_fdest = (TextView) convertView
                    .findViewById(R.id.field_fdest);
            viewHolder.field_sendtime = (TextView) convertView
                    .findViewById(R.id.field_sendtime);
            viewHolder.field_qty = (TextView) convertView
                    .findViewById(R.id.field_qty);
            viewHolder.field_createdate = (TextView) convertView
                    .findViewById(R.id.field_createdate);
            viewHolder.field_createby = (TextView) convertView
                    .findViewById(R.id.field_createby);
            viewHolder.field_picklinename = (TextView) convertView
                    .findViewById(R.id.field_picklinename);
            viewHolder.field_receiverompany = (TextView) convertView
                    .findViewById(R.id.field_receiverompany);
        } else {
            // A recycled row gives its holder through its tag; when the tag is null the same eight
            // lookups are repeated before binding.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_shippingid = (TextView) convertView
                        .findViewById(R.id.field_shippingid);
                viewHolder.field_fdest = (TextView) convertView
                        .findViewById(R.id.field_fdest);
                viewHolder.field_sendtime = (TextView) convertView
                        .findViewById(R.id.field_sendtime);
                viewHolder.field_qty = (TextView) convertView
                        .findViewById(R.id.field_qty);
                viewHolder.field_createdate = (TextView) convertView
                        .findViewById(R.id.field_createdate);
                viewHolder.field_createby = (TextView) convertView
                        .findViewById(R.id.field_createby);
                viewHolder.field_picklinename = (TextView) convertView
                        .findViewById(R.id.field_picklinename);
                viewHolder.field_receiverompany = (TextView) convertView
                        .findViewById(R.id.field_receiverompany);
            }
        }
        viewHolder.field_shippingid.setText(order.getShippingID());
        viewHolder.field_fdest.setText(order.getFdest());
        // The send time goes through DateUtil.formatDate with its default parsing, then is shown
        // as month and day with the 月 and 日 markers.
        viewHolder.field_sendtime.setText(DateUtil.format(DateUtil.formatDate(order.getSendTime()), "MM月dd日"));
        // The qty field shows the pcs value; String.valueOf keeps setText from treating a number
        // as a resource id.
        viewHolder.field_qty.setText(String.valueOf(order.getPcs()));
        // The creation date is parsed with the explicit pattern yyyy-MM-dd HH:mm:ss. A value in
        // year-month-day hour:minute:second form is therefore re-shown as month, day, hour and
        // minute, dropping year and seconds.
        viewHolder.field_createdate.setText(DateUtil.format(DateUtil.formatDate(order.getCreateDate(), "yyyy-MM-dd HH:mm:ss"), "MM月dd日 HH:mm"));
        viewHolder.field_createby.setText(order.getCreateBy());
        viewHolder.field_picklinename.setText(order.getPicklineName());
        // The receiverompany field is filled with the receiving company name.
        viewHolder.field_receiverompany.setText(order.getReceiveCompany());

        return convertView;
    }

    public final class ViewHolder {
        public TextView field_shippingid;
        public TextView field_fdest;
        public TextView field_sendtime;
        public TextView field_qty;
        public TextView field_createdate;
        public TextView field_createby;
        public TextView field_picklinename;
        public TextView field_receiverompany;
    }
}
