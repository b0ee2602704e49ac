/*
 * Lists PurchaseReturnOrder records as rows showing the order number and the order date, with the
 * row background coloured by status. getView reuses or inflates the row layout and gets a
 * ViewHolder, either from the row's tag or by looking up the views again. It then writes the
 * number and date and picks the background colour.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.wms.model.PurchaseReturnOrder;

import java.util.List;

public class PurchaseReturnOrderAdapter extends ArrayAdapter<PurchaseReturnOrder> {
    /**
     * The constructor's textViewResourceId, inflated by getView as the row layout.
     */
    private int mResourceId;
    private Context context;


    public int selectPostion = 0;

    public PurchaseReturnOrderAdapter(Context context, int textViewResourceId,
                                      List<PurchaseReturnOrder> objects) {
        super(context, textViewResourceId, objects);
        this.mResourceId = textViewResourceId;

    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        final PurchaseReturnOrder order = getItem(position);
        PurchaseReturnOrderAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new PurchaseReturnOrderAdapter.ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_orderno = (TextView) convertView
                    .findViewById(R.id.field_orderno);
            viewHolder.field_orderdate = (TextView) convertView
                    .findViewById(R.id.field_orderdate);
            viewHolder.field_fhousecode = (TextView) convertView
                    .findViewById(R.id.field_fhousecode);
            viewHolder.field_thousecode = (TextView) convertView
                    .findViewById(R.id.field_thousecode);
        } else {
            // A recycled row supplies a holder only through its tag. The cast assumes that any tag
            // present is this adapter's holder.
            viewHolder = (PurchaseReturnOrderAdapter.ViewHolder) convertView
                    .getTag();
            // With no tag, a new holder is built and the four lookups are repeated on the recycled
            // view, so the holder is filled before setText runs.
            if (viewHolder == null) {
                viewHolder = new PurchaseReturnOrderAdapter.ViewHolder();

                viewHolder.field_orderno = (TextView) convertView
                        .findViewById(R.id.field_orderno);
                viewHolder.field_orderdate = (TextView) convertView
                        .findViewById(R.id.field_orderdate);
                viewHolder.field_fhousecode = (TextView) convertView
                        .findViewById(R.id.field_fhousecode);
                viewHolder.field_thousecode = (TextView) convertView
                        .findViewById(R.id.field_thousecode);
            }

        }

        viewHolder.field_orderno.setText(order.getOrderNo());
        // Formatting is left to DateUtil with a month-and-day pattern that has no year field.
        viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(),"MM月dd日"));

        // Status 4 gets light green, status 2 yellow, and any other value white. Because the else
        // branch always sets white, a colour left on a recycled row is cleared.
        if (order.getStatus() == 4) {
            convertView.setBackgroundResource(R.color.lightgreen);
        } else if (order.getStatus() == 2) {
            convertView.setBackgroundResource(R.color.listitem_yellow);
        } else {
            convertView.setBackgroundResource(R.color.white);
        }
        return convertView;

    }

    /**
     * Holds the four TextViews of one row, filled during getView.
     */
    public final class ViewHolder {
        public TextView field_orderno;
        public TextView field_orderdate;
        public TextView field_fhousecode;
        public TextView field_thousecode;

    }
}
