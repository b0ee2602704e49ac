/*
 * Renders each StockLocation as a list row with its container code and type, max quantity, max
 * volume, in-quantity and remark, and highlights the row at selectPostion. getView fills a new row
 * or a recycled one. When a recycled row's tag holds no holder, it finds the field views again. It
 * then overwrites every field and sets the background on every call, so no state carries over from
 * a row's earlier record.
 */
package com.evlevia.staff.wh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wh.model.StockLocation;

import java.util.List;

public class StockLocationAdapter extends ArrayAdapter<StockLocation> {
    private Context context;
    private int mResourceId;
    /**
     * Index of the highlighted row, which is 0 (the first row) by default. getView reads it, so a
     * new value shows only once the rows are redrawn.
     */
    public int selectPostion = 0;

    public StockLocationAdapter(Context context, int textviewResourecId, List<StockLocation> order) {
        super(context, textviewResourecId, order);
        mResourceId = textviewResourecId;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Record at this position in the list given to the constructor; every field below reads
        // from it.
        StockLocation order = getItem(position);
        View view;
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(mResourceId, null);

            viewHolder.field_containercode = (TextView) view.findViewById(R.id.field_containercode);
            viewHolder.field_containertype = (TextView) view.findViewById(R.id.field_containertype);
            viewHolder.field_maxqty = (TextView) view.findViewById(R.id.field_maxqty);
            viewHolder.field_maxvolume = (TextView) view.findViewById(R.id.field_maxvolume);
            viewHolder.field_inqty = (TextView) view.findViewById(R.id.field_inqty);
            viewHolder.field_remark = (TextView) view.findViewById(R.id.field_remark);
        } else {
            view = convertView;
            // 获取ViewHolder实例
            viewHolder = (ViewHolder) view.getTag();

            // The recycled row's tag holds no holder, so the six views are found again before they
            // are filled.
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_containercode = (TextView) view.findViewById(R.id.field_containercode);
                viewHolder.field_containertype = (TextView) view.findViewById(R.id.field_containertype);
                viewHolder.field_maxqty = (TextView) view.findViewById(R.id.field_maxqty);
                viewHolder.field_maxvolume = (TextView) view.findViewById(R.id.field_maxvolume);
                viewHolder.field_inqty = (TextView) view.findViewById(R.id.field_inqty);
                viewHolder.field_remark = (TextView) view.findViewById(R.id.field_remark);
            }
        }
        viewHolder.field_containercode.setText(order.getContainerCode());
        viewHolder.field_containertype.setText(order.getContainerType());
        // The three numbers go through String.valueOf so they show as text and are not taken as
        // string resource ids by setText.
        viewHolder.field_maxqty.setText(String.valueOf(order.getMaxQty()));
        viewHolder.field_maxvolume.setText(String.valueOf(order.getMaxVolume()));
        viewHolder.field_inqty.setText(String.valueOf(order.getInQty()));
        viewHolder.field_remark.setText(order.getRemark());

        // Both branches are needed because a recycled row may still carry the highlight from its
        // earlier position. With selectPostion 2, row 2 turns light green and rows 0, 1 and 3 turn
        // white.
        if (selectPostion == position) {
            view.setBackgroundResource(R.color.lightgreen);
        } else {
            view.setBackgroundResource(R.color.white);
        }
        return view;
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
