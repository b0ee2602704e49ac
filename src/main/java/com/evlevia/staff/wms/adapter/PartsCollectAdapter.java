/*
 * Lists Subawb records as rows and colours each row by status. Each row shows the awbno, a
 * whole-number piece count, destination with arrival, creation time, and recipient name with
 * address. getView inflates or reuses a row and fills a ViewHolder with five TextViews. It then
 * formats the record's values into them and picks a background from getStatus().
 */
package com.evlevia.staff.wms.adapter;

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
     * Layout resource inflated for new rows; it is the same id handed to ArrayAdapter.
     */
    private int mResourceId;
    private Context context;

    public PartsCollectAdapter(Context context, int textViewResourceId, List<Subawb> orders) {
        super(context, textViewResourceId, orders);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Record at this position of the list given to the constructor; its getters are called
        // without a null check.
        Subawb order = getItem(position);

        ViewHolder viewHolder = null;
        // No row to reuse, so a new one is inflated and its five views are looked up.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(getContext());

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
            // A reused row without a stored holder has its five views looked up again.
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
        // Double.valueOf followed by intValue drops any fractional part toward zero; e.g. 3.0
        // shows as "3" and 2.7 as "2".
        viewHolder.field_pcs.setText(String.valueOf(Double.valueOf(order.getPcs()).intValue()));
        // Destination and arrival joined by a slash; Java string concatenation writes a null value
        // as the text "null".
        viewHolder.field_fdest.setText(order.getFDest() + "/" + order.getArrive());
        // The stored date text is parsed with the pattern yyyy-MM-dd HH:mm:ss and then reformatted
        // to month, day and time with Chinese markers, so the source text is expected in that
        // pattern.
        viewHolder.field_createdate.setText(DateUtil.format(DateUtil.formatDate(order.getAwbnoDate(), "yyyy-MM-dd HH:mm:ss"), "MM月dd日 HH:mm"));

        // Recipient name and address joined by a slash; a null part appears as "null".
        viewHolder.field_guestinfo.setText(order.getToname() + "/" + order.getToaddress());

            // Status 0 (not yet collected) and any unlisted value give white, 1 (collected) gives
            // light green, and 5 (exception) gives light yellow. Every case sets a colour, so a
            // reused row never keeps its previous one.
            switch(order.getStatus()){
                case 0:
                    //未领件
                    convertView.setBackgroundResource(R.color.white);
                    break;
                case 1:
                    //已领件
                    convertView.setBackgroundResource(R.color.lightgreen);
                    break;
                case 5:
                    //异常
                    convertView.setBackgroundResource(R.color.lightyellow);
                    break;
                default:
                    convertView.setBackgroundResource(R.color.white);
                    break;
            }

        return convertView;
    }

    /**
     * Caches the five TextViews of one row so binding does not search the view tree again.
     */
    public final class ViewHolder {
        public TextView field_awbno;
        public TextView field_pcs;
        public TextView field_fdest;
        public TextView field_createdate;
        public TextView field_guestinfo;

    }
}
