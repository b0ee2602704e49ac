/*
 * Shows each recall delivery as a list row with its number, quantity pair, delivery date, house
 * name, driver and car number. getView inflates the constructor's layout for a new row or takes
 * the recycled one. It then looks up all six TextViews on every call and fills them from the
 * delivery at that position.
 */
package com.evlevia.staff.recall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.recall.model.RecallDelivery;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class RecallDeliveryAdapter extends ArrayAdapter<RecallDelivery> {

    private Context context;
    private int mResourceId;
    public int selectPostion = 0;

    public RecallDeliveryAdapter(Context context, int resource, List<RecallDelivery> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecallDelivery order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
        } else {
            // A recycled row may carry a holder as its tag; a new holder is made when it does not,
            // and the lookups below fill it either way.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
            }
        }
        viewHolder.field_deliveryno = (TextView) convertView
                .findViewById(R.id.field_deliveryno);
        viewHolder.field_qty = (TextView) convertView
                .findViewById(R.id.field_qty);
        viewHolder.field_deliverydate = (TextView) convertView
                .findViewById(R.id.field_deliverydate);
        viewHolder.field_housecode = (TextView) convertView
                .findViewById(R.id.field_housecode);
        viewHolder.field_drivername = (TextView) convertView
                .findViewById(R.id.field_drivername);
        viewHolder.field_carnumber = (TextView) convertView
                .findViewById(R.id.field_carnumber);

        viewHolder.field_deliveryno.setText(order.getDeliveryNo());
        // Quantity is shown as qty over qtyIn, so a qty of 10 with a qtyIn of 6 reads 10/6.
        viewHolder.field_qty.setText(String.valueOf(order.getQty()) + "/" + String.valueOf(order.getQtyIn()));
        // The delivery date is first parsed by DateUtil.formatDate, then reformatted as month and
        // day with the 月 and 日 markers.
        viewHolder.field_deliverydate.setText(DateUtil.format(DateUtil.formatDate(order.getDeliveryDate()), "MM月dd日"));
        // The housecode field is filled with the house name, not a code.
        viewHolder.field_housecode.setText(order.getHouseName());
        viewHolder.field_drivername.setText(order.getDriverName());
        viewHolder.field_carnumber.setText(order.getCarNumber());

        return convertView;
    }

    public final class ViewHolder {
        public TextView field_deliveryno;
        public TextView field_qty;
        public TextView field_deliverydate;
        public TextView field_housecode;
        public TextView field_drivername;
        public TextView field_carnumber;
    }
}
