/*
 * Shows each SubawbBarcode as a row with its barcode and sequence number, tinted by collect
 * status. getView inflates the constructor's layout or reuses a recycled row and collects the two
 * TextViews in a ViewHolder. It fills them inside a try block.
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

import java.util.List;

public class CountScanDetailAdapter extends ArrayAdapter<SubawbBarcode> {

    private int mResourceId;

    private  Context context;
    public CountScanDetailAdapter(Context context, int textViewResourceId,
                                    List<SubawbBarcode> objects) {
        // The layout id passed here is inflated for every new row and must contain field_barcode
        // and field_seqno.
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


        } else {
            // A recycled row that carries no ViewHolder tag gets a fresh holder whose views are
            // looked up in that row.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_barcode =  (TextView) convertView.findViewById(R.id.field_barcode);
                viewHolder.field_seqno =  (TextView) convertView.findViewById(R.id.field_seqno);

            }
        }

        // Any exception while filling the row is caught, and its stack trace is printed. getView
        // still returns the row with whatever fields were set before the failure.
        try {
        viewHolder.field_barcode .setText(order.getBarcode());

        viewHolder.field_seqno.setText(String.valueOf(order.getSeqno()));

        // 0 gives white and any other status gives light green. Setting it in both cases repaints
        // reused rows.
        if (order.getBarcodeCollectStatus()==0)
        convertView.setBackgroundResource(R.color.white);
        else
            convertView.setBackgroundResource(R.color.lightgreen);
        }catch (Exception e)
        {
            e.printStackTrace();
            String msg=e.getMessage();
        }

        return convertView;
    }


    public final class ViewHolder {
        public TextView field_barcode;
        public TextView field_seqno;

    }
}
