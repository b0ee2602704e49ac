/*
 * Renders each LeaveScanPeizai record as one list row showing a 1-based serial number, the
 * record's text fields, a label for its shipping state and a background colour that reflects its
 * selected flag. getView either inflates the layout id kept from the constructor or reuses the row
 * the list hands back. It then gathers the row's TextViews into a ViewHolder and writes the values
 * of the item at that position into them. The only state it keeps beyond ArrayAdapter's own is
 * that layout id.
 */
package com.evlevia.staff.subawb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.LeaveScanPeizai;

import java.util.List;

public class LeaveScanPeizaiInAdapter extends ArrayAdapter<LeaveScanPeizai> {
    /**
     * Layout resource inflated for every new row; the same id is also handed to ArrayAdapter.
     */
    private int mResourceId;
    private Context context;

    /**
     * Context and list go to ArrayAdapter, which serves getItem and the row count; only the layout
     * id is kept here.
     */
    public LeaveScanPeizaiInAdapter(Context context, int resourcesId, List<LeaveScanPeizai> objects) {
        super(context, resourcesId, objects);
        mResourceId = resourcesId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Position comes from the list view and lies between 0 and getCount() minus 1.
        LeaveScanPeizai order = getItem(position);
        ViewHolder vh = null;
        // No recycled row, so inflate a fresh one. Each id looked up below must exist in that
        // layout, otherwise findViewById yields null and the setText calls further down throw a
        // NullPointerException.
        if(convertView == null){
            vh = new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            convertView = mInflater.inflate(mResourceId, null);
            vh.field_seqno = (TextView)convertView.findViewById(R.id.field_seqno);
            vh.field_uid = (TextView)convertView.findViewById(R.id.field_uid);
            vh.field_fdep = (TextView)convertView.findViewById(R.id.field_fdep);
            vh.field_pass = (TextView)convertView.findViewById(R.id.field_pass);
            vh.field_costType = (TextView)convertView.findViewById(R.id.field_cost_type);
            vh.field_area = (TextView)convertView.findViewById(R.id.field_area);
            vh.field_indate = (TextView)convertView.findViewById(R.id.field_indate);
            vh.field_pickno = (TextView)convertView.findViewById(R.id.field_pickno);
            vh.field_fno = (TextView)convertView.findViewById(R.id.field_fno);
            vh.field_shippingstate = (TextView)convertView.findViewById(R.id.field_shippingstate);

            vh.field_fnodate = (TextView)convertView.findViewById(R.id.field_fnodate);
        }else{
            // Recycled row: take the holder from its tag, and if the row carries none, look the
            // same views up again on it.
            vh = (ViewHolder)convertView.getTag();
            if(vh == null){
                vh = new ViewHolder();
                vh.field_seqno = (TextView)convertView.findViewById(R.id.field_seqno);
                vh.field_uid = (TextView)convertView.findViewById(R.id.field_uid);
                vh.field_fdep = (TextView)convertView.findViewById(R.id.field_fdep);
                vh.field_pass = (TextView)convertView.findViewById(R.id.field_pass);
                vh.field_costType = (TextView)convertView.findViewById(R.id.field_cost_type);
                vh.field_area = (TextView)convertView.findViewById(R.id.field_area);
                vh.field_indate = (TextView)convertView.findViewById(R.id.field_indate);
                vh.field_pickno = (TextView)convertView.findViewById(R.id.field_pickno);
                vh.field_fno = (TextView)convertView.findViewById(R.id.field_fno);
                vh.field_shippingstate = (TextView)convertView.findViewById(R.id.field_shippingstate);
                vh.field_fnodate = (TextView)convertView.findViewById(R.id.field_fnodate);
            }
        }
        // Serial numbers start at 1: position 0 shows "1" and position 9 shows "10".
        vh.field_seqno.setText(String.valueOf(position+1));
        vh.field_uid.setText(order.getUid());
        vh.field_fdep.setText(order.getFDep());
        // Writes the same getFDep value a second time, so it has no further effect on the row.
        vh.field_fdep.setText(order.getFDep());
        vh.field_pass.setText(order.getPass());
        vh.field_costType.setText(order.getCosttype());
        vh.field_area.setText(order.getArea());
        vh.field_indate.setText(order.getIndate());
        // The pick-number column shows getOrderNo, and the fno column shows getCarNumber.
        vh.field_pickno.setText(order.getOrderNo());
        vh.field_fno.setText(order.getCarNumber());
        // Codes 0, 1 and 2 each map to one fixed label. Any other value writes nothing, so the
        // field keeps whatever text it already had.
        int shippingState = order.getShippingState();
        switch (shippingState) {
            case 0:
                vh.field_shippingstate.setText("已配载");
                break;
            case 1:
                vh.field_shippingstate.setText("发运");
                break;
            case 2:
                vh.field_shippingstate.setText("已到达");
                break;
        }

        vh.field_fnodate.setText(order.getSendTime());
        // Selected value 0 gives white and any other value, for example 1, gives light green. Both
        // branches set a colour, so a recycled row never keeps the previous item's background.
        if (order.getSelected() ==0)
            convertView.setBackgroundResource(R.color.white);
        else convertView.setBackgroundResource(R.color.lightgreen);


        return convertView;
    }

    /**
     * Inner class with one TextView per column. field_costType is bound to the id field_cost_type.
     */
    public final class ViewHolder {
        public TextView field_seqno;
        public TextView field_uid;
        public TextView field_fdep;
        public TextView field_pass;
        public TextView field_costType;
        public TextView field_area;
        public TextView field_indate;
        public TextView field_pickno;
        public TextView field_fno;
        public TextView field_shippingstate;
        public TextView field_fnodate;
    }
}
