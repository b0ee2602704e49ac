/*
 * Shows PickOrderScanReadBox items as rows with goods code, picked over delivery quantity, product
 * name and guest short name. The row colour reflects progress against the delivery quantity, not
 * an ordered one. The list given to the constructor backs getItem. getView inflates a row only
 * when none is offered for reuse, and always rewrites the four texts and the background.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.PickOrderScanReadBox;

import java.util.List;

public class PickOrderScanReadBoxAdapter extends ArrayAdapter<PickOrderScanReadBox> {
    /**
     * Row layout id inflated in getView and passed to ArrayAdapter too.
     */
    private int mResourceId;
    private Context context;
    public int selectPostion=0;

    public PickOrderScanReadBoxAdapter(Context context, int textViewResourceId,
                           List<PickOrderScanReadBox> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PickOrderScanReadBox order = getItem(position);
        ViewHolder viewHolder;
        // A new row is inflated only when the list view offers none, and its four text views are
        // found here.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
            viewHolder.field_toguestnameshort = (TextView) convertView.findViewById(R.id.field_toguestnameshort);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // A recycled row lacking a ViewHolder tag gets a fresh holder built from that row.
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
                viewHolder.field_toguestnameshort = (TextView) convertView.findViewById(R.id.field_toguestnameshort);
            }
        }
        viewHolder.field_goodscode.setText(order.getGoodsCode());
        // The denominator is the delivery quantity, so 3 picked of 8 to deliver shows 3/8.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyPick())+"/"+String.valueOf(order.getQtyDelivery()));
        viewHolder.field_productname.setText(order.getProductName());
        viewHolder.field_toguestnameshort.setText(order.getToGuestNameShort());

        // Equality with the delivery quantity is checked first, so 0 of 0 gives green. 0 of 8
        // gives white, and 3 of 8 or 9 of 8 give yellow.
        if(order.getQtyDelivery()==order.getQtyPick()){
            convertView.setBackgroundResource(R.color.lightgreen);
        }else if(order.getQtyPick()==0){
            convertView.setBackgroundResource(R.color.white);
        }else{
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }
        return convertView;
    }

    public final class ViewHolder {
        public TextView field_goodscode;
        public TextView field_productname;
        public TextView field_qty;
        public TextView field_toguestnameshort;
    }
}
