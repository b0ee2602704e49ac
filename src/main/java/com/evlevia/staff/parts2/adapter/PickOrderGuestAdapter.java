/*
 * Binds PickOrderGuest entries to list rows, one per guest. Each row shows the guest id, the short
 * name, the picked quantity and the total quantity. getView reuses or inflates the row from
 * mResourceId, gathers the four TextViews in a ViewHolder and colours the row by how much of that
 * guest's quantity is picked.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.PickOrderGuest;

import java.util.List;

public class PickOrderGuestAdapter extends ArrayAdapter<PickOrderGuest> {
    private int mResourceId;
    private Context context;
    public int selectPostion = 0;
    public PickOrderGuestAdapter(Context context, int textViewResourceId, List<PickOrderGuest> objects){
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PickOrderGuest order = getItem(position);
        ViewHolder viewHolder;
        if(convertView ==null){
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_toguestid = (TextView)convertView.findViewById(R.id.field_toguestid);
            viewHolder.field_toguestnameshort = (TextView)convertView.findViewById(R.id.field_toguestnameshort);
            viewHolder.field_qtypick = (TextView)convertView.findViewById(R.id.field_qtypick);
            viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
        }else{
            // If the recycled row carries no ViewHolder in its tag, a new holder is built and the
            // four views are found again.
            viewHolder = (ViewHolder)convertView.getTag();
            if(viewHolder == null){
                viewHolder = new ViewHolder();
                viewHolder.field_toguestid = (TextView)convertView.findViewById(R.id.field_toguestid);
                viewHolder.field_toguestnameshort = (TextView)convertView.findViewById(R.id.field_toguestnameshort);
                viewHolder.field_qtypick = (TextView)convertView.findViewById(R.id.field_qtypick);
                viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
            }
        }
        viewHolder.field_toguestnameshort.setText(order.getToGuestNameShort());
        viewHolder.field_toguestid.setText(order.getToGuestID());
        // String.valueOf turns the number into text, so setText never receives a bare int, which
        // TextView would read as a string resource id.
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));
        viewHolder.field_qtypick.setText(String.valueOf(order.getQtyPick()));
        // The match test comes first, so qty 0 with nothing picked is green. With qty 8, 8 picked
        // gives green, 0 gives white and 3 gives yellow.
        if(order.getQty()== order.getQtyPick()){
            convertView.setBackgroundResource(R.color.lightgreen);
        }else if(order.getQtyPick() ==0){
            convertView.setBackgroundResource(R.color.white);
        }else{
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }
        return convertView;
    }
    /**
     * Holds the four TextViews of a guest row.
     */
    public final class ViewHolder{
        public TextView field_toguestnameshort;
        public TextView field_toguestid;
        public TextView field_qtypick;
        public TextView field_qty;
    }
}
