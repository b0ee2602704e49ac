/*
 * Binds StateOrderProduct entries to Android list rows, one row per entry, inflated from the
 * layout id given to the constructor. For each position getView inflates or reuses a row, resolves
 * five TextViews into a ViewHolder, fills them from the entry's getters and colours the background
 * by the entry's status: 2 gives light green, 3 gives yellow and any other value gives white.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.StateOrderProduct;

import java.util.List;

public class StateOrderProductAdapter extends ArrayAdapter<StateOrderProduct> {

    private Context context;
    public int selectPostion = 0;
    private int mResourceId;

    public StateOrderProductAdapter(Context context, int resourceId, List<StateOrderProduct> orders) {
        super(context, resourceId, orders);//重写构造函数，
        mResourceId = resourceId;//传进来每一行item的布局id
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StateOrderProduct order = getItem(position);
        ViewHolder viewHolder;//每一行的ViewHolder的控件

        if (convertView == null) {
            //将ViewHolder的控件都存起来
            viewHolder = new ViewHolder();
            //填充这个view赋值我们自定义好的item页面
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);

            // Every id must exist in the item layout; a missing one leaves that holder field null
            // and its setText call below throws.
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
            viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
        } else {
            //存在则取出Tag
            viewHolder = (ViewHolder) convertView.getTag();
            // Nothing in this method calls setTag, so a recycled row normally has no holder and
            // the five lookups run again here, which keeps every holder field set before binding.
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
                viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
            }
        }

        viewHolder.field_model.setText(order.getModel());
        // Shows scanned over total, for example QtyScan 3 and Qty 10 give 3/10.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));
        viewHolder.field_productcode.setText(order.getProductCode());
        // Joins three values with slashes, for example 12, pc and C1 give 12/pc/C1; a null unit or
        // box type appears as the text null.
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint()) + "/" + order.getUnit() + "/" + order.getBoxType());
        viewHolder.field_productname.setText(order.getProductName());

        // Every branch sets a background because rows are recycled; without the white fallback, a
        // row reused for a status 0 entry would keep the green or yellow of the entry it showed
        // before.
        if (order.getStatus() == 2) {
            convertView.setBackgroundResource(R.color.lightgreen);
        } else if (order.getStatus() == 3) {
            convertView.setBackgroundResource(R.color.yellow);
        } else {
            convertView.setBackgroundResource(R.color.white);
        }

        return convertView;
    }

    public final class ViewHolder{
        public TextView field_model;
        public TextView field_qty;
        public TextView field_productcode;
        public TextView field_packinfo;
        public TextView field_productname;
    }
}
