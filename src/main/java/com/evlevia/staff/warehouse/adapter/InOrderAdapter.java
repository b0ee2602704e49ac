/*
 * Shows Receipt records as ListView rows: supplier delivery number, scanned-over-delivered
 * quantity, order number, house name, planned receipt time and creation time. Each row's
 * background is colored by the receipt's in-status. The ArrayAdapter superclass keeps the list,
 * and getView takes the item at the position, inflates a new row or reuses the recycled one,
 * resolves the six TextViews into a ViewHolder and writes the values. Every branch of the status
 * check sets a background, so a recycled row never keeps the color of the receipt it showed
 * before.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.warehouse.model.Receipt;

import java.util.List;

/**
 * ListView的Adapter，用于装载显示作业单
 */
public class InOrderAdapter extends ArrayAdapter<Receipt> {

    public int selectPostion = 0;

    /**
     * Row layout id; the layout must hold TextViews with all six field ids used in getView, since
     * they are cast and used unchecked.
     */
    private int mResourceId;
    private Context context;

    // 界面组件绑定
    public final class ViewHolder {
        public TextView field_supplierdeliveryno;
        public TextView field_qty;
        public TextView field_orderno;
        public TextView field_housecode;
        public TextView field_receipt_date_plan;
        public TextView field_cratedate;
    }

    public InOrderAdapter(Context context, int textViewResourceId, List<Receipt> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Receipt order = getItem(position);
        View view;
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            view = mInflater.inflate(mResourceId, null);

            viewHolder.field_supplierdeliveryno = (TextView) view.findViewById(R.id.field_supplierdeliveryno);
            viewHolder.field_qty = (TextView) view.findViewById(R.id.field_qty);
            viewHolder.field_orderno = (TextView) view.findViewById(R.id.field_orderno);
            viewHolder.field_housecode = (TextView) view.findViewById(R.id.field_housecode);
            viewHolder.field_receipt_date_plan = (TextView) view.findViewById(R.id.field_receipt_date_plan);
            viewHolder.field_cratedate = (TextView) view.findViewById(R.id.field_cratedate);
        } else {
            // 重用view
            view = convertView;
            // 重新获取ViewHolder
            viewHolder = (ViewHolder) view.getTag();

            // When the reused row has no ViewHolder attached, the six views are found again before
            // binding.
            if (viewHolder == null) {
                viewHolder = new ViewHolder();

                viewHolder.field_supplierdeliveryno = (TextView) view.findViewById(R.id.field_supplierdeliveryno);
                viewHolder.field_qty = (TextView) view.findViewById(R.id.field_qty);
                viewHolder.field_orderno = (TextView) view.findViewById(R.id.field_orderno);
                viewHolder.field_housecode = (TextView) view.findViewById(R.id.field_housecode);
                viewHolder.field_receipt_date_plan = (TextView) view.findViewById(R.id.field_receipt_date_plan);
                viewHolder.field_cratedate = (TextView) view.findViewById(R.id.field_cratedate);
            }
        }

        // 赋值
        viewHolder.field_supplierdeliveryno.setText(order.getSupplierDeliveryNo());
        // Quantity is shown as scanned over delivered, so qtyScan 4 and qtyDelivery 10 give
        // "4/10".
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQtyDelivery()));
        viewHolder.field_orderno.setText(order.getOrderNo());
        // The housecode view receives the house name returned by getHouseName.
        viewHolder.field_housecode.setText(order.getHouseName());
        // Both dates are rendered through DateUtil.format with a month-day hour:minute pattern
        // that uses Chinese month and day characters.
        viewHolder.field_receipt_date_plan.setText(DateUtil.format(order.getReceiptDatePlan(), "MM月dd日 HH:mm"));
        viewHolder.field_cratedate.setText(DateUtil.format(order.getCreateDate(), "MM月dd日 HH:mm"));


        // In-status 3 gives light green, 2 gives yellow, and any other value gives white.
        if(order.getInStatus()==3){
            view.setBackgroundResource(R.color.lightgreen);
        }else{
            if(order.getInStatus()==2){
                view.setBackgroundResource(R.color.listitem_yellow);
            }else{
                view.setBackgroundResource(R.color.white);
            }
        }

        return view;
    }

}
