/*
 * Renders each SubawbBarcode of a list as one row showing its barcode, sequence number and
 * in-date, tinted by collect status. The ArrayAdapter base holds the list and calls getView for
 * each visible position. getView inflates the layout passed to the constructor, or takes a
 * recycled row, and gathers the three TextViews into a ViewHolder. It then fills them from the
 * item at that position.
 */
package com.evlevia.staff.parts.adapter;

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

public class CollectDetailScanAdapter  extends ArrayAdapter<SubawbBarcode> {

    private int mResourceId;

    private  Context context;
    /**
     * The textViewResourceId is kept as the layout for every new row as well as passed to the base
     * class, so that layout must contain field_barcode, field_seqno and field_indate.
     */
    public CollectDetailScanAdapter(Context context, int textViewResourceId,
                                    List<SubawbBarcode> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubawbBarcode order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
            viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
            viewHolder.field_indate=(TextView)convertView.findViewById(R.id.field_indate);

        } else {
            // A recycled row is reused as it is; when getTag gives no ViewHolder, the TextViews
            // are looked up again in that row so the binding below always has views to write to.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_barcode =  (TextView) convertView.findViewById(R.id.field_barcode);
                viewHolder.field_seqno =  (TextView) convertView.findViewById(R.id.field_seqno);
                viewHolder.field_indate=(TextView)convertView.findViewById(R.id.field_indate);
            }
        }
        viewHolder.field_barcode .setText(order.getBarcode());

        // A null or empty in-date shows a blank cell. Only a non-empty value is parsed by
        // DateUtil.formatDate and written back with the pattern MM-dd HH:mm:ss, which has no year.
        if (order.getWarehouseInDate()==null||order.getWarehouseInDate().equals(""))
        {
            viewHolder.field_indate.setText("");
        }
        else {
            viewHolder.field_indate.setText(DateUtil.format(DateUtil.formatDate(order.getWarehouseInDate()),"MM-dd HH:mm:ss"));
        }

        viewHolder.field_seqno.setText(String.valueOf(order.getSeqno()));

        // Status 0 gives white and any other value, not only 1, gives light green. Both branches
        // set the background, so a recycled row never keeps the previous item's tint.
        if (order.getBarcodeCollectStatus()==0)
        convertView.setBackgroundResource(R.color.white);
        else
            convertView.setBackgroundResource(R.color.lightgreen);

        return convertView;
    }


    public final class ViewHolder {
        public TextView field_barcode;
        public TextView field_seqno;
        public TextView field_indate;
    }
}
