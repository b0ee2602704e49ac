/*
 * Shows the barcodes of a sub-waybill as list rows, one per SubawbBarcode, inflated from the
 * layout resource id given to the constructor. For each row, getView fills the barcode, sequence
 * number and warehouse-in date through a ViewHolder and colours the row by the barcode's collect
 * status.
 */
package com.evlevia.staff.thirdpartlogistic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.SubawbBarcode;

import java.util.List;

public class CollectDetailAdapter extends ArrayAdapter<SubawbBarcode> {

    private Context context;
    private int mResourceId;

    public CollectDetailAdapter(Context context, int textViewResourceId, List<SubawbBarcode> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        SubawbBarcode order = getItem(position);
        // No row to recycle, so a new one is inflated and its three text views are looked up.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
            viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
            viewHolder.field_indate = (TextView) convertView.findViewById(R.id.field_indate);
        } else {
            // For a reused row the holder comes from the tag; if none is attached, the views are
            // looked up again on the recycled row.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
                viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
                viewHolder.field_indate = (TextView) convertView.findViewById(R.id.field_indate);
            }
        }

        viewHolder.field_barcode.setText(order.getBarcode());
        // The warehouse-in date is shown exactly as returned, without the reformatting the other
        // adapters apply to dates.
        viewHolder.field_indate.setText(order.getWarehouseInDate());
        // The sequence number is turned into text first, so setText displays it instead of
        // treating an int as a string resource id.
        viewHolder.field_seqno.setText(String.valueOf(order.getSeqno()));

        // Collect status 0 leaves the row white and any other value marks it light green. Both
        // branches set the background, so a recycled row does not keep the previous colour.
        if (order.getBarcodeCollectStatus() == 0) {
            convertView.setBackgroundResource(R.color.white);
        } else {
            convertView.setBackgroundResource(R.color.lightgreen);
        }

        return convertView;
    }

    public final class ViewHolder {
        public TextView field_barcode;
        public TextView field_seqno;
        public TextView field_indate;
    }
}
