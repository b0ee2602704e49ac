/*
 * Shows move orders in a list, one row per MoveOrder, with the order number, the formatted order
 * date and the two container codes. getView inflates a new row or reuses a recycled one and
 * resolves its four TextViews through a ViewHolder. It fills those views and then tints the row
 * background according to the order's status code.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.MoveOrder;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

/**
 * 移柜订单adapter
 */

public class MoveOrderAdapter extends ArrayAdapter<MoveOrder> {

    /**
     * Layout resource id that getView inflates for each new row.
     */
    private int mResourceId;
    private Context context;

    public int selectPostion = 0;




    public MoveOrderAdapter(Context context, int textViewResourceId, List<MoveOrder> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MoveOrder order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());

            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
            viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
            viewHolder.field_fcontainercode = (TextView) convertView.findViewById(R.id.field_fcontainercode);
            viewHolder.field_tcontainercode = (TextView) convertView.findViewById(R.id.field_tcontainercode);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // A recycled view without a holder tag has its TextViews looked up again before they
            // are filled.
            if(viewHolder==null) {
                viewHolder = new ViewHolder();

                viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
                viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
                viewHolder.field_fcontainercode = (TextView) convertView.findViewById(R.id.field_fcontainercode);
                viewHolder.field_tcontainercode = (TextView) convertView.findViewById(R.id.field_tcontainercode);
            }
        }

        viewHolder.field_orderno.setText(order.getOrderNo());
        // The pattern uses letters for month, day, 24-hour hour and minute, so the row shows no
        // year.
        viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(),"MM月dd日 HH:mm"));
        viewHolder.field_fcontainercode.setText(order.getFContainerCode());
        viewHolder.field_tcontainercode.setText(order.getTContainerCode());



        // Status 4 gives light green, status 2 gives yellow, and any other value gives white. The
        // white branch matters because a recycled row would otherwise keep the colour of the order
        // it showed before.
        if(order.getStatus()==4){
            convertView.setBackgroundResource(R.color.lightgreen);

        }else if(order.getStatus()==2){
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }else {
            convertView.setBackgroundResource(R.color.white);
        }

        return convertView;

    }


    public final class ViewHolder {
        public TextView field_orderno;
        public TextView field_orderdate;
        public TextView field_fcontainercode;
        public TextView field_tcontainercode;

    }
}
