/*
 * Renders PurchaseReturnOrderDetail lines as list rows. getView reuses or inflates the row layout
 * and gets a ViewHolder from the tag or by fresh lookups. It then fills the goods code, a packing
 * summary, SKU, ordered quantity and outbound quantity. The name line depends on getLunTai(). When
 * it equals 1, the line joins specs, figure, load index and speed level with slashes and drops the
 * leading slash. Otherwise it shows the SKU name.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.PurchaseReturnOrderDetail;

import java.util.List;

public class PurchaseReturnOrderDetailAdapter extends ArrayAdapter<PurchaseReturnOrderDetail> {
    /**
     * The constructor's textViewResourceId, which getView inflates as the row layout. It must
     * contain every field_* id looked up below.
     */
    private int mResourceId;
    private Context context;


    public int selectPostion = 0;

    public PurchaseReturnOrderDetailAdapter(Context context, int textViewResourceId,
                                            List<PurchaseReturnOrderDetail> objects) {
        super(context, textViewResourceId, objects);
        this.mResourceId = textViewResourceId;

    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        final PurchaseReturnOrderDetail order = getItem(position);
        PurchaseReturnOrderDetailAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new PurchaseReturnOrderDetailAdapter.ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_goodscode = (TextView) convertView
                    .findViewById(R.id.field_goodscode);
            viewHolder.field_qty = (TextView) convertView
                    .findViewById(R.id.field_qty);

            viewHolder.field_sku = (TextView) convertView
                    .findViewById(R.id.field_sku);
            viewHolder.field_qty_out = (TextView) convertView
                    .findViewById(R.id.field_qty_out);

            viewHolder.field_packinfo = (TextView) convertView
                    .findViewById(R.id.field_packinfo);
            viewHolder.field_qty_in = (TextView) convertView
                    .findViewById(R.id.field_qty_in);

            viewHolder.field_skuname = (TextView) convertView
                    .findViewById(R.id.field_skuname);

        } else {
            // A recycled row supplies a holder only through its tag. When the tag is missing, the
            // branch below rebuilds the holder with the same seven lookups.
            viewHolder = (PurchaseReturnOrderDetailAdapter.ViewHolder) convertView
                    .getTag();
            if (viewHolder == null) {
                viewHolder = new PurchaseReturnOrderDetailAdapter.ViewHolder();

                viewHolder.field_goodscode = (TextView) convertView
                        .findViewById(R.id.field_goodscode);
                viewHolder.field_qty = (TextView) convertView
                        .findViewById(R.id.field_qty);


                viewHolder.field_sku = (TextView) convertView
                        .findViewById(R.id.field_sku);
                viewHolder.field_qty_out = (TextView) convertView
                        .findViewById(R.id.field_qty_out);

                viewHolder.field_packinfo = (TextView) convertView
                        .findViewById(R.id.field_packinfo);
                viewHolder.field_qty_in = (TextView) convertView
                        .findViewById(R.id.field_qty_in);

                viewHolder.field_skuname = (TextView) convertView
                        .findViewById(R.id.field_skuname);

            }

        }

        viewHolder.field_goodscode.setText(order.getGoodsCode());
        // Packing text is quantity per box, unit and unit box joined by slashes. For example, 6,
        // "pcs" and "CTN" give 6/pcs/CTN.
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInBox())+"/"+order.getUnit()+"/"+order.getUnitBox());
        viewHolder.field_sku.setText(order.getSKU());
        // The quantities go through String.valueOf so that setText shows the numbers instead of
        // treating them as resource ids.
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));
        viewHolder.field_qty_out.setText(String.valueOf(order.getQtyOut()));

        // Starts empty so that each present attribute is appended as a slash plus its value.
        String strAttrs = "";
        if (order.getLunTai() == 1) {

            // Only attributes that are non-null and non-empty are added, so absent values leave no
            // extra slashes.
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

            // Trace: specs S1 and load index 91 give /S1/91, which becomes S1/91. The empty check
            // stops substring(1) from throwing when no attribute was added.
            if (!strAttrs.equalsIgnoreCase("")) {
                strAttrs = strAttrs.substring(1);
            }
            viewHolder.field_skuname.setText(strAttrs);

        } else {
            // Records without the flag show the SKU name as is.
            viewHolder.field_skuname.setText(order.getSkuName());
        }

        return convertView;

    }

    /**
     * Holds the seven TextViews of one row, filled in either branch of getView.
     */
    public final class ViewHolder {
        public TextView field_goodscode;
        public TextView field_packinfo;
        public TextView field_qty;
        public TextView field_skuname;

        public TextView field_sku;
        public TextView field_qty_out;
        public TextView field_qty_in;
    }
}
