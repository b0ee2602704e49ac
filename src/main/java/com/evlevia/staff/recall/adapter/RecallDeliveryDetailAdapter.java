/*
 * Lists the boxes of a recall delivery, one row per box, with box number, quantity in box, and who
 * scanned it out and in and when. getView inflates or reuses a row, looks up its six TextViews on
 * each call and fills them from the detail record. When the public IsIn flag is true, it also
 * colours the row by whether the box has a scan-in date. IsIn must be true when rows are drawn for
 * that colouring to apply.
 */
package com.evlevia.staff.recall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.recall.model.RecallDeliveryDetail;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class RecallDeliveryDetailAdapter extends ArrayAdapter<RecallDeliveryDetail> {

    private int mResourceId;
    public int selectPostion = 0;
    /**
     * When true, getView colours rows by scan-in state; when false it leaves the row background as
     * it is.
     */
    public boolean IsIn = false;

    public RecallDeliveryDetailAdapter(Context context, int resource, List<RecallDeliveryDetail> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecallDeliveryDetail order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
            }
        }
        viewHolder.field_boxno = (TextView) convertView
                .findViewById(R.id.field_boxno);
        viewHolder.field_qty = (TextView) convertView
                .findViewById(R.id.field_qty);
        viewHolder.field_scanoutname = (TextView) convertView
                .findViewById(R.id.field_scanoutname);
        viewHolder.field_scanoutdate = (TextView) convertView
                .findViewById(R.id.field_scanoutdate);
        viewHolder.field_scaninname = (TextView) convertView
                .findViewById(R.id.field_scaninname);
        viewHolder.field_scanindate = (TextView) convertView
                .findViewById(R.id.field_scanindate);

        viewHolder.field_boxno.setText(order.getBoxNo());
        viewHolder.field_qty.setText(String.valueOf(order.getQtyInBox()));

        // The scan-out time is shown as day plus hour:minute only when the value is non-null and
        // DateUtil.isDate returns false for it. Otherwise the field is cleared, so a recycled row
        // drops any earlier time.
        if (order.getScanOutDate() != null && !DateUtil.isDate(order.getScanOutDate())) {
            viewHolder.field_scanoutdate.setText(DateUtil.format(DateUtil.formatDate(order.getScanOutDate()), "dd日 HH:mm"));
        } else {
            viewHolder.field_scanoutdate.setText("");
        }
        // Scan-in time follows the same rule and the same day, hour and minute pattern.
        if (order.getScanInDate() != null && !DateUtil.isDate(order.getScanInDate())) {
            viewHolder.field_scanindate.setText(DateUtil.format(DateUtil.formatDate(order.getScanInDate()), "dd日 HH:mm"));
        } else {
            viewHolder.field_scanindate.setText("");
        }

        // With IsIn set, a box with no scan-in date is white and any box with one is light green.
        if(IsIn == true) {
            if (order.getScanInDate() == null) {
                convertView.setBackgroundResource(R.color.white);
            } else
                convertView.setBackgroundResource(R.color.lightgreen);
        }
        viewHolder.field_scanoutname.setText(order.getScanOutPerson());
        viewHolder.field_scaninname.setText(order.getScanInPerson());

        return convertView;
    }

    public final class ViewHolder {
        public TextView field_boxno;
        public TextView field_qty;
        public TextView field_scanoutname;
        public TextView field_scanoutdate;
        public TextView field_scaninname;
        public TextView field_scanindate;
    }
}
