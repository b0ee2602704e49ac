/*
 * Binds each SalesOrderDetail to one list row inflated from the constructor's layout id, showing
 * model, scanned and ordered quantity, product code, unit quantity, product name, box type and
 * container code. getView reuses or inflates a row and collects its TextViews in a ViewHolder.
 * When the detail carries an attribute JSON string, the string is parsed with fastjson and the
 * attributes are appended to the product name. The container code view is hidden when the code is
 * empty. The row colour tracks scan progress against the ordered quantity.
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
import com.evlevia.staff.mall.model.SalesOrderDetail;
import com.evlevia.staff.util.StringUtils;

import java.util.List;

public class SalesOrderDetailAdapter extends ArrayAdapter<SalesOrderDetail> {
    private Context context;
    private int mResourceId;
    public int selectPostion = 0;

    /**
     * The provided list backs the ArrayAdapter and is read through getItem.
     */
    public SalesOrderDetailAdapter(Context context, int resourceId, List<SalesOrderDetail> orders) {
        super(context, resourceId, orders);
        this.mResourceId = resourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SalesOrderDetail order = getItem(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflated with a null parent, and attached to the list by the adapter view.
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_model = convertView.findViewById(R.id.field_model);
            viewHolder.field_qty = convertView.findViewById(R.id.field_qty);
            viewHolder.field_productcode = convertView.findViewById(R.id.field_productcode);
            viewHolder.field_qty_in_unit = convertView.findViewById(R.id.field_qty_in_unit);
            viewHolder.field_productname = convertView.findViewById(R.id.field_productname);
            viewHolder.field_boxtype = convertView.findViewById(R.id.field_boxtype);
            viewHolder.field_containercode = convertView.findViewById(R.id.field_containercode);


        } else {
            // Missing ViewHolder tags cause the seven lookups to run again on the reused row.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_model = convertView.findViewById(R.id.field_model);
                viewHolder.field_qty = convertView.findViewById(R.id.field_qty);
                viewHolder.field_productcode = convertView.findViewById(R.id.field_productcode);
                viewHolder.field_qty_in_unit = convertView.findViewById(R.id.field_qty_in_unit);
                viewHolder.field_productname = convertView.findViewById(R.id.field_productname);
                viewHolder.field_boxtype = convertView.findViewById(R.id.field_boxtype);
                viewHolder.field_containercode = convertView.findViewById(R.id.field_containercode);
            }
        }
        viewHolder.field_model.setText(order.getModel());
        // Progress reads scanned over ordered, for example "2/6".
        viewHolder.field_qty.setText(order.getQtyScan()+"/"+order.getQty());
        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_qty_in_unit.setText(String.valueOf(order.getQtyInUint()));
        viewHolder.field_productname.setText(order.getProductName());

        // 获取产品属性
        if (!(order.getAttrs() == null || order.getAttrs().equals(""))) {
            // Each key and value pair becomes "key:value". For {"color":"red","size":"L"} the text
            // grows to ",color:red,size:L", and the leading comma is cut off. The name then shows
            // as "Name(color:red,size:L)", in the key order the parsed object yields.
            JSONObject attrs = JSONObject.parseObject(order.getAttrs());
            String strAttrs = "";
            for (String key : attrs.keySet()) {
                strAttrs += "," + key + ":" + attrs.get(key).toString();
            }
            // An attribute object with no keys leaves strAttrs empty, so nothing is cut and the
            // name shows "Name()".
            if (!strAttrs.equals("")){
                strAttrs = strAttrs.substring(1);
            }
            viewHolder.field_productname.setText(order.getProductName() + "(" + strAttrs+ ")");
        } else {
            viewHolder.field_productname.setText(order.getProductName());
        }



        viewHolder.field_boxtype.setText(order.getBoxType());

        // Emptiness is decided by StringUtils.isEmpty. The code text is still set below, so
        // toggling visibility only controls whether it shows.
        if (StringUtils.isEmpty(order.getContainerCode())){
            viewHolder.field_containercode.setVisibility(View.GONE);
        }else {
            viewHolder.field_containercode.setVisibility(View.VISIBLE);
        }


        // Nothing scanned is white. A partial scan, such as 2 of 6, is yellow. A scan count at or
        // above qty, such as 6 of 6, is green.
        if (order.getQtyScan() == 0) {
            convertView.setBackgroundResource(R.color.white);
        } else if (order.getQty()>order.getQtyScan()){
            convertView.setBackgroundResource(R.color.listitem_yellow);
        } else {
            convertView.setBackgroundResource(R.color.lightgreen);
        }
        viewHolder.field_containercode.setText(order.getContainerCode());

        return convertView;
    }


    public final class ViewHolder {
        public TextView field_model;
        public TextView field_qty;
        public TextView field_productcode;
        public TextView field_qty_in_unit;
        public TextView field_productname;
        public TextView field_boxtype;
        public TextView field_containercode;
    }
}
