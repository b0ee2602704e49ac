/*
 * Shows ReceiptDetail lines as ListView rows with model, product code and name, packing info,
 * container codes and a three-part quantity. Each row is colored by how far scanning has
 * progressed. The ArrayAdapter superclass holds the detail list, and getView picks the item at the
 * position, inflates or reuses a row, fills a ViewHolder with the six TextViews and copies the
 * values in. The background is set on every path, which keeps recycled rows from showing the
 * previous line's color.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.warehouse.model.ReceiptDetail;

import java.util.List;

/**
 * ListView的Adapter，用于装载显示作业单
 */
public class InOrderDetailAdapter extends ArrayAdapter<ReceiptDetail> {

    public int selectPostion = 0;

    private int mResourceId;
    private Context context;

    // 界面组件绑定
    public final class ViewHolder {
        public TextView field_model;
        public TextView field_qty;
        public TextView field_productcode;
        public TextView field_packinfo;
        public TextView field_productname;
        public TextView field_containercodes;
    }

    public InOrderDetailAdapter(Context context, int textViewResourceId, List<ReceiptDetail> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReceiptDetail order = getItem(position);
        View view;
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            view = mInflater.inflate(mResourceId, null);

            viewHolder.field_model = (TextView) view.findViewById(R.id.field_model);
            viewHolder.field_qty = (TextView) view.findViewById(R.id.field_qty);
            viewHolder.field_productcode = (TextView) view.findViewById(R.id.field_productcode);
            viewHolder.field_packinfo = (TextView) view.findViewById(R.id.field_packinfo);
            viewHolder.field_productname = (TextView) view.findViewById(R.id.field_productname);
            viewHolder.field_containercodes = (TextView) view.findViewById(R.id.field_containercodes);
        } else {
            // 重用view
            view = convertView;
            // 重新获取ViewHolder
            viewHolder = (ViewHolder) view.getTag();

            // A reused row without a ViewHolder tag gets its TextViews resolved again here.
            if (viewHolder == null) {
                viewHolder = new ViewHolder();

                viewHolder.field_model = (TextView) view.findViewById(R.id.field_model);
                viewHolder.field_qty = (TextView) view.findViewById(R.id.field_qty);
                viewHolder.field_productcode = (TextView) view.findViewById(R.id.field_productcode);
                viewHolder.field_packinfo = (TextView) view.findViewById(R.id.field_packinfo);
                viewHolder.field_productname = (TextView) view.findViewById(R.id.field_productname);
                viewHolder.field_containercodes = (TextView) view.findViewById(R.id.field_containercodes);
            }
        }

        // 赋值
        viewHolder.field_model.setText(order.getModel());
        // Quantity reads scanned/quantity/delivered, so qtyScan 3, qty 10 and qtyDelivery 12 show
        // as "3/10/12".
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()) + "/" + String.valueOf(order.getQtyDelivery()));
        viewHolder.field_productcode.setText(order.getProductCode());
        // Packing info joins qtyInUint, unit and box type with slashes, for example 20, PCS and A
        // give "20/PCS/A".
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint())+"/"+order.getUnit() + "/" + order.getBoxType());
        viewHolder.field_productname.setText(order.getProductName());
        viewHolder.field_containercodes.setText(order.getContainerCodes());

        // The full-scan test runs first, so a line with qty 0 and qtyScan 0 turns green rather
        // than white. A scan count of 0 with a nonzero qty gives white, and any other count,
        // including one above qty such as 12 of 10, gives yellow.
        if(order.getQtyScan()==order.getQty()){
            view.setBackgroundResource(R.color.lightgreen);
        }else{
            if(order.getQtyScan()==0){
                view.setBackgroundResource(R.color.white);
            }else{
                view.setBackgroundResource(R.color.listitem_yellow);
            }
        }

        return view;
    }

}
