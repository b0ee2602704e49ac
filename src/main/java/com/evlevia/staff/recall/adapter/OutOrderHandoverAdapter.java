/*
 * Builds one list row per outbound order, showing house code, order number, quantity, supplier
 * name and code, and order time. getView takes the order at the given position and gets a row
 * view. It either inflates the layout resource passed to the constructor or reuses the recycled
 * view. It then collects the row's six TextViews into a ViewHolder, fills them from the order and
 * tints the row by handover state. The layout must contain every field id looked up here, or the
 * setText calls fail on a null view.
 */
package com.evlevia.staff.recall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.wh.model.OutOrder;

import java.util.List;

public class OutOrderHandoverAdapter extends ArrayAdapter<OutOrder> {

    private Context context;
    private int mResourceId;
    public int selectPostion = 0;

    public OutOrderHandoverAdapter(Context context, int resource, List<OutOrder> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OutOrder order = getItem(position);
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // six views are looked up once.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_orderno = (TextView) convertView
                    .findViewById(R.id.field_orderno);
            viewHolder.field_suppliername = (TextView) convertView
                    .findViewById(R.id.field_suppliername);
            viewHolder.field_suppliercode = (TextView) convertView
                    .findViewById(R.id.field_suppliercode);

            viewHolder.field_qty = (TextView) convertView
                    .findViewById(R.id.field_qty);
            viewHolder.field_orderdate = (TextView) convertView
                    .findViewById(R.id.field_orderdate);
            viewHolder.field_housecode = (TextView) convertView
                    .findViewById(R.id.field_housecode);
        } else {
            // A recycled row is asked for a holder through its tag; when the tag is null the same
            // six lookups are redone, so every holder field is set before the binding below.
            viewHolder = (OutOrderHandoverAdapter.ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_orderno = (TextView) convertView
                        .findViewById(R.id.field_orderno);
                viewHolder.field_suppliername = (TextView) convertView
                        .findViewById(R.id.field_suppliername);
                viewHolder.field_suppliercode = (TextView) convertView
                        .findViewById(R.id.field_suppliercode);

                viewHolder.field_qty = (TextView) convertView
                        .findViewById(R.id.field_qty);
                viewHolder.field_orderdate = (TextView) convertView
                        .findViewById(R.id.field_orderdate);
                viewHolder.field_housecode = (TextView) convertView
                        .findViewById(R.id.field_housecode);
            }
        }
        viewHolder.field_housecode.setText(order.getHouseCode());
        viewHolder.field_orderno.setText(order.getOrderNo());
        // Quantity goes through String.valueOf so that the number itself is displayed rather than
        // being taken as a string resource id; for example 12 shows as "12".
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));
        viewHolder.field_suppliername.setText(order.getSupplierName());
        viewHolder.field_suppliercode.setText(order.getSupplierCode());
        viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM-dd HH:mm"));

        // Rows are recycled, so both branches set a background: a handover flag of 1 gives light
        // green, and any other value, such as 0, resets the row to white so a reused view does not
        // keep an earlier green.
        if(order.getIsHandover() == 1) {
            convertView.setBackgroundResource(R.color.lightgreen);
        } else
            convertView.setBackgroundResource(R.color.white);

        return convertView;
    }

    public final class ViewHolder {
        public TextView field_orderno;
        public TextView field_suppliername;
        public TextView field_suppliercode;
        public TextView field_qty;
        public TextView field_orderdate;
        public TextView field_housecode;
    }
}
