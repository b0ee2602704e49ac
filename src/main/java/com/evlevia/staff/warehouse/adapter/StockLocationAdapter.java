/*
 * Builds list rows for StockLocation items: each getView call either inflates the constructor's
 * layout or reuses a recycled row, fills six text views from the item at that position, and shades
 * one row. The public selectPostion field is shared with callers; the row whose position equals it
 * turns light green and every other row white.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.warehouse.model.StockLocation;

import java.util.List;

public class StockLocationAdapter extends ArrayAdapter<StockLocation> {

    /**
     * Layout inflated for each new row; it must hold all six field ids, or findViewById returns
     * null and the setText calls below throw.
     */
    private int mResourceId;
    private Context context;
    /**
     * Highlighted row index; it starts at 0, so the first row is shaded until a caller changes it,
     * and a change shows only when rows are bound again.
     */
    public int selectPostion = 0;

    public StockLocationAdapter(Context context, int resourceId, List<StockLocation> orders) {
        super(context, resourceId, orders);
        this.mResourceId = resourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        StockLocation order = getItem(position);

        ViewHolder viewHolder;
        if(convertView==null){
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_containercode=(TextView) convertView.findViewById(R.id.field_containercode);
            viewHolder.field_containertype=(TextView) convertView.findViewById(R.id.field_containertype);
            viewHolder.field_maxqty=(TextView) convertView.findViewById(R.id.field_maxqty);
            viewHolder.field_maxvolume=(TextView) convertView.findViewById(R.id.field_maxvolume);
            viewHolder.field_inqty=(TextView) convertView.findViewById(R.id.field_inqty);
            viewHolder.field_remark=(TextView) convertView.findViewById(R.id.field_remark);
        }else{
            // A recycled row takes its holder from the tag; if the tag holds none, the views are
            // looked up again as for a fresh row.
            viewHolder =(ViewHolder)convertView.getTag();
            if(viewHolder==null){
                viewHolder = new ViewHolder();
                viewHolder.field_containercode=(TextView) convertView.findViewById(R.id.field_containercode);
                viewHolder.field_containertype=(TextView) convertView.findViewById(R.id.field_containertype);
                viewHolder.field_maxqty=(TextView) convertView.findViewById(R.id.field_maxqty);
                viewHolder.field_maxvolume=(TextView) convertView.findViewById(R.id.field_maxvolume);
                viewHolder.field_inqty=(TextView) convertView.findViewById(R.id.field_inqty);
                viewHolder.field_remark=(TextView) convertView.findViewById(R.id.field_remark);
            }
        }
        viewHolder.field_containercode.setText(order.getContainerCode());
        viewHolder.field_containertype.setText(order.getContainerType());
        // Concatenation turns the number into text, e.g. 12 becomes "12"; an int passed straight
        // to setText would be read as a resource id.
        viewHolder.field_maxqty.setText(order.getMaxQty()+"");
        viewHolder.field_maxvolume.setText(order.getMaxVolume()+"");
        viewHolder.field_inqty.setText(order.getInQty()+"");
        viewHolder.field_remark.setText(order.getRemark());

        if(selectPostion == position){
            convertView.setBackgroundResource(R.color.lightgreen);
        }else{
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
