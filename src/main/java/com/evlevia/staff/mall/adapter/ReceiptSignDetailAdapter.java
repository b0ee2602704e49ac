/*
 * Binds each ReceiptDetail line of a receipt to one list row inflated from the constructor's
 * layout id. getView reuses a given row or inflates one, then collects its TextViews into a
 * ViewHolder. It writes goods and product codes, delivered and ordered quantities, name, model,
 * supplier and packing info. Finally it sets a background colour from how the delivered quantity
 * compares with the ordered one.
 */
package com.evlevia.staff.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.ReceiptDetail;

import java.util.List;

public class ReceiptSignDetailAdapter extends ArrayAdapter<ReceiptDetail> {
    private Context context;
    private int mResourceId;
    public int selectPostion = 0;

    /**
     * The given list backs the ArrayAdapter, and getItem reads rows from it by position.
     */
    public ReceiptSignDetailAdapter(Context context, int resourceId, List<ReceiptDetail> orders) {
        super(context, resourceId, orders);
        this.mResourceId = resourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReceiptDetail order = getItem(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflating with a null parent leaves the row unattached, so the adapter view adds it
            // itself.
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_goodscode = convertView.findViewById(R.id.field_goodscode);
            viewHolder.field_qtydelivery = convertView.findViewById(R.id.field_qtydelivery);
            viewHolder.field_productcode = convertView.findViewById(R.id.field_productcode);
            viewHolder.field_qty = convertView.findViewById(R.id.field_qty);
            viewHolder.field_productname = convertView.findViewById(R.id.field_productname);
            viewHolder.field_model = convertView.findViewById(R.id.field_model);
            viewHolder.field_supplier = convertView.findViewById(R.id.field_supplier);
            viewHolder.field_box_info = convertView.findViewById(R.id.field_box_info);
        } else {
            // When the reused row's tag holds no ViewHolder, the same eight lookups are repeated
            // on it.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_goodscode = convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_qtydelivery = convertView.findViewById(R.id.field_qtydelivery);
                viewHolder.field_productcode = convertView.findViewById(R.id.field_productcode);
                viewHolder.field_qty = convertView.findViewById(R.id.field_qty);
                viewHolder.field_productname = convertView.findViewById(R.id.field_productname);
                viewHolder.field_model = convertView.findViewById(R.id.field_model);
                viewHolder.field_supplier = convertView.findViewById(R.id.field_supplier);
                viewHolder.field_box_info = convertView.findViewById(R.id.field_box_info);
            }
        }
        viewHolder.field_goodscode.setText(order.getGoodsCode());
        // Numeric quantities go through String.valueOf so that setText receives text rather than
        // an int resource id.
        viewHolder.field_qtydelivery.setText(String.valueOf(order.getQtyDelivery()));
        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));
        viewHolder.field_productname.setText(order.getProductName());
        viewHolder.field_model.setText(order.getModel());
        // Supplier code and name are joined with a slash, for example "S01/Acme".
        viewHolder.field_supplier.setText(order.getSupplierCode()+"/"+order.getSupplierName());
        // Packing info is quantity per unit, unit and box type separated by slashes, such as
        // "12/box/carton".
        viewHolder.field_box_info.setText(order.getQtyInUint()+"/"+order.getUnit()+"/"+order.getBoxType());

        // Delivered equal to ordered gives green, including 0 and 0. Otherwise qty 0 gives white,
        // as with 0 ordered and 4 delivered. Any other mismatch, such as 4 ordered and 10
        // delivered or 4 ordered and 1 delivered, gives yellow.
        if (order.getQtyDelivery()==order.getQty()) {
            convertView.setBackgroundResource(R.color.lightgreen);
        }else if (order.getQty()==0){
            convertView.setBackgroundResource(R.color.white);
        }else {
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }


        return convertView;
    }


    /**
     * Holds the eight TextViews of one detail row, looked up once per getView call on a new or
     * untagged row.
     */
    public final class ViewHolder {
      public TextView field_goodscode;
      public TextView field_qtydelivery;
      public TextView field_productcode;
      public TextView field_qty;
      public TextView field_productname;
      public TextView field_model;
      public TextView field_supplier;
      public TextView field_box_info;

    }
}
