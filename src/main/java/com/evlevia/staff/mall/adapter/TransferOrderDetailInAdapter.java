/*
 * Binds each TransferOrderDetail to one list row inflated from the constructor's layout id.
 * getView reuses or inflates a row, collects its TextViews into a ViewHolder, and fills in
 * barcode, the out/in/confirmed quantities, supplier QR code, packing info, brand and product
 * type. The product name is extended with attributes parsed from an optional JSON string via
 * fastjson. The row colour compares the received-in quantity with the confirmed quantity.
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
import com.evlevia.staff.mall.model.TransferOrderDetail;

import java.util.List;

public class TransferOrderDetailInAdapter extends ArrayAdapter<TransferOrderDetail> {
    private Context context;
    private int mResourceId;
    public int selectPostion = 0;

    /**
     * The list given here is the backing data that getItem(position) reads.
     */
    public TransferOrderDetailInAdapter(Context context, int resourceId, List<TransferOrderDetail> orders) {
        super(context, resourceId, orders);
        this.mResourceId = resourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TransferOrderDetail order = getItem(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflating with a null parent lets the list attach the row itself.
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_barcode = convertView.findViewById(R.id.field_barcode);
            viewHolder.field_qty = convertView.findViewById(R.id.field_qty);
            viewHolder.field_brand = convertView.findViewById(R.id.field_brand);
            viewHolder.field_producttype = convertView.findViewById(R.id.field_producttype);
            viewHolder.field_supplierqrcode = convertView.findViewById(R.id.field_supplierqrcode);
            viewHolder.field_packinfo = convertView.findViewById(R.id.field_packinfo);
            viewHolder.field_productname = convertView.findViewById(R.id.field_productname);

        } else {
            // When the reused row's tag holds no ViewHolder, its seven TextViews are looked up
            // again.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_barcode = convertView.findViewById(R.id.field_barcode);
                viewHolder.field_qty = convertView.findViewById(R.id.field_qty);
                viewHolder.field_brand = convertView.findViewById(R.id.field_brand);
                viewHolder.field_producttype = convertView.findViewById(R.id.field_producttype);
                viewHolder.field_supplierqrcode = convertView.findViewById(R.id.field_supplierqrcode);
                viewHolder.field_packinfo = convertView.findViewById(R.id.field_packinfo);
                viewHolder.field_productname = convertView.findViewById(R.id.field_productname);
            }
        }
        viewHolder.field_barcode.setText(order.getBarcode());
        // The three quantities are joined in the order out, in, confirmed, for example "10/8/8".
        viewHolder.field_qty.setText(String.valueOf(order.getQtyOut())+"/"+String.valueOf(order.getQtyIn())+"/"+String.valueOf(order.getQtyConfirm()));
        viewHolder.field_supplierqrcode.setText(order.getSupplierQRcode());
        // Packing info is the quantity per barcode unit followed by the unit, such as "24/box".
        viewHolder.field_packinfo.setText(order.getBarcodeUnitQty()+"/"+order.getBarcodeUnit());
        viewHolder.field_brand.setText(order.getBrand());
        viewHolder.field_producttype.setText(order.getProductType());

        // 获取产品属性
        if (!(order.getAttrs() == null || order.getAttrs().equals(""))) {
            // Attributes are flattened to comma-separated "key:value" pairs. The leading comma is
            // dropped, giving for example "Name(color:red)". An object with no keys gives
            // "Name()".
            JSONObject attrs = JSONObject.parseObject(order.getAttrs());
            String strAttrs = "";
            for (String key : attrs.keySet()) {
                strAttrs += "," + key + ":" + attrs.get(key).toString();
            }
            if (!strAttrs.equals("")){
                strAttrs = strAttrs.substring(1);
            }
            viewHolder.field_productname.setText(order.getProductName() + "(" + strAttrs+ ")");
        } else {
            viewHolder.field_productname.setText(order.getProductName());
        }
        // In equal to confirmed is green, which also covers 0 and 0. In 0 with some quantity
        // confirmed is white. Any other pair, such as 5 in and 3 confirmed, is yellow.
        if (order.getQtyIn()==order.getQtyConfirm()) {
            convertView.setBackgroundResource(R.color.lightgreen);
        }else if (order.getQtyIn()==0){
            convertView.setBackgroundResource(R.color.white);
        }else {
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }

        return convertView;
    }


    /**
     * Keeps one row's seven TextViews together so getView can assign them by name.
     */
    public final class ViewHolder {
        public TextView field_barcode;
        public TextView field_qty;
        public TextView field_brand;
        public TextView field_producttype;
        public TextView field_supplierqrcode;
        public TextView field_packinfo;
        public TextView field_productname;

    }
}
