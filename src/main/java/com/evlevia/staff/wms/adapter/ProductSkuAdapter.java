/*
 * Shows WMsProductSku records as list rows and highlights the row at selectPostion. Each getView
 * call reuses or inflates the row layout and resolves its views. It then shows or hides the
 * supplier QR code block and fills the codes, model, specs, brand and packing text. For records
 * with getLunTai() equal to 1 it also builds a slash-joined attribute line. The background is
 * chosen only while a row is bound, so a new selectPostion value shows up when rows are bound
 * again.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.WMsProductSku;

import java.util.List;

public class ProductSkuAdapter extends ArrayAdapter<WMsProductSku> {
    /**
     * The constructor's textViewResourceId, which getView inflates as the row layout. It must
     * contain layout_unique and the field_* ids.
     */
    private int mResourceId;
    private Context context;


    /**
     * Position of the highlighted row, read only in getView. It starts at 0, so the first row is
     * highlighted before any selection is made.
     */
    public int selectPostion = 0;

    public ProductSkuAdapter(Context context, int textViewResourceId,
                             List<WMsProductSku> objects) {
        super(context, textViewResourceId, objects);
        this.mResourceId = textViewResourceId;

    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        final WMsProductSku order = getItem(position);
        ProductSkuAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ProductSkuAdapter.ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);


        } else {
            viewHolder = (ProductSkuAdapter.ViewHolder) convertView
                    .getTag();
            if (viewHolder == null) {
                viewHolder = new ProductSkuAdapter.ViewHolder();


            }

        }
        // The lookups run on every call regardless of the branch above, so a recycled row is
        // always rebound to its own views.
        viewHolder.layout_unique = (LinearLayout) convertView
                .findViewById(R.id.layout_unique);
        viewHolder.field_supplierqrcode = (TextView) convertView
                .findViewById(R.id.field_supplierqrcode);
        viewHolder.field_goodscode = (TextView) convertView
                .findViewById(R.id.field_goodscode);
        viewHolder.field_sku = (TextView) convertView
                .findViewById(R.id.field_sku);

        viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
        viewHolder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
        viewHolder.field_skuinfo= (TextView) convertView.findViewById(R.id.field_skuinfo);
        viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
        viewHolder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);

        // A null or empty supplier QR code hides the whole layout_unique group with GONE, so it
        // takes no space. The else branch makes the group visible again, which matters for a
        // recycled row that was hidden for an earlier item.
        if (order.getSupplierQRCode() == null || order.getSupplierQRCode().equalsIgnoreCase("")) {
            viewHolder.layout_unique.setVisibility(View.GONE);
        } else {
            viewHolder.layout_unique.setVisibility(View.VISIBLE);
            viewHolder.field_supplierqrcode.setText(order.getSupplierQRCode());
        }
        viewHolder.field_goodscode.setText(order.getGoodsCode());
        viewHolder.field_model.setText(order.getModel());
        viewHolder.field_specs.setText(order.getSpecs());
        viewHolder.field_sku.setText(order.getSKU());
        viewHolder.field_brand.setText(order.getBrand());

        // The packing text is quantity per box, unit and unit box joined by slashes; for example
        // 24, "pcs" and "box" give 24/pcs/box.
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInBox())+"/"+order.getUnit()+"/"+order.getUnitBox());

        String strAttrs = "";
        // Here the leading slash is kept. Figure F1 and speed level V give /F1/V, and with neither
        // present the line is empty.
        if (order.getLunTai() == 1) {
            if (order.getFigure() != null && !order.getFigure().equalsIgnoreCase("")) {
                strAttrs = strAttrs + "/" + order.getFigure();
            }
            if (order.getLoadIndex() != null && !order.getLoadIndex().equalsIgnoreCase("")) {
                strAttrs = strAttrs + "/" + order.getLoadIndex();
            }
            if (order.getSpeedLevel() != null && !order.getSpeedLevel().equalsIgnoreCase("")) {
                strAttrs = strAttrs + "/" + order.getSpeedLevel();
            }
            viewHolder.field_skuinfo.setText(strAttrs);
        } else {
            viewHolder.field_skuinfo.setText(order.getSkuName());
        }

        // Both branches set a background, so a recycled row that was highlighted is reset to white
        // when it shows a different position.
        if (selectPostion == position) {
            convertView.setBackgroundResource(R.color.lightblue);
        } else {
            convertView.setBackgroundResource(R.color.white);
        }
        return convertView;

    }

    /**
     * Holds the QR code layout group and the eight TextViews of one row. The fields are reassigned
     * on every getView call.
     */
    public final class ViewHolder {
        public LinearLayout layout_unique;
        public TextView field_goodscode;
        public TextView field_supplierqrcode;
        public TextView field_sku;

        public TextView field_model;
        public TextView field_specs;
        public TextView field_brand;
        public TextView field_skuinfo;
        public TextView field_packinfo;

    }
}
