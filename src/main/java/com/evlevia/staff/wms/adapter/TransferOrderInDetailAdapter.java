/*
 * Lists TransferOrderDetail lines with goods code, pack info, SKU, requested, out and in
 * quantities, and a name column. getView inflates or reuses a row, binds seven text views through
 * a ViewHolder and builds the text from the detail record. The name column depends on getLunTai.
 * When it returns 1, the column shows the non-empty specs, figure, load index and speed level
 * joined by slashes; otherwise it shows getSkuName.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.TransferOrderDetail;

import java.util.List;

public class TransferOrderInDetailAdapter extends ArrayAdapter<TransferOrderDetail> {
    private Context context;
    private int mResourceId;
    public int selectPostion = 0;

    public TransferOrderInDetailAdapter(Context context, int resource, List<TransferOrderDetail> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    /**
     * Returns the bound row. The holder comes from a fresh inflate, from the recycled view's tag,
     * or from a new lookup when that tag is empty.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        TransferOrderDetail order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_sku = (TextView) convertView.findViewById(R.id.field_sku);
            viewHolder.field_qty_out = (TextView) convertView.findViewById(R.id.field_qty_out);
            viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
            viewHolder.field_qty_in = (TextView) convertView.findViewById(R.id.field_qty_in);
            viewHolder.field_skuname = (TextView) convertView.findViewById(R.id.field_skuname);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            if(viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_sku = (TextView) convertView.findViewById(R.id.field_sku);
                viewHolder.field_qty_out = (TextView) convertView.findViewById(R.id.field_qty_out);
                viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
                viewHolder.field_qty_in = (TextView) convertView.findViewById(R.id.field_qty_in);
                viewHolder.field_skuname = (TextView) convertView.findViewById(R.id.field_skuname);
            }
        }
        viewHolder.field_goodscode.setText(order.getGoodsCode());
        // Pack info joins quantity per box, unit and box unit with slashes; for example, 12, pcs
        // and box give 12/pcs/box.
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInBox()) + "/"+
                order.getUnit() + "/" + order.getUnitBox());
        viewHolder.field_sku.setText(order.getSKU());
        // Requested, out and in quantities are converted to text with String.valueOf before
        // display.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyRequest()));
        viewHolder.field_qty_out.setText(String.valueOf(order.getQtyOut()));
        viewHolder.field_qty_in.setText(String.valueOf(order.getQtyIn()));
        // strAttrs collects each non-null, non-empty attribute with a leading slash, in the order
        // specs, figure, load index, speed level.
        String strAttrs = "";
        if(order.getLunTai()==1) {
            if(order.getSpecs() != null && !order.getSpecs().equalsIgnoreCase("")) {
                strAttrs +=  "/" + order.getSpecs();
            }
            if(order.getFigure() != null && !order.getFigure().equalsIgnoreCase("")) {
                strAttrs +=  "/" + order.getFigure();
            }
            if(order.getLoadIndex() != null && !order.getLoadIndex().equalsIgnoreCase("")) {
                strAttrs +=  "/" + order.getLoadIndex();
            }
            if(order.getSpeedLevel() != null && !order.getSpeedLevel().equalsIgnoreCase("")) {
                strAttrs +=  "/" + order.getSpeedLevel();
            }
            // The leading slash is removed here. The empty check avoids calling substring(1) on an
            // empty string, which would throw. Example: specs A, empty figure, load index 91 and
            // speed V build /A/91/V, shown as A/91/V; if all four are empty, the name stays empty.
            if(!strAttrs.equalsIgnoreCase("")) {
                strAttrs = strAttrs.substring(1);
            }
            viewHolder.field_skuname.setText(strAttrs);
        }
        else {
            // Any getLunTai value other than 1 shows the plain SKU name.
            viewHolder.field_skuname.setText(order.getSkuName());
        }

        return convertView;
    }

    public final class ViewHolder {
        public TextView field_goodscode;
        public TextView field_packinfo;
        public TextView field_sku;
        public TextView field_qty;
        public TextView field_qty_out;
        public TextView field_qty_in;
        public TextView field_skuname;
    }
}
