/*
 * Binds a list of Subawb shipments into rows built from the layout id given to the constructor.
 * Each row shows waybill numbers, piece count, destination and arrival, a reformatted date,
 * recipient details and a status colour. getView reuses a recycled row when one is passed in and
 * otherwise inflates a new one. A ViewHolder caches the row's TextViews and is rebuilt with
 * findViewById whenever the row carries no holder tag.
 */
package com.evlevia.staff.logistic.adapter;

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
    private int mResourceId;

    public CollectAdapter(Context context, int textViewResourceId, List<Subawb> objects) {
        super(context, textViewResourceId, objects);
        // The id is a whole row layout, not a single TextView, because getView inflates it and
        // looks up seven views inside it.
        mResourceId = textViewResourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        final Subawb order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder=new ViewHolder();
            LayoutInflater inflater=LayoutInflater.from(getContext());
            convertView =inflater.inflate(mResourceId, null);

            viewHolder.field_awbnoclient=(TextView) convertView.findViewById(R.id.field_awbnoclient);
            viewHolder.field_awbno=(TextView) convertView.findViewById(R.id.field_awbno);
            viewHolder.field_pcs=(TextView) convertView.findViewById(R.id.field_pcs);

            viewHolder.field_fdest=(TextView) convertView.findViewById(R.id.field_fdest);
            viewHolder.field_arrive=(TextView) convertView.findViewById(R.id.field_arrive);

            viewHolder.field_createdate=(TextView)convertView.findViewById(R.id.field_createdate);

            viewHolder.field_guestinfo=(TextView)convertView.findViewById(R.id.field_guestinfo);

        } else {
            // A recycled row's views come from its tag; when the tag is null, they are looked up
            // again.
            viewHolder=(ViewHolder) convertView.getTag();
            if (viewHolder==null) {
                viewHolder=new ViewHolder();
                viewHolder.field_awbnoclient=(TextView) convertView.findViewById(R.id.field_awbnoclient);
                viewHolder.field_awbno=(TextView) convertView.findViewById(R.id.field_awbno);
                viewHolder.field_pcs=(TextView) convertView.findViewById(R.id.field_pcs);
                viewHolder.field_fdest=(TextView) convertView.findViewById(R.id.field_fdest);
                viewHolder.field_arrive=(TextView) convertView.findViewById(R.id.field_arrive);

                viewHolder.field_createdate=(TextView)convertView.findViewById(R.id.field_createdate);

                viewHolder.field_guestinfo=(TextView)convertView.findViewById(R.id.field_guestinfo);
            }
        }

        viewHolder.field_awbno.setText(order.getAwbno());
        // The piece count goes through Double and intValue, which drops any fraction: 3.7 shows as
        // 3.
        viewHolder.field_pcs.setText(String.valueOf(Double.valueOf(order.getPcs()).intValue()));

        viewHolder.field_awbnoclient.setText(order.getAwbnoClient());

        viewHolder.field_fdest.setText(order.getFDest());
        viewHolder.field_arrive.setText(order.getArrive());

        // Parses the stored date with the full yyyy-MM-dd HH:mm:ss pattern and redisplays it as
        // month, day and time, dropping the year and seconds.
        viewHolder.field_createdate.setText(DateUtil.format(DateUtil.formatDate(order.getAwbnoDate(),"yyyy-MM-dd HH:mm:ss"),"MM月dd日 HH:mm"));

        viewHolder.field_guestinfo.setText(order.getToGuestID()+"/"+order.getToname()+"/"+order.getToaddress());

        // Both branches set a background because rows are recycled. Without the white branch, a
        // reused row would keep the green of an earlier entry whose status was non-zero.
        if(order.getStatus()!=0){
            convertView.setBackgroundResource(R.color.lightgreen);
        }else{
            convertView.setBackgroundResource(R.color.white);
        }
        return convertView;
    }

    public final class ViewHolder {
        public TextView field_awbno;
        public TextView field_awbnoclient;
        public TextView field_pcs;

        public TextView field_arrive;
        public TextView field_fdest;

        public TextView field_createdate;

        public TextView field_guestinfo;
    }
}
