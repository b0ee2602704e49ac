/*
 * Shows each Subawb in the list as one row: its number, piece count, destination and arrival, a
 * reformatted date, and the recipient's name and address. The row is tinted by status. The list
 * given to the constructor backs getItem. getView inflates the row layout only when the list view
 * offers no row to reuse; otherwise it refills the offered row. Each call rewrites all five texts
 * and the background, so a reused row keeps nothing from the item it showed before.
 */
package com.evlevia.staff.parts.adapter;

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
     * Row layout id, passed to ArrayAdapter and kept here so getView can inflate the same layout
     * itself.
     */
    private int mResourceId;
    private Context context;
    public PartsCollectAdapter(Context context, int textViewResourceId,
                           List<Subawb> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Subawb order = getItem(position);
        ViewHolder viewHolder;
        // A new row is inflated only when the list view has none to recycle, and its five text
        // views are looked up once for this call.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
            viewHolder.field_pcs = (TextView) convertView.findViewById(R.id.field_pcs);
            viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
            viewHolder.field_createdate = (TextView) convertView.findViewById(R.id.field_createdate);
            viewHolder.field_guestinfo = (TextView) convertView.findViewById(R.id.field_guestinfo);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // A recycled row that carries no ViewHolder tag gets a fresh holder, with its views
            // looked up again on that row.
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
                viewHolder.field_pcs = (TextView) convertView.findViewById(R.id.field_pcs);
                viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
                viewHolder.field_createdate = (TextView) convertView.findViewById(R.id.field_createdate);
                viewHolder.field_guestinfo = (TextView) convertView.findViewById(R.id.field_guestinfo);
            }
        }
        viewHolder.field_awbno.setText(order.getAwbno());
        // The piece count is passed through Double and intValue, so 3.0 shows as 3 and a
        // fractional 2.9 is cut down to 2.
        viewHolder.field_pcs.setText(String.valueOf(Double.valueOf(order.getPcs()).intValue()));
        viewHolder.field_fdest.setText(order.getFDest()+"/"+order.getArrive());
        // The awb date goes through DateUtil twice: first formatDate with the full date-time
        // pattern, then format with the shorter month-day-time pattern.
        viewHolder.field_createdate.setText(DateUtil.format(DateUtil.formatDate(order.getAwbnoDate(),"yyyy-MM-dd HH:mm:ss"),"MM月dd日 HH:mm"));
        viewHolder.field_guestinfo.setText(order.getToname()+"/"+order.getToaddress());
        // Only status 1 (light green) and 5 (light yellow) change the tint. Status 0 and any other
        // code, such as 3, fall back to white. Every branch sets a background, so a reused row
        // never keeps its earlier colour.
        switch (order.getStatus()){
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
                break;
        }
        return convertView;
    }

    public final class ViewHolder {
        public TextView field_awbno;
        public TextView field_pcs; //件数
        public TextView field_fdest;  //目的地
        public TextView field_guestinfo; //客户信息
        public TextView field_createdate;
    }

}
