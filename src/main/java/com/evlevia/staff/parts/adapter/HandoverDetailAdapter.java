/*
 * Lists WHBox entries, one row each with box number, quantity, transfer number and guest code.
 * getView takes the item at the position and inflates the constructor's layout or reuses a
 * recycled row. It looks up the four TextViews into a ViewHolder and copies the values across. No
 * background is set, so rows keep the background their layout defines.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.WHBox;

import java.util.List;

public class HandoverDetailAdapter extends ArrayAdapter<WHBox> {

    private int mResourceId;

    private Context context;

    public int selectPostion = 0;

    /**
     * The id is stored so getView can inflate it for new rows. The layout must contain
     * field_boxno, field_qty, field_transferno and field_guestcode.
     */
    public HandoverDetailAdapter(Context context, int textViewResourceId,
                           List<WHBox> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final WHBox order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_boxno = (TextView) convertView.findViewById(R.id.field_boxno);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_transferno = (TextView) convertView.findViewById(R.id.field_transferno);
            viewHolder.field_guestcode = (TextView) convertView.findViewById(R.id.field_guestcode);
        } else {
            // When a recycled row has no ViewHolder tag, its views are found again in place.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_boxno = (TextView) convertView.findViewById(R.id.field_boxno);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_transferno = (TextView) convertView.findViewById(R.id.field_transferno);
                viewHolder.field_guestcode = (TextView) convertView.findViewById(R.id.field_guestcode);
            }
        }
        viewHolder.field_boxno.setText(order.getBoxNo());
        // The quantity is wrapped in String.valueOf. If getQty returns an int, a bare int in
        // setText would be read as a string resource id rather than shown as a number.
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));
        viewHolder.field_transferno.setText(order.getTransferNo());
        viewHolder.field_guestcode.setText(order.getGuestCode());

        return convertView;
    }


    public final class ViewHolder {
        public TextView field_boxno;
        public TextView field_guestcode;
        public TextView field_qty;
        public TextView field_transferno;


    }
}
