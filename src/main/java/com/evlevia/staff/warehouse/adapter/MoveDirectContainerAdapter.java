/*
 * Shows MoveContainer records as ListView rows with barcode, container code, model, batch, product
 * code and supplier code, all copied from the record as text. The ArrayAdapter superclass stores
 * the list, and getView binds the item at the given position. It inflates the row layout named in
 * the constructor when no row is recycled and otherwise reuses the old one. It then fills a
 * ViewHolder with the six TextViews and sets their text, with no background or status logic.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.warehouse.model.MoveContainer;

import java.util.List;

/**
 * ListView的Adapter，用于装载显示作业单
 */
public class MoveDirectContainerAdapter extends ArrayAdapter<MoveContainer> {

    public int selectPostion = 0;

    /**
     * Layout resource id; the layout must hold TextViews for the six ids read in getView.
     */
    private int mResourceId;
    private Context context;

    // 界面组件绑定
    public final class ViewHolder {
        public TextView field_barcode;
        public TextView field_containercode;
        public TextView field_model;
        public TextView field_batch;
        public TextView field_productcode;
        public TextView field_suppliercode;
    }

    public MoveDirectContainerAdapter(Context context, int textViewResourceId, List<MoveContainer> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItem reads from the list passed to the constructor, so position must lie within that
        // list's size.
        MoveContainer order = getItem(position);
        View view;
        ViewHolder viewHolder;
        // A null convertView means nothing can be recycled, so the row is inflated fresh.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            view = mInflater.inflate(mResourceId, null);

            viewHolder.field_barcode = (TextView) view.findViewById(R.id.field_barcode);
            viewHolder.field_containercode = (TextView) view.findViewById(R.id.field_containercode);
            viewHolder.field_model = (TextView) view.findViewById(R.id.field_model);
            viewHolder.field_batch = (TextView) view.findViewById(R.id.field_batch);
            viewHolder.field_productcode = (TextView) view.findViewById(R.id.field_productcode);
            viewHolder.field_suppliercode = (TextView) view.findViewById(R.id.field_suppliercode);
        } else {
            // 重用view
            view = convertView;
            // 重新获取ViewHolder
            viewHolder = (ViewHolder) view.getTag();

            // If the reused row has no ViewHolder tag, the views are found again so none of the
            // holder's fields stay null.
            if (viewHolder == null) {
                viewHolder = new ViewHolder();

                viewHolder.field_barcode = (TextView) view.findViewById(R.id.field_barcode);
                viewHolder.field_containercode = (TextView) view.findViewById(R.id.field_containercode);
                viewHolder.field_model = (TextView) view.findViewById(R.id.field_model);
                viewHolder.field_batch = (TextView) view.findViewById(R.id.field_batch);
                viewHolder.field_productcode = (TextView) view.findViewById(R.id.field_productcode);
                viewHolder.field_suppliercode = (TextView) view.findViewById(R.id.field_suppliercode);

            }
        }

        // 赋值
        viewHolder.field_barcode.setText(order.getBarcode());
        // The single container view is filled from getFContainerCode.
        viewHolder.field_containercode.setText(order.getFContainerCode());
        viewHolder.field_model.setText(order.getModel());
        viewHolder.field_batch.setText(order.getBatch());
        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_suppliercode.setText(order.getSupplierCode());

        return view;
    }

}
