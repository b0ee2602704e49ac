/*
 * Lists PickOrderProduct items as rows with model, picked over ordered quantity, product code,
 * goods code, packing info and product name. Each row is coloured by how much has been picked. The
 * constructor's list is read by getView through getItem. A row is inflated only when none is
 * offered for reuse. Every call sets all six texts and the background, so a reused row never shows
 * the previous product's values or colour.
 */
package com.evlevia.staff.parts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.PickOrderProduct;

import java.util.List;

public class PickOrderProductAdapter extends ArrayAdapter<PickOrderProduct> {
    /**
     * Row layout id; getView inflates it and ArrayAdapter is given it as well.
     */
    private int mResourceId;
    private Context context;
    public int selectPostion=0;

    public PickOrderProductAdapter(Context context, int textViewResourceId,
                           List<PickOrderProduct> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PickOrderProduct order = getItem(position);
        ViewHolder viewHolder;
        // Without a recycled row, a new one is inflated and its six text views are found.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
            viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
            viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // A recycled row that carries no ViewHolder tag gets a new holder from its own views.
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
                viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
            }
        }
        viewHolder.field_model.setText(order.getModel());
        // Quantity reads picked over ordered, so 7 of 20 shows 7/20.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyPick())+"/"+String.valueOf(order.getQty()));
        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_goodscode.setText(order.getGoodsCode());
        // Packing info is units per pack, unit and box type joined by slashes, the same format
        // PickOrderDetailAdapter uses.
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint())+"/"+order.getUnit()+"/"+order.getBoxType());
        viewHolder.field_productname.setText(order.getProductName());
        // Green needs picked equal to ordered, which also covers 0 of 0. A pick of 0 against a
        // nonzero quantity gives white. Any other pick, partial or above the quantity, gives the
        // list-item yellow.
        if(order.getQty()==order.getQtyPick()){
            convertView.setBackgroundResource(R.color.lightgreen);
        }else if(order.getQtyPick()==0){
            convertView.setBackgroundResource(R.color.white);
        }else{
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }
        return convertView;
    }

    public final class ViewHolder {
        public TextView field_model;
        public TextView field_qty;
        public TextView field_productcode;
        public TextView field_goodscode;
        public TextView field_packinfo;
        public TextView field_productname;
    }
}
