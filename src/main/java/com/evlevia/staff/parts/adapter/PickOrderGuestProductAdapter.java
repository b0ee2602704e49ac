/*
 * Shows PickOrderDetail items as product rows per guest: goods code, picked over ordered quantity,
 * product name and guest short name. Each row is coloured by picking progress. It uses the same
 * PickOrderDetail type as PickOrderDetailAdapter but with a smaller layout, and it compares the
 * picked quantity rather than the boxed one. getView inflates only when no row is offered for
 * reuse. It then rewrites all four texts and the background on every call.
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

public class PickOrderGuestProductAdapter extends ArrayAdapter<PickOrderDetail> {
    /**
     * Row layout id used when getView inflates; also handed to ArrayAdapter.
     */
    private int mResourceId;
    private Context context;
    public int selectPostion=0;

    public PickOrderGuestProductAdapter(Context context, int textViewResourceId,
                           List<PickOrderDetail> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PickOrderDetail order = getItem(position);
        ViewHolder viewHolder;
        // A new row is inflated and its four text views found only when nothing is recycled.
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
            // A recycled row without a ViewHolder tag gets a fresh holder from its own views.
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
                viewHolder.field_toguestnameshort = (TextView) convertView.findViewById(R.id.field_toguestnameshort);
            }
        }
        viewHolder.field_goodscode.setText(order.getGoodsCode());
        // Picked over ordered, for example 2 of 5 shows 2/5.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyPick())+"/"+String.valueOf(order.getQty()));
        viewHolder.field_productname.setText(order.getProductName());
        viewHolder.field_toguestnameshort.setText(order.getToGuestNameShort());

        // Equality wins over zero, so 0 of 0 shows green. 0 of 5 shows white, and 2 of 5 or 6 of 5
        // show yellow.
        if(order.getQtyPick()==order.getQty()){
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
