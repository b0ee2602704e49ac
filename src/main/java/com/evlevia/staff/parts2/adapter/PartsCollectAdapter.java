/*
 * Binds each Subawb in a list to one row of a list view. getView takes the item at the position
 * and either reuses the row the list hands back or inflates the layout given to the constructor.
 * It finds the five TextViews through a ViewHolder, fills them from the Subawb and tints the row
 * by the item's status. The textViewResourceId passed in is the whole row layout, so it must
 * contain views with all five field ids.
 */
package com.evlevia.staff.parts2.adapter;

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

public class PartsCollectAdapter extends ArrayAdapter<Subawb> {
    /**
     * Row layout inflated for each new row; it comes from the constructor's textViewResourceId,
     * which is also handed to ArrayAdapter.
     */
    private int mResourceId;
    private Context context;

    public PartsCollectAdapter(Context context, int textViewResourceId, List<Subawb> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Subawb order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // This is reached only when the list has no row to recycle. Inflating with a null
            // parent leaves the root element's layout_ attributes unapplied.
            convertView = inflater.inflate(mResourceId, null);

            viewHolder.field_awbno = (TextView) convertView
                    .findViewById(R.id.field_awbno);
            viewHolder.field_pcs = (TextView) convertView
                    .findViewById(R.id.field_pcs);
            viewHolder.field_fdest = (TextView) convertView
                    .findViewById(R.id.field_fdest);
            viewHolder.field_createdate = (TextView) convertView
                    .findViewById(R.id.field_createdate);
            viewHolder.field_guestinfo = (TextView) convertView
                    .findViewById(R.id.field_guestinfo);
        } else {
            // A recycled row whose tag holds no ViewHolder gets a new one, and its views are
            // looked up again just as for a newly inflated row.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_awbno = (TextView) convertView
                        .findViewById(R.id.field_awbno);
                viewHolder.field_pcs = (TextView) convertView
                        .findViewById(R.id.field_pcs);
                viewHolder.field_fdest = (TextView) convertView
                        .findViewById(R.id.field_fdest);
                viewHolder.field_createdate = (TextView) convertView
                        .findViewById(R.id.field_createdate);
                viewHolder.field_guestinfo = (TextView) convertView
                        .findViewById(R.id.field_guestinfo);
            }
        }
        viewHolder.field_awbno.setText(order.getAwbno());
        // Pieces are shown as a whole number. The value goes through Double.valueOf and then
        // intValue, which drops the fraction toward zero, so 3.0 shows as 3 and 2.9 as 2.
        viewHolder.field_pcs.setText(Integer.valueOf(Double.valueOf(order.getPcs()).intValue()) + "");
        viewHolder.field_fdest.setText(order.getFDest() + "/" + order.getArrive());
        // The awb date goes to DateUtil.formatDate with the full yyyy-MM-dd HH:mm:ss pattern, and
        // that result goes to DateUtil.format with a month, day, hour and minute pattern using
        // Chinese month and day markers.
        viewHolder.field_createdate.setText(DateUtil.format(DateUtil.formatDate(order.getAwbnoDate(), "yyyy-MM-dd HH:mm:ss"),"MM月dd日 HH:mm"));
        viewHolder.field_guestinfo.setText(order.getToname() + "/" + order.getToaddress());
        // Every branch sets a background, so a recycled row never keeps the previous item's
        // colour. Status 1 gives light green and 5 gives light yellow; 0 or any other value gives
        // white.
        switch (order.getStatus()) {
            case 0:
                convertView.setBackgroundResource(R.color.white);
                break;
            case 1:
                convertView.setBackgroundResource(R.color.lightgreen);
                break;
            case 5:
                convertView.setBackgroundResource(R.color.lightyellow);
                break;
            default:
                convertView.setBackgroundResource(R.color.white);
        }
        return convertView;
    }

    /**
     * Collects the row's five TextViews so their lookups sit in one object per row.
     */
    public final class ViewHolder {
        public TextView field_awbno;
        public TextView field_pcs;
        public TextView field_fdest;
        public TextView field_createdate;
        public TextView field_guestinfo;
    }

}
