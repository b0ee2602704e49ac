/*
 * Binds StockLocation entries to list rows and marks one chosen row. getView inflates or reuses a
 * row, fills six TextViews through a ViewHolder with container code and type, max quantity, max
 * volume, in quantity and remark, then paints the row light green when its position equals the
 * public selectPostion and white otherwise. Callers move the highlight by writing selectPostion;
 * the new choice appears only when the list rebinds its rows through getView.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.StockLocation;

import java.util.List;

public class StockLocationAdapter extends ArrayAdapter<StockLocation> {

    private Context context;
    /**
     * Position of the highlighted row; the starting value 0 highlights the first row, and a value
     * such as -1 highlights none because list positions are never negative.
     */
    public int selectPostion = 0;
    private int mResourceId;

    public StockLocationAdapter(Context context, int resourceId, List<StockLocation> orders) {
        super(context, resourceId, orders);//重写构造函数，
        mResourceId = resourceId;//传进来每一行item的布局id
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StockLocation order = getItem(position);
        ViewHolder viewHolder;//每一行的ViewHolder的控件

        if (convertView == null) {
            //将ViewHolder的控件都存起来
            viewHolder = new ViewHolder();
            //填充这个view赋值我们自定义好的item页面
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);

            viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
            viewHolder.field_containertype = (TextView) convertView.findViewById(R.id.field_containertype);
            viewHolder.field_maxqty = (TextView) convertView.findViewById(R.id.field_maxqty);
            viewHolder.field_maxvolume = (TextView) convertView.findViewById(R.id.field_maxvolume);
            viewHolder.field_inqty = (TextView) convertView.findViewById(R.id.field_inqty);
            viewHolder.field_remark = (TextView) convertView.findViewById(R.id.field_remark);
        } else {
            //存在则取出Tag
            viewHolder = (ViewHolder) convertView.getTag();
            // No setTag call is made in this method, so a reused row usually arrives without a
            // holder and its six views are found again.
            if (viewHolder == null) {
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
        // These three values pass through String.valueOf so setText always receives a string,
        // whatever their numeric type.
        viewHolder.field_maxqty.setText(String.valueOf(order.getMaxQty()));
        viewHolder.field_maxvolume.setText(String.valueOf(order.getMaxVolume()));
        viewHolder.field_inqty.setText(String.valueOf(order.getInQty()));
        viewHolder.field_remark.setText(order.getRemark());

        // Example: with selectPostion 2, position 2 is painted light green and positions 0, 1 and
        // 3 white; the white branch also clears a highlight left on a recycled row.
        if(selectPostion == position){
            convertView.setBackgroundResource(R.color.lightgreen);
        }else{
            convertView.setBackgroundResource(R.color.white);
        }

        return convertView;
    }

    public final class ViewHolder{
        public TextView field_containercode;
        public TextView field_containertype;
        public TextView field_maxqty;
        public TextView field_maxvolume;
        public TextView field_inqty;
        public TextView field_remark;
    }
}
