/*
 * Shows StateOrder records as list rows, one row per order. getView takes the recycled row or
 * inflates one from the constructor's layout id. It finds four text views through a ViewHolder and
 * fills them with the house code, order number, formatted order date and scanned/total quantity.
 * It then colours the row by the order's status. The layout must contain all four field ids.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.StateOrder;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class StateOrderAdapter extends ArrayAdapter<StateOrder> {
    private int mResourceId;
    private Context context;
    public int selectPostion=0;

    /**
     * The layout id is stored because getView inflates the row itself instead of using
     * ArrayAdapter's single-text row.
     */
    public StateOrderAdapter(Context context, int textViewResourceId, List<StateOrder> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StateOrder item = getItem(position);
        StateOrderAdapter.ViewHolder viewHolder=null;
        if (convertView == null) {
            viewHolder = new StateOrderAdapter.ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            convertView = mInflater.inflate(mResourceId, null);
            viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
            viewHolder.field_orderno =   (TextView) convertView.findViewById(R.id.field_orderno);
            viewHolder.field_orderdate =   (TextView) convertView.findViewById(R.id.field_orderdate);
            viewHolder.field_qty =   (TextView) convertView.findViewById(R.id.field_qty);
        } else {
            // If the recycled row's tag holds no ViewHolder, the four views are found again so the
            // binding below can proceed.
            viewHolder = (StateOrderAdapter.ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new StateOrderAdapter.ViewHolder();
                viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
                viewHolder.field_orderno =   (TextView) convertView.findViewById(R.id.field_orderno);
                viewHolder.field_orderdate =   (TextView) convertView.findViewById(R.id.field_orderdate);
                viewHolder.field_qty =   (TextView) convertView.findViewById(R.id.field_qty);
            }
        }
        viewHolder.field_housecode.setText(item.getHouseCode());
        viewHolder.field_orderno.setText(item.getOrderNo());
        // Shows month, day, hour and minute of the order date, using the date characters written
        // in the pattern.
        viewHolder.field_orderdate.setText(DateUtil.format(item.getOrderDate(),"MM月dd日 HH:mm"));
        // Scanned over ordered quantity; for example, 7 and 7 give "7/7".
        viewHolder.field_qty.setText(String.valueOf(item.getQtyScan())+"/"+String.valueOf(item.getQty()));
        // Status 3 gives light green, status 2 gives listitem_yellow, and any other value gives
        // white. Each branch sets a colour so that a recycled row does not keep the tint of an
        // earlier order.
        if(item.getStatus()==3) {
            convertView.setBackgroundResource(R.color.lightgreen);
        }
        else if(item.getStatus()==2){
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }
        else{
            convertView.setBackgroundResource(R.color.white);
        }
        return convertView;
    }

    /**
     * Caches the row's four text views.
     */
    public final class ViewHolder {
        public TextView field_housecode;
        public TextView field_orderno;
        public TextView field_orderdate;
        public TextView field_qty;
    }

}
