package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.ReceiptDetail;

import java.util.List;

/**
 * Binds ReceiptDetail lines to rows showing model, product code and name, packing info, container
 * codes and three quantities. Each row is coloured by how far scanning has got against the
 * delivered quantity. getView reuses or inflates the row from the layout given to the constructor,
 * fills six text views from the item at the position, and sets the background last.
 */
public class InOrderDetailAdapter extends ArrayAdapter<ReceiptDetail> {

    /**
     * Row layout id, stored from the constructor argument and used whenever no recycled row is
     * passed in.
     */
    private int mResourceId;
    private Context context;
    public int selectPostion=0;

    public InOrderDetailAdapter(Context context, int textViewResourceId,
                            List<ReceiptDetail> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ReceiptDetail order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
            viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
            viewHolder.field_containercodes = (TextView) convertView.findViewById(R.id.field_containercodes);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // A recycled row that carries no holder tag has its six text views found again by id.
            if(viewHolder==null){
                viewHolder = new ViewHolder();
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
                viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
                viewHolder.field_containercodes = (TextView) convertView.findViewById(R.id.field_containercodes);
            }
        }

        viewHolder.field_model.setText(order.getModel());
        // Quantity text is scanned/qty/delivered. For example, scanned 3, qty 5 and delivered 5
        // give 3/5/5.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan())+"/"+String.valueOf(order.getQty())+"/"+String.valueOf(order.getQtyDelivery()));
        viewHolder.field_productcode.setText(order.getProductCode());
        // Pack info joins quantity per unit, unit and box type with slashes, so 12, BOX and A give
        // 12/BOX/A.
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint())+"/"+order.getUnit()+"/"+order.getBoxType());
        viewHolder.field_productname.setText(order.getProductName());
        viewHolder.field_containercodes.setText(order.getContainerCodes());

        // The order of checks matters because equality with the delivered quantity is tested
        // first. So 0 scanned of 0 delivered is green, not white, and 0 of 5 is white. Both 3 of 5
        // and 6 of 5 fall through to the yellow list colour.
        if(order.getQtyScan()==order.getQtyDelivery()){
            convertView.setBackgroundResource(R.color.lightgreen);
        }else if(order.getQtyScan()==0) {
            convertView.setBackgroundResource(R.color.white);
        }else {
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }

        return convertView;
    }

    /**
     * Holds the six text views written for one detail row.
     */
    public final class ViewHolder {
        public TextView field_model;
        public TextView field_qty;
        public TextView field_productcode;
        public TextView field_packinfo;
        public TextView field_productname;
        public TextView field_containercodes;
    }
}
