/*
 * Binds PlanOutOrderDetail lines to list rows. getView reuses or inflates a row from the
 * constructor's layout, finds six TextViews through a ViewHolder, and fills them with the model, a
 * three-part piece count, product code and name, quantity per unit and box type. No background is
 * set, so row color comes only from the layout.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.warehouse.model.PlanOutOrderDetail;

import java.util.List;

public class PlanOutOrderDetailAdapter extends ArrayAdapter<PlanOutOrderDetail> {
    /**
     * Layout id from the constructor. Each new row is inflated from it, and it must hold all six
     * field ids below.
     */
    private int mResourceId;
    public int selectPostion = 0;

    private Context context;

    /**
     * Cached TextViews of one row. If the layout lacks an id, its field stays null and its setText
     * throws.
     */
    public final class ViewHolder{
        public TextView field_model;
        public TextView field_piece;
        public TextView field_qty_in_unit;
        public TextView field_productcode;
        public TextView field_productname;
        public TextView field_boxtype;
    }

    public PlanOutOrderDetailAdapter(Context context, int resource, List<PlanOutOrderDetail> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The detail line is taken from the backing list at the requested position.
        PlanOutOrderDetail order = getItem(position);
        ViewHolder viewHolder;
        // No reused row, so one is inflated with no parent and its six fields are found.
        if(convertView == null){
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model);
            viewHolder.field_piece = (TextView)convertView.findViewById(R.id.field_piece);
            viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode);
            viewHolder.field_qty_in_unit = (TextView)convertView.findViewById(R.id.field_qty_in_unit);
            viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);
            viewHolder.field_boxtype = (TextView)convertView.findViewById(R.id.field_boxtype);
        }
        else{//已被初始化，则重复使用
            // A reused row is read for a holder tag. A null tag means the fields are found again
            // on the row.
            viewHolder = (ViewHolder)convertView.getTag();
            if(viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model);
                viewHolder.field_piece = (TextView)convertView.findViewById(R.id.field_piece);
                viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode);
                viewHolder.field_qty_in_unit = (TextView)convertView.findViewById(R.id.field_qty_in_unit);
                viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);
                viewHolder.field_boxtype = (TextView)convertView.findViewById(R.id.field_boxtype);
            }
        }
        viewHolder.field_model.setText(order.getModel());
        // Pieces read scanned/prepared/total. For example, 2, 5 and 8 give "2/5/8".
        viewHolder.field_piece.setText(String.valueOf(order.getPieceScan()) + "/"
                + String.valueOf(order.getPiecePrepare()) + "/" + String.valueOf(order.getPiece()));
        viewHolder.field_productcode.setText(order.getProductCode());
        // The int quantity per unit goes through String.valueOf. Passing the int straight to
        // setText would be read as a string resource id instead.
        viewHolder.field_qty_in_unit.setText(String.valueOf(order.getQtyInUint()));
        viewHolder.field_productname.setText(order.getProductName());
        viewHolder.field_boxtype.setText(order.getBoxType());

        return convertView;
    }
}
