/*
 * Binds SubawbBarcode entries into rows showing each barcode and its sequence number. A recycled
 * row is reused when given; otherwise the constructor's layout is inflated. The ViewHolder is read
 * from the row's tag, or rebuilt by looking up the two TextViews.
 */
package com.evlevia.staff.logistic.adapter;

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

    public View getView(int position, View convertView, ViewGroup parent) {

        final SubawbBarcode order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder=new ViewHolder();
            LayoutInflater inflater=LayoutInflater.from(getContext());
            convertView =inflater.inflate(mResourceId, null);

            viewHolder.field_barcode=(TextView) convertView.findViewById(R.id.field_barcode);
            viewHolder.field_seqno=(TextView) convertView.findViewById(R.id.field_seqno);

        } else {
            viewHolder=(ViewHolder) convertView.getTag();
            if (viewHolder==null) {
                viewHolder=new ViewHolder();
                viewHolder.field_barcode=(TextView) convertView.findViewById(R.id.field_barcode);
                viewHolder.field_seqno=(TextView) convertView.findViewById(R.id.field_seqno);
            }
        }

        viewHolder.field_barcode.setText(order.getBarcode());
        // String.valueOf turns the sequence number into text, because TextView.setText(int) would
        // treat a bare int as a string resource id.
        viewHolder.field_seqno.setText(String.valueOf(order.getSeqno()));

        return convertView;
    }

    /**
     * Caches the two TextViews of one row, so binding skips the view-tree search whenever a holder
     * is available.
     */
    public final class ViewHolder {
        public TextView field_barcode;
        public TextView field_seqno;

    }
}
