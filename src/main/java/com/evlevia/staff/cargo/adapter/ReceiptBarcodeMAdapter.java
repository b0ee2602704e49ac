/*
 * Binds each scanned barcode record to one list row, filling ten text fields and tinting the row
 * that matches the current selection. The list calls getView for each visible position. The method
 * reuses a recycled row when one is given, or else inflates the layout passed to the constructor.
 * It then gathers the row's TextViews into a ViewHolder and copies the record's values into them.
 * The public selectPostion field is the only state read across calls, and it is compared with the
 * 1-based row number, so a caller moves the highlight by setting it and asking the list to redraw.
 */
package com.evlevia.staff.cargo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.cargo.model.ReceiptBarcode;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class ReceiptBarcodeMAdapter extends ArrayAdapter<ReceiptBarcode> {

    /**
     * Layout resource inflated for every new row. The same id is handed to ArrayAdapter, so the
     * layout must contain all ten field ids looked up in getView.
     */
    private int mResourceId;
    private Context context;

    /***
     * 被选中的数据
     */
    public int selectPostion = 0;

    public ReceiptBarcodeMAdapter(Context context, int textViewResourceId,
                                  List<ReceiptBarcode> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    /**
     * Rows are numbered from 1 here, so the seqno text and the highlight test both use position +
     * 1 rather than the 0-based position.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        ReceiptBarcode order = getItem(position);
        ViewHolder viewHolder;

        // A null convertView means no recycled row is available, so a fresh row is inflated from
        // mResourceId without a parent, and the list attaches the returned view itself.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());

            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
            viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_number = (TextView) convertView.findViewById(R.id.field_number);
            viewHolder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
            viewHolder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
            viewHolder.field_createdate = (TextView) convertView.findViewById(R.id.field_createdate);
            viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
        } else {

            // For a recycled row the holder is read from the view's tag. When the tag is null, the
            // same ten lookups are repeated on the reused view, so both branches end with a fully
            // filled holder.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
                viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_number = (TextView) convertView.findViewById(R.id.field_number);
                viewHolder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
                viewHolder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_createdate = (TextView) convertView.findViewById(R.id.field_createdate);
                viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
            }
        }

        // Position 0 shows as 1, and position 9 shows as 10.
        viewHolder.field_seqno.setText(String.valueOf(position + 1));
        viewHolder.field_barcode.setText(order.getBarcode());
        viewHolder.field_model.setText(order.getModel());
        // The scanned quantity is a number, so String.valueOf turns it into text first, because a
        // plain int passed to setText would be read as a string resource id.
        viewHolder.field_number.setText(String.valueOf(order.getQtyScan()));
        viewHolder.field_brand.setText(order.getBrand());
        viewHolder.field_specs.setText(order.getSpecs());
        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_goodscode.setText(order.getGoodscode());
        viewHolder.field_batch.setText(order.getBatch());
        // The create date goes through DateUtil.formatDate first, and that result is passed to
        // DateUtil.format with a month-day hour:minute pattern.
        viewHolder.field_createdate.setText(DateUtil.format(DateUtil.formatDate(order.getCreateDate()), "MM-dd HH:mm"));

        // selectPostion is 1-based: a value of 3 turns only position 2, the third row, light
        // green, and the default 0 highlights no row. Both branches set a background because a
        // recycled row still carries the colour of the row it showed before.
        if (selectPostion == position + 1) {
            convertView.setBackgroundResource(R.color.lightgreen);
        } else {
            convertView.setBackgroundResource(R.color.white);
        }
        return convertView;
    }

    /**
     * Caches one row's TextViews so they are found once per holder instead of being searched for
     * on every bind.
     */
    public final class ViewHolder {
        /**
         * 序号
         */
        public TextView field_seqno;
        /**
         * 条码
         */
        public TextView field_barcode;
        /**
         * 花纹
         */
        public TextView field_model;
        /**
         * 数    量
         */
        public TextView field_number;
        /**
         * 品    牌
         */
        public TextView field_brand;
        /**
         * 规    格
         */
        public TextView field_specs;
        /**
         * 厂 商码
         */
        public TextView field_productcode;
        /**
         * 物 料 码
         */
        public TextView field_goodscode;
        /**
         * 生  产  日  期
         */
        public TextView field_createdate;
        /**
         * 批  次
         */
        public TextView field_batch;

    }
}
