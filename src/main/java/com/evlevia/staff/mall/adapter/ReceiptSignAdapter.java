/*
 * Binds each Receipt in the adapter's list to one row inflated from the layout id passed to the
 * constructor, for display in an Android list widget. The list calls getView per visible position,
 * and getView either inflates a new row or reuses the one it is handed. It then gathers the row's
 * TextViews into a ViewHolder and fills them with the order number, quantities, delivery number,
 * receiver, planned receipt time, vehicle, creation time and house code. Last, it colours the row
 * by comparing ordered with delivered quantity.
 */
package com.evlevia.staff.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.mall.model.Receipt;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class ReceiptSignAdapter extends ArrayAdapter<Receipt> {
    private Context context;
    /**
     * Layout used for every row; the same id is also handed to the ArrayAdapter superclass.
     */
    private int mResourceId;
    public int selectPostion = 0;

    /**
     * The list is passed straight to ArrayAdapter, so getItem(position) in getView reads from it.
     */
    public ReceiptSignAdapter(Context context, int resourceId, List<Receipt> orders) {
        super(context, resourceId, orders);
        this.mResourceId = resourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item comes from the list given to the constructor, at the list widget's position.
        Receipt order = getItem(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // With a null parent the row is inflated unattached, so the layout root's own layout_
            // attributes are not resolved against the list.
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_orderno = convertView.findViewById(R.id.field_orderno);
            viewHolder.field_qty = convertView.findViewById(R.id.field_qty);
            viewHolder.field_supplierdeliveryno = convertView.findViewById(R.id.field_supplierdeliveryno);
            viewHolder.field_receiptpersone = convertView.findViewById(R.id.field_receiptpersone);
            viewHolder.field_receipt_date_plan = convertView.findViewById(R.id.field_receipt_date_plan);
            viewHolder.field_carnumber = convertView.findViewById(R.id.field_carnumber);
            viewHolder.field_cratedate = convertView.findViewById(R.id.field_cratedate);
            viewHolder.field_housecode = convertView.findViewById(R.id.field_housecode);
        } else {
            // A recycled row is reused as is, and its views are looked up again below whenever its
            // tag carries no ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_orderno = convertView.findViewById(R.id.field_orderno);
                viewHolder.field_qty = convertView.findViewById(R.id.field_qty);
                viewHolder.field_supplierdeliveryno = convertView.findViewById(R.id.field_supplierdeliveryno);
                viewHolder.field_receiptpersone = convertView.findViewById(R.id.field_receiptpersone);
                viewHolder.field_receipt_date_plan = convertView.findViewById(R.id.field_receipt_date_plan);
                viewHolder.field_carnumber = convertView.findViewById(R.id.field_carnumber);
                viewHolder.field_cratedate = convertView.findViewById(R.id.field_cratedate);
                viewHolder.field_housecode = convertView.findViewById(R.id.field_housecode);
            }
        }
        viewHolder.field_orderno.setText(order.getOrderNo());
        // Shown as ordered over delivered; for example qty 5 and qtyDelivery 3 render "5/3".
        viewHolder.field_qty.setText(order.getQty() + "/" + order.getQtyDelivery());
        viewHolder.field_supplierdeliveryno.setText(order.getSupplierDeliveryNo());
        viewHolder.field_receiptpersone.setText(order.getReceiptPerson());
        // Both times use the same month, day, hour and minute pattern as the creation date below.
        viewHolder.field_receipt_date_plan.setText(DateUtil.format(order.getReceiptDatePlan(),"MM月dd日 HH:mm"));
        viewHolder.field_carnumber.setText(order.getCarNumber());
        viewHolder.field_cratedate.setText(DateUtil.format(order.getCreateDate(),"MM月dd日 HH:mm"));
        viewHolder.field_housecode.setText(order.getHouseCode());
        // Fully delivered rows turn green, for example 5 and 5. Over-delivery with a positive
        // order quantity, such as qty 5 and qtyDelivery 8, turns yellow. Everything else, such as
        // 3 of 5 delivered or qty 0 with 3 delivered, stays white.
        if (order.getQtyDelivery()==order.getQty()) {
            // Every branch sets a background, so a reused row never keeps the colour of the item
            // it showed before.
            convertView.setBackgroundResource(R.color.lightgreen);
        } else if (order.getQtyDelivery()>order.getQty()&&order.getQty()>0){
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }else {
            convertView.setBackgroundResource(R.color.white);
        }


        return convertView;
    }


    /**
     * Groups the row's eight TextViews so getView can fill them by field name instead of by
     * resource id.
     */
    public final class ViewHolder {
        public TextView field_orderno;
        public TextView field_qty;
        public TextView field_supplierdeliveryno;
        public TextView field_receiptpersone;
        public TextView field_receipt_date_plan;
        public TextView field_carnumber;
        public TextView field_cratedate;
        public TextView field_housecode;

    }
}
