/*
 * Shows each MergeAwbno record as a detail list row with a 1-based serial number, the awbno,
 * destination, barcode, box number and pid. getView inflates the constructor's layout id, or
 * reuses the row the list hands back. It then gathers that row's TextViews into a ViewHolder and
 * fills them from the item at the given position.
 */
package com.evlevia.staff.subawb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.MergeAwbno;

import java.util.List;

public class MergeAwbnoSearchDetailAdapter extends ArrayAdapter<MergeAwbno> {
    /**
     * Layout resource id inflated for new rows; the same id is also handed to ArrayAdapter.
     */
    private int mResourceId;
    private Context context;
    /**
     * Context and list are passed to ArrayAdapter, which provides getItem and the count; only the
     * layout id is kept here.
     */
    public MergeAwbnoSearchDetailAdapter(Context context, int resourcesId, List<MergeAwbno> objects) {
        super(context, resourcesId, objects);
        mResourceId = resourcesId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MergeAwbno order = getItem(position);
        ViewHolder vh = null;
        // No row to reuse: inflate one and find each column view by id. Each id must be present in
        // the layout, or the setText calls that follow fail on a null view.
        if(convertView == null){
            vh = new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            convertView = mInflater.inflate(mResourceId, null);
            vh.field_seqno = (TextView)convertView.findViewById(R.id.field_seqno);
            vh.field_fdest = (TextView)convertView.findViewById(R.id.field_fdest);
            vh.field_awbno = (TextView)convertView.findViewById(R.id.field_awbno);
            vh.field_barcode = (TextView)convertView.findViewById(R.id.field_barcode);
            vh.field_mbarcode = (TextView)convertView.findViewById(R.id.field_mbarcode);
            vh.field_pid = (TextView)convertView.findViewById(R.id.field_pid);
        }else{
            // Reused row: read the holder from its tag, and if it has none, find the six views
            // again.
            vh = (ViewHolder)convertView.getTag();
            if(vh == null){
                vh = new ViewHolder();
                vh.field_seqno = (TextView)convertView.findViewById(R.id.field_seqno);
                vh.field_fdest = (TextView)convertView.findViewById(R.id.field_fdest);
                vh.field_awbno = (TextView)convertView.findViewById(R.id.field_awbno);
                vh.field_barcode = (TextView)convertView.findViewById(R.id.field_barcode);
                vh.field_mbarcode = (TextView)convertView.findViewById(R.id.field_mbarcode);
                vh.field_pid = (TextView)convertView.findViewById(R.id.field_pid);
            }
        }
        // The serial number is position plus one, so index 4 shows "5".
        vh.field_seqno.setText(String.valueOf(position+1));
        vh.field_awbno.setText(order.getAwbno());
        vh.field_fdest.setText(order.getFdest());
        vh.field_barcode.setText(order.getBarcode());
        // The mbarcode column is filled from getBoxno.
        vh.field_mbarcode.setText(order.getBoxno());
        vh.field_pid.setText(order.getPid());
        return convertView;
    }
    /**
     * Inner class grouping the six column TextViews of one row.
     */
    public final class ViewHolder {
        public TextView field_seqno;
        public TextView field_fdest;
        public TextView field_awbno;
        public TextView field_barcode;
        public TextView field_mbarcode;
        public TextView field_pid;
    }
}
