/*
 * Shows each OutOrderDetailBarcode item as a row with model, specs, goods code, out-against-total
 * quantity, name, SKU and a stock count. getView obtains a row by inflating or reuse and then
 * looks up all TextViews on every call. It writes the item's values into them, extending the name
 * with extra attributes when getLunTai() returns 1.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.OutOrderDetailBarcode;

import java.util.List;

public class OutOrderDetailBarcodeAdapter extends ArrayAdapter<OutOrderDetailBarcode> {

    private int mResourceId;
    public int selectPostion = 0;
    private Context context;

    public OutOrderDetailBarcodeAdapter(Context context, int textViewResourceId, List<OutOrderDetailBarcode> orders) {
        super(context, textViewResourceId, orders);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Item at this position of the list handed to the constructor; it is read without null
        // checks.
        OutOrderDetailBarcode order = getItem(position);

        OutOrderDetailBarcodeAdapter.ViewHolder viewHolder = null;
        // Only a missing row leads to inflation; the view lookups further down cover both paths.
        if (convertView == null) {
            viewHolder = new OutOrderDetailBarcodeAdapter.ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(getContext());

            convertView = inflater.inflate(mResourceId, null);

        } else {
            // A reused row with no tag still gets a holder, which the lookups below fill.
            viewHolder = (OutOrderDetailBarcodeAdapter.ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new OutOrderDetailBarcodeAdapter.ViewHolder();
            }
        }

        // Every lookup runs here for new and reused rows alike, so binding does not depend on a
        // stored tag.
        viewHolder.field_goodscode = (TextView) convertView
                .findViewById(R.id.field_goodscode);
        viewHolder.field_qty = (TextView) convertView
                .findViewById(R.id.field_qty);
        viewHolder.field_skuname = (TextView) convertView
                .findViewById(R.id.field_skuname);
        viewHolder.field_sku = (TextView) convertView
                .findViewById(R.id.field_sku);
        viewHolder.field_qtystock = (TextView) convertView
                .findViewById(R.id.field_qtystock);

        viewHolder.field_containercode = (TextView) convertView
                .findViewById(R.id.field_containercode);
        viewHolder.field_batch = (TextView) convertView
                .findViewById(R.id.field_batch);
        viewHolder.field_barcodes = (TextView) convertView
                .findViewById(R.id.field_barcodes);
        viewHolder.field_model = (TextView) convertView
                .findViewById(R.id.field_model);
        viewHolder.field_specs = (TextView) convertView
                .findViewById(R.id.field_specs);

        viewHolder.field_model.setText(order.getModel());
        viewHolder.field_specs.setText(order.getSpecs());


        viewHolder.field_goodscode.setText(order.getGoodsCode());
        // Out quantity over total; e.g. qtyOut 3 and qty 8 give "3/8".
        viewHolder.field_qty.setText(String.valueOf(order.getQtyOut()) + "/" + String.valueOf(order.getQty()));
        // With getLunTai() equal to 1, figure, load index and speed level follow the name, each
        // after a slash and left out when null or empty. E.g. name N, a null figure, load index L
        // and speed S give "N/L/S".
        if (order.getLunTai() == 1) {
            String strAttrs = order.getSkuName();
            if (order.getFigure() != null && !order.getFigure().equalsIgnoreCase("")) {
                strAttrs += "/" + order.getFigure();
            }
            if (order.getLoadIndex() != null && !order.getLoadIndex().equalsIgnoreCase("")) {
                strAttrs += "/" + order.getLoadIndex();
            }
            if (order.getSpeedLevel() != null && !order.getSpeedLevel().equalsIgnoreCase("")) {
                strAttrs += "/" + order.getSpeedLevel();
            }
            viewHolder.field_skuname.setText(strAttrs);
        } else {
            viewHolder.field_skuname.setText(order.getSkuName());
        }

        viewHolder.field_sku.setText(order.getSKU());
        // Shows getQty() on its own, the same count that forms the right-hand side of field_qty.
        viewHolder.field_qtystock.setText(String.valueOf(order.getQty()));


        return convertView;
    }

    /**
     * Cache of one row's TextViews, filled by the lookups in getView.
     */
    public final class ViewHolder {
        public TextView field_goodscode;
        public TextView field_qty;
        public TextView field_sku;
        public TextView field_barcodes;
        public TextView field_qtystock;

        public TextView field_containercode;
        public TextView field_batch;

        public TextView field_skuname;
        public TextView field_model;
        public TextView field_specs;


    }
}
