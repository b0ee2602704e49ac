/*
 * Binds PickOrderProduct items to list rows. getView reuses the row the list passes back, or
 * inflates a new one from the constructor's layout, and finds its eight TextViews through a
 * ViewHolder. It then copies the item's model, codes, name, container, pack data and repack flag
 * into those fields. The quantity cell shows picked against ordered, and the row background is
 * chosen from that pick progress. Every field and the background are set on each call, so a reused
 * row never keeps text or color from the item it showed before.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.warehouse.model.PickOrderProduct;

import java.util.List;

public class PickOrderProductAdapter extends ArrayAdapter<PickOrderProduct> {
    /**
     * Layout resource id kept from the constructor. Every new row is inflated from it, so that
     * layout must contain all eight field ids looked up in getView.
     */
    private int mResourceId;
    public int selectPostion = 0;

    private Context context;

    /**
     * Caches one row's TextViews so they can be filled without searching the view tree again. A
     * field stays null if the layout lacks its id, and the matching setText in getView would then
     * throw.
     */
    public final class ViewHolder{
        public TextView field_qty;
        public TextView field_model;
        public TextView field_packinfo;
        public TextView field_goodscode;
        public TextView field_productname;
        public TextView field_productcode;
        public TextView field_containercode;
        public TextView field_repack;
    }

    public PickOrderProductAdapter(Context context, int resource, List<PickOrderProduct> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item comes from the adapter's backing list, indexed by the row position the list
        // asks for.
        PickOrderProduct order = getItem(position);
        ViewHolder viewHolder;
        // No reused row is offered, so a fresh one is inflated from mResourceId and its fields are
        // looked up. A null parent means the row is inflated without parent layout params.
        if(convertView == null){
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model);
            viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
            viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode);
            viewHolder.field_goodscode = (TextView)convertView.findViewById(R.id.field_goodscode);
            viewHolder.field_packinfo = (TextView)convertView.findViewById(R.id.field_packinfo);
            viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);
            viewHolder.field_containercode = (TextView)convertView.findViewById(R.id.field_containercode);
            viewHolder.field_repack = (TextView)convertView.findViewById(R.id.field_repack);
        }
        else{//已被初始化，则重复使用
            // A reused row is read for a holder in its tag. When the tag is null, the fields are
            // looked up again from the row itself, the same as for a new row.
            viewHolder = (ViewHolder)convertView.getTag();
            if(viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model);
                viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
                viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode);
                viewHolder.field_goodscode = (TextView)convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_packinfo = (TextView)convertView.findViewById(R.id.field_packinfo);
                viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);
                viewHolder.field_containercode = (TextView)convertView.findViewById(R.id.field_containercode);
                viewHolder.field_repack = (TextView)convertView.findViewById(R.id.field_repack);
            }
        }
        viewHolder.field_model.setText(order.getModel());
        // Shows picked/ordered. For example, getQtyPick 3 and getQty 10 give "3/10".
        viewHolder.field_qty.setText(String.valueOf(order.getQtyPick()) + "/"
                + String.valueOf(order.getQty()));
        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_goodscode.setText(order.getGoodsCode());
        // Joins quantity per unit, unit and box type with slashes. For example, 12, "box" and "A"
        // give "12/box/A".
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint()) + "/"
                + order.getUnit() + "/" + order.getBoxType());
        viewHolder.field_productname.setText(order.getProductName());
        viewHolder.field_containercode.setText(order.getContainerCode());
        // A repack value of 1 shows 是 (yes), and every other value, 0 included, shows 否 (no).
        if(order.getRePack() == 1)
            viewHolder.field_repack.setText("是");
        else
            viewHolder.field_repack.setText("否");

        // The tests run in this order: fully picked is light green, nothing picked is white, and
        // anything else is yellow. Because the equality test comes first, ordered 0 with picked 0
        // is green rather than white. For example, 10/10 is green, 0/10 is white and 4/10 is
        // yellow.
        if(order.getQty() == order.getQtyPick()) {
            convertView.setBackgroundResource(R.color.lightgreen);
        }
        else if(order.getQtyPick() == 0) {
            convertView.setBackgroundResource(R.color.white);
        }
        else{
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }
        return convertView;
    }
}
