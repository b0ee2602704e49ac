/*
 * Shows CheckOrderProduct items as rows with model, product code, product name, box type, a
 * scanned-over-total count and a second count view, and tints each row by status code. getView
 * reuses or inflates the row, resolves six TextViews into a ViewHolder, writes each value, then
 * picks the background. The status colours differ from CheckOrderAdapter: here status 2 is green
 * and status 3 yellow.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.CheckOrderProduct;

import java.util.List;

public class CheckOrderProductAdapter extends ArrayAdapter<CheckOrderProduct> {
    public int selectPostion = 0;
    /**
     * Layout id from the constructor; the layout must hold all six R.id.field_* views used in
     * getView.
     */
    private int mResourceId;
    private Context context;

    public CheckOrderProductAdapter(Context context, int resource, List<CheckOrderProduct> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckOrderProduct order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // No parent is given to the inflater, so the root element's layout_* parameters are
            // not applied.
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
            viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
            viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
            viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
            viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);
        } else {
            // The holder is read from a reused row's tag, and the six views are looked up again
            // when the tag is empty.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
                viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
                viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);
            }
        }

        viewHolder.field_model.setText(order.getModel());
        // Scanned count over total, e.g. 3 of 10 shows "3/10".
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));
        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_qty_in_unit.setText(String.valueOf(order.getQtyScan()));
        viewHolder.field_productname.setText(order.getProductName());
        viewHolder.field_boxtype.setText(order.getBoxType());
        // Status 2 gives green and status 3 yellow; every other value, 0 or 1 for instance, gives
        // white, so reused rows always get a fresh background.
        if (order.getStatus() == 2) {
            convertView.setBackgroundResource(R.color.lightgreen);
        } else if (order.getStatus() == 3) {
            convertView.setBackgroundResource(R.color.yellow);
        } else {
            convertView.setBackgroundResource(R.color.white);
        }
        return convertView;
    }

    public final class ViewHolder {

        public TextView field_model;
        public TextView field_qty;
        public TextView field_productcode;
        public TextView field_qty_in_unit;
        public TextView field_productname;
        public TextView field_boxtype;
    }
}
