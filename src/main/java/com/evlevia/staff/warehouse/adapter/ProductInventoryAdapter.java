/*
 * Binds WHProductInventory records to list rows. getView reuses or inflates a row from the
 * constructor's layout and finds eight TextViews through a ViewHolder. It fills them with the
 * goods code, stock quantity, product code, pack info, name, supplier, container and last-in date.
 * The date is the one optional value: when it is null its cell is cleared, otherwise it passes
 * through DateUtil.formatDate and DateUtil.format before display.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.warehouse.model.WHProductInventory;

import java.util.List;

public class ProductInventoryAdapter extends ArrayAdapter<WHProductInventory> {
    /**
     * Layout id from the constructor. Each new row is inflated from it and must contain all eight
     * field ids used in getView.
     */
    private int mResourceId;
    public int selectPostion = 0;

    private Context context;

    /**
     * Cached TextViews for one inventory row. A null field, from an id missing in the layout,
     * makes its setText throw.
     */
    public final class ViewHolder{
        public TextView field_qty;
        public TextView field_packinfo;
        public TextView field_goodscode;
        public TextView field_productname;
        public TextView field_productcode;
        public TextView field_suppliercode;
        public TextView field_containercode;
        public TextView field_lastindate;
    }

    public ProductInventoryAdapter(Context context, int resource, List<WHProductInventory> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inventory record comes from the backing list at the requested position.
        WHProductInventory order = getItem(position);
        ViewHolder viewHolder;
        // No reused row, so a fresh one is inflated from mResourceId with no parent and all eight
        // fields are looked up.
        if(convertView == null){
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_goodscode = (TextView)convertView.findViewById(R.id.field_goodscode);
            viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
            viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode);
            viewHolder.field_packinfo = (TextView)convertView.findViewById(R.id.field_packinfo);
            viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);
            viewHolder.field_suppliercode = (TextView)convertView.findViewById(R.id.field_suppliercode);
            viewHolder.field_containercode = (TextView)convertView.findViewById(R.id.field_containercode);
            viewHolder.field_lastindate = (TextView)convertView.findViewById(R.id.field_lastindate);
        }
        else{//已被初始化，则重复使用
            // A reused row is checked for a holder tag. With a null tag the fields are looked up
            // on the row again.
            viewHolder = (ViewHolder)convertView.getTag();
            if(viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_goodscode = (TextView)convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_qty = (TextView)convertView.findViewById(R.id.field_qty);
                viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode);
                viewHolder.field_packinfo = (TextView)convertView.findViewById(R.id.field_packinfo);
                viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);
                viewHolder.field_suppliercode = (TextView)convertView.findViewById(R.id.field_suppliercode);
                viewHolder.field_containercode = (TextView)convertView.findViewById(R.id.field_containercode);
                viewHolder.field_lastindate = (TextView)convertView.findViewById(R.id.field_lastindate);
            }
        }
        viewHolder.field_goodscode.setText(order.getGoodsCode());
        // Stock on hand as text. String.valueOf keeps a number from being read as a resource id.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyStock()));
        viewHolder.field_productcode.setText(order.getProductCode());
        // Quantity per unit, unit and box type joined by slashes. For example, 24, "pcs" and "B"
        // give "24/pcs/B".
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint()) + "/"
                + order.getUnit() + "/" + order.getBoxType());
        viewHolder.field_productname.setText(order.getProductName());
        viewHolder.field_suppliercode.setText(order.getSupplierCode());
        viewHolder.field_containercode.setText(order.getContainerCode());
        // The cell is set to "" rather than skipped when the date is null, so a reused row does
        // not keep the previous record's date. A non-null date goes through DateUtil.formatDate,
        // then DateUtil.format with "yy-MM-dd".
        if(order.getLastInDate() == null)
            viewHolder.field_lastindate.setText("");
        else
            viewHolder.field_lastindate.setText(
                    DateUtil.format(DateUtil.formatDate(order.getLastInDate()), "yy-MM-dd"));

        return convertView;
    }
}
