/*
 * Lists receipts, one row per receipt, showing the order and delivery numbers, vehicle, actual
 * receipt time, receiving person, supplier and a combined quantity. getView reuses or inflates a
 * row from the constructor's layout, collects its TextViews in a ViewHolder and fills them from
 * the Receipt. Unlike the detail adapters, this one sets the row colour from the receipt's status
 * code.
 */
package com.evlevia.staff.cargo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.cargo.model.Receipt;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class StockInAdapter extends ArrayAdapter<Receipt> {

    /**
     * Layout id inflated for new rows and passed to ArrayAdapter. It must contain all eight field
     * ids looked up in getView.
     */
    private int mResourceId;
    private Context context;

    /***
     * 被选中的数据
     */
    public int selectPostion = 0;

    public StockInAdapter(Context context, int textViewResourceId,
                          List<Receipt> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        Receipt order = getItem(position);
        ViewHolder viewHolder;

        // When no recycled row is offered, a row is inflated without a parent and its eight
        // TextViews are gathered into a new holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());

            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
            viewHolder.field_supplierdeliveryno = (TextView) convertView.findViewById(R.id.field_supplierdeliveryno);
            viewHolder.field_bianci = (TextView) convertView.findViewById(R.id.field_bianci);
            viewHolder.field_carnumber = (TextView) convertView.findViewById(R.id.field_carnumber);
            viewHolder.field_receipt_date_actual = (TextView) convertView.findViewById(R.id.field_receipt_date_actual);
            viewHolder.field_receiptpersone = (TextView) convertView.findViewById(R.id.field_receiptpersone);
            viewHolder.field_suppliername = (TextView) convertView.findViewById(R.id.field_suppliername);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
        } else {

            // A reused row without a holder in its tag gets its eight TextViews looked up again,
            // so every holder field is set before binding.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
                viewHolder.field_supplierdeliveryno = (TextView) convertView.findViewById(R.id.field_supplierdeliveryno);
                viewHolder.field_bianci = (TextView) convertView.findViewById(R.id.field_bianci);
                viewHolder.field_carnumber = (TextView) convertView.findViewById(R.id.field_carnumber);
                viewHolder.field_receipt_date_actual = (TextView) convertView.findViewById(R.id.field_receipt_date_actual);
                viewHolder.field_receiptpersone = (TextView) convertView.findViewById(R.id.field_receiptpersone);
                viewHolder.field_suppliername = (TextView) convertView.findViewById(R.id.field_suppliername);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            }
        }

        viewHolder.field_orderno.setText(order.getOrderNo());
        viewHolder.field_supplierdeliveryno.setText(order.getSupplierDeliveryNo());
        viewHolder.field_bianci.setText(order.getBianci());
        viewHolder.field_carnumber.setText(order.getCarNumber());
        // Unlike the barcode adapter, the actual receipt date is passed straight to
        // DateUtil.format. The pattern holds month and day with the 月 and 日 markers, then hour and
        // minute.
        viewHolder.field_receipt_date_actual.setText(DateUtil.format(order.getReceiptDateActual(), "MM月dd日 HH:mm"));
        viewHolder.field_receiptpersone.setText(order.getReceiptPerson());
        viewHolder.field_suppliername.setText(order.getSupplierName());
        // The quantity cell reads scanned/qty/delivery, so scanned 5, qty 8 and delivery 10 give
        // "5/8/10".
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()) + "/" + String.valueOf(order.getQtyDelivery()));

        // Status 3 colours the row light green, status 2 yellow, and any other value white. Every
        // path sets a background, so a recycled row never keeps the previous receipt's colour.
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
     * Caches the TextViews of one receipt row so that rebinding skips the view lookups.
     */
    public final class ViewHolder {
        /**
         * 订 单号
         */
        public TextView field_orderno;
        /**
         * 供 应商送货单
         */
        public TextView field_supplierdeliveryno;
        /**
         * 标    次
         */
        public TextView field_bianci;
        /**
         * 车    辆
         */
        public TextView field_carnumber;
        /**
         * 收 货时间
         */
        public TextView field_receipt_date_actual;
        /**
         * 仓库收货人
         */
        public TextView field_receiptpersone;
        /**
         * 供 应商
         */
        public TextView field_suppliername;
        /**
         * Shows the slash-joined scanned, qty and delivery counts.
         */
        public TextView field_qty;
    }
}
