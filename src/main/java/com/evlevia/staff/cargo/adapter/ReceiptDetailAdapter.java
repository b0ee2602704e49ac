/*
 * Binds receipt detail lines to list rows with nine text fields: three quantities joined into one
 * cell, product attributes such as brand, specs and model, and a customer short name. getView
 * reuses a recycled row or inflates the constructor's layout, then gathers its TextViews into a
 * ViewHolder and writes the item's values. It then colours the row by comparing the public
 * selectPostion with the 1-based row number. The caller owns selectPostion and must redraw the
 * list after changing it.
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

public class ReceiptDetailAdapter extends ArrayAdapter<ReceiptDetail> {

    /**
     * Row layout id, which is also passed to ArrayAdapter. It must define every field id looked up
     * in getView.
     */
    private int mResourceId;
    private Context context;

    /***
     * 被选中的数据
     */
    public int selectPostion = 0;

    public ReceiptDetailAdapter(Context context, int textViewResourceId,
                                List<ReceiptDetail> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ReceiptDetail order = getItem(position);
        ViewHolder viewHolder;

        // With no recycled row, a new one is inflated with no parent view, and the list attaches
        // it after getView returns.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());

            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_number = (TextView) convertView.findViewById(R.id.field_number);
            viewHolder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
            viewHolder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_figure = (TextView) convertView.findViewById(R.id.field_figure);
            viewHolder.field_customershortname = (TextView) convertView.findViewById(R.id.field_customershortname);
            viewHolder.field_loadindex = (TextView) convertView.findViewById(R.id.field_loadindex);
            viewHolder.field_speedlevel = (TextView) convertView.findViewById(R.id.field_speedlevel);
            viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
        } else {

            // When the recycled row has no holder in its tag, the nine lookups are repeated, so
            // the binding code below always finds every field set.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_number = (TextView) convertView.findViewById(R.id.field_number);
                viewHolder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
                viewHolder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_figure = (TextView) convertView.findViewById(R.id.field_figure);
                viewHolder.field_customershortname = (TextView) convertView.findViewById(R.id.field_customershortname);
                viewHolder.field_loadindex = (TextView) convertView.findViewById(R.id.field_loadindex);
                viewHolder.field_speedlevel = (TextView) convertView.findViewById(R.id.field_speedlevel);
                viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
            }
        }

        // Quantities are joined with dashes in the order delivery, then qty, then scanned:
        // delivery 10, qty 8 and scanned 5 give "10-8-5". Each number goes through String.valueOf
        // so the result is a plain string.
        viewHolder.field_number.setText(String.valueOf(order.getQtyDelivery()) + "-" + String.valueOf(order.getQty()) + "-" + String.valueOf(order.getQtyScan()));
        viewHolder.field_brand.setText(order.getBrand());
        viewHolder.field_specs.setText(order.getSpecs());
        viewHolder.field_model.setText(order.getModel());
        viewHolder.field_figure.setText(order.getFigure());
        viewHolder.field_customershortname.setText(order.getCustomerShortName());
        viewHolder.field_loadindex.setText(order.getLoadindex());
        viewHolder.field_speedlevel.setText(order.getSpeedlevel());
        viewHolder.field_goodscode.setText(order.getGoodscode());

        // The highlight is 1-based: selectPostion 1 marks position 0, and the default 0 marks
        // nothing. The white branch resets rows that were highlighted before being recycled.
        if (selectPostion == position + 1) {
            convertView.setBackgroundResource(R.color.lightgreen);
        } else {
            convertView.setBackgroundResource(R.color.white);
        }
        return convertView;
    }

    /**
     * Holds the row's TextViews, one per displayed attribute, so a reused row can be bound again
     * without searching its views.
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
         * 车型
         */
        public TextView field_figure;
        /**
         * 客 户简称
         */
        public TextView field_customershortname;
        /**
         * 负  荷
         */
        public TextView field_loadindex;
        /**
         * 速  度
         */
        public TextView field_speedlevel;
        /**
         * 物 料 代 码
         */
        public TextView field_goodscode;
    }
}
