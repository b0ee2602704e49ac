/*
 * Binds PickOrderDetail lines to list rows. Each row shows the goods code, model, boxed-over-total
 * quantity, product name and code, packing info, guest code and reference number. getView reuses
 * the recycled row or inflates mResourceId, gathers the eight TextViews in a ViewHolder and fills
 * them. It then sets the background from how far the line has been boxed: fully, not at all, or
 * partly.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.PickOrderDetail;

import java.util.List;

public class PickOrderDetailAdapter extends ArrayAdapter<PickOrderDetail> {
    private int mResourceId;
    private Context context;
    public int selectPostion = 0;
    public PickOrderDetailAdapter(Context context, int textViewResourceId, List<PickOrderDetail> objects){
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PickOrderDetail order = getItem(position);
        ViewHolder viewHolder;
        if(convertView ==null){
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Only reached when nothing is recycled; the layout is inflated with no parent, so the
            // list sizes the row.
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_goodscode = (TextView)convertView.findViewById(R.id.field_goodscode);
            viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model);
            viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
            viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);
            viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode);
            viewHolder.field_packinfo = (TextView)convertView.findViewById(R.id.field_packinfo);
            viewHolder.field_guestcode = (TextView)convertView.findViewById(R.id.field_guestcode);
            viewHolder.field_outorderno = (TextView)convertView.findViewById(R.id.field_outorderno);
        }else{
            // A reused row without a ViewHolder in its tag has all eight views looked up again
            // into a fresh holder.
            viewHolder = (ViewHolder)convertView.getTag();
            if(viewHolder == null){
                viewHolder = new ViewHolder();
                viewHolder.field_goodscode = (TextView)convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model);
                viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
                viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);
                viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode);
                viewHolder.field_packinfo = (TextView)convertView.findViewById(R.id.field_packinfo);
                viewHolder.field_guestcode = (TextView)convertView.findViewById(R.id.field_guestcode);
                viewHolder.field_outorderno = (TextView)convertView.findViewById(R.id.field_outorderno);
            }
        }
        viewHolder.field_goodscode.setText(order.getGoodsCode());
        viewHolder.field_model.setText(order.getModel());
        // The quantity reads boxed over required, so 4 boxed of 6 shows 4/6.
        viewHolder.field_qty.setText(order.getQtyBox()+"/"+order.getQty());
        viewHolder.field_productname.setText(order.getProductName());
        viewHolder.field_productcode.setText(order.getProductCode());
        // Packing info joins quantity per unit, unit and box type with slashes, in that order.
        viewHolder.field_packinfo.setText(order.getQtyInUint()+"/"+order.getUnit()+
                "/"+order.getBoxType());
        viewHolder.field_guestcode.setText(order.getGuestCode());
        // The outbound order number field is filled from getRefNo.
        viewHolder.field_outorderno.setText(order.getRefNo());
        // The full check runs first, so a line with qty 0 and qtyBox 0 is green, not white. With 6
        // required, 6 boxed gives green, 0 gives white and 2 gives yellow. Every branch sets a
        // colour so recycled rows are repainted.
        if(order.getQtyBox()==order.getQty()){
            convertView.setBackgroundResource(R.color.lightgreen);
        }else if(order.getQtyBox() ==0){
            convertView.setBackgroundResource(R.color.white);
        }else{
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }
        return convertView;
    }
    /**
     * Holds the eight TextViews of one detail row.
     */
    public final class ViewHolder{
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
