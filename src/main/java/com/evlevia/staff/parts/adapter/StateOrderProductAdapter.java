/*
 * Fills one list row per StateOrderProduct from the constructor's list by inflating the layout id
 * passed in, finding its five text views through a ViewHolder and writing the product's model,
 * scanned-over-total quantity, code, pack info and name. The row background then follows the
 * item's status, so every getView call sets both the text and the colour of the row it returns.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.StateOrderProduct;

import java.util.List;

public class StateOrderProductAdapter extends ArrayAdapter<StateOrderProduct> {

    /**
     * Layout resource given to the constructor; it is inflated for each row that arrives without a
     * recycled view.
     */
    private int mResourceId;
    private Context context;
    public int selectPostion = 0;

    public StateOrderProductAdapter(Context context, int resource, List<StateOrderProduct> orders) {
        super(context, resource, orders);
        this.mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StateOrderProduct order = getItem(position); // 获取当前项的实例
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);

            viewHolder.field_model = convertView.findViewById(R.id.field_model);
            viewHolder.field_qty = convertView.findViewById(R.id.field_qty);
            viewHolder.field_productcode = convertView.findViewById(R.id.field_productcode);
            viewHolder.field_packinfo = convertView.findViewById(R.id.field_packinfo);
            viewHolder.field_productname = convertView.findViewById(R.id.field_productname);

        } else {
            // A recycled row may carry no holder in its tag; the five views are then looked up
            // again from that row before they are written.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_model = convertView.findViewById(R.id.field_model);
                viewHolder.field_qty = convertView.findViewById(R.id.field_qty);
                viewHolder.field_productcode = convertView.findViewById(R.id.field_productcode);
                viewHolder.field_packinfo = convertView.findViewById(R.id.field_packinfo);
                viewHolder.field_productname = convertView.findViewById(R.id.field_productname);
            }
        }

        viewHolder.field_model.setText(order.getModel());
        // Shows scanned over total: QtyScan 3 and Qty 10 give "3/10".
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));
        viewHolder.field_productcode.setText(order.getProductCode());
        // Joins three values with slashes: 12, "PCS" and "A" give "12/PCS/A". A null unit or box
        // type appears as the text "null".
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint()) + "/" + order.getUnit()+"/"+order.getBoxType());
        viewHolder.field_productname.setText(order.getProductName());

        // Status 2 gives light green, 3 gives yellow, and any other value gives white. The white
        // branch is needed because a recycled row would otherwise keep the colour of the item it
        // showed before.
        if(order.getStatus()==2) {
            convertView.setBackgroundResource(R.color.lightgreen);
        } else if(order.getStatus()==3){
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
        public TextView field_packinfo;
        public TextView field_productname;
    }
}
