/*
 * Renders Subawb records as list rows showing the awbno, piece count, provinces and arrival, short
 * guest name and recipient name and address, with the background chosen from the record's status.
 * getView reuses the recycled row when one is supplied; otherwise it inflates the layout id kept
 * from the constructor. It then writes every text view and the background for the item at that
 * position, so no field from a previously shown item survives.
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

import java.util.List;

public class CountScanAdapter extends ArrayAdapter<Subawb> {

    /**
     * Layout resource used for every inflated row, taken from the constructor's textViewResourceId
     * argument.
     */
    private int mResourceId;
    private Context context;

    public CountScanAdapter(Context context, int textViewResourceId,
                               List<Subawb> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Subawb order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
            viewHolder.field_toguestnameshort = (TextView) convertView.findViewById(R.id.field_toguestnameshort);
            viewHolder.field_guestinfo = (TextView) convertView.findViewById(R.id.field_guestinfo);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // A recycled row without a holder tag has its five text views looked up again before
            // binding.
            if(viewHolder==null){
                viewHolder = new ViewHolder();
                viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
                viewHolder.field_toguestnameshort = (TextView) convertView.findViewById(R.id.field_toguestnameshort);
                viewHolder.field_guestinfo = (TextView) convertView.findViewById(R.id.field_guestinfo);
            }
        }

        viewHolder.field_awbno.setText(order.getAwbno());
        // The piece count goes through Double.valueOf and is cut to an int, so any fraction is
        // dropped: 2.7 shows as 2 and 3.0 as 3.
        viewHolder.field_qty.setText(String.valueOf(Double.valueOf(order.getPcs()).intValue()));
        // Provinces and arrival are joined with a slash, so A and B give A/B. Java string
        // concatenation writes a null part as the text null, and the recipient line below is built
        // the same way.
        viewHolder.field_fdest.setText(order.getProvinces()+"/"+order.getArrive());
        viewHolder.field_toguestnameshort.setText(order.getToGuestNameShort());
        viewHolder.field_guestinfo.setText(order.getToname()+"/"+order.getToaddress());

        // Status 0 and any unlisted status give white, 1 gives light green and 5 gives light
        // yellow. The default branch ensures a recycled row never keeps the previous item's
        // colour.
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
        public TextView field_qty;
        public TextView field_fdest;
        public TextView field_toguestnameshort;
        public TextView field_guestinfo;

    }
}
