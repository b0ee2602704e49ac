/*
 * Binds a list of WHBox records to ListView rows, one row per box, showing its box number,
 * quantity, transfer number and guest code. The ArrayAdapter superclass holds the list and
 * supplies items by position. getView either inflates the layout whose id was given to the
 * constructor or reuses a recycled row, then finds the four TextViews through a ViewHolder and
 * fills them. The layout must contain views with all four field ids, because the lookups are cast
 * to TextView and used without null checks.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.warehouse.model.WHBox;

import java.util.List;

/**
 * ListView的Adapter，用于装载显示作业单
 */
public class HandoverDetailAdapter extends ArrayAdapter<WHBox> {

    public int selectPostion = 0;

    /**
     * Layout resource id used to inflate each new row; the same id is also handed to the
     * superclass.
     */
    private int mResourceId;
    private Context context;

    // 界面组件绑定
    public final class ViewHolder {
        public TextView field_boxno;
        public TextView field_qty;
        public TextView field_transferno;
        public TextView field_guestcode;
    }

    public HandoverDetailAdapter(Context context, int textViewResourceId, List<WHBox> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WHBox order = getItem(position);
        View view;
        ViewHolder viewHolder;
        // A null convertView means the ListView has no row to recycle, so a fresh one is inflated
        // from mResourceId.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            view = mInflater.inflate(mResourceId, null);

            viewHolder.field_boxno = (TextView) view.findViewById(R.id.field_boxno);
            viewHolder.field_qty = (TextView) view.findViewById(R.id.field_qty);
            viewHolder.field_transferno = (TextView) view.findViewById(R.id.field_transferno);
            viewHolder.field_guestcode = (TextView) view.findViewById(R.id.field_guestcode);
        } else {
            // 重用view
            view = convertView;
            // 重新获取ViewHolder
            viewHolder = (ViewHolder) view.getTag();

            // If the recycled row carries no ViewHolder tag, its TextViews are looked up again so
            // the binding below never works with an empty holder.
            if(viewHolder==null){
                viewHolder = new ViewHolder();

                viewHolder.field_boxno = (TextView) view.findViewById(R.id.field_boxno);
                viewHolder.field_qty = (TextView) view.findViewById(R.id.field_qty);
                viewHolder.field_transferno = (TextView) view.findViewById(R.id.field_transferno);
                viewHolder.field_guestcode = (TextView) view.findViewById(R.id.field_guestcode);
            }
        }

        // 赋值
        viewHolder.field_boxno.setText(order.getBoxNo());
        // The quantity goes through String.valueOf so it shows as text, for example 12 becomes
        // "12"; passing a raw int to setText would make Android treat it as a string resource id.
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));
        viewHolder.field_transferno.setText(order.getTransferNo());
        viewHolder.field_guestcode.setText(order.getGuestCode());

        return view;
    }

}
