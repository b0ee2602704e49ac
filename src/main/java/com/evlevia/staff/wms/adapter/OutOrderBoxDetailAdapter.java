/*
 * Adapts a list of OutOrderBoxDetail items to list rows that show goods code, SKU, SKU name and a
 * quantity line. When no row is offered for reuse, getView inflates the layout given to the
 * constructor. It then gathers the four TextViews in a ViewHolder and writes the item's values
 * into them.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.OutOrderBoxDetail;

import java.util.List;

public class OutOrderBoxDetailAdapter extends ArrayAdapter<OutOrderBoxDetail> {

    private int mResourceId;
    public int selectPostion = 0;
    private Context context;

    public OutOrderBoxDetailAdapter(Context context, int textViewResourceId, List<OutOrderBoxDetail> orders) {
        super(context, textViewResourceId, orders);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Item at this position of the list given to the constructor; its fields are read below
        // without null checks.
        OutOrderBoxDetail order = getItem(position);

        OutOrderBoxDetailAdapter.ViewHolder viewHolder = null;
        // With no row to recycle, a new one is inflated from mResourceId and its four views are
        // looked up.
        if (convertView == null) {
            viewHolder = new OutOrderBoxDetailAdapter.ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(getContext());

            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_goodscode = (TextView) convertView
                    .findViewById(R.id.field_goodscode);
            viewHolder.field_sku = (TextView) convertView
                    .findViewById(R.id.field_sku);
            viewHolder.field_skuname = (TextView) convertView
                    .findViewById(R.id.field_skuname);
            viewHolder.field_qty = (TextView) convertView
                    .findViewById(R.id.field_qty);

        } else {
            // A reused row with no holder tag gets a new holder built from its existing views, so
            // the same four lookups run again.
            viewHolder = (OutOrderBoxDetailAdapter.ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new OutOrderBoxDetailAdapter.ViewHolder();

                viewHolder.field_goodscode = (TextView) convertView
                        .findViewById(R.id.field_goodscode);
                viewHolder.field_sku = (TextView) convertView
                        .findViewById(R.id.field_sku);
                viewHolder.field_skuname = (TextView) convertView
                        .findViewById(R.id.field_skuname);
                viewHolder.field_qty= (TextView) convertView
                        .findViewById(R.id.field_qty);

            }
        }

        viewHolder.field_goodscode.setText(order.getGoodsCode());
        viewHolder.field_sku.setText(order.getSKU());
        viewHolder.field_skuname.setText(order.getSkuName());
        viewHolder.field_qty.setText(String.valueOf(order.getQty()) + "/" +String.valueOf(order.getQty()));

        return convertView;
    }

    /**
     * Holds the four TextViews of one row. Each must match an id in the inflated layout;
     * findViewById returns null for a missing id, and the setText call on it then fails.
     */
    public final class ViewHolder {
        public TextView field_goodscode;
        public TextView field_sku;

        public TextView field_skuname;


        public TextView field_qty;
    }
}
