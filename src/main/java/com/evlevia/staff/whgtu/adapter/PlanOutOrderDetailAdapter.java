/*
 * Renders each PlanOutOrderDetail as a list row with model, product code and name, box type,
 * qty-in-unit and a prepared-over-total piece count. getView inflates or reuses the row, resolves
 * six TextViews into a ViewHolder and overwrites all of them from the item. A reused row therefore
 * shows only the current item's values.
 */
package com.evlevia.staff.whgtu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.whgtu.model.PlanOutOrderDetail;

import java.util.List;

/**
 *
 *@Description:  计划单明细
 *
 */
public class PlanOutOrderDetailAdapter extends ArrayAdapter<PlanOutOrderDetail> {
    private Context context;
    /**
     * Layout resource inflated by getView when the list supplies no row to reuse.
     */
    private int mResourceId;
    public int selectPostion =0;

    public PlanOutOrderDetailAdapter(Context context, int textViewResourceId,
                                     List<PlanOutOrderDetail> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlanOutOrderDetail order = getItem(position);
        ViewHolder viewHolder;
        // A fresh row is inflated and its six views are looked up.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_piece=(TextView)convertView.findViewById(R.id.field_piece);
            viewHolder.field_productcode=(TextView)convertView.findViewById(R.id.field_productcode);
            viewHolder.field_qty_in_unit=(TextView)convertView.findViewById(R.id.field_qty_in_unit);
            viewHolder.field_productname=(TextView)convertView.findViewById(R.id.field_productname);
            viewHolder.field_boxtype=(TextView)convertView.findViewById(R.id.field_boxtype);

        } else {
            // For a reused row the holder comes from its tag. When no holder is attached, the six
            // views are found again on that row.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {

                viewHolder = new ViewHolder();
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_piece=(TextView)convertView.findViewById(R.id.field_piece);
                viewHolder.field_productcode=(TextView)convertView.findViewById(R.id.field_productcode);
                viewHolder.field_qty_in_unit=(TextView)convertView.findViewById(R.id.field_qty_in_unit);
                viewHolder.field_productname=(TextView)convertView.findViewById(R.id.field_productname);
                viewHolder.field_boxtype=(TextView)convertView.findViewById(R.id.field_boxtype);
            }
        }

        viewHolder.field_model.setText(order.getModel());
        // Pieces prepared are shown against the total piece count. For example, 2 prepared of 8
        // displays as 2/8.
        viewHolder.field_piece.setText(String.valueOf(order.getPiecePrepare())+"/"+String.valueOf(order.getPiece()));
        viewHolder.field_productcode.setText(order.getProductCode());
        // String.valueOf turns the value into text, keeping setText off its resource-ID overload
        // for an int.
        viewHolder.field_qty_in_unit.setText(String.valueOf(order.getQtyInUint()));
        viewHolder.field_productname.setText(order.getProductName());
        viewHolder.field_boxtype.setText(order.getBoxType());
        return convertView;
    }

    /**
     * Holds the six TextViews of one row, so the fill step writes to them by field.
     */
    public final class ViewHolder {
        public TextView field_model;
        public TextView field_piece;

        public TextView field_productcode;
        public TextView field_qty_in_unit;
        public TextView field_productname;
        public TextView field_boxtype;
    }
}
