/*
 * Renders a daily out-scan report, one row per statistics entry with a sequence number, business
 * name, date and scanned quantity. getView inflates the constructor's layout or reuses the
 * recycled row. It gathers the row's four TextViews into a ViewHolder and fills them from the
 * entry at that position.
 */
package com.evlevia.staff.recall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.recall.model.InOutStatistics;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class RecallRptOutScanDayAdapter  extends ArrayAdapter<InOutStatistics> {

    private Context context;
    private int mResourceId;
    public int selectPostion = 0;

    public RecallRptOutScanDayAdapter(Context context, int resource, List<InOutStatistics> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InOutStatistics order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_seqno = (TextView) convertView
                    .findViewById(R.id.field_seqno);
            viewHolder.field_bussiness = (TextView) convertView
                    .findViewById(R.id.field_bussiness);
            viewHolder.field_date = (TextView) convertView
                    .findViewById(R.id.field_date);
            viewHolder.field_qty = (TextView) convertView
                    .findViewById(R.id.field_qty);
        } else {
            // A recycled row gives its holder through its tag; if the tag is null the four lookups
            // are redone before binding.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_seqno = (TextView) convertView
                        .findViewById(R.id.field_seqno);
                viewHolder.field_bussiness = (TextView) convertView
                        .findViewById(R.id.field_bussiness);
                viewHolder.field_date = (TextView) convertView
                        .findViewById(R.id.field_date);
                viewHolder.field_qty = (TextView) convertView
                        .findViewById(R.id.field_qty);
            }
        }
        // The sequence number comes from the list position, not the data, so the first row shows 1
        // and the tenth shows 10, following the order of the adapter's list.
        viewHolder.field_seqno.setText(String.valueOf(position + 1));
        // Business name is read straight from the public BusinessName field rather than through a
        // getter.
        viewHolder.field_bussiness.setText(order.BusinessName);
        // The out-scan date is shown as two-digit year, month and day with the 年, 月 and 日 markers.
        viewHolder.field_date.setText(DateUtil.format(order.getOutScanDate(),"yy年MM月dd日"));
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()));
        return convertView;
    }

    public final class ViewHolder {
        public TextView field_seqno;
        public TextView field_bussiness;
        public TextView field_date;
        public TextView field_qty;
    }
}
