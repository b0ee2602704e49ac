/*
 * Binds PickOrderScanReadBox items to list rows. Each row shows the goods code,
 * picked-over-delivery quantity, product name and guest short name. getView reuses or inflates the
 * row from mResourceId, fills a four-field ViewHolder and colours the row by comparing the picked
 * quantity with the delivery quantity rather than an ordered total.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.PickOrderScanReadBox;

import java.util.List;

public class PickOrderScanReadBoxAdapter extends ArrayAdapter<PickOrderScanReadBox> {
    private int mResourceId;
    private Context context;
    public int selectPostion = 0;

    public PickOrderScanReadBoxAdapter(Context context, int textViewResourceId, List<PickOrderScanReadBox> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PickOrderScanReadBox order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Only reached for a new row; inflated without a parent from the constructor's layout
            // id.
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
            viewHolder.field_toguestnameshort = (TextView) convertView.findViewById(R.id.field_toguestnameshort);
        } else {
            // A recycled row lacking a ViewHolder tag has its four views looked up again into a
            // new holder.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
                viewHolder.field_toguestnameshort = (TextView) convertView.findViewById(R.id.field_toguestnameshort);
            }
        }
        viewHolder.field_goodscode.setText(order.getGoodsCode());
        // The quantity reads picked over delivery, so 5 picked of 8 for delivery shows 5/8.
        viewHolder.field_qty.setText(order.getQtyPick() + "/" + String.valueOf(order.getQtyDelivery()));
        viewHolder.field_productname.setText(order.getProductName());
        viewHolder.field_toguestnameshort.setText(order.getToGuestNameShort());
        // Green when picked equals delivery (including 0 of 0), white when nothing is picked,
        // yellow otherwise. A colour is always set so reused rows lose the previous item's colour.
        if (order.getQtyDelivery() == order.getQtyPick()) {
            convertView.setBackgroundResource(R.color.lightgreen);
        } else if (order.getQtyPick() == 0) {
            convertView.setBackgroundResource(R.color.white);
        } else {
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }
        return convertView;
    }

    /**
     * Holds the four TextViews of a scanned-box row.
     */
    public final class ViewHolder {
        public TextView field_qty;
        public TextView field_productname;
        public TextView field_goodscode;
        public TextView field_toguestnameshort;
    }
}
