/*
 * Binds a list of SubawbBarcode records to list rows showing barcode, sequence number and
 * warehouse in-date, with the background tinted by collect status. getView takes the item at the
 * position, reuses the recycled row or inflates a new one, then writes all three texts and the
 * background.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.SubawbBarcode;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class CollectDetailScanAdapter extends ArrayAdapter<SubawbBarcode> {

    /**
     * Layout inflated for each new row; the constructor stores its textViewResourceId argument
     * here and also passes it to ArrayAdapter.
     */
    private int mResourceId;
    private Context context;

    public CollectDetailScanAdapter(Context context, int textViewResourceId,
                               List<SubawbBarcode> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SubawbBarcode order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // The row is inflated without a parent, so it is returned unattached and the list view
            // attaches it.
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
            viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
            viewHolder.field_indate = (TextView) convertView.findViewById(R.id.field_indate);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // When a recycled row carries no holder tag, its three text views are looked up again
            // so the binding below has a holder to write to.
            if(viewHolder==null){
                viewHolder = new ViewHolder();
                viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
                viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
                viewHolder.field_indate = (TextView) convertView.findViewById(R.id.field_indate);
            }
        }

        viewHolder.field_barcode.setText(order.getBarcode());

        // A null or empty in-date is shown as blank text and never reaches the date helpers. Any
        // other value is converted by DateUtil.formatDate and rendered with a pattern that has no
        // year field.
        if (order.getWarehouseInDate() == null || order.getWarehouseInDate().equals("")) {
            viewHolder.field_indate.setText("");
        } else {
            String indate = DateUtil.format(DateUtil.formatDate(order.getWarehouseInDate()), "MM-dd HH:mm:ss");
            viewHolder.field_indate.setText(indate);
        }
        viewHolder.field_seqno.setText(String.valueOf(order.getSeqno()));

        // Status 0 gives white and every other value light green. Both branches set a colour
        // because a recycled row still carries the background of the item it showed before.
        if (order.getBarcodeCollectStatus() == 0) {
            convertView.setBackgroundResource(R.color.white);
        }  else {
            convertView.setBackgroundResource(R.color.lightgreen);
        }

        return convertView;
    }

    /**
     * Groups the row's text views found by id for the bind step of getView.
     */
    public final class ViewHolder {
        public TextView field_barcode;
        public TextView field_seqno;
        public TextView field_indate;
    }
}
