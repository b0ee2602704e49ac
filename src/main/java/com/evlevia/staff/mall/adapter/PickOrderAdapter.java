/*
 * Renders each PickOrder as one list row showing order number, picked/ordered quantity, order
 * date, house name, business name and assigned person, and colors the row by pick progress.
 * getView inflates or reuses a row and gathers its six text views into a ViewHolder. It then
 * writes the item's values and chooses a background from the picked and ordered quantities. Texts
 * and background are both rewritten on every call, so recycled rows never show a previous order's
 * data or color.
 */
package com.evlevia.staff.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.mall.model.PickOrder;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class PickOrderAdapter extends ArrayAdapter<PickOrder> {

    public int selectPostion = 0;
    private Context context;
    private int mResourceId;

    /**
     * Stores the row layout id for getView. The layout must hold the six field ids looked up
     * below.
     */
    public PickOrderAdapter(Context context, int textViewResourceId, List<PickOrder> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //获取到当前项的order实例
        PickOrder order = getItem(position);

        ViewHolder viewHolder;

        // Without a recycled row, a new one is inflated from mResourceId.
        if (convertView == null) { // 如果 convertView为空，则用LayoutInflater去加载布局

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            // 利用findViewById()方法获取控件
            viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
            viewHolder.field_housename = (TextView) convertView.findViewById(R.id.field_housename);
            viewHolder.field_assignperson = (TextView) convertView.findViewById(R.id.field_assignperson);
            viewHolder.field_businessname = (TextView) convertView.findViewById(R.id.field_businessname);
        } else {
            // 重新获取viewHolder
            viewHolder = (ViewHolder) convertView.getTag();
            //没有缓存的viewHolder时重新查找控件
            if (viewHolder == null) {
                // A reused row with no cached holder has its six views found again so the writes
                // below have targets.
                viewHolder = new ViewHolder();
                viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
                viewHolder.field_housename = (TextView) convertView.findViewById(R.id.field_housename);
                viewHolder.field_businessname = (TextView) convertView.findViewById(R.id.field_businessname);
                viewHolder.field_assignperson = (TextView) convertView.findViewById(R.id.field_assignperson);
            }
        }

        //对控件的属性进行赋值
        viewHolder.field_orderno.setText(order.getOrderNo());
        // Shows picked over ordered. For example, 3 picked of 10 shows as 3/10.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyPick()) + "/" + String.valueOf(order.getQty()));

        // Shows month-day and 24-hour time with no year.
        viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM-dd HH:mm"));
        viewHolder.field_housename.setText(order.getHouseName());
        viewHolder.field_businessname.setText(order.getBusinessName());
        viewHolder.field_assignperson.setText(order.getAssignPerson());

        //行颜色
        if (order.getQty() == order.getQtyPick()) {
            // Equality is tested first, so an order with 0 ordered and 0 picked is green.
            // Otherwise any pick above 0 is yellow, including picking more than ordered, and 0
            // picked is white. For qty 10: pick 10 is green, 3 or 12 is yellow, 0 is white.
            convertView.setBackgroundResource(R.color.lightgreen);
        } else if(order.getQtyPick() > 0){
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }else  {
            convertView.setBackgroundResource(R.color.white);
        }
        //把控件给convertView
        return convertView;
    }

    /**
     * 由于每个控件加载页面的时候都需要findViewById所以采用viewHolder来暂时存储控件
     */
    public final class ViewHolder {
        public TextView field_orderno;
        public TextView field_qty;
        public TextView field_orderdate;
        public TextView field_businessname;
        public TextView field_housename;
        public TextView field_assignperson;
    }
}
