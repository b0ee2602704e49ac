/*
 * Shows WmsBarcode items as rows of an Android list. ArrayAdapter holds the items, and getView
 * inflates the row layout given to the constructor, finds nine TextViews by id and fills them from
 * the item at that position. The product-name line is built one of two ways, depending on
 * getLunTai: the SKU name with extra attributes joined by slashes, or the product type in
 * parentheses before the SKU name.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.WmsBarcode;

import java.util.List;

public class WmsBarcodeAdapter extends ArrayAdapter<WmsBarcode> {
    public int selectPostion = 0;
    private int mResourceId;
    private Context context;

    /**
     * The layout id goes to ArrayAdapter and is also kept in mResourceId, because getView inflates
     * the layout itself. That layout must contain every field_ id looked up below, or findViewById
     * returns null and the setText that follows throws.
     */
    public WmsBarcodeAdapter(Context context, int textViewResourceId, List<WmsBarcode> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WmsBarcode order = getItem(position);
        ViewHolder viewHolder;
        // A null convertView means the list has no recycled row to reuse, so a new row is
        // inflated; a recycled row is refilled in place.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
        } else {
            //从缓存中获取到viewHodler
            viewHolder = (ViewHolder) convertView.getTag();
            // getTag returns null when nothing was stored with setTag, so a fresh holder is made
            // instead of failing.
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
            }
        }
        //获取到控件
        viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
        viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
        viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
        viewHolder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
        viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
        viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
        viewHolder.field_skuname = (TextView) convertView.findViewById(R.id.field_skuname);
        viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
        viewHolder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
        viewHolder.field_model.setText(order.getModel());
        viewHolder.field_specs.setText(order.getSpecs());
        viewHolder.field_barcode.setText(order.getBarcode());
        viewHolder.field_batch.setText(order.getBatch());
        viewHolder.field_goodscode.setText(order.getGoodsCode());
        viewHolder.field_brand.setText(order.getBrand());
        viewHolder.field_containercode.setText(order.getContainerCode());
        viewHolder.field_housecode.setText(order.getHouseCode());

        // When getLunTai is 1, the name is the SKU name followed by each of figure, load index and
        // speed level that is neither null nor empty, each with a slash before it. For example,
        // SKU name A, figure B, an empty load index and speed level C give A/B/C.
        if (order.getLunTai() == 1) {
            String strAttrs = order.getSkuName();
            if (order.getFigure() != null && !order.getFigure().equalsIgnoreCase(""))
                strAttrs += "/" + order.getFigure();
            if (order.getLoadIndex() != null && !order.getLoadIndex().equalsIgnoreCase(""))
                strAttrs += "/" + order.getLoadIndex();
            if (order.getSpeedLevel() != null && !order.getSpeedLevel().equalsIgnoreCase(""))
                strAttrs += "/" + order.getSpeedLevel();
            viewHolder.field_skuname.setText(strAttrs);
        } else {
            // Any other getLunTai value puts the product type in brackets before the SKU name, so
            // type X and name Y give (X)Y; string concatenation prints a null part as null.
            viewHolder.field_skuname.setText("(" + order.getProductType() + ")" + order.getSkuName());
        }
        return convertView;
    }

    //view里面的子控件
    public final class ViewHolder {
        public TextView field_barcode;
        public TextView field_batch;
        public TextView field_goodscode;
        public TextView field_brand;
        public TextView field_containercode;
        public TextView field_housecode;
        public TextView field_skuname;
        public TextView field_specs;
        public TextView field_model;
    }
}
