/*
 * Lists the lines of an order in the prepare step, one row per OutOrderDetail, using the same
 * seven view ids as the outbound detail list. getView inflates or reuses a row, resolves those
 * TextViews through a ViewHolder and fills them. The quantity is shown as prepared over ordered.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.OutOrderDetail;

import java.util.List;

/**
 * 配货订单明细adapter
 */

public class OutOrderPrepareDetailAdapter extends ArrayAdapter<OutOrderDetail> {

    /**
     * Layout resource id that getView inflates for each new row.
     */
    private int mResourceId;
    private Context context;

    public int selectPostion = 0;


    public OutOrderPrepareDetailAdapter(Context context, int textViewResourceId, List<OutOrderDetail> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        OutOrderDetail order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());

            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
            viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
            viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);
            viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);

        } else {
            // A recycled row with no holder tag has all seven TextViews looked up again before
            // they are filled.
            viewHolder = (ViewHolder) convertView.getTag();
            if(viewHolder==null) {
                viewHolder = new ViewHolder();
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
                viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
                viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);
                viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
            }
        }

        viewHolder.field_model.setText(order.getModel());
        // With getQtyPrepare 4 and getQty 10 the cell reads 4/10. The ordered total comes from the
        // same getQty that the outbound detail list shows.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyPrepare())+"/"+String.valueOf(order.getQty()));
        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_qty_in_unit.setText(String.valueOf(order.getQtyInUint()));
        viewHolder.field_productname.setText(order.getProductName());
        viewHolder.field_boxtype.setText(order.getBoxType());
        // The container code text is set without changing visibility, so the view keeps the
        // visibility its layout gives it, even when the code is empty.
        viewHolder.field_containercode.setText(order.getContainerCode());

        return convertView;

    }


    public final class ViewHolder {
        public TextView field_model;
        public TextView field_qty;
        public TextView field_productcode;
        public TextView field_qty_in_unit;
        public TextView field_productname;
        public TextView field_boxtype;
        public TextView field_containercode;

    }
}
