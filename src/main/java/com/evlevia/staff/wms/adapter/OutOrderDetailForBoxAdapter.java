/*
 * Lists OutOrderDetailForBox items as rows with goods code, SKU, SKU name and a three-part
 * quantity. getView inflates a new row from the constructor's layout or reuses the one it
 * receives. It fills a ViewHolder with the four TextViews and sets their text from the item.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.OutOrderDetailForBox;

import java.util.List;

public class OutOrderDetailForBoxAdapter extends ArrayAdapter<OutOrderDetailForBox> {

    private int mResourceId;
    public int selectPostion = 0;
    private Context context;

    public OutOrderDetailForBoxAdapter(Context context, int textViewResourceId, List<OutOrderDetailForBox> orders) {
        super(context, textViewResourceId, orders);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Item at this position of the backing list; it is dereferenced without a null check.
        OutOrderDetailForBox order = getItem(position);

        OutOrderDetailForBoxAdapter.ViewHolder viewHolder = null;
        // No row to recycle, so one is inflated and its four views are looked up once.
        if (convertView == null) {
            viewHolder = new OutOrderDetailForBoxAdapter.ViewHolder();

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
            // A recycled row missing its holder tag gets a new holder from its existing views.
            viewHolder = (OutOrderDetailForBoxAdapter.ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new OutOrderDetailForBoxAdapter.ViewHolder();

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
        // Box, out and total counts joined by slashes; e.g. qtyBox 2, qtyOut 5 and qty 10 give
        // "2/5/10".
        viewHolder.field_qty.setText(String.valueOf(order.getQtyBox()) + "/" + String.valueOf(order.getQtyOut()) + "/" +String.valueOf(order.getQty()));

        return convertView;
    }

    /**
     * Per-row cache of the four TextViews looked up by matching R.id names.
     */
    public final class ViewHolder {
        public TextView field_goodscode;
        public TextView field_sku;

        public TextView field_skuname;


        public TextView field_qty;
    }
}
