/*
 * Binds a list of Subawb records to list rows, one row per record, built from the layout resource
 * id passed to the constructor. For each position, getView inflates a new row or takes the
 * recycled one and resolves its text views through a ViewHolder. It then fills them with the
 * record's waybill numbers, piece count, destination, arrival, creation time and recipient
 * details, and tints the row according to the record's status.
 */
package com.evlevia.staff.thirdpartlogistic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.Subawb;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class CollectAdapter extends ArrayAdapter<Subawb> {

    private Context context;
    /**
     * Layout inflated for every new row; the constructor stores the same id it hands to
     * ArrayAdapter.
     */
    private int mResourceId;

    public CollectAdapter(Context context, int textViewResourceId, List<Subawb> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        Subawb order = getItem(position);
        // A null convertView means the list has no row to recycle, so a fresh row is inflated and
        // each of its text views is looked up.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_awbnoclient = (TextView) convertView.findViewById(R.id.field_awbnoclient);
            viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
            viewHolder.field_pcs = (TextView) convertView.findViewById(R.id.field_pcs);
            viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
            viewHolder.field_arrive = (TextView) convertView.findViewById(R.id.field_arrive);
            viewHolder.field_createdate = (TextView) convertView.findViewById(R.id.field_createdate);
            viewHolder.field_guestinfo = (TextView) convertView.findViewById(R.id.field_guestinfo);
        } else {
            // A recycled row is reused for its views; when it carries no ViewHolder tag the holder
            // is rebuilt with the same lookups, so the holder fields are set as long as the layout
            // defines every id.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_awbnoclient = (TextView) convertView.findViewById(R.id.field_awbnoclient);
                viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
                viewHolder.field_pcs = (TextView) convertView.findViewById(R.id.field_pcs);
                viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
                viewHolder.field_arrive = (TextView) convertView.findViewById(R.id.field_arrive);
                viewHolder.field_createdate = (TextView) convertView.findViewById(R.id.field_createdate);
                viewHolder.field_guestinfo = (TextView) convertView.findViewById(R.id.field_guestinfo);

            }
        }

        // Every field is rewritten on each call because a recycled row still shows the previous
        // record's text.
        viewHolder.field_awbno.setText(order.getAwbno());
        // Going through Double and intValue drops any fractional part, so a piece count of 3.0 is
        // shown as 3 and 2.7 as 2.
        viewHolder.field_pcs.setText(String.valueOf(Double.valueOf(order.getPcs()).intValue()));
        viewHolder.field_awbnoclient.setText(order.getAwbnoClient());
        viewHolder.field_fdest.setText(order.getFDest());
        viewHolder.field_arrive.setText(order.getArrive());
        // The creation timestamp is parsed with the yyyy-MM-dd HH:mm:ss pattern and reformatted to
        // month and day with Chinese unit characters plus hours and minutes, dropping year and
        // seconds.
        viewHolder.field_createdate.setText(DateUtil.format(DateUtil.formatDate(order.getAwbnoDate(), "yyyy-MM-dd HH:mm:ss"), "MM月dd日 HH:mm"));
        // Recipient id, name and address are joined with slashes; string concatenation turns a
        // null part into the text null rather than failing.
        viewHolder.field_guestinfo.setText(order.getToGuestID() + "/" + order.getToname() + "/" + order.getToaddress());

        // Status 0 gives a white row, 5 light yellow and any other value light green. Setting the
        // background on every bind stops a recycled row from keeping an earlier record's colour.
        switch (order.getStatus()) {
            case 0:
                convertView.setBackgroundResource(R.color.white);
                break;
            case 5:
                convertView.setBackgroundResource(R.color.lightyellow);
                break;
            default:
                convertView.setBackgroundResource(R.color.lightgreen);
                break;
        }


        return convertView;
    }

    /**
     * Holds the row's text views so they are looked up with findViewById only when a holder is
     * built.
     */
    public final class ViewHolder {
        public TextView field_awbno;
        public TextView field_pcs;
        public TextView field_awbnoclient;
        public TextView field_fdest;
        public TextView field_arrive;
        public TextView field_createdate;
        public TextView field_guestinfo;
    }
}
