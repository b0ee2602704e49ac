/*
 * Fills each row of a list with one MoveContainer's barcode, container code, model, batch, product
 * code and supplier code. getView reuses the recycled row the list passes in, or inflates the
 * layout given to the constructor when there is none. It then finds the six TextViews through a
 * ViewHolder and copies the item's values into them. The layout must contain all six view ids,
 * because each lookup result is used without a null check.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.MoveContainer;

import java.util.List;

public class MoveDirectContainerAdapter extends ArrayAdapter<MoveContainer> {

    /**
     * Layout resource id kept for getView, which inflates this layout itself instead of using
     * ArrayAdapter's default row.
     */
    private int mResourceId;
    private Context context;

    public int selectPostion = 0;




    public MoveDirectContainerAdapter(Context context, int textViewResourceId, List<MoveContainer> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // getItem reads the backing list at this position, and every value written below comes
        // from this item.
        MoveContainer order = getItem(position);
        ViewHolder viewHolder;
        // No recycled view is available, so a fresh row is inflated and its TextViews are looked
        // up once.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());

            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
            viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_suppliercode = (TextView) convertView.findViewById(R.id.field_suppliercode);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // A recycled row that carries no ViewHolder tag gets a new holder built by the same
            // lookups, so the setText calls below have views to write to.
            if(viewHolder==null) {
                viewHolder = new ViewHolder();

                viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
                viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_suppliercode = (TextView) convertView.findViewById(R.id.field_suppliercode);
            }
        }

        // Every field is written on every call, so a recycled row never keeps text from the item
        // it showed before.
        viewHolder.field_barcode.setText(order.getBarcode());
        viewHolder.field_containercode.setText(order.getFContainerCode());
        viewHolder.field_model.setText(order.getModel());
        viewHolder.field_batch.setText(order.getBatch());
        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_suppliercode.setText(order.getSupplierCode());

        return convertView;

    }


    public final class ViewHolder {
        public TextView field_barcode;
        public TextView field_containercode;
        public TextView field_model;
        public TextView field_batch;
        public TextView field_productcode;
        public TextView field_suppliercode;

    }
}
