/*
 * Turns each ServiceOrder into a list row. getView inflates or reuses the layout, writes the order
 * number, order date, sales order number and received-over-ordered quantity, and then colors the
 * row by the order's numeric status.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.wms.model.ServiceOrder;

import java.util.List;

@SuppressWarnings("ALL")
public class ServiceOrderAdapter extends ArrayAdapter<ServiceOrder> {
    private int mResourceId;
    private Context context;
    public int selectPostion = 0;// 默认选择第一项

    public ServiceOrderAdapter(Context context, int textViewResourceId, List<ServiceOrder> objects) {
        super(context, textViewResourceId, objects);
        // Layout inflated for each new row. It must contain field_orderno, field_orderdate,
        // field_salesorderno and field_qty, or the setText calls below hit a null view.
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ServiceOrder order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // 注意这里，调用方法要用LayoutInflater.from(参数)。不能直接LayoutInflater
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);// null即可，无需再传其它参数
            viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
            viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
            viewHolder.field_salesorderno = (TextView) convertView.findViewById(R.id.field_salesorderno);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
        } else {
            // When a recycled row carries no holder in its tag, the four views are looked up again
            // so the binding code below can treat both paths alike.
            viewHolder = ((ViewHolder) (convertView.getTag()));
            if (viewHolder == null) {
                viewHolder = new ViewHolder();

                viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
                viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
                viewHolder.field_salesorderno = (TextView) convertView.findViewById(R.id.field_salesorderno);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            }
        }
        viewHolder.field_orderno.setText(order.getOrderNo());
        // The date is passed with a pattern holding only month and day, so the year and time of
        // day are not shown.
        viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日"));
        viewHolder.field_salesorderno.setText(order.getSalesOrderNo());
        // Received count, a slash, then ordered count: 5 received of 8 gives 5/8.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyIn()) + "/" + String.valueOf( order.getQty()));

        // Status 4 gives light green and status 2 yellow. Every other status, including unknown
        // codes, falls to white. Each branch sets a color so a reused row never keeps the previous
        // order's background.
        if (order.getStatus() == 4)
            convertView.setBackgroundResource(R.color.lightgreen);
        else if ( order.getStatus() == 2 )
            convertView.setBackgroundResource(R.color.listitem_yellow);
        else
            convertView.setBackgroundResource(R.color.white);

        return convertView;
    }


    // 自定义视图
    public final class ViewHolder {
        public TextView field_orderno;
        public TextView field_orderdate;
        public TextView field_salesorderno;
        public TextView field_qty;

    }
}
