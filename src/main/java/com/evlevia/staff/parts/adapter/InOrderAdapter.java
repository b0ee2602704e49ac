/*
 * Lists Receipt records as rows with supplier delivery number, scanned and delivered quantities,
 * order number, house name, planned receipt date and creation date, coloured by in-status. getView
 * reads the item at the position and inflates the constructor's layout or reuses a recycled row.
 * It fills a ViewHolder with the six TextViews and writes the item's values into them.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.Receipt;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class InOrderAdapter extends ArrayAdapter<Receipt> {

    private int mResourceId;

    private Context context;

    public int selectPostion = 0;

    /**
     * The resource id is the row layout. It must define all six field ids looked up in getView, or
     * the binding there has no view to write to.
     */
    public InOrderAdapter(Context context, int textViewResourceId,
                          List<Receipt> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Receipt order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_supplierdeliveryno = (TextView) convertView.findViewById(R.id.field_supplierdeliveryno);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
            viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
            viewHolder.field_receipt_date_plan = (TextView) convertView.findViewById(R.id.field_receipt_date_plan);
            viewHolder.field_cratedate = (TextView) convertView.findViewById(R.id.field_cratedate);
        } else {
            // A recycled row lacking a ViewHolder tag has its six views looked up again in that
            // row.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_supplierdeliveryno = (TextView) convertView.findViewById(R.id.field_supplierdeliveryno);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
                viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
                viewHolder.field_receipt_date_plan = (TextView) convertView.findViewById(R.id.field_receipt_date_plan);
                viewHolder.field_cratedate = (TextView) convertView.findViewById(R.id.field_cratedate);
            }
        }
        viewHolder.field_supplierdeliveryno.setText(order.getSupplierDeliveryNo());
        // Shows scanned quantity over delivered quantity, so 4 scanned of 10 delivered reads 4/10.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQtyDelivery()));
        viewHolder.field_orderno.setText(order.getOrderNo());
        // The view named field_housecode is filled from getHouseName.
        viewHolder.field_housecode.setText(order.getHouseName());
        // Both dates go straight to DateUtil.format with the pattern MM月dd日 HH:mm, month and day
        // marked by those characters and no year, for example 03月15日 09:30.
        viewHolder.field_receipt_date_plan.setText(DateUtil.format(order.getReceiptDatePlan(), "MM月dd日 HH:mm"));
        viewHolder.field_cratedate.setText(DateUtil.format(order.getCreateDate(), "MM月dd日 HH:mm"));

        // In-status 3 gives light green, 2 gives the list-item yellow, and every other value gives
        // white. Each branch sets a background, so reused rows are repainted.
        if (order.getInStatus() == 3)
            convertView.setBackgroundResource(R.color.lightgreen);
        else if (order.getInStatus() == 2)
            convertView.setBackgroundResource(R.color.listitem_yellow);
        else
            convertView.setBackgroundResource(R.color.white);


        return convertView;
    }


    public final class ViewHolder {
        public TextView field_supplierdeliveryno;
        public TextView field_qty;
        public TextView field_orderno;
        public TextView field_housecode;
        public TextView field_receipt_date_plan;
        public TextView field_cratedate;

    }
}
