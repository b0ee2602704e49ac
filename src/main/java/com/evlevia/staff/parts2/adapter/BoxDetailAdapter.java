/*
 * Binds each WHBoxDetail in the list to a row with goods code, product name, reference number,
 * pick order number, quantity and a packing summary. getView reuses the row view it is handed or
 * inflates the constructor's layout, resolves the six TextViews into a ViewHolder, then writes the
 * item's values. Nothing is kept between calls except the layout id and the list held by
 * ArrayAdapter.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.WHBoxDetail;

import java.util.List;

public class BoxDetailAdapter extends ArrayAdapter<WHBoxDetail> {
    public int selectPostion = 0;
    /**
     * Layout id for each row; the layout needs all six R.id.field_* views used in getView, since a
     * missing one leaves a null holder field and setText throws.
     */
    private int mResourceId;
    private Context context;

    public BoxDetailAdapter(Context context, int resource, List<WHBoxDetail> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WHBoxDetail order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // No parent is given, so the inflater skips the root element's layout_* parameters.
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
            viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
            viewHolder.field_refno = (TextView) convertView.findViewById(R.id.field_refno);
            viewHolder.field_pickorderno = (TextView) convertView.findViewById(R.id.field_pickorderno);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
        } else {
            // Reused rows take their holder from the tag when one is there; otherwise the six
            // views are looked up again on the reused row.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder==null) {
                viewHolder = new ViewHolder();
                viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
                viewHolder.field_refno = (TextView) convertView.findViewById(R.id.field_refno);
                viewHolder.field_pickorderno = (TextView) convertView.findViewById(R.id.field_pickorderno);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
            }
        }

        viewHolder.field_goodscode.setText(order.getGoodsCode());
        viewHolder.field_productname.setText(order.getProductName());
        viewHolder.field_refno.setText(order.getRefNo());
        viewHolder.field_pickorderno.setText(order.getPickOrderNo());
        // valueOf turns the quantity into text so that an int count is not read by setText as a
        // string resource id.
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));
        // Joins per-unit quantity, unit and box type with slashes: for 12, "PCS" and "A" the row
        // shows "12/PCS/A", and a null unit or box type appears as the word "null".
        viewHolder.field_packinfo.setText(order.getQtyInUint() + "/" + order.getUnit() + "/" + order.getBoxType());

        return convertView;
    }

    /**
     * Keeps the row's TextViews in fields so getView writes to them without walking the view tree
     * again.
     */
    public final class ViewHolder {

        public TextView field_goodscode;
        public TextView field_productname;
        public TextView field_refno;
        public TextView field_pickorderno;
        public TextView field_qty;
        public TextView field_packinfo;
    }
}
