/*
 * Displays each StateOrder as a row of house code, order number, order date and time, and
 * scanned-over-total quantity, colored by status. getView reuses a recycled row when offered one
 * and otherwise inflates the layout passed to the constructor.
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
import com.evlevia.staff.wms.model.StateOrder;

import java.util.List;

@SuppressWarnings("ALL")
public class StateOrderAdapter extends ArrayAdapter<StateOrder> {
    private int mResourceId;
    private Context context;
    public int selectPostion = 0;// 默认选择第一项

    public StateOrderAdapter(Context context, int textViewResourceId, List<StateOrder> objects) {
        super(context, textViewResourceId, objects);
        // Row layout inflated in getView. It must contain the four field ids looked up below, or
        // setText hits a null view.
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        StateOrder order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // 注意这里，调用方法要用LayoutInflater.from(参数)。不能直接LayoutInflater
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);// null即可，无需再传其它参数
            viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
            viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
            viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
        } else {
            // A recycled row with no holder in its tag gets its four views looked up again before
            // binding.
            viewHolder = ((ViewHolder) (convertView.getTag()));
            if (viewHolder == null) {
                viewHolder = new ViewHolder();

                viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
                viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
                viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            }
        }
        viewHolder.field_housecode.setText(order.getHouseCode());
        viewHolder.field_orderno.setText(order.getOrderNo());
        // The pattern carries month, day, hour and minute but no year.
        viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
        // Scanned count, a slash, then total: 7 scanned of 12 shows 7/12.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));

        // Status 3 maps to light green and status 2 to yellow. Any other value, including 4, is
        // white. This numbering is separate from the service order list, where 4 is the green
        // status.
        if (order.getStatus() == 3)
            convertView.setBackgroundResource(R.color.lightgreen);
        else if (order.getStatus() == 2)
            convertView.setBackgroundResource(R.color.listitem_yellow);
        else
            convertView.setBackgroundResource(R.color.white);

        return convertView;
    }

    // 自定义视图
    public final class ViewHolder {
        public TextView field_housecode;
        public TextView field_orderno;
        public TextView field_orderdate;
        public TextView field_qty;

    }
}
