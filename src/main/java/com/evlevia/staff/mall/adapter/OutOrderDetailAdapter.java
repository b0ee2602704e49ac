/*
 * Renders each OutOrderDetail as one list row: model, scanned/ordered quantity, product code,
 * quantity per unit, product name with its attributes, box type and container code. getView
 * inflates or reuses a row, collects its seven text views into a ViewHolder, and writes the item's
 * values. The product name gets a readable list built from the item's attribute JSON. The
 * container code view is shown or hidden depending on whether the code is empty. The row
 * background follows the same three-color scan rule on every call, so recycled rows take on the
 * new item's state.
 */
package com.evlevia.staff.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.mall.model.OutOrderDetail;
import com.evlevia.staff.util.StringUtils;

import java.util.List;

public class OutOrderDetailAdapter extends ArrayAdapter<OutOrderDetail> {

    public int selectPostion = 0;
    private Context context;
    private int mResourceId;

    /**
     * Stores the row layout id for getView. The layout must hold all seven field ids looked up
     * below.
     */
    public OutOrderDetailAdapter(Context context, int textViewResourceId, List<OutOrderDetail> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //获取到当前项的order实例
        OutOrderDetail order =  getItem(position);

        ViewHolder viewHolder;

        // A null convertView means nothing to recycle, so the row is inflated from mResourceId.
        if (convertView == null) { // 如果 convertView为空，则用LayoutInflater去加载布局

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            // 利用findViewById()方法获取控件
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
            viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
            viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);
            viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
        } else {
            // 重新获取viewHolder
            viewHolder = (ViewHolder) convertView.getTag();

            //没有缓存的viewHolder时重新查找控件
            if(viewHolder == null){
                // A reused row lacking a cached holder gets its views looked up again before the
                // writes below.
                viewHolder = new ViewHolder();
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
                viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
                viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);
                viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);

            }
        }

        //对控件的属性进行赋值
        viewHolder.field_model.setText(order.getModel());
        // Shows progress as scanned over ordered. For example, 3 scanned of 10 ordered shows as
        // 3/10.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan())+"/"+String.valueOf(order.getQty()));
        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_qty_in_unit.setText(String.valueOf(order.getQtyInUint()));
        // This plain name is replaced by the attribute block below, which sets the product name
        // text in both of its branches.
        viewHolder.field_productname.setText(order.getProductName());



        /*商品属性 start*/
        if(order.getAttrs() != null && !order.getAttrs().equals("")){
            // Each key/value pair of the attribute JSON becomes key:value, prefixed with a comma,
            // in the parsed object's key order. For example, {"color":"red","size":"L"} builds
            // ",color:red,size:L".
            JSONObject attrs = JSONObject.parseObject(order.getAttrs());
            String strAttrs = "";
            for (String key: attrs.keySet()){
                strAttrs +=","+key+":"+attrs.get(key).toString();
            }
            // Strips the leading comma, giving "color:red,size:L", and the name shows as
            // Name(color:red,size:L). An empty object {} leaves the string empty, the substring
            // call is skipped, and the name shows as Name().
            if(!strAttrs.equals("")){
                strAttrs = strAttrs.substring(1);
            }
            viewHolder.field_productname.setText(order.getProductName()+"("+strAttrs+")");
        }else{
            viewHolder.field_productname.setText(order.getProductName());
        }
        /*商品属性 end*/
        viewHolder.field_boxtype.setText(order.getBoxType());

        // The container code view is hidden when the code is empty. It is made visible again
        // explicitly in the other branch because a recycled row may have been hidden by an earlier
        // item.
        if(StringUtils.isEmpty(order.getContainerCode())){
            viewHolder.field_containercode.setVisibility(View.GONE);
        }else{
            viewHolder.field_containercode.setVisibility(View.VISIBLE);
        }
        //行颜色
        if(order.getQtyScan() == 0){
            // The checks run in order. Nothing scanned gives white. Scanned less than ordered
            // gives yellow. Anything else gives green, including over-scanning. For qty 10: scan 0
            // is white, 3 is yellow, 10 or 11 is green.
            convertView.setBackgroundResource(R.color.white);
        }else if(order.getQty() > order.getQtyScan()){
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }else {
            convertView.setBackgroundResource(R.color.lightgreen);
        }
        // The container code text is written whether or not the view is visible, so the view
        // always matches the current item.
        viewHolder.field_containercode.setText(order.getContainerCode());
        //把控件给convertView
        return convertView;
    }

    /**
     * 由于每个控件加载页面的时候都需要findViewById所以采用viewHolder来暂时存储控件
     */
    public final class ViewHolder{
        public TextView field_model;
        public TextView field_qty;
        public TextView field_productcode;
        public TextView field_qty_in_unit;
        public TextView field_productname;
        public TextView field_boxtype;
        public TextView field_containercode;
    }
}
