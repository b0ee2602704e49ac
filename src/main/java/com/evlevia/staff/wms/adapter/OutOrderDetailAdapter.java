/*
 * Renders each OutOrderDetail line as a row. The row shows SKU, quantities, model, specs, goods
 * code, pack info, supplier SKU, brand, name and container code, and is coloured by how much of
 * the line is out. On every getView call the TextView lookups run after the row is obtained,
 * whether it was inflated or reused. The name text gains extra attributes when getLunTai() returns
 * 1.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.OutOrderDetail;

import java.util.List;

public class OutOrderDetailAdapter extends ArrayAdapter<OutOrderDetail> {

    private int mResourceId;
    public int selectPostion = 0;
    private Context context;

    public OutOrderDetailAdapter(Context context, int textViewResourceId, List<OutOrderDetail> orders) {
        super(context, textViewResourceId, orders);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Line at this position of the list given to the constructor; it is read without a null
        // check.
        OutOrderDetail order = getItem(position);

        OutOrderDetailAdapter.ViewHolder viewHolder = null;
        // Only inflation happens here. The view lookups below serve both the new-row path and the
        // reused-row path.
        if (convertView == null) {
            viewHolder = new OutOrderDetailAdapter.ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(getContext());

            convertView = inflater.inflate(mResourceId, null);

        } else {
            // The holder acts only as a container on this path; the lookups that follow refill it
            // regardless of any tag.
            viewHolder = (OutOrderDetailAdapter.ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new OutOrderDetailAdapter.ViewHolder();
            }
        }

        // Looked up on every call, so a new or recycled row is bound the same way even without a
        // stored tag.
        viewHolder.field_sku = (TextView) convertView
                .findViewById(R.id.field_sku);
        viewHolder.field_qty = (TextView) convertView
                .findViewById(R.id.field_qty);
        viewHolder.field_model = (TextView) convertView
                .findViewById(R.id.field_model);
        viewHolder.field_specs = (TextView) convertView
                .findViewById(R.id.field_specs);
        viewHolder.field_goodscode = (TextView) convertView
                .findViewById(R.id.field_goodscode);

        viewHolder.field_packinfo = (TextView) convertView
                .findViewById(R.id.field_packinfo);
        viewHolder.field_suppliersku = (TextView) convertView
                .findViewById(R.id.field_suppliersku);
        viewHolder.field_brand = (TextView) convertView
                .findViewById(R.id.field_brand);
        viewHolder.field_skuname = (TextView) convertView
                .findViewById(R.id.field_skuname);
        viewHolder.field_containercode = (TextView) convertView
                .findViewById(R.id.field_containercode);

        viewHolder.field_sku.setText(order.getSKU());
        // Out quantity over ordered quantity; e.g. 4 out of 10 gives "4/10".
        viewHolder.field_qty.setText(String.valueOf(order.getQtyOut()) + "/" + String.valueOf(order.getQty()));

        viewHolder.field_model.setText(order.getModel());
        viewHolder.field_specs.setText(order.getSpecs());

        viewHolder.field_goodscode.setText(order.getGoodsCode());

        // Per-box quantity, then getUnit() and getUnitBox(), joined by slashes; e.g. qtyInBox 12
        // gives text starting with "12/".
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInBox()) + "/" + order.getUnit() + "/" + order.getUnitBox());
        viewHolder.field_suppliersku.setText(order.getSupplierSKU());
        viewHolder.field_brand.setText(order.getBrand());

        // When getLunTai() is 1, figure, load index and speed level are appended after the name.
        // Each is preceded by a slash and skipped when it is null or empty. E.g. name N, figure F,
        // an empty load index and speed S give "N/F/S".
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

        viewHolder.field_containercode.setText(order.getContainerCode());
        // Order matters: the equal case is tested first, so qty 0 with qtyOut 0 shows green, not
        // white. qtyOut 0 with qty above 0 shows white, and anything in between, e.g. 4 of 10,
        // shows yellow. Each path sets a colour, which clears any tint left on a recycled row.
        if(order.getQty() == order.getQtyOut()){
            convertView.setBackgroundResource(R.color.lightgreen);//绿色:已出库完成
        }else if(order.getQtyOut() == 0){
            convertView.setBackgroundResource(R.color.white);//白色:未拣货
        }else{
            convertView.setBackgroundResource(R.color.listitem_yellow);//黄色：拣货中
        }
        return convertView;
    }

    /**
     * Holds the ten TextViews of one detail row, refilled by the lookups on each getView call.
     */
    public final class ViewHolder {
        public TextView field_containercode;
        public TextView field_sku;
        public TextView field_qty;
        public TextView field_model;
        public TextView field_specs;
        public TextView field_goodscode;

        public TextView field_packinfo;
        public TextView field_suppliersku;
        public TextView field_brand;
        public TextView field_skuname;

    }
}
