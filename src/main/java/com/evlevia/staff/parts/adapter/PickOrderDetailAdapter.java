/*
 * Shows each PickOrderDetail line as a row: goods code, model, boxed over ordered quantity,
 * product name and code, packing info, guest code and reference number. The background colour
 * reflects how far the boxing has got. The list passed to the constructor is what getItem reads in
 * getView. getView inflates a row only when no recycled one is offered. It always rewrites all
 * eight texts and the background, so reuse never leaks values from the previous line.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.PickOrderDetail;

import java.util.List;

public class PickOrderDetailAdapter extends ArrayAdapter<PickOrderDetail> {
    /**
     * Row layout id; getView inflates it and ArrayAdapter receives the same id.
     */
    private int mResourceId;
    private Context context;
    public int selectPostion=0;

    public PickOrderDetailAdapter(Context context, int textViewResourceId,
                           List<PickOrderDetail> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PickOrderDetail order = getItem(position);
        ViewHolder viewHolder;
        // A new row is inflated only without a recycled one, and its eight text views are looked
        // up once here.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
            viewHolder.field_guestcode = (TextView) convertView.findViewById(R.id.field_guestcode);
            viewHolder.field_outorderno = (TextView) convertView.findViewById(R.id.field_outorderno);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // When a recycled row has no ViewHolder tag, a new holder is built from that row's
            // views.
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
                viewHolder.field_guestcode = (TextView) convertView.findViewById(R.id.field_guestcode);
                viewHolder.field_outorderno = (TextView) convertView.findViewById(R.id.field_outorderno);
            }
        }
        viewHolder.field_goodscode.setText(order.getGoodsCode());
        viewHolder.field_model.setText(order.getModel());
        // Quantity is shown as boxed over ordered, so 4 boxed of 10 reads 4/10.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyBox())
                +"/"+String.valueOf(order.getQty()));
        viewHolder.field_productname.setText(order.getProductName());
        viewHolder.field_productcode.setText(order.getProductCode());
        // Packing info joins three values with slashes: units per pack, unit name and box type.
        // For example, 12, a unit name and a box type give 12/unit/box type.
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint())+"/"+order.getUnit()+"/"+order.getBoxType());
        viewHolder.field_guestcode.setText(order.getGuestCode());
        viewHolder.field_outorderno.setText(order.getRefNo());
        // Equality is tested before zero, so a line with both values 0 turns green, not white. A
        // boxed count of 0 against a nonzero quantity gives white. Anything else, including more
        // boxed than ordered (for example 12 of 10), gives the list-item yellow.
        if(order.getQtyBox()==order.getQty()){
            convertView.setBackgroundResource(R.color.lightgreen);
        }else if(order.getQtyBox()==0){
            convertView.setBackgroundResource(R.color.white);
        }else{
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }
        return convertView;
    }

    public final class ViewHolder {
        public TextView field_goodscode;
        public TextView field_model;
        public TextView field_qty;
        public TextView field_productname;
        public TextView field_productcode;
        public TextView field_packinfo;
        public TextView field_guestcode;
        public TextView field_outorderno;
    }
}
