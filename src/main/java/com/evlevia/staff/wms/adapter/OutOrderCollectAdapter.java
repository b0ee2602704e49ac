/*
 * Shows each OutOrderDetailForBox item as a row with goods code, SKU, SKU name and a
 * box-against-total count. getView inflates a row from the constructor's layout or reuses the one
 * passed in, fills a ViewHolder with the four TextViews, and then sets their text from the item.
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

public class OutOrderCollectAdapter extends ArrayAdapter<OutOrderDetailForBox> {

    private int mResourceId;
    public int selectPostion = 0;
    private Context context;

    public OutOrderCollectAdapter(Context context, int textViewResourceId, List<OutOrderDetailForBox> orders) {
        super(context, textViewResourceId, orders);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Item at this position of the backing list; the code below reads it without a null check.
        OutOrderDetailForBox order = getItem(position);

        OutOrderCollectAdapter.ViewHolder viewHolder = null;
        // No recyclable row was offered, so one is inflated and its views are found once.
        if (convertView == null) {
            viewHolder = new OutOrderCollectAdapter.ViewHolder();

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
            // A reused row without a stored holder has its four views looked up again before
            // binding.
            viewHolder = (OutOrderCollectAdapter.ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new OutOrderCollectAdapter.ViewHolder();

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
        // Box count over total count; e.g. qtyBox 2 and qty 6 give "2/6".
        viewHolder.field_qty.setText(String.valueOf(order.getQtyBox()) + "/" +String.valueOf(order.getQty()));

        return convertView;
    }

    /**
     * Per-row cache of the four TextViews; the field names match the R.id names they are looked up
     * by.
     */
    public final class ViewHolder {
        public TextView field_goodscode;
        public TextView field_sku;

        public TextView field_skuname;


        public TextView field_qty;
    }
}
