/*
 * Binds WHProductBarcode records to rows of a list widget through ArrayAdapter. For each visible
 * position, getView either reuses the row view the list hands back or inflates a new one from the
 * layout given to the constructor. It then finds the row's TextViews through a ViewHolder and
 * copies in the barcode, container code, model, batch, box type, unit quantity, product code and
 * supplier code. The backing list given to the constructor is the only data source, and getItem
 * reads from it by position.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.WHProductBarcode;

import java.util.List;

public class ProductBarcodeAdapter extends ArrayAdapter<WHProductBarcode> {
    /**
     * Holds the id passed in as textViewResourceId, but getView inflates it as the whole row
     * layout. It must therefore be a layout resource that contains every field_* id looked up
     * below.
     */
    private int mResourceId;
    private Context context;


    public int selectPostion = 0;

    public ProductBarcodeAdapter(Context context, int textViewResourceId,
                           List<WHProductBarcode> objects) {
        super(context, textViewResourceId, objects);
        this.mResourceId = textViewResourceId;

    }

    /**
     * The list calls this once for each visible position. It returns the recycled convertView, or
     * a freshly inflated one, after filling it with the record at that position.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The record comes from the list passed to the constructor and must not be null, because
        // every setText below dereferences it.
        final WHProductBarcode order = getItem(position);
        ProductBarcodeAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ProductBarcodeAdapter.ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_barcode = (TextView) convertView
                    .findViewById(R.id.field_barcode);
            viewHolder.field_containercode = (TextView) convertView
                    .findViewById(R.id.field_containercode);
            viewHolder.field_model = (TextView) convertView
                    .findViewById(R.id.field_model);
            viewHolder.field_batch = (TextView) convertView
                    .findViewById(R.id.field_batch);
            viewHolder.field_boxtype = (TextView) convertView
                    .findViewById(R.id.field_boxtype);
            viewHolder.field_qtyinuint = (TextView) convertView
                    .findViewById(R.id.field_qtyinuint);
            viewHolder.field_productcode = (TextView) convertView
                    .findViewById(R.id.field_productcode);
            viewHolder.field_suppliercode = (TextView) convertView
                    .findViewById(R.id.field_suppliercode);
        } else {
            // A recycled row yields a holder only if a ViewHolder was stored as its tag. The cast
            // assumes that any tag present is this adapter's holder type.
            viewHolder = (ProductBarcodeAdapter.ViewHolder) convertView
                    .getTag();
            // With no tag, a fresh holder is built and the same eight lookups are repeated against
            // the recycled view, so the holder is filled in both branches before the setText
            // calls.
            if (viewHolder == null) {
                viewHolder = new ProductBarcodeAdapter.ViewHolder();

                viewHolder.field_barcode = (TextView) convertView
                        .findViewById(R.id.field_barcode);
                viewHolder.field_containercode = (TextView) convertView
                        .findViewById(R.id.field_containercode);
                viewHolder.field_model = (TextView) convertView
                        .findViewById(R.id.field_model);
                viewHolder.field_batch = (TextView) convertView
                        .findViewById(R.id.field_batch);
                viewHolder.field_boxtype = (TextView) convertView
                        .findViewById(R.id.field_boxtype);
                viewHolder.field_qtyinuint = (TextView) convertView
                        .findViewById(R.id.field_qtyinuint);
                viewHolder.field_productcode = (TextView) convertView
                        .findViewById(R.id.field_productcode);
                viewHolder.field_suppliercode = (TextView) convertView.findViewById(R.id.field_suppliercode);

            }

        }

        viewHolder.field_barcode.setText(order.getBarcode());
        viewHolder.field_containercode.setText(order.getContainerCode());
        viewHolder.field_model.setText(order.getModel());
        viewHolder.field_batch.setText(order.getBatch());

        viewHolder.field_boxtype.setText(order.getBoxType());
        // String.valueOf turns the quantity into text. A bare int passed to setText would instead
        // be read as a string resource id.
        viewHolder.field_qtyinuint.setText(String.valueOf(order.getQtyInUint()));
        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_suppliercode.setText(order.getSupplierCode());

        if (order.getLunTai() == 1) {
            String strAttrs = order.getSkuName();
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

        return convertView;

    }

    /**
     * Groups the eight TextViews of one row. Each field matches the R.id name looked up for it in
     * getView.
     */
    public final class ViewHolder {
        public TextView field_barcode;
        public TextView field_containercode;
        public TextView field_model;
        public TextView field_batch;
        public TextView field_boxtype;
        public TextView field_qtyinuint;
        public TextView field_productcode;
        public TextView field_suppliercode;

    }
}
