/*
 * Lists the lines of an outbound order, one row per OutOrderDetail. Each row shows the model, the
 * scanned-over-ordered quantity, product code, the getQtyInUint value, product name, box type and
 * container code. getView inflates or reuses a row, resolves seven TextViews through a ViewHolder
 * and fills them. The container code view is hidden when the code is empty and shown when it has a
 * value.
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
import com.evlevia.staff.util.StringUtils;

import java.util.List;

/**
 * 出库订单明细
 */

public class OutOrderDetailAdapter extends ArrayAdapter<OutOrderDetail> {

    /**
     * Layout resource id that getView inflates for each new row.
     */
    private int mResourceId;
    private Context context;

    public int selectPostion = 0;


    public OutOrderDetailAdapter(Context context, int textViewResourceId, List<OutOrderDetail> objects) {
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
            // A recycled row with no holder tag has all seven TextViews looked up again.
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
        // The quantity is shown as scanned/ordered. For example, with getQtyScan 3 and getQty 10
        // the cell reads 3/10.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan())+"/"+String.valueOf(order.getQty()));
        viewHolder.field_productcode.setText(order.getProductCode());
        // String.valueOf is used here because setText given a bare int would treat it as a
        // resource id.
        viewHolder.field_qty_in_unit.setText(String.valueOf(order.getQtyInUint()));
        viewHolder.field_productname.setText(order.getProductName());
        viewHolder.field_boxtype.setText(order.getBoxType());
        // Visibility is set in both branches, so a row hidden for an earlier item reappears when
        // the new item has a container code.
        if(StringUtils.isEmpty(order.getContainerCode())){
            viewHolder.field_containercode.setVisibility(View.GONE);
        }else {
            viewHolder.field_containercode.setVisibility(View.VISIBLE);
        }
        // The text is set even while the view is hidden, so the view never keeps the previous
        // item's code.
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
