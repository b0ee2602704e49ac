/*
 * Renders each OutOrder as one list row showing order number, supplier name and code, quantity,
 * order date and house code, and colors the row by scan progress. getView inflates or reuses a row
 * and collects its six text views into a ViewHolder. It then writes the item's values and picks
 * one of three backgrounds from the scanned and ordered quantities. The background is set on every
 * call, so a recycled row never keeps the color of its previous item.
 */
package com.evlevia.staff.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.mall.model.OutOrder;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class OutOrderAdapter extends ArrayAdapter<OutOrder> {

    public int selectPostion = 0;
    private Context context;
    private int mResourceId;

    /**
     * Stores the row layout id for getView. The layout must hold the six field ids looked up
     * below.
     */
    public OutOrderAdapter(Context context, int textViewResourceId, List<OutOrder> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //获取到当前项的order实例
        OutOrder order =  getItem(position);

        ViewHolder viewHolder;

        // With no recycled row to reuse, a fresh row is inflated from mResourceId.
        if (convertView == null) { // 如果 convertView为空，则用LayoutInflater去加载布局

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            // 利用findViewById()方法获取控件
            viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
            viewHolder.field_suppliername = (TextView) convertView.findViewById(R.id.field_suppliername);
            viewHolder.field_suppliercode = (TextView) convertView.findViewById(R.id.field_suppliercode);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
            viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
        } else {
            // 重新获取viewHolder
            viewHolder = (ViewHolder) convertView.getTag();
            //没有缓存的viewHolder时重新查找控件
            if(viewHolder == null){
                // A reused row without a cached holder has its text views looked up again, so the
                // writes below have targets.
                viewHolder = new ViewHolder();
                viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
                viewHolder.field_suppliername = (TextView) convertView.findViewById(R.id.field_suppliername);
                viewHolder.field_suppliercode = (TextView) convertView.findViewById(R.id.field_suppliercode);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
                viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
            }
        }

        //对控件的属性进行赋值
        viewHolder.field_housecode.setText(order.getHouseCode());
        viewHolder.field_orderno.setText(order.getOrderNo());
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));
        viewHolder.field_suppliername.setText(order.getSupplierName());
        viewHolder.field_suppliercode.setText(order.getSupplierCode());
        // The date is formatted as month-day plus 24-hour hours and minutes, with no year, which
        // keeps the row short.
        viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(),"MM-dd HH:mm"));

        //行颜色
        if(order.getQtyScan() == 0){
            // The checks run in order. Nothing scanned gives white, even when the ordered quantity
            // is also 0. Scanned but less than ordered gives yellow. Anything else gives green,
            // including scanning more than ordered. For qty 10: scan 0 is white, 4 is yellow, 10
            // or 12 is green.
            convertView.setBackgroundResource(R.color.white);
        }else if(order.getQty() > order.getQtyScan()){
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }else {
            convertView.setBackgroundResource(R.color.lightgreen);
        }
        //把控件给convertView
        return convertView;
    }

    /**
     * 由于每个控件加载页面的时候都需要findViewById所以采用viewHolder来暂时存储控件
     */
    public final class ViewHolder{
        public TextView field_orderno;
        public TextView field_suppliername;
        public TextView field_suppliercode;
        public TextView field_qty;
        public TextView field_orderdate;
        public TextView field_housecode;
    }
}
