/*
 * Renders each StockLocation as a row showing container code and type, maximum quantity and
 * volume, current quantity and remark. The row at selectPostion is painted light green and all
 * other rows white. The selected index lives in a public field that callers write, and the adapter
 * reads it only while building rows.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.StockLocation;

import java.util.List;

public class StockLocationAdapter extends ArrayAdapter<StockLocation> {

    private int mResourceId;
    private Context context;
    /**
     * Index of the highlighted row. It is 0 by default, so the first row starts highlighted.
     * Changing it repaints nothing by itself; the list must rebuild its rows, for example through
     * notifyDataSetChanged, before the new choice shows.
     */
    public int selectPostion = 0;

    public StockLocationAdapter(Context context, int resource, List<StockLocation> orders) {
        super(context, resource, orders);
        this.mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StockLocation order = getItem(position); // 获取当前项的实例
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);

            viewHolder.field_containercode = convertView.findViewById(R.id.field_containercode);
            viewHolder.field_containertype = convertView.findViewById(R.id.field_containertype);
            viewHolder.field_maxqty = convertView.findViewById(R.id.field_maxqty);
            viewHolder.field_maxvolume = convertView.findViewById(R.id.field_maxvolume);
            viewHolder.field_inqty = convertView.findViewById(R.id.field_inqty);
            viewHolder.field_remark = convertView.findViewById(R.id.field_remark);

        } else {
            // A recycled row lacking a holder tag gets a new holder, and its six views are found
            // in that row again.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_containercode = convertView.findViewById(R.id.field_containercode);
                viewHolder.field_containertype = convertView.findViewById(R.id.field_containertype);
                viewHolder.field_maxqty = convertView.findViewById(R.id.field_maxqty);
                viewHolder.field_maxvolume = convertView.findViewById(R.id.field_maxvolume);
                viewHolder.field_inqty = convertView.findViewById(R.id.field_inqty);
                viewHolder.field_remark = convertView.findViewById(R.id.field_remark);
            }
        }

        viewHolder.field_containercode.setText(order.getContainerCode());
        viewHolder.field_containertype.setText(order.getContainerType());
        // The three numbers go through String.valueOf so that setText receives text, not an int it
        // would read as a resource id.
        viewHolder.field_maxqty.setText(String.valueOf(order.getMaxQty()));
        viewHolder.field_maxvolume.setText(String.valueOf(order.getMaxVolume()));
        viewHolder.field_inqty.setText(String.valueOf(order.getInQty()));
        viewHolder.field_remark.setText(order.getRemark());

        // With selectPostion 2, only the row at position 2 turns light green. The white branch
        // resets recycled rows that were highlighted before.
        if(selectPostion==position) {
            convertView.setBackgroundResource(R.color.lightgreen);
        } else {
            convertView.setBackgroundResource(R.color.white);
        }

        return convertView;
    }

    public final class ViewHolder {
        public TextView field_containercode;
        public TextView field_containertype;
        public TextView field_maxqty;
        public TextView field_inqty;
        public TextView field_maxvolume;
        public TextView field_remark;
    }
}
