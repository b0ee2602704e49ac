/*
 * Renders WMSInventory stock records as list rows. getView reuses or inflates the row layout and
 * then resolves eleven TextViews on every call. It fills the goods code, stock quantity, SKU,
 * container, supplier SKU, a packing summary, brand, batch, model and specs. A final SKU info line
 * is built from specs, figure, load index and speed level when getLunTai() equals 1, and from the
 * SKU name otherwise. ViewHolder only groups the view references used during one call.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.WMSInventory;

import java.util.List;

public class ProductInventoryAdapter extends ArrayAdapter<WMSInventory> {
    /**
     * The constructor's textViewResourceId, used by getView as the row layout to inflate. It must
     * contain every field_* id looked up below.
     */
    private int mResourceId;
    private Context context;


    public int selectPostion = 0;

    public ProductInventoryAdapter(Context context, int textViewResourceId,
                                   List<WMSInventory> objects) {
        super(context, textViewResourceId, objects);
        this.mResourceId = textViewResourceId;

    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        final WMSInventory order = getItem(position);
        ProductInventoryAdapter.ViewHolder viewHolder;
        // Only a null convertView causes inflation. Either way, all view lookups run after this
        // block, so the holder is filled whether it was new, taken from the tag or rebuilt.
        if (convertView == null) {
            viewHolder = new ProductInventoryAdapter.ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);


        } else {
            viewHolder = (ProductInventoryAdapter.ViewHolder) convertView
                    .getTag();
            if (viewHolder == null) {
                viewHolder = new ProductInventoryAdapter.ViewHolder();


            }

        }
        // These lookups sit outside the if/else, so each call resolves all eleven views from the
        // current row, including a recycled one.
        viewHolder.field_goodscode = (TextView) convertView
                .findViewById(R.id.field_goodscode);
        viewHolder.field_qty = (TextView) convertView
                .findViewById(R.id.field_qty);

        viewHolder.field_sku = (TextView) convertView
                .findViewById(R.id.field_sku);


        viewHolder.field_containercode = (TextView) convertView
                .findViewById(R.id.field_containercode);

        viewHolder.field_suppliersku = (TextView) convertView.findViewById(R.id.field_suppliersku);
        viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
        viewHolder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
        viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
        viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
        viewHolder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
        viewHolder.field_skuinfo= (TextView) convertView.findViewById(R.id.field_skuinfo);

        viewHolder.field_goodscode.setText(order.getGoodsCode());
        // valueOf keeps the stock quantity from being treated as a string resource id by setText.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyStock()));
        viewHolder.field_sku.setText(order.getSKU());

        viewHolder.field_containercode.setText(order.getContainerCode());
        viewHolder.field_suppliersku.setText(order.getSupplierSKU());
        // The summary is quantity per box, unit and box type joined by slashes: 12, "pcs" and
        // "CTN" give 12/pcs/CTN. Through string concatenation, a null unit or box type appears as
        // the text null.
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInBox())+"/"+order.getUnit()+"/"+order.getBoxType());
        viewHolder.field_brand.setText(order.getBrand());
        viewHolder.field_batch.setText(order.getBatch());
        viewHolder.field_model.setText(order.getModel());
        viewHolder.field_specs.setText(order.getSpecs());

        // Starts empty so that each present part is appended with a leading slash. The substring
        // step below removes only the first slash.
        String strAttrs = "";
        if (order.getLunTai() == 1) {

            // A part is added only when it is non-null and non-empty. Comparing with the empty
            // string through equalsIgnoreCase is just an emptiness test.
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

            // Trace: specs S1 and speed level V, with empty figure and load index, build /S1/V,
            // which becomes S1/V. When no part is present the string stays empty and substring(1)
            // is skipped, since it would throw on an empty string.
            if (!strAttrs.equalsIgnoreCase("")) {
                strAttrs = strAttrs.substring(1);
            }
            viewHolder.field_skuinfo.setText(strAttrs);
        } else {
            // Records without the flag show the SKU name unchanged.
            viewHolder.field_skuinfo.setText(order.getSkuName());
        }

        return convertView;

    }

    /**
     * Holds the eleven TextViews of one row. getView reassigns them from the current row on every
     * call.
     */
    public final class ViewHolder {
        public TextView field_goodscode;
        public TextView field_qty;
        public TextView field_sku;
        public TextView field_containercode;
        public TextView field_suppliersku;
        public TextView field_packinfo;
        public TextView field_brand;
        public TextView field_batch;
        public TextView field_model;
        public TextView field_specs;
        public TextView field_skuinfo;

    }
}
