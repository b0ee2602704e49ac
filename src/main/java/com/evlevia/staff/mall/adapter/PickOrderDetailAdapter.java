/*
 * Renders each PickOrderDetail as one list row. It writes goods code, boxed/ordered quantity,
 * product name with attributes, product code and pack info, and colors the row by boxing progress.
 * getView inflates or reuses a row and gathers its text views into a ViewHolder. The product name
 * is extended with a list built from the item's attribute JSON. The background is picked from the
 * boxed and ordered quantities on every call, so recycled rows take on the current item's state.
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
import com.evlevia.staff.mall.model.PickOrderDetail;

import java.util.List;

public class PickOrderDetailAdapter extends ArrayAdapter<PickOrderDetail> {
    public int selectPostion = 0;
    private Context context;
    private int mResourceId;

    /**
     * Stores the row layout id for getView. The layout must contain every field id looked up
     * below.
     */
    public PickOrderDetailAdapter(Context context, int textViewResourceId, List<PickOrderDetail> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //获取到当前项的order实例
        PickOrderDetail order = getItem(position);

        ViewHolder viewHolder;

        // With no recycled row, a new one is inflated from mResourceId.
        if (convertView == null) { // 如果 convertView为空，则用LayoutInflater去加载布局

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            // 利用findViewById()方法获取控件
            viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
            viewHolder.field_guestcode = (TextView) convertView.findViewById(R.id.field_guestcode);
            viewHolder.field_outorderno = (TextView) convertView.findViewById(R.id.field_outorderno);
        } else {
            // 重新获取viewHolder
            viewHolder = (ViewHolder) convertView.getTag();
            //没有缓存的viewHolder时重新查找控件
            if (viewHolder == null) {
                // A reused row without a cached holder has its views looked up again.
                viewHolder = new ViewHolder();
                viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
                viewHolder.field_guestcode = (TextView) convertView.findViewById(R.id.field_guestcode);
                viewHolder.field_outorderno = (TextView) convertView.findViewById(R.id.field_outorderno);
            }
        }

        //对控件的属性进行赋值
        viewHolder.field_goodscode.setText(order.getGoodsCode());
        viewHolder.field_model.setText(order.getGoodsCode());
        // Shows boxed over ordered. For example, 4 boxed of 10 shows as 4/10.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyBox()) + "/" + String.valueOf(order.getQty()));
        viewHolder.field_productname.setText(order.getProductName());



        /*商品属性 start*/
        if(order.getAttrs() != null && !order.getAttrs().equals("")){
            // Each attribute pair becomes ",key:value" in the parsed object's key order. For
            // example, {"color":"red","size":"L"} builds ",color:red,size:L".
            JSONObject attrs = JSONObject.parseObject(order.getAttrs());
            String strAttrs = "";
            for (String key: attrs.keySet()){
                strAttrs +=","+key+":"+attrs.get(key).toString();
            }
            // Drops the leading comma so the name reads Name(color:red,size:L). An empty object {}
            // skips this and shows Name().
            if(!strAttrs.equals("")){
                strAttrs = strAttrs.substring(1);
            }
            viewHolder.field_productname.setText(order.getProductName()+"("+strAttrs+")");
        }else{
            viewHolder.field_productname.setText(order.getProductName());
        }
        /*商品属性 end*/

        viewHolder.field_productcode.setText(order.getProductCode());
        // Pack info joins quantity per unit, unit and box type with slashes. For example, 6, PCS
        // and A show as 6/PCS/A.
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint())+"/"+order.getUnit()+"/"+order.getBoxType());


        //行颜色

        if(order.getQtyBox() == order.getQty()){
            // Equality is tested first, so 0 boxed of 0 ordered is green. Then 0 boxed is white,
            // and anything else is yellow, including more boxed than ordered. For qty 10: 10 is
            // green, 0 is white, 4 or 11 is yellow.
            convertView.setBackgroundResource(R.color.lightgreen);
        }else if(order.getQtyBox() == 0){
            convertView.setBackgroundResource(R.color.white);
        }else {
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }
        //把控件给convertView
        return convertView;
    }

    /**
     * 由于每个控件加载页面的时候都需要findViewById所以采用viewHolder来暂时存储控件
     */
    public final class ViewHolder {
        public TextView field_goodscode;
        public TextView field_model;
        public TextView field_qty;
        public TextView field_productname;
        public TextView field_productcode;
        public TextView field_packinfo;
        public TextView field_guestcode;
        public TextView field_outorderno;

    }
}
