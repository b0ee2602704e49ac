/*
 * Renders Shipping records as list rows, one per item, using the layout resource id passed to the
 * constructor. For each row, getView inflates a new view or takes the recycled one and resolves
 * eight text views through a ViewHolder. It fills them with the shipping id, destination, send
 * day, piece count, creation time, creator, pick line name and receiving company. Dates go through
 * DateUtil: each is parsed into a date and then formatted into a shorter display pattern.
 */
package com.evlevia.staff.thirdpartlogistic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.thirdpartlogistic.model.Shipping;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class ShippingAdapter extends ArrayAdapter<Shipping> {

    private Context context;
    /**
     * Public position field starting at 0; getView does not read it, so it does not change how
     * rows are drawn.
     */
    public int selectPostion = 0;
    private int mResourceId;

    public ShippingAdapter(Context context, int textViewResourceId, List<Shipping> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        Shipping order = getItem(position);
        // A null convertView means nothing can be reused, so the row is inflated and all eight
        // views are looked up.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_shippingid = (TextView) convertView.findViewById(R.id.field_shippingid);
            viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
            viewHolder.field_sendtime = (TextView) convertView.findViewById(R.id.field_sendtime);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_createdate = (TextView) convertView.findViewById(R.id.field_createdate);
            viewHolder.field_createby = (TextView) convertView.findViewById(R.id.field_createby);
            viewHolder.field_picklinename = (TextView) convertView.findViewById(R.id.field_picklinename);
            viewHolder.field_receiverompany = (TextView) convertView.findViewById(R.id.field_receiverompany);
        } else {
            // A reused row without a ViewHolder tag has its eight views looked up again into a new
            // holder.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_shippingid = (TextView) convertView.findViewById(R.id.field_shippingid);
                viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
                viewHolder.field_sendtime = (TextView) convertView.findViewById(R.id.field_sendtime);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_createdate = (TextView) convertView.findViewById(R.id.field_createdate);
                viewHolder.field_createby = (TextView) convertView.findViewById(R.id.field_createby);
                viewHolder.field_picklinename = (TextView) convertView.findViewById(R.id.field_picklinename);
                viewHolder.field_receiverompany = (TextView) convertView.findViewById(R.id.field_receiverompany);
            }
        }

        // All eight fields are rewritten on each call, so no text from a previously shown record
        // survives on a recycled row.
        viewHolder.field_shippingid.setText(order.getShippingID());
        viewHolder.field_fdest.setText(order.getFdest());
        // The send time uses the single-argument DateUtil.formatDate, so it is parsed with that
        // method's own default pattern, and only month and day are displayed.
        viewHolder.field_sendtime.setText(DateUtil.format(DateUtil.formatDate(order.getSendTime()), "MM月dd日"));
        // Piece count is converted to a String before display, so setText receives text rather
        // than an int resource id.
        viewHolder.field_qty.setText(String.valueOf(order.getPcs()));
        // Creation time is parsed with yyyy-MM-dd HH:mm:ss and shown as month and day with hours
        // and minutes, the same display as the creation time in CollectAdapter.
        viewHolder.field_createdate.setText(DateUtil.format(DateUtil.formatDate(order.getCreateDate(), "yyyy-MM-dd HH:mm:ss"), "MM月dd日 HH:mm"));
        viewHolder.field_createby.setText(order.getCreateBy());
        viewHolder.field_picklinename.setText(order.getPicklineName());
        viewHolder.field_receiverompany.setText(order.getReceiveCompany());

        // No background is set here, so rows keep whatever background the layout defines.
        return convertView;
    }

    /**
     * Holds one row's eight text views so getView can assign values without further lookups.
     */
    public final class ViewHolder {
        public TextView field_shippingid;
        public TextView field_fdest;
        public TextView field_qty;
        public TextView field_createdate;
        public TextView field_createby;
        public TextView field_sendtime;
        public TextView field_picklinename;
        public TextView field_receiverompany;
    }
}
