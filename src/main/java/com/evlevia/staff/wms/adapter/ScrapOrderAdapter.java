/*
 * Shows each ScrapOrder as one ListView row with its house code, order number, order date and
 * scanned-versus-total quantity, and colors the row by the order's status code. getView inflates
 * the constructor's layout for a new row or reuses one passed in, and fills a ViewHolder either
 * way.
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
import com.evlevia.staff.wms.model.ScrapOrder;

import java.util.List;

public class ScrapOrderAdapter extends ArrayAdapter<ScrapOrder> {

    private int mResourceId;
    private Context context;
    public int selectPostion = 0;

    /**
     * 构造函数
     *
     * @param context    上下文环境
     * @param resourceId ListView的元素的id
     * @param listOrder  数据列表
     */
    public ScrapOrderAdapter(Context context, int resourceId, List<ScrapOrder> listOrder) {
        super(context, resourceId, listOrder);
        this.mResourceId = resourceId;
    }

    /**
     * The text views are looked up when a row is inflated, or on a reused row whose tag holds no
     * ViewHolder. A holder found in the tag is used as is.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        ScrapOrder order = getItem(position);
        ViewHolder viewHolder;

        if (null == convertView) {
            viewHolder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(this.mResourceId, null);

            viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
            viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
            viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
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
        viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
        // Scanned count over total, e.g. 7 scanned of 9 shows "7/9".
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));


        // Only statuses 3 and 2 get colors, green and yellow respectively. Any other status, such
        // as 0 or 1, leaves the row white.
        if(order.getStatus() == 3){
            convertView.setBackgroundResource(R.color.lightgreen);
        }else if(order.getStatus() == 2) {
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }else{
            convertView.setBackgroundResource(R.color.white);
        }

        return convertView;
    }

    public final class ViewHolder {
        public TextView field_housecode;
        public TextView field_orderno;
        public TextView field_orderdate;
        public TextView field_qty;
    }

}
