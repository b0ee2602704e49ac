/*
 * Lists PickOrderDetail items per guest product. Each row shows the goods code, picked-over-total
 * quantity, product name and guest short name. getView reuses or inflates the row from
 * mResourceId, fills a four-field ViewHolder and colours the row from picked versus required. It
 * reads getQtyPick rather than the boxed count used by PickOrderDetailAdapter for the same model.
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

public class PickOrderGuestProductAdapter  extends ArrayAdapter<PickOrderDetail> {
    private int mResourceId;
    private Context context;
    public int selectPostion = 0;
    public PickOrderGuestProductAdapter(Context context, int textViewResourceId, List<PickOrderDetail> objects){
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
            // Only reached for a new row; it is inflated without a parent from the layout given to
            // the constructor.
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_goodscode = (TextView)convertView.findViewById(R.id.field_goodscode);
            viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
            viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);
            viewHolder.field_toguestnameshort = (TextView)convertView.findViewById(R.id.field_toguestnameshort);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
            // A reused row without a ViewHolder in its tag gets its four views looked up again.
            if(viewHolder == null){
                viewHolder = new ViewHolder();
                viewHolder.field_goodscode = (TextView)convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
                viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);
                viewHolder.field_toguestnameshort = (TextView)convertView.findViewById(R.id.field_toguestnameshort);
            }
        }
        viewHolder.field_goodscode.setText(order.getGoodsCode());
        // The quantity reads picked over required, so 2 picked of 5 shows 2/5.
        viewHolder.field_qty.setText(order.getQtyPick()+"/"+String.valueOf(order.getQty()));
        viewHolder.field_productname.setText(order.getProductName());
        viewHolder.field_toguestnameshort.setText(order.getToGuestNameShort());
        // Green when fully picked (this also covers 0 of 0), white when nothing is picked, yellow
        // otherwise. Every case sets a colour so recycled rows are repainted.
        if(order.getQtyPick()==order.getQty()){
            convertView.setBackgroundResource(R.color.lightgreen);
        } else if(order.getQtyPick()==0){
            convertView.setBackgroundResource(R.color.white);
        }else{
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }
        return convertView;
    }
    /**
     * Holds the four TextViews of a guest-product row.
     */
    public final class ViewHolder{
        public TextView field_qty;
        public TextView field_productname;
        public TextView field_goodscode;
        public TextView field_toguestnameshort;
    }
}
