/*
 * Shows receipt detail lines in a shorter row of six fields, with the manufacturer code in place
 * of vehicle, load and speed data. getView takes a recycled row or inflates the constructor's
 * layout and fills a ViewHolder with the TextViews. It then copies in the item's values and sets
 * the background from the public, 1-based selectPostion that the caller sets.
 */
package com.evlevia.staff.cargo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.cargo.model.ReceiptDetail;

import java.util.List;

public class ReceiptDetailMAdapter extends ArrayAdapter<ReceiptDetail> {

    /**
     * Layout id used for inflation and given to ArrayAdapter. It must contain the six field ids
     * looked up in getView.
     */
    private int mResourceId;
    private Context context;

    /***
     * 被选中的数据
     */
    public int selectPostion = 0;

    public ReceiptDetailMAdapter(Context context, int textViewResourceId,
                                 List<ReceiptDetail> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ReceiptDetail order = getItem(position);
        ViewHolder viewHolder;

        // A missing convertView leads to a newly inflated row with no parent, whose six TextViews
        // are then looked up once into a fresh holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());

            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_number = (TextView) convertView.findViewById(R.id.field_number);
            viewHolder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
            viewHolder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
        } else {

            // A recycled row whose tag holds no holder has its six TextViews looked up again
            // before binding, so no holder field is left null.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_number = (TextView) convertView.findViewById(R.id.field_number);
                viewHolder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
                viewHolder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
            }
        }
        // The quantity cell reads delivery-qty-scanned, so values of 12, 12 and 7 become
        // "12-12-7".
        viewHolder.field_number.setText(String.valueOf(order.getQtyDelivery()) + "-" + String.valueOf(order.getQty()) + "-" + String.valueOf(order.getQtyScan()));
        viewHolder.field_brand.setText(order.getBrand());
        viewHolder.field_specs.setText(order.getSpecs());
        viewHolder.field_model.setText(order.getModel());
        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_goodscode.setText(order.getGoodscode());

        // The row number, position + 1, is matched against selectPostion, so the default 0 leaves
        // every row white. Setting a colour in both branches keeps a recycled row from showing a
        // stale highlight.
        if (selectPostion == position + 1) {
            convertView.setBackgroundResource(R.color.lightgreen);
        } else {
            convertView.setBackgroundResource(R.color.white);
        }
        return convertView;
    }

    /**
     * Keeps the six TextViews of one row together so binding only sets text and does not search
     * the view tree.
     */
    public final class ViewHolder {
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
         * 花纹
         */
        public TextView field_model;
        /**
         * 厂 商码
         */
        public TextView field_productcode;
        /**
         * 物 料 码
         */
        public TextView field_goodscode;
    }
}
