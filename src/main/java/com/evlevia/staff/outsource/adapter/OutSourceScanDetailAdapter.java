/*
 * Lists outsourcing scan detail items by binding each OutSourceScanDetail's barcode into the one
 * text view of the row layout given as resourceId. ArrayAdapter handles item lookup and the count.
 */
package com.evlevia.staff.outsource.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.outsource.model.OutSourceScanDetail;

import java.util.List;

public class OutSourceScanDetailAdapter extends ArrayAdapter<OutSourceScanDetail> {
    private int mResourceId; // ItemView资源ID
    private Context context;
    public int selectPostion = 0;

    public OutSourceScanDetailAdapter(Context context, int resourceId, List<OutSourceScanDetail> orders) {
        super(context, resourceId, orders);
        mResourceId = resourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        OutSourceScanDetail order = getItem(position); // 获取当前项的Order实例

        // Here field_barcode is looked up only when a holder is created. A holder taken from the
        // row's tag is expected to already hold it.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater lif = LayoutInflater.from(getContext());
            convertView = lif.inflate(mResourceId, null);

            viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
        } else {
            // A row whose tag is empty gets a new holder and a fresh lookup, so the barcode view
            // is always resolved before use.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();

                viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
            }
        }

        // The barcode is set on every call because a recycled row may still show another item's
        // text.
        viewHolder.field_barcode.setText(order.getBarcode());

        return convertView;
    }

    public final class ViewHolder {
        public TextView field_barcode;
    }

}
