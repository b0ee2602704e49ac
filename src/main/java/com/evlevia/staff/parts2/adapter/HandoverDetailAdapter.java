/*
 * Shows WHBox records as rows with box number, quantity, transfer number and guest code. getView
 * takes the item at the position and reuses the recycled row or inflates the layout id kept from
 * the constructor. It then finds the four text views and writes each field into them. No
 * background is set here, so the row colour comes from the layout.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.WHBox;

import java.util.List;

public class HandoverDetailAdapter extends ArrayAdapter<WHBox> {

    /**
     * Layout id for new rows, taken from the constructor's textViewResourceId, which also goes to
     * ArrayAdapter.
     */
    private int mResourceId;
    private Context context;
    public int selectPostion=0;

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
            viewHolder = (ViewHolder) convertView.getTag();
            // When the recycled row has no holder tag, its four text views are looked up again
            // before binding.
            if(viewHolder==null){
                viewHolder = new ViewHolder();
                viewHolder.field_boxno = (TextView) convertView.findViewById(R.id.field_boxno);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_transferno = (TextView) convertView.findViewById(R.id.field_transferno);
                viewHolder.field_guestcode = (TextView) convertView.findViewById(R.id.field_guestcode);
            }
        }

        viewHolder.field_boxno.setText(order.getBoxNo());
        // String.valueOf turns the quantity into decimal text, e.g. 40 becomes 40. The box,
        // transfer and guest values are set as the getters return them.
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));
        viewHolder.field_transferno.setText(order.getTransferNo());
        viewHolder.field_guestcode.setText(order.getGuestCode());

        return convertView;
    }

    /**
     * Holds the four text views the bind step fills for one row.
     */
    public final class ViewHolder {
        public TextView field_boxno;
        public TextView field_qty;
        public TextView field_transferno;
        public TextView field_guestcode;
    }
}
