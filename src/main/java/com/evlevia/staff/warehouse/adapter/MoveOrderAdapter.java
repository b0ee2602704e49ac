/*
 * Shows MoveOrder records as ListView rows with order number, order date and two container codes,
 * and colors each row by order status. The ArrayAdapter superclass holds the orders. getView takes
 * the order at the position, inflates a row from the constructor's layout id or reuses the
 * recycled one, and resolves four TextViews into a ViewHolder. It then writes the text and sets
 * the background. Every branch sets a background, so a reused row drops the color of the order it
 * showed before.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.warehouse.model.MoveOrder;

import java.util.List;

/**
 * ListView的Adapter，用于装载显示作业单
 */
public class MoveOrderAdapter extends ArrayAdapter<MoveOrder> {

    public int selectPostion = 0;

    /**
     * Row layout id given to the constructor and reused for every inflated row.
     */
    private int mResourceId;
    private Context context;

    // 界面组件绑定
    public final class ViewHolder {
        public TextView field_orderno;
        public TextView field_orderdate;
        public TextView field_fcontainercode;
        public TextView field_tcontainercode;
    }

    public MoveOrderAdapter(Context context, int textViewResourceId, List<MoveOrder> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MoveOrder order = getItem(position);
        View view;
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            view = mInflater.inflate(mResourceId, null);

            viewHolder.field_orderno = (TextView) view.findViewById(R.id.field_orderno);
            viewHolder.field_orderdate = (TextView) view.findViewById(R.id.field_orderdate);
            viewHolder.field_fcontainercode = (TextView) view.findViewById(R.id.field_fcontainercode);
            viewHolder.field_tcontainercode = (TextView) view.findViewById(R.id.field_tcontainercode);
        } else {
            // 重用view
            view = convertView;
            // 重新获取ViewHolder
            viewHolder = (ViewHolder) view.getTag();

            // A reused row lacking a ViewHolder tag has its four TextViews resolved again here.
            if (viewHolder == null) {
                viewHolder = new ViewHolder();

                viewHolder.field_orderno = (TextView) view.findViewById(R.id.field_orderno);
                viewHolder.field_orderdate = (TextView) view.findViewById(R.id.field_orderdate);
                viewHolder.field_fcontainercode = (TextView) view.findViewById(R.id.field_fcontainercode);
                viewHolder.field_tcontainercode = (TextView) view.findViewById(R.id.field_tcontainercode);
            }
        }

        // 赋值
        viewHolder.field_orderno.setText(order.getOrderNo());
        // The order date is formatted by DateUtil.format with a month-day hour:minute pattern
        // using Chinese month and day characters.
        viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
        viewHolder.field_fcontainercode.setText(order.getFContainerCode());
        viewHolder.field_tcontainercode.setText(order.getTContainerCode());

        // Status 4 gives light green and 2 gives yellow; every other value, including 3, gives
        // white.
        if(order.getStatus()==4){
            view.setBackgroundResource(R.color.lightgreen);
        }else{
            if(order.getStatus()==2){
                view.setBackgroundResource(R.color.listitem_yellow);
            }else{
                view.setBackgroundResource(R.color.white);
            }
        }

        return view;
    }

}
