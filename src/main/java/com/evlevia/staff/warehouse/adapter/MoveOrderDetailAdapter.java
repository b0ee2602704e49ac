/*
 * Shows MoveOrderDetail lines as ListView rows with model, product code, batch and three separate
 * values: quantity, out quantity and in quantity. The ArrayAdapter superclass stores the detail
 * list. getView binds the item at the given position by inflating or reusing a row, collecting six
 * TextViews into a ViewHolder and writing each value. Rows get no background coloring, unlike
 * InOrderDetailAdapter.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.warehouse.model.MoveOrderDetail;

import java.util.List;

/**
 * ListView的Adapter，用于装载显示作业单
 */
public class MoveOrderDetailAdapter extends ArrayAdapter<MoveOrderDetail> {

    public int selectPostion = 0;

    /**
     * Layout id inflated for new rows; it must contain TextViews for the six ids looked up in
     * getView.
     */
    private int mResourceId;
    private Context context;

    // 界面组件绑定
    public final class ViewHolder {
        public TextView field_model;
        public TextView field_qty;
        public TextView field_productcode;
        public TextView field_qty_out;
        public TextView field_batch;
        public TextView field_qty_in;
    }

    public MoveOrderDetailAdapter(Context context, int textViewResourceId, List<MoveOrderDetail> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MoveOrderDetail order = getItem(position);
        View view;
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            view = mInflater.inflate(mResourceId, null);

            viewHolder.field_model = (TextView) view.findViewById(R.id.field_model);
            viewHolder.field_qty = (TextView) view.findViewById(R.id.field_qty);
            viewHolder.field_productcode = (TextView) view.findViewById(R.id.field_productcode);
            viewHolder.field_qty_out = (TextView) view.findViewById(R.id.field_qty_out);
            viewHolder.field_batch = (TextView) view.findViewById(R.id.field_batch);
            viewHolder.field_qty_in = (TextView) view.findViewById(R.id.field_qty_in);
        } else {
            // 重用view
            view = convertView;
            // 重新获取ViewHolder
            viewHolder = (ViewHolder) view.getTag();

            // Without a ViewHolder tag on the reused row, the six views are looked up once more.
            if (viewHolder == null) {
                viewHolder = new ViewHolder();

                viewHolder.field_model = (TextView) view.findViewById(R.id.field_model);
                viewHolder.field_qty = (TextView) view.findViewById(R.id.field_qty);
                viewHolder.field_productcode = (TextView) view.findViewById(R.id.field_productcode);
                viewHolder.field_qty_out = (TextView) view.findViewById(R.id.field_qty_out);
                viewHolder.field_batch = (TextView) view.findViewById(R.id.field_batch);
                viewHolder.field_qty_in = (TextView) view.findViewById(R.id.field_qty_in);
            }
        }

        // 赋值
        viewHolder.field_model.setText(order.getModel());
        // Each quantity has its own view rather than one slash-joined string. All three pass
        // through String.valueOf, since setText given an int would treat it as a string resource
        // id.
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));
        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_qty_out.setText(String.valueOf(order.getQtyOut()));
        viewHolder.field_qty_in.setText(String.valueOf(order.getQtyIn()));
        // Batch is written last even though its view sits between the quantity views in the
        // holder; each setText touches a different view, so the order of these calls does not
        // matter.
        viewHolder.field_batch.setText(order.getBatch());

        return view;
    }

}
