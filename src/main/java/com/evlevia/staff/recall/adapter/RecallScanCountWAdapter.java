/*
 * Lists scan counts, each row with scan date, user, awbno, scanned count over pcs, weight and
 * volume, and colours the row by whether the two counts match. getView inflates or reuses a row,
 * looks up the six TextViews on every call and fills them from the record at that position.
 */
package com.evlevia.staff.recall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.recall.model.RecallScanCount;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class RecallScanCountWAdapter  extends ArrayAdapter<RecallScanCount> {

    private Context context;
    private int mResourceId;
    public int selectPostion = 0;

    public RecallScanCountWAdapter(Context context, int resource, List<RecallScanCount> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecallScanCount order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
        } else {
            // A holder is taken from the recycled row's tag or made new; the lookups below run
            // either way, so it is filled on each call.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
            }
        }
        viewHolder.field_candate = (TextView) convertView
                .findViewById(R.id.field_candate);
        viewHolder.field_inuser = (TextView) convertView
                .findViewById(R.id.field_inuser);
        viewHolder.field_awbno = (TextView) convertView
                .findViewById(R.id.field_awbno);
        viewHolder.field_pcs = (TextView) convertView
                .findViewById(R.id.field_pcs);
        viewHolder.field_weight = (TextView) convertView
                .findViewById(R.id.field_weight);
        viewHolder.field_volume = (TextView) convertView
                .findViewById(R.id.field_volume);

        viewHolder.field_candate.setText(DateUtil.format(DateUtil.formatDate(order.getScanDate()), "MM月dd日"));
        viewHolder.field_inuser.setText(order.getInuser());
        viewHolder.field_awbno.setText(order.getAwbno());

        // Shows scan count over pcs, using intValue of pcs, so 3 scans of 5 pieces read 3/5;
        // getPcs must not return null here.
        viewHolder.field_pcs.setText(String.valueOf(order.getScanCount()) + "/" + String.valueOf(order.getPcs().intValue()));

        viewHolder.field_weight.setText(String.valueOf(order.getWeight()));
        viewHolder.field_volume.setText(String.valueOf(order.getVolume()));

        // The row is green only when the two counts match, as in 5/5. Any other pair, such as 3/5,
        // resets the row to white, so recycled rows do not keep a stale colour.
        if(order.getScanCount()== order.getPcs().intValue())
            convertView.setBackgroundResource(R.color.lightgreen);
        else
            convertView.setBackgroundResource(R.color.white);

        return convertView;
    }

    public final class ViewHolder {
        public TextView field_candate;
        public TextView field_inuser;
        public TextView field_awbno;
        public TextView field_pcs;
        public TextView field_weight;
        public TextView field_volume;
    }
}
