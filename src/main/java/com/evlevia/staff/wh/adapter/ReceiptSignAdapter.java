/*
 * Shows Receipt records as list rows coloured by status, using the same view ids and status
 * colours as ReceiptAdapter. The one difference is that the quantity view shows only getQty.
 * getView takes the record from the constructor's list, inflates a row or reuses one, gathers its
 * eight TextViews into a ViewHolder, fills them and then sets the background from getStatus.
 */
package com.evlevia.staff.wh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.wh.model.Receipt;

import java.util.List;

public class ReceiptSignAdapter extends ArrayAdapter<Receipt> {
    private int mResourceId;
    public int selectPostion=0;
    private Context context;

    /**
     * mResourceId stores the row layout that getView inflates, since the overridden getView does
     * not use the superclass's single-TextView binding.
     */
    public ReceiptSignAdapter(Context context, int resourceId, List<Receipt> orders) {
        super(context, resourceId, orders);
        mResourceId = resourceId;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        Receipt order = getItem(position);
        ViewHolder viewHolder;
        // With no row to recycle, a new one is inflated from mResourceId with no parent and its
        // TextViews are looked up by id.
        if (convertView == null) {
            viewHolder=new ViewHolder();
            LayoutInflater inflater =LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
            viewHolder.field_supplierdeliveryno = (TextView) convertView.findViewById(R.id.field_supplierdeliveryno);
            viewHolder.field_bianci = (TextView) convertView.findViewById(R.id.field_bianci);
            viewHolder.field_carnumber = (TextView) convertView.findViewById(R.id.field_carnumber);
            viewHolder.field_receipt_date_actual = (TextView) convertView.findViewById(R.id.field_receipt_date_actual);
            viewHolder.field_receiptpersone = (TextView) convertView.findViewById(R.id.field_receiptpersone);
            viewHolder.field_suppliername = (TextView) convertView.findViewById(R.id.field_suppliername);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
        }else {
            viewHolder =  (ViewHolder)convertView.getTag();
            // A reused row with no ViewHolder tag gets a new holder from the same eight lookups,
            // so the setText calls below can still reach its views.
            if(viewHolder==null){
                viewHolder=new ViewHolder();
                viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
                viewHolder.field_supplierdeliveryno = (TextView) convertView.findViewById(R.id.field_supplierdeliveryno);
                viewHolder.field_bianci = (TextView) convertView.findViewById(R.id.field_bianci);
                viewHolder.field_carnumber = (TextView) convertView.findViewById(R.id.field_carnumber);
                viewHolder.field_receipt_date_actual = (TextView) convertView.findViewById(R.id.field_receipt_date_actual);
                viewHolder.field_receiptpersone = (TextView)convertView.findViewById(R.id.field_receiptpersone);
                viewHolder.field_suppliername = (TextView) convertView.findViewById(R.id.field_suppliername);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            }
        }
        viewHolder.field_orderno.setText(order.getOrderNo());
        viewHolder.field_supplierdeliveryno.setText(order.getSupplierDeliveryNo());
        viewHolder.field_bianci.setText(order.getBianci());
        viewHolder.field_carnumber.setText(order.getCarNumber());
        // The actual receipt time is written through DateUtil.format with a pattern of month, day,
        // hour and minute.
        viewHolder.field_receipt_date_actual.setText(DateUtil.format(order.getReceiptDateActual(),"MM月dd日 HH:mm"));
        viewHolder.field_receiptpersone.setText(order.getReceiptPerson());
        viewHolder.field_suppliername.setText(order.getSupplierName());
        // Only the received quantity is shown here: a getQty of 5 is shown as 5, with no delivered
        // total after it.
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));

        // Status 3 gives a light green row, status 2 a yellow one, and every other status a white
        // one.
        if (order.getStatus() == 3){
            convertView.setBackgroundResource(R.color.lightgreen);
        }else if(order.getStatus() == 2){
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }else{
            // White has to be set explicitly because rows are reused; otherwise a row would keep
            // the green or yellow of an earlier receipt.
            convertView.setBackgroundResource(R.color.white);
        }

        return convertView;
    }
    public final class ViewHolder{
        public TextView field_orderno;
        public TextView field_supplierdeliveryno;
        public TextView field_bianci;
        public TextView field_carnumber;
        public TextView field_receipt_date_actual;
        public TextView field_receiptpersone;
        public TextView field_suppliername;
        public TextView field_qty;
    }
}
