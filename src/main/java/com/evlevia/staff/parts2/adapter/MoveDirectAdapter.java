/*
 * Displays MoveDirect records as rows listing goods code, the F and T container codes, product
 * code, packing info and quantity. getView reuses the recycled row or inflates the layout id
 * stored by the constructor. It then finds six text views and writes one record field into each.
 * It sets no background colour, so rows keep the layout's own.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.MoveDirect;

import java.util.List;

public class MoveDirectAdapter extends ArrayAdapter<MoveDirect> {

    /**
     * Layout resource for new rows, copied from the constructor's textViewResourceId, which is
     * also handed to ArrayAdapter.
     */
    private int mResourceId;
    private Context context;
    public int selectPostion=0;

    public MoveDirectAdapter(Context context, int textViewResourceId,
                             List<MoveDirect> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MoveDirect order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
            viewHolder.field_fcontainercode = (TextView) convertView.findViewById(R.id.field_fcontainercode);
            viewHolder.field_tcontainercode = (TextView) convertView.findViewById(R.id.field_tcontainercode);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // A recycled row that carries no holder tag has its six text views looked up again, so
            // the binding below has targets.
            if(viewHolder==null){
                viewHolder = new ViewHolder();
                viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_fcontainercode = (TextView) convertView.findViewById(R.id.field_fcontainercode);
                viewHolder.field_tcontainercode = (TextView) convertView.findViewById(R.id.field_tcontainercode);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            }
        }

        viewHolder.field_goodscode.setText(order.getGoodsCode());
        // The fcontainer view takes getFContainerCode and the tcontainer view takes
        // getTContainerCode; swapping these lines swaps the two codes on screen.
        viewHolder.field_fcontainercode.setText(order.getFContainerCode());
        viewHolder.field_tcontainercode.setText(order.getTContainerCode());
        viewHolder.field_productcode.setText(order.getProductCode());
        // Packing info is quantity per unit, unit and box type joined by slashes, so 24, PCS and B
        // give 24/PCS/B. A null unit or box type appears as the text null.
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint())+"/"+order.getUnit()+"/"+order.getBoxType());
        // String.valueOf renders the quantity as plain text, e.g. 7 gives 7.
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));

        return convertView;
    }

    /**
     * Holds the six text views the bind step fills for one move row.
     */
    public final class ViewHolder {
        public TextView field_goodscode;
        public TextView field_fcontainercode;
        public TextView field_tcontainercode;
        public TextView field_productcode;
        public TextView field_packinfo;
        public TextView field_qty;
    }
}
