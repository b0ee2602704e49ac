/*
 * Renders each PickOrderProduct as one list row showing barcode, picked/ordered quantity, supplier
 * QR code, pack info, brand, product type, product name with attributes and container code.
 * getView inflates or reuses a row and collects its eight text views into a ViewHolder. It writes
 * the item's values, building a readable attribute list from the item's JSON for the product name.
 * Finally it sets one of three backgrounds from the picked and ordered quantities. Every text and
 * the background are rewritten on each call, so recycled rows never keep a previous item's state.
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
import com.evlevia.staff.mall.model.PickOrderProduct;

import java.util.List;

public class PickOrderProductAdapter extends ArrayAdapter<PickOrderProduct> {

    public int selectPostion = 0;
    private Context context;
    private int mResourceId;

    /**
     * Stores the row layout id for getView. The layout must hold all eight field ids looked up
     * below.
     */
    public PickOrderProductAdapter(Context context, int textViewResourceId, List<PickOrderProduct> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //获取到当前项的order实例
        PickOrderProduct order = getItem(position);

        ViewHolder viewHolder;

        // No recycled row is available, so a new one is inflated from mResourceId.
        if (convertView == null) { // 如果 convertView为空，则用LayoutInflater去加载布局

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            // 利用findViewById()方法获取控件
            viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
            viewHolder.field_producttype = (TextView) convertView.findViewById(R.id.field_producttype);
            viewHolder.field_supplierqrcode = (TextView) convertView.findViewById(R.id.field_supplierqrcode);
            viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
            viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
            viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
        } else {
            // 重新获取viewHolder
            viewHolder = (ViewHolder) convertView.getTag();

            //没有缓存的viewHolder时重新查找控件
            if (viewHolder == null) {
                // A reused row without a cached holder gets its eight views found again before the
                // writes below.
                viewHolder = new ViewHolder();
                viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
                viewHolder.field_producttype = (TextView) convertView.findViewById(R.id.field_producttype);
                viewHolder.field_supplierqrcode = (TextView) convertView.findViewById(R.id.field_supplierqrcode);
                viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
                viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
                viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
            }

        }

        //对控件的属性进行赋值
        viewHolder.field_barcode.setText(order.getBarcode());
        // Shows picked over ordered. For example, 2 picked of 5 shows as 2/5.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyPick()) + "/" + String.valueOf(order.getQty()));
        viewHolder.field_supplierqrcode.setText(order.getSupplierQRcode());
        // Pack info is unit quantity and unit joined by a slash. For example, 12 and BOX show as
        // 12/BOX.
        viewHolder.field_packinfo.setText(String.valueOf(order.getBarcodeUnitQty()) + "/" + order.getBarcodeUnit());
        viewHolder.field_brand.setText(order.getBrand());
        viewHolder.field_producttype.setText(order.getProductType());

        //商品属性 start
        if(order.getAttrs() != null && !order.getAttrs().equals("")){
            // Each attribute pair becomes ",key:value" in the parsed object's key order. For
            // example, {"color":"red"} builds ",color:red".
            JSONObject attrs = JSONObject.parseObject(order.getAttrs());
            String strAttrs = "";
            for (String key: attrs.keySet()){
                strAttrs +=","+key+":"+attrs.get(key).toString();
            }
            // Removes the leading comma so the name reads Name(color:red). An empty object {}
            // skips this and shows Name().
            if(!strAttrs.equals("")){
                strAttrs = strAttrs.substring(1);
            }
            viewHolder.field_productname.setText(order.getProductName()+"("+strAttrs+")");
        }else{
            viewHolder.field_productname.setText(order.getProductName());
        }
        //商品属性 end

        viewHolder.field_containercode.setText(order.getContainerCode());
        //行颜色

        if(order.getQty() == order.getQtyPick()){
            // Equality is tested first, so 0 picked of 0 ordered is green. Then 0 picked is white,
            // and anything else is yellow, including over-picking. For qty 5: 5 is green, 0 is
            // white, 2 or 6 is yellow.
            convertView.setBackgroundResource(R.color.lightgreen);
        }else if(order.getQtyPick() == 0){
            convertView.setBackgroundResource(R.color.white);
        }else {
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }
        return convertView;
    }

    /**
     * 由于每个控件加载页面的时候都需要findViewById所以采用viewHolder来暂时存储控件
     */
    public final class ViewHolder {
        public TextView field_barcode;
        public TextView field_qty;
        public TextView field_supplierqrcode;
        public TextView field_brand;
        public TextView field_producttype;
        public TextView field_packinfo;
        public TextView field_productname;
        public TextView field_containercode;
    }
}
