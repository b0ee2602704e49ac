/*
 * Lists ReceiptDetail lines with model, three quantities, product code, pack information, product
 * name and container codes. Each row is coloured by how far its scanned quantity has reached the
 * delivered quantity. getView reads the item at the position and inflates the constructor's layout
 * or reuses a recycled row. It fills a ViewHolder with six TextViews and writes the values.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.ReceiptDetail;

import java.util.List;

public class InOrderDetailAdapter extends ArrayAdapter<ReceiptDetail> {

    private int mResourceId;

    private Context context;

    public int selectPostion = 0;

    /**
     * The stored id is inflated for new rows and must contain field_model, field_qty,
     * field_productcode, field_packinfo, field_productname and field_containercodes.
     */
    public InOrderDetailAdapter(Context context, int textViewResourceId,
                                List<ReceiptDetail> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ReceiptDetail order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
            viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
            viewHolder.field_containercodes = (TextView) convertView.findViewById(R.id.field_containercodes);
        } else {
            // When a reused row carries no ViewHolder tag, its six views are looked up again in
            // it.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
                viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
                viewHolder.field_containercodes = (TextView) convertView.findViewById(R.id.field_containercodes);
            }
        }
        viewHolder.field_model.setText(order.getModel());
        // Three counts joined by slashes: scanned, then getQty, then delivered. Scanned 2, qty 5
        // and delivered 6 show as 2/5/6.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty())+"/"+String.valueOf(order.getQtyDelivery()));
        viewHolder.field_productcode.setText(order.getProductCode());
        // Pack info is the getQtyInUint value, the unit and the box type joined by slashes, for
        // example 12/pcs/carton.
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint()) + "/" + order.getUnit()+"/"+order.getBoxType());
        viewHolder.field_productname.setText(order.getProductName());
        viewHolder.field_containercodes.setText(order.getContainerCodes());

        // The order of checks matters. An exact match with delivered is tested first, so 0 scanned
        // of 0 delivered is green, not white. Otherwise 0 scanned is white, and any partial or
        // excess count is yellow: 3 of 5 and 7 of 5 are yellow, 5 of 5 green.
        if (order.getQtyScan() == order.getQtyDelivery())
            convertView.setBackgroundResource(R.color.lightgreen);
        else if (order.getQtyScan() == 0)
            convertView.setBackgroundResource(R.color.white);
        else
            convertView.setBackgroundResource(R.color.listitem_yellow);

        return convertView;
    }


    public final class ViewHolder {
        public TextView field_model;
        public TextView field_qty;
        public TextView field_productcode;
        public TextView field_packinfo;
        public TextView field_productname;
        public TextView field_containercodes;

    }
}
