/*
 * Shows recall scan records as list rows with a barcode and a part number/name line, coloured by
 * pick-scan state. getView inflates or reuses a row and gathers its two TextViews into a
 * ViewHolder. It fills them from the record at that position and then picks a background.
 */
package com.evlevia.staff.recall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.recall.model.RecallScan;

import java.util.List;

public class RecallScanAdapter  extends ArrayAdapter<RecallScan> {

    private Context context;
    private int mResourceId;
    public int selectPostion = 0;

    public RecallScanAdapter(Context context, int resource, List<RecallScan> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecallScan order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_barcode = (TextView) convertView
                    .findViewById(R.id.field_barcode);
            viewHolder.field_partinfo = (TextView) convertView
                    .findViewById(R.id.field_partinfo);
        } else {
            // When the recycled row has no holder in its tag, both lookups are redone before
            // binding.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_barcode = (TextView) convertView
                        .findViewById(R.id.field_barcode);
                viewHolder.field_partinfo = (TextView) convertView
                        .findViewById(R.id.field_partinfo);
            }
        }
        viewHolder.field_barcode.setText(order.getBarCode());
        // Part number and name are joined with a slash, as in P100/Bracket.
        viewHolder.field_partinfo.setText(order.getPartNum() + "/" + order.getPartName());
        // The checks run in order and the first match wins: status 1 is red and status 2 is
        // yellow. Otherwise an is-scan value of 0 is white and anything else is light green. Both
        // getters must return non-null strings whenever they are reached, since equals is called
        // on them.
        if(order.getPickScanStatus().equals("1")) {
            convertView.setBackgroundResource(R.color.red);
        } else if(order.getPickScanStatus().equals("2")) {
            convertView.setBackgroundResource(R.color.listitem_yellow);
        } else if(order.getPickIsScan().equals("0")) {
            convertView.setBackgroundResource(R.color.white);
        } else
            convertView.setBackgroundResource(R.color.lightgreen);

        return convertView;
    }

    public final class ViewHolder {
        public TextView field_barcode;
        public TextView field_partinfo;
    }
}
