/*
 * Presents Receipt records as list rows with supplier delivery number, a scanned-over-delivered
 * quantity, order number, house name and two formatted dates. Each row's background reflects the
 * record's in-status. getView reuses the row passed in or inflates the layout kept from the
 * constructor, looks up six text views and fills them from the item at the position. It picks the
 * background colour last, so every bound row gets a fresh colour.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.Receipt;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class InOrderAdapter extends ArrayAdapter<Receipt> {

    /**
     * Layout resource inflated for rows, stored from the constructor's textViewResourceId.
     */
    private int mResourceId;
    private Context context;
    public int selectPostion=0;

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
            viewHolder = (ViewHolder) convertView.getTag();
            // A recycled row with no holder tag has all six text views looked up again.
            if(viewHolder==null){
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
        // Quantity reads scanned/delivered: 8 scanned of 10 delivered shows as 8/10.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan())+"/"+String.valueOf(order.getQtyDelivery()));
        viewHolder.field_orderno.setText(order.getOrderNo());
        viewHolder.field_housecode.setText(order.getHouseName());
        // Both dates are passed directly to DateUtil.format. The pattern labels month and day with
        // literal characters and adds hour and minute, so no year or seconds appear.
        viewHolder.field_receipt_date_plan.setText(DateUtil.format(order.getReceiptDatePlan(), "MM月dd日 HH:mm"));
        viewHolder.field_cratedate.setText(DateUtil.format(order.getCreateDate(), "MM月dd日 HH:mm"));

        // In-status 3 gives light green, and 2 gives the yellow list colour. Anything else, such
        // as 0, 1 or an unknown code, gives white. Each branch sets a colour so a recycled row
        // does not keep an old one.
        if(order.getInStatus()==3){
            convertView.setBackgroundResource(R.color.lightgreen);
        }else if(order.getInStatus()==2){
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }else {
            convertView.setBackgroundResource(R.color.white);
        }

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
