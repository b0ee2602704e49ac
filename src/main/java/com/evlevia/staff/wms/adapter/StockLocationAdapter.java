/*
 * Binds StockLocation records to list rows and marks one row as selected. getView inflates or
 * reuses a row and finds six text views through a ViewHolder. It fills container code, type,
 * maximum quantity, maximum volume, quantity in and remark. It then colours the row lightgreen
 * when its position equals selectPostion and white otherwise. The caller sets selectPostion, and
 * the colour changes on screen only when rows are redrawn.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.StockLocation;

import java.util.List;

public class StockLocationAdapter extends ArrayAdapter<StockLocation> {
    private Context context;
    private int mResourceId;
    /**
     * Position of the highlighted row, read only in getView. It starts at 0, so the first row is
     * highlighted until the caller sets another value, and a value outside the list highlights no
     * row.
     */
    public int selectPostion = 0;

    public StockLocationAdapter(Context context, int resource, List<StockLocation> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        StockLocation order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
            viewHolder.field_containertype = (TextView) convertView.findViewById(R.id.field_containertype);
            viewHolder.field_maxqty = (TextView) convertView.findViewById(R.id.field_maxqty);
            viewHolder.field_maxvolume = (TextView) convertView.findViewById(R.id.field_maxvolume);
            viewHolder.field_inqty = (TextView) convertView.findViewById(R.id.field_inqty);
            viewHolder.field_remark = (TextView) convertView.findViewById(R.id.field_remark);
        } else {
            // Recycled rows are reused; if no holder is attached as the tag, the views are found
            // again on the row.
            viewHolder = (ViewHolder) convertView.getTag();
            if(viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
                viewHolder.field_containertype = (TextView) convertView.findViewById(R.id.field_containertype);
                viewHolder.field_maxqty = (TextView) convertView.findViewById(R.id.field_maxqty);
                viewHolder.field_maxvolume = (TextView) convertView.findViewById(R.id.field_maxvolume);
                viewHolder.field_inqty = (TextView) convertView.findViewById(R.id.field_inqty);
                viewHolder.field_remark = (TextView) convertView.findViewById(R.id.field_remark);
            }
        }

        viewHolder.field_containercode.setText(order.getContainerCode());
        viewHolder.field_containertype.setText(order.getContainerType());
        // Numeric values go through String.valueOf so setText receives text rather than a number.
        viewHolder.field_maxqty.setText(String.valueOf(order.getMaxQty()));
        viewHolder.field_maxvolume.setText(String.valueOf(order.getMaxVolume()));
        viewHolder.field_inqty.setText(String.valueOf(order.getInQty()));
        viewHolder.field_remark.setText(order.getRemark());
        // Both branches set a background because a recycled row keeps the colour of its last
        // position, so without the white reset an old highlight would show on another row.
        // Example: with selectPostion 2, rows 0 and 1 are white and row 2 is lightgreen.
        if(selectPostion == position) {
            convertView.setBackgroundResource(R.color.lightgreen);
        }
        else {
            convertView.setBackgroundResource(R.color.white);
        }
        return convertView;
    }

    public final class ViewHolder {
        public TextView field_containercode;
        public TextView field_containertype;
        public TextView field_maxqty;
        public TextView field_maxvolume;
        public TextView field_inqty;
        public TextView field_remark;
    }
}
