/*
 * Binds CheckOrderDetail lines to rows showing goods code, product code, product name, container
 * code, a scanned-over-total count and packing info, and colours each row by scan progress.
 * getView reuses or inflates the row view, gathers its six TextViews into a ViewHolder, writes the
 * text and finally sets the background. The background is set on every path, so a reused row takes
 * the colour of its new line.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.CheckOrderDetail;

import java.util.List;

public class CheckOrderDetailAdapter extends ArrayAdapter<CheckOrderDetail> {
    public int selectPostion = 0;
    /**
     * Row layout id; all six R.id.field_* views looked up in getView must exist in it.
     */
    private int mResourceId;
    private Context context;

    public CheckOrderDetailAdapter(Context context, int resource, List<CheckOrderDetail> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckOrderDetail order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflated without a parent, so the root element's layout_* parameters are not
            // applied.
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
            viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
            viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
        } else {
            // Reused rows hand back their holder through the tag, and the six views are found
            // again when none is stored.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
                viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
                viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
            }
        }

        viewHolder.field_goodscode.setText(order.getGoodsCode());
        // Scanned over expected, e.g. 3 scanned of 10 shows "3/10".
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));
        viewHolder.field_productcode.setText(order.getProductCode());
        // Per-unit quantity, unit and box type joined by slashes, e.g. "12/PCS/A"; a null part
        // shows as "null".
        viewHolder.field_packinfo.setText(order.getQtyInUint() + "/" + order.getUnit() + "/" + order.getBoxType());
        viewHolder.field_productname.setText(order.getProductName());
        viewHolder.field_containercode.setText(order.getContainerCode());

        // Equality is tested first, so 10/10 is green and a line with qty 0 and nothing scanned is
        // green as well.
        if (order.getQtyScan() == order.getQty()) {
            convertView.setBackgroundResource(R.color.lightgreen);
        } else if (order.getQtyScan() > 0) {
            convertView.setBackgroundResource(R.color.yellow);
        } else {
            convertView.setBackgroundResource(R.color.white);
        }
        return convertView;
    }

    public final class ViewHolder {

        public TextView field_goodscode;
        public TextView field_qty;
        public TextView field_productcode;
        public TextView field_packinfo;
        public TextView field_productname;
        public TextView field_containercode;
    }
}
