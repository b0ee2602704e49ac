/*
 * Binds PickOrderProduct items to list rows. Each row shows the model, picked-over-total quantity,
 * product code, goods code, packing info and product name. getView reuses the recycled row or
 * inflates mResourceId, collects the six TextViews in a ViewHolder and fills them. It then picks a
 * background from whether the product is fully picked, untouched or partly picked.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.PickOrderProduct;

import java.util.List;

public class PickOrderProductAdapter extends ArrayAdapter<PickOrderProduct> {
    private int mResourceId;
    private Context context;
    public int selectPostion = 0;

    public PickOrderProductAdapter(Context context, int textViewResourceId, List<PickOrderProduct> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PickOrderProduct order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Reached only when the list has no row to reuse; inflating with a null parent skips
            // the root's layout_ attributes.
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
            viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
            viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
        } else {
            // When the recycled row's tag holds no ViewHolder, a new holder is made and the six
            // views are looked up again.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
                viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
            }
        }
        viewHolder.field_model.setText(order.getModel());
        // Shows picked over required: 7 picked of 12 reads 7/12.
        viewHolder.field_qty.setText(order.getQtyPick() + "/" + String.valueOf(order.getQty()));
        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_goodscode.setText(order.getGoodsCode());
        // Joins quantity per unit, unit and box type with slashes, the same order
        // PickOrderDetailAdapter uses.
        viewHolder.field_packinfo.setText(order.getQtyInUint() + "/" + order.getUnit() + "/" + order.getBoxType());
        viewHolder.field_productname.setText(order.getProductName());
        // The equality test runs before the zero test, so a product with qty 0 and nothing picked
        // is green. With qty 12, 12 picked gives green, 0 gives white and 7 gives yellow.
        if (order.getQty() == order.getQtyPick()) {
            convertView.setBackgroundResource(R.color.lightgreen);
        } else if (order.getQtyPick() == 0) {
            convertView.setBackgroundResource(R.color.white);
        } else {
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }
        return convertView;
    }

    /**
     * Holds the six TextViews of one product row.
     */
    public final class ViewHolder {
        public TextView field_qty;
        public TextView field_model;
        public TextView field_productcode;
        public TextView field_goodscode;
        public TextView field_packinfo;
        public TextView field_productname;
    }
}
