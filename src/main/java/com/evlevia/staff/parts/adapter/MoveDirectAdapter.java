/*
 * Lists MoveDirect records, one row each with goods code, the F and T container codes, product
 * code, pack information and quantity. getView takes the item at the position and inflates the
 * constructor's layout or reuses a recycled row. It collects six TextViews in a ViewHolder and
 * copies the values in. No background is set, so rows keep their layout's own background.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.MoveDirect;

import java.util.List;

public class MoveDirectAdapter  extends ArrayAdapter<MoveDirect> {

    private int mResourceId;

    private  Context context;
    public int selectPostion=0;
    /**
     * The resource id is stored as the row layout for getView. It must define field_goodscode,
     * field_fcontainercode, field_tcontainercode, field_productcode, field_packinfo and field_qty.
     */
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
            // A recycled row with no ViewHolder tag has its six views looked up again in that row,
            // so binding always has targets.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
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
        // The F container code goes to field_fcontainercode and the T container code to
        // field_tcontainercode. Keep these two pairings aligned if the layout changes.
        viewHolder.field_fcontainercode.setText(order.getFContainerCode());
        viewHolder.field_tcontainercode.setText(order.getTContainerCode());
        viewHolder.field_productcode.setText(order.getProductCode());
        // Pack info joins the getQtyInUint value, unit and box type with slashes, such as
        // 24/pcs/box. A null unit or box type appears as the text null.
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint())+"/"+order.getUnit()+"/"+order.getBoxType());
        // String.valueOf makes the quantity text. If getQty returns an int, setText with a bare
        // int would be taken as a resource id.
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));

        return convertView;
    }


    public final class ViewHolder {
        public TextView field_goodscode;
        public TextView field_fcontainercode;
        public TextView field_tcontainercode;
        public TextView field_productcode;
        public TextView field_qty;
        public TextView field_packinfo;
    }
}
