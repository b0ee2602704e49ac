/*
 * Shows one row per CheckOrderBarcode with barcode, model, product code and container code, and
 * derives both the row colour and a status label from the item's status code. getView reuses or
 * inflates the row, caches its five TextViews in a ViewHolder, writes the plain text fields, then
 * runs the status chain. Each branch of that chain sets the background and the label together, so
 * a reused row never keeps an old label or colour.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.CheckOrderBarcode;

import java.util.List;

public class CheckOrderBarcodeAdapter extends ArrayAdapter<CheckOrderBarcode> {
    public int selectPostion = 0;
    /**
     * Layout id for each row; it must contain the five views read below, field_status included.
     */
    private int mResourceId;
    private Context context;

    public CheckOrderBarcodeAdapter(Context context, int resource, List<CheckOrderBarcode> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckOrderBarcode order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // No parent is passed, so the inflater leaves the root element's layout_* parameters
            // unapplied.
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
            viewHolder.field_status = (TextView) convertView.findViewById(R.id.field_status);
        } else {
            // The tag of a reused row supplies the holder; when it is empty the views are looked
            // up again.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
                viewHolder.field_status = (TextView) convertView.findViewById(R.id.field_status);
            }
        }

        viewHolder.field_barcode.setText(order.getBarcode());
        viewHolder.field_model.setText(order.getModel());
        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_containercode.setText(order.getContainerCode());

        // Status 1 is the only green case, labelled as normal.
        if (order.getStatus() == 1) {
            convertView.setBackgroundResource(R.color.lightgreen);
            viewHolder.field_status.setText("正常");
        } else if (order.getStatus() == 2) {
            convertView.setBackgroundResource(R.color.listitem_yellow);
            viewHolder.field_status.setText("放错库位");
        } else if (order.getStatus() == 3) {
            convertView.setBackgroundResource(R.color.listitem_yellow);
            viewHolder.field_status.setText("未入库");
        } else if (order.getStatus() == 4) {
            convertView.setBackgroundResource(R.color.listitem_yellow);
            viewHolder.field_status.setText("已出库");
        } else {
            convertView.setBackgroundResource(R.color.white);
            viewHolder.field_status.setText("未扫描");
        }
        return convertView;
    }

    public final class ViewHolder {
        public TextView field_barcode;
        public TextView field_model;
        public TextView field_productcode;
        public TextView field_containercode;
        public TextView field_status;
    }
}
