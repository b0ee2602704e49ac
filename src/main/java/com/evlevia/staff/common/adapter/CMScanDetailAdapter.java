/*
 * Binds continuous-scan detail records (CMScanDetail) to list rows, showing only each record's
 * barcode. It follows the header adapter's pattern: reuse the recycled row if given, reach the
 * field_barcode text view through a ViewHolder, and set its text. The row layout passed to the
 * constructor must contain a view with that id.
 */
package com.evlevia.staff.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.common.model.CMScanDetail;

import java.util.List;

public class CMScanDetailAdapter extends ArrayAdapter<CMScanDetail> {
    public int selectPostion = 0;
    private Context context;
    private int mResourceId;

    public CMScanDetailAdapter(Context context, int textViewResourceId, List<CMScanDetail> clsOrders) {
        super(context, textViewResourceId, clsOrders);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CMScanDetail order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_barcode = convertView.findViewById(R.id.field_barcode);
        } else {
            // When the recycled row carries no holder in its tag, a new holder is built and the
            // barcode view is looked up again.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_barcode = convertView.findViewById(R.id.field_barcode);
            }
        }
        viewHolder.field_barcode.setText(order.getBarcode());

        return convertView;
    }

    public final class ViewHolder {
        public TextView field_barcode;
    }
}
