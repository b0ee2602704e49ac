/*
 * Binds a list of StockLocation records to list rows. Each row shows the container code, container
 * type, maximum quantity, maximum volume, in-quantity and remark. The ArrayAdapter base holds the
 * list and supplies each item by position. getView inflates or reuses a row, finds its six
 * TextViews through a ViewHolder and fills them. The public selectPostion field is set by the
 * caller and decides which single row is drawn with the highlight background each time rows are
 * bound.
 */
package com.evlevia.staff.whgtu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.whgtu.model.StockLocation;

import java.util.List;

public class StockLocationAdapter extends ArrayAdapter<StockLocation> {

    /**
     * Layout resource inflated for each newly created row; it must contain all six TextView ids
     * that getView looks up.
     */
    private int mResourceId;
    private Context context;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until a caller
     * sets another value, and a change only shows once getView binds the rows again.
     */
    public int selectPostion = 0;



    public StockLocationAdapter(Context context, int resource, List<StockLocation> objects) {
        super(context, resource, objects);
        mResourceId = resource;

    }

    /**
     * Builds or reuses the row view for one position. A null convertView means no recycled row is
     * available, so the layout is inflated. Otherwise the holder is read from the view's tag, and
     * when that tag is empty the TextViews are looked up again on the recycled view.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        StockLocation order = getItem(position);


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
            viewHolder = (ViewHolder) convertView.getTag();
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
        // These three values go through String.valueOf before setText, so a number such as 12 is
        // shown as the text "12".
        viewHolder.field_maxqty.setText(String.valueOf(order.getMaxQty()));
        viewHolder.field_maxvolume.setText(String.valueOf(order.getMaxVolume()));
        viewHolder.field_inqty.setText(String.valueOf(order.getInQty()));
        viewHolder.field_remark.setText(order.getRemark());

        // Both branches set a background because a recycled row may still carry the highlight from
        // the position it showed before. Only the row whose position equals selectPostion gets
        // light green; every other row is reset to white.
        if (selectPostion == position) {
            convertView.setBackgroundResource(R.color.lightgreen);//设置选中时的背景
        } else {
            convertView.setBackgroundResource(R.color.white);//设置没选中默认背景
        }

        return convertView;
    }

    /**
     * Holds one row's TextViews so they can be filled by field access; getView builds it from
     * findViewById results.
     */
    public final class ViewHolder

    {
        public TextView field_containercode;
        public TextView field_containertype;
        public TextView field_maxvolume;
        public TextView field_maxqty;
        public TextView field_inqty;
        public TextView field_remark;



    }

}
