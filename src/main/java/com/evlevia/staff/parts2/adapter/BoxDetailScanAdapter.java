/*
 * Lists PickOrderDetail items as rows with goods code, product name and a three-part count, and
 * colours each row by how far boxing has got against picking and ordering. getView reuses or
 * inflates the row, binds the text through a ViewHolder, then sets the background last in every
 * case. Because all three branches set a colour, a reused row never keeps the previous item's
 * tint.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.PickOrderDetail;

import java.util.List;

public class BoxDetailScanAdapter extends ArrayAdapter<PickOrderDetail> {
    public int selectPostion = 0;
    /**
     * Row layout id; it must hold field_goodscode, field_qty and field_productname.
     */
    private int mResourceId;
    private Context context;

    public BoxDetailScanAdapter(Context context, int resource, List<PickOrderDetail> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PickOrderDetail order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
        } else {
            // The holder comes from the reused row's tag, and the three views are found again when
            // the tag is empty.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder==null) {
                viewHolder = new ViewHolder();
                viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
            }
        }

        viewHolder.field_goodscode.setText(order.getGoodsCode());
        // Reads as boxed/picked/ordered; qtyBox 3, qtyPick 5 and qty 5 give "3/5/5".
        viewHolder.field_qty.setText(String.valueOf(order.getQtyBox()) + "/" + String.valueOf(order.getQtyPick()) + "/" + String.valueOf(order.getQty()));
        viewHolder.field_productname.setText(order.getProductName());

        // Green only when something is boxed and all three counts agree, e.g. 5/5/5; 0/0/0 fails
        // the first test and drops to the next branch.
        if (order.getQtyBox() > 0 && order.getQtyBox() == order.getQtyPick() && order.getQty() == order.getQtyPick()) {
            convertView.setBackgroundResource(R.color.lightgreen);
        } else if (order.getQtyBox() == 0) {
            convertView.setBackgroundResource(R.color.white);
        } else {
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }

        return convertView;
    }

    public final class ViewHolder {

        public TextView field_goodscode;
        public TextView field_qty;
        public TextView field_productname;
    }
}
