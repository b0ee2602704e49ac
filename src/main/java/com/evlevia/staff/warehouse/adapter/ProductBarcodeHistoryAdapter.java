/*
 * Binds WHProductBarcodeHistory entries to list rows. getView reuses or inflates a row from the
 * constructor's layout, finds six TextViews through a ViewHolder, and fills them with the
 * operation type, order number, scanning user, scanned quantity and container. The scan time is
 * passed through DateUtil.formatDate and then DateUtil.format with a short month-day-time pattern.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.warehouse.model.WHProductBarcodeHistory;

import java.util.List;

public class ProductBarcodeHistoryAdapter extends ArrayAdapter<WHProductBarcodeHistory> {
    /**
     * Layout id from the constructor. Every new row is inflated from it, and it must hold all six
     * field ids.
     */
    private int mResourceId;
    public int selectPostion = 0;

    private Context context;

    /**
     * One row's cached TextViews. A missing id leaves a field null, and its setText throws.
     */
    public final class ViewHolder{
        public TextView field_orderno;
        public TextView field_qty;
        public TextView field_scanuser;
        public TextView field_op_type;
        public TextView field_containercode;
        public TextView field_scantime;
    }

    public ProductBarcodeHistoryAdapter(Context context, int resource, List<WHProductBarcodeHistory> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The history entry is taken from the backing list at the requested position.
        WHProductBarcodeHistory order = getItem(position);
        ViewHolder viewHolder;
        // No reused row, so one is inflated with no parent and its fields are found.
        if(convertView == null){
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_op_type = (TextView)convertView.findViewById(R.id.field_op_type);
            viewHolder.field_orderno = (TextView)convertView.findViewById(R.id.field_orderno);
            viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
            viewHolder.field_scanuser = (TextView)convertView.findViewById(R.id.field_scanuser);
            viewHolder.field_containercode = (TextView)convertView.findViewById(R.id.field_containercode);
            viewHolder.field_scantime = (TextView)convertView.findViewById(R.id.field_scantime);
        }
        else{//已被初始化，则重复使用
            // A reused row's tag is read for a holder. If it is null, the six fields are found
            // again on the row.
            viewHolder = (ViewHolder)convertView.getTag();
            if(viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_op_type = (TextView)convertView.findViewById(R.id.field_op_type);
                viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
                viewHolder.field_orderno = (TextView)convertView.findViewById(R.id.field_orderno);
                viewHolder.field_scanuser = (TextView)convertView.findViewById(R.id.field_scanuser);
                viewHolder.field_containercode = (TextView)convertView.findViewById(R.id.field_containercode);
                viewHolder.field_scantime = (TextView)convertView.findViewById(R.id.field_scantime);
            }
        }
        viewHolder.field_op_type.setText(order.getOP_Type());
        viewHolder.field_orderno.setText(order.getOrderNo());
        viewHolder.field_scanuser.setText(order.getScanUser());
        // The scanned quantity goes through String.valueOf, so e.g. 4 shows as "4" rather than
        // being read as a resource id.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()));
        viewHolder.field_containercode.setText(order.getContainerCode());
        // The scan time first goes through DateUtil.formatDate, and that result is formatted with
        // "MM-dd HH:mm".
        viewHolder.field_scantime.setText(DateUtil.format(DateUtil.formatDate(order.getScanTime()),
                "MM-dd HH:mm"));

        return convertView;
    }
}
