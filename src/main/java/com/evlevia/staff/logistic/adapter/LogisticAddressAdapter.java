/*
 * Binds LogisticAddress entries into numbered rows showing the addressee id, a
 * province/destination/city line, a name/company line and the street address. Rows are reused when
 * the list supplies one and otherwise inflated from the constructor's layout. A ViewHolder caches
 * the five TextViews and is rebuilt whenever the row has no holder tag.
 */
package com.evlevia.staff.logistic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.logistic.model.LogisticAddress;

import java.util.List;

public class LogisticAddressAdapter extends ArrayAdapter<LogisticAddress> {

    private Context context;
    private int mResourceId;

    public LogisticAddressAdapter(Context context, int textViewResourceId, List<LogisticAddress> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // Entries come from the ArrayAdapter's own list, so position must be below getCount().
        final LogisticAddress order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder=new ViewHolder();
            LayoutInflater inflater=LayoutInflater.from(getContext());
            convertView =inflater.inflate(mResourceId, null);

            viewHolder.field_seqno=(TextView) convertView.findViewById(R.id.field_seqno);
            viewHolder.field_addressid=(TextView) convertView.findViewById(R.id.field_addressid);

            viewHolder.field_provincescity=(TextView) convertView.findViewById(R.id.field_provincescity);
            viewHolder.field_nameinfo=(TextView) convertView.findViewById(R.id.field_nameinfo);

            viewHolder.field_address=(TextView)convertView.findViewById(R.id.field_address);

        } else {
            viewHolder=(ViewHolder) convertView.getTag();
            if (viewHolder==null) {
                viewHolder=new ViewHolder();
                viewHolder.field_seqno=(TextView) convertView.findViewById(R.id.field_seqno);
                viewHolder.field_addressid=(TextView) convertView.findViewById(R.id.field_addressid);
                viewHolder.field_provincescity=(TextView) convertView.findViewById(R.id.field_provincescity);
                viewHolder.field_nameinfo=(TextView) convertView.findViewById(R.id.field_nameinfo);
                viewHolder.field_address=(TextView)convertView.findViewById(R.id.field_address);
            }
        }

        // The row number comes from the list position, not from the data, so it is 1-based and
        // follows the current order: position 0 shows 1, position 4 shows 5.
        viewHolder.field_seqno.setText(String.valueOf(position+1));
        viewHolder.field_addressid.setText(order.getAddresseeID());

        // Joins three fields with slashes in this order; string concatenation prints a null field
        // as the text null.
        viewHolder.field_provincescity.setText(order.getProvinces()+"/"+order.getFDest()+"/"+order.getCity());

        // Uses the same slash joining for the addressee name and company.
        viewHolder.field_nameinfo.setText(order.getAddresseeName()+"/"+order.getCompany());

        viewHolder.field_address.setText(order.getAddress());

        return convertView;
    }

    public final class ViewHolder {
        public TextView field_seqno;
        public TextView field_addressid;

        public TextView field_provincescity;
        public TextView field_nameinfo;

        public TextView field_address;
    }
}
