/*
 * Shows each SalesOrderDetail as one ListView row with goods code, out/confirmed/ordered counts,
 * SKU, packing information, supplier SKU, client order number and either a tyre-style attribute
 * line or the SKU name. getView inflates the constructor's layout or reuses a row passed in, looks
 * up the seven text views on every call, fills them from the item at that position and colors the
 * row by how much has gone out.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.SalesOrderDetail;

import java.util.List;

public class SalesOrderDetailAdapter extends ArrayAdapter<SalesOrderDetail> {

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
    public SalesOrderDetailAdapter(Context context, int resourceId, List<SalesOrderDetail> listOrder) {
        super(context, resourceId, listOrder);
        this.mResourceId = resourceId;
    }

    /**
     * Builds or reuses the row. The text views are looked up again on each call before being
     * filled, so a holder taken from the tag is always refreshed.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        SalesOrderDetail order = getItem(position);
        ViewHolder viewHolder;

        if (null == convertView) {
            viewHolder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(this.mResourceId, null);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
            }
        }
        viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
        viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
        viewHolder.field_sku = (TextView) convertView.findViewById(R.id.field_sku);
        viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
        viewHolder.field_suppliersku = (TextView) convertView.findViewById(R.id.field_suppliersku);
        viewHolder.field_clientorderno = (TextView) convertView.findViewById(R.id.field_clientorderno);
        viewHolder.field_skuinfo = (TextView) convertView.findViewById(R.id.field_skuinfo);

        viewHolder.field_goodscode.setText(order.getGoodsCode());
        // Three counts separated by slashes, in the order out, confirmed, ordered: 4 out and 6
        // confirmed of 10 shows "4/6/10".
        viewHolder.field_qty.setText(String.valueOf(order.getQtyOut()) + "/" + String.valueOf(order.getQtyConfirm()) + "/" + String.valueOf(order.getQty()));
        viewHolder.field_sku.setText(order.getSKU());
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInBox()) + "/" + order.getUnit() + "/" + order.getUnitBox());
        viewHolder.field_suppliersku.setText(order.getSupplierSKU());
        viewHolder.field_clientorderno.setText(order.getClientOrderNo());

        String strAttrs = "";
        // A LunTai value of exactly 1 selects the attribute line, built from specs, figure, load
        // index and speed level with each non-empty one appended after a slash. Any other value
        // shows the SKU name.
        if(order.getLunTai() == 1) {
            if (order.getSpecs() != null && !order.getSpecs().equalsIgnoreCase("")) {
                strAttrs = strAttrs + "/" + order.getSpecs();
            }
            if (order.getFigure() != null && !order.getFigure().equalsIgnoreCase("")) {
                strAttrs = strAttrs + "/" + order.getFigure();
            }
            if (order.getLoadIndex() != null && !order.getLoadIndex().equalsIgnoreCase("")) {
                strAttrs = strAttrs + "/" + order.getLoadIndex();
            }
            if (order.getSpeedLevel() != null && !order.getSpeedLevel().equalsIgnoreCase("")) {
                strAttrs = strAttrs + "/" + order.getSpeedLevel();
            }

            // Strips the leading slash, so "/S/V" becomes "S/V". When all four values are empty
            // the attribute text stays empty and is shown that way, with no fall back to the SKU
            // name.
            if (!strAttrs.equalsIgnoreCase("")) {
                strAttrs = strAttrs.substring(1);
            }

            viewHolder.field_skuinfo.setText(strAttrs);
        }else{
            viewHolder.field_skuinfo.setText(order.getSkuName());
        }

        // Colored by the out count alone: white when nothing is out, yellow while out is below the
        // ordered quantity, green once it reaches or passes it. With 10 ordered, 0 gives white, 4
        // gives yellow, and 10 or 12 give green.
        if(order.getQtyOut() == 0){
            convertView.setBackgroundResource(R.color.white);
        }else if(order.getQty() > order.getQtyOut()){
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }else{
            convertView.setBackgroundResource(R.color.lightgreen);
        }

        return convertView;
    }

    public final class ViewHolder {
        public TextView field_goodscode;
        public TextView field_qty;
        public TextView field_sku;
        public TextView field_packinfo;
        public TextView field_suppliersku;
        public TextView field_clientorderno;
        public TextView field_skuinfo;
    }

}
