/*
 * Shows ReceiptDetail records as list rows, one per record, with model, ordered, delivered and
 * scanned quantities, product code, quantity per unit, product name and box type. For each visible
 * position getView takes the record from the constructor's list, inflates or reuses a row,
 * collects its eight TextViews in a ViewHolder and writes the record's values into them, turning
 * numbers into text first.
 */
package com.evlevia.staff.wh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wh.model.ReceiptDetail;

import java.util.List;

public class ReceiptDetailAdapter extends ArrayAdapter<ReceiptDetail> {
    private int mResourceId;
    private Context context;
    public int selectPostion=0;

    /**
     * The layout id is kept in mResourceId because the overridden getView inflates every row from
     * it itself.
     */
    public ReceiptDetailAdapter(Context context, int resourceId,
                                List<ReceiptDetail> orders) {
        super(context, resourceId, orders);
        mResourceId = resourceId;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ReceiptDetail order = getItem(position);
        ViewHolder viewHolder;
        // Without a view to recycle, a new row is inflated from mResourceId with no parent, and
        // the eight TextViews are found by their ids.
        if (convertView == null) {
            viewHolder=new ViewHolder();
            LayoutInflater inflater =LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_qtydelivery = (TextView) convertView.findViewById(R.id.field_qtydelivery);
            viewHolder.field_total_qtyscan = (TextView) convertView.findViewById(R.id.field_total_qtyscan);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
            viewHolder.field_productname =(TextView) convertView.findViewById(R.id.field_productname);
            viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);

        }else {
            viewHolder =  (ViewHolder)convertView.getTag();
            // A recycled row with no ViewHolder tag goes through the same eight lookups, so the
            // binding below has views to write to.
            if(viewHolder==null){
            	viewHolder=new ViewHolder();
            	viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
                viewHolder.field_qtydelivery = (TextView)convertView.findViewById(R.id.field_qtydelivery);
                viewHolder.field_total_qtyscan = (TextView)convertView.findViewById(R.id.field_total_qtyscan);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
                viewHolder.field_productname =(TextView) convertView.findViewById(R.id.field_productname);
                viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);
            }
        }
        // Each call sets all eight fields, so a reused row never keeps text from the record it
        // showed before.
        viewHolder.field_model.setText(order.getModel());
        // Quantities go through String.valueOf because setText with an int would treat the number
        // as a string resource id.
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));
        viewHolder.field_qtydelivery.setText(String.valueOf(order.getQtyDelivery()));
        // The view named field_total_qtyscan is filled from getQtyScan.
        viewHolder.field_total_qtyscan.setText(String.valueOf(order.getQtyScan()));
        viewHolder.field_productcode.setText(order.getProductCode());
        // The per-unit quantity comes from getQtyInUint and is also converted to text before it is
        // set.
        viewHolder.field_qty_in_unit.setText(String.valueOf(order.getQtyInUint()));
        viewHolder.field_productname.setText(order.getProductName());
        viewHolder.field_boxtype.setText(order.getBoxType());

        return convertView;
    }
    public final class ViewHolder{
        public TextView field_model;
        public TextView field_qty;
        public TextView field_qtydelivery;
        public TextView field_total_qtyscan;
        public TextView field_productcode;
        public TextView field_qty_in_unit;
        public TextView field_productname;
        public TextView field_boxtype;

    }
}
