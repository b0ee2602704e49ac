/*
 * Renders each ReceiptDetail as one ListView row showing goods code, signed-versus-total quantity,
 * SKU, brand, model, specs, supplier SKU, packing information and a combined attribute line.
 * getView inflates the constructor's layout when no row is offered for reuse and looks up all nine
 * text views on every call. It then fills them from the item at that position and colors the row
 * by signing progress.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.ReceiptDetail;

import java.util.List;

public class ReceiptSignDetailAdapter extends ArrayAdapter<ReceiptDetail> {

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
    public ReceiptSignDetailAdapter(Context context, int resourceId, List<ReceiptDetail> listOrder) {
        super(context, resourceId, listOrder);
        this.mResourceId = resourceId;
    }

    /**
     * A new row is inflated when convertView is null, and a reused row keeps any ViewHolder from
     * its tag. The view lookups below run on every call for new and reused rows alike, so the
     * holder's fields always point at the row being returned.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        ReceiptDetail order = getItem(position);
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
        viewHolder.field_qty_info = (TextView) convertView.findViewById(R.id.field_qty_info);
        viewHolder.field_sku = (TextView) convertView.findViewById(R.id.field_sku);
        viewHolder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
        viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
        viewHolder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
        viewHolder.field_suppliersku = (TextView) convertView.findViewById(R.id.field_suppliersku);
        viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
        viewHolder.field_skuinfo = (TextView) convertView.findViewById(R.id.field_skuinfo);

        viewHolder.field_goodscode.setText(order.getGoodsCode());
        // Signed count over total, e.g. 2 signed of 4 shows "2/4".
        viewHolder.field_qty_info.setText(String.valueOf(order.getQtySign()) + "/" + String.valueOf(order.getQty()));
        viewHolder.field_sku.setText(order.getSKU());
        viewHolder.field_model.setText(order.getModel());
        viewHolder.field_specs.setText(order.getSpecs());
        viewHolder.field_brand.setText(order.getBrand());
        viewHolder.field_suppliersku.setText(order.getSupplierSKU());
        // Quantity per box, unit and box unit joined by slashes, e.g. 12, "pcs" and "box" give
        // "12/pcs/box".
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInBox()) + "/" + order.getUnit() + "/" + order.getUnitBox());

        String strAttrs = "";
        // The attribute line is built only when the figure has at least two characters. Each
        // non-empty value among specs, figure, load index and speed level is then appended after a
        // slash.
        if (order.getFigure() != null && order.getFigure().length() > 1) {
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
        }

        // Drops the leading slash, so specs "S", figure "F1" and an empty load index and speed
        // level build "/S/F1" and show "S/F1". A figure that passes the gate is always appended,
        // so this string is empty only when the figure is null or shorter than two characters, and
        // then the SKU name is shown instead.
        if (!strAttrs.equalsIgnoreCase("")) {
            strAttrs = strAttrs.substring(1);
            viewHolder.field_skuinfo.setText(strAttrs);
        } else {
            viewHolder.field_skuinfo.setText(order.getSkuName());
        }
        // 设置行颜色
        if (order.getQty() == order.getQtySign()) {
            convertView.setBackgroundResource(R.color.lightgreen);
        } else {
            if (order.getQtySign() == 0) {
                convertView.setBackgroundResource(R.color.white);
            } else {
                convertView.setBackgroundResource(R.color.listitem_yellow);
            }
        }

        return convertView;
    }

    /**
     * Holds a row's text views; getView reads it from the row's tag when a row is reused.
     */
    public final class ViewHolder {
        public TextView field_goodscode;
        public TextView field_qty_info;
        public TextView field_sku;
        public TextView field_brand;
        public TextView field_model;
        public TextView field_specs;
        public TextView field_suppliersku;
        public TextView field_packinfo;
        public TextView field_skuinfo;
    }

}
