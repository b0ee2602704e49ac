/*
 * Lists TransferOrderDetail lines for the out side, adding model and specs columns to goods code,
 * pack info, SKU, quantities and name. Unlike the other adapters here, getView finds all nine text
 * views on every call, after the inflate-or-reuse step, so the holder's fields are always set from
 * the row being bound. When getLunTai returns 1, the name column starts with the SKU name and
 * appends the non-empty figure, load index and speed level, each after a slash.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.TransferOrderDetail;

import java.util.List;

public class TransferOrderOutDetailAdapter extends ArrayAdapter<TransferOrderDetail> {
    private Context context;
    private int mResourceId;
    public int selectPostion = 0;

    public TransferOrderOutDetailAdapter(Context context, int resource, List<TransferOrderDetail> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        TransferOrderDetail order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            if(viewHolder == null) {
                viewHolder = new ViewHolder();
            }
        }
        // These lookups run for new and recycled rows alike, so they do not depend on what the
        // recycled view's tag holds.
        viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
        viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
        viewHolder.field_sku = (TextView) convertView.findViewById(R.id.field_sku);
        viewHolder.field_qty_out = (TextView) convertView.findViewById(R.id.field_qty_out);
        viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
        viewHolder.field_qty_in = (TextView) convertView.findViewById(R.id.field_qty_in);
        viewHolder.field_skuname = (TextView) convertView.findViewById(R.id.field_skuname);
        viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model);
        viewHolder.field_specs = (TextView)convertView.findViewById(R.id.field_specs);

        viewHolder.field_model.setText(order.getModel());
        viewHolder.field_specs.setText(order.getSpecs());

        viewHolder.field_goodscode.setText(order.getGoodsCode());
        // Pack info is quantity per box, unit and box unit joined by slashes, such as 24/pcs/box.
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInBox()) + "/"+
                order.getUnit() + "/" + order.getUnitBox());
        viewHolder.field_sku.setText(order.getSKU());
        viewHolder.field_qty.setText(String.valueOf(order.getQtyRequest()));
        viewHolder.field_qty_out.setText(String.valueOf(order.getQtyOut()));
        viewHolder.field_qty_in.setText(String.valueOf(order.getQtyIn()));
        if(order.getLunTai()==1) {
            // Specs are not added here because they have their own field_specs column. Since the
            // SKU name starts the string, there is no leading slash to strip. Example: name X,
            // figure F, load index 91 and an empty speed level give X/F/91.
            String strAttrs = order.getSkuName();

            if(order.getFigure() != null && !order.getFigure().equalsIgnoreCase("")) {
                strAttrs +=  "/" + order.getFigure();
            }
            if(order.getLoadIndex() != null && !order.getLoadIndex().equalsIgnoreCase("")) {
                strAttrs +=  "/" + order.getLoadIndex();
            }
            if(order.getSpeedLevel() != null && !order.getSpeedLevel().equalsIgnoreCase("")) {
                strAttrs +=  "/" + order.getSpeedLevel();
            }
            viewHolder.field_skuname.setText(strAttrs);
        }
        else {
            // For any other getLunTai value, only the SKU name is shown.
            viewHolder.field_skuname.setText(order.getSkuName());
        }
        return convertView;
    }

    public final class ViewHolder {
        public TextView field_goodscode;
        public TextView field_packinfo;
        public TextView field_sku;
        public TextView field_qty;
        public TextView field_qty_out;
        public TextView field_qty_in;
        public TextView field_skuname;
        public TextView field_model;
        public TextView field_specs;
    }
}
