/*
 * Shows WmsBarcode items as stock detail rows with only three codes. getView inflates the row
 * layout given to the constructor, finds the barcode, QR code and supplier QR code TextViews by
 * id, and sets each from the item at that position.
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

/**
 * 列表数据
 */

public class WmsStockDetailAdapter extends ArrayAdapter<WmsBarcode> {
    public int selectPostion = 0;
    private int mResourceId;
    private Context context;

    /**
     * The row layout kept in mResourceId must contain field_barcode, field_qrcode and
     * field_supplierqrcode, or setText meets a null view.
     */
    public WmsStockDetailAdapter(Context context, int textViewResourceId, List<WmsBarcode> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WmsBarcode order = getItem(position);
        ViewHolder viewHolder;
        // A new row is inflated only when the list has none to recycle; a recycled row is refilled
        // in place.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
        } else {
            //从缓存中获取到viewHodler
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
            }
        }
        //获取到控件
        viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
        viewHolder.field_qrcode = (TextView) convertView.findViewById(R.id.field_qrcode);
        viewHolder.field_supplierqrcode = (TextView) convertView.findViewById(R.id.field_supplierqrcode);
        // Each code is shown as returned, with no formatting and no fallback text for empty
        // values.
        viewHolder.field_barcode.setText(order.getBarcode());
        viewHolder.field_qrcode.setText(order.getQRCode());
        viewHolder.field_supplierqrcode.setText(order.getSupplierQRCode());
        return convertView;
    }

    //view里面的子控件
    public final class ViewHolder {
        public TextView field_barcode;
        public TextView field_qrcode;
        public TextView field_supplierqrcode;
    }
}
