/*
 * Lists Receipt records as rows showing the order number, delivery number, car number, a date and
 * time, the receipt person and a quantity triple. The row background is coloured by status.
 * getView reuses or inflates the row layout and gets a ViewHolder from the tag or by fresh
 * lookups. It then writes each field and chooses the background.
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
import com.evlevia.staff.wms.model.Receipt;

import java.util.List;

public class ReceiptAdapter extends ArrayAdapter<Receipt> {
    /**
     * The constructor's textViewResourceId, inflated by getView as the row layout.
     */
    private int mResourceId;
    private Context context;


    public int selectPostion = 0;

    public ReceiptAdapter(Context context, int textViewResourceId,
                          List<Receipt> objects) {
        super(context, textViewResourceId, objects);
        this.mResourceId = textViewResourceId;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        final Receipt order = getItem(position);
        ReceiptAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ReceiptAdapter.ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_orderno = (TextView) convertView
                    .findViewById(R.id.field_orderno);
            viewHolder.field_supplierdeliveryno = (TextView) convertView
                    .findViewById(R.id.field_supplierdeliveryno);

            viewHolder.field_carnumber = (TextView) convertView
                    .findViewById(R.id.field_carnumber);
            viewHolder.field_receipt_date_actual = (TextView) convertView
                    .findViewById(R.id.field_receipt_date_actual);

            viewHolder.field_receiptpersone = (TextView) convertView
                    .findViewById(R.id.field_receiptpersone);

            viewHolder.field_qty = (TextView) convertView
                    .findViewById(R.id.field_qty);
        } else {
            // A recycled row yields a holder only through its tag. The cast assumes that any tag
            // present is this adapter's holder type.
            viewHolder = (ReceiptAdapter.ViewHolder) convertView
                    .getTag();
            // With no tag, the six lookups are repeated on the recycled view, so every field used
            // below is set before binding.
            if (viewHolder == null) {
                viewHolder = new ReceiptAdapter.ViewHolder();

                viewHolder.field_orderno = (TextView) convertView
                        .findViewById(R.id.field_orderno);
                viewHolder.field_supplierdeliveryno = (TextView) convertView
                        .findViewById(R.id.field_supplierdeliveryno);

                viewHolder.field_carnumber = (TextView) convertView
                        .findViewById(R.id.field_carnumber);
                viewHolder.field_receipt_date_actual = (TextView) convertView
                        .findViewById(R.id.field_receipt_date_actual);

                viewHolder.field_receiptpersone = (TextView) convertView
                        .findViewById(R.id.field_receiptpersone);

                viewHolder.field_qty = (TextView) convertView
                        .findViewById(R.id.field_qty);

            }

        }

        viewHolder.field_orderno.setText(order.getOrderNo());

        // Joins the in, sign and total quantities with slashes in that order. For example, 5, 8
        // and 10 give 5/8/10.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyIn())+"/"+String.valueOf(order.getQtySign())+"/"+String.valueOf(order.getQty()));
        viewHolder.field_supplierdeliveryno.setText(order.getDeliveryNo());
        viewHolder.field_receiptpersone.setText(order.getReceiptPerson());
        viewHolder.field_carnumber.setText(order.getCarNumber());
        // The text comes from the planned arrival date, formatted by DateUtil with a pattern that
        // has month, day, hour and minute but no year.
        viewHolder.field_receipt_date_actual.setText(DateUtil.format(order.getArrivalDatePlan(),
                "MM月dd日 HH:mm"));
        // field_housecode is never looked up in the layout
        if (viewHolder.field_housecode != null) {
            viewHolder.field_housecode.setText(order.getHouseCode());
        }
        viewHolder.field_receiptpersone.setText(order.getReceiptPerson());

        // Status 3 gets light green, status 2 yellow, and any other value white. Because white is
        // the default, a colour left on a recycled row is reset.
        if (order.getStatus() == 3) {
            convertView.setBackgroundResource(R.color.lightgreen);
        } else if (order.getStatus() == 2) {
            convertView.setBackgroundResource(R.color.listitem_yellow);
        } else {
            convertView.setBackgroundResource(R.color.white);
        }
        return convertView;

    }

    /**
     * Holds one row's TextViews. Only the six looked up in getView are assigned there; the others
     * stay null unless set elsewhere.
     */
    public final class ViewHolder {
        public TextView field_housecode;
        public TextView field_orderno;
        public TextView field_carnumber;
        public TextView field_receipt_date_actual;
        public TextView field_receiptpersone;
        public TextView field_supplierdeliveryno;
        public TextView field_qty;
        public TextView field_storetype;
    }
}
