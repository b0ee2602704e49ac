/*
 * Binds WHProductBarcode records to list rows. getView reuses or inflates a row from the
 * constructor's layout and finds eight TextViews through a ViewHolder. It then copies each
 * record's barcode, container, model, batch, box type, quantity per unit, product code and
 * supplier code into them one to one. Every field is set on each call, so reused rows never show
 * stale values.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.warehouse.model.WHProductBarcode;

import java.util.List;

public class ProductBarcodeAdapter extends ArrayAdapter<WHProductBarcode> {
    /**
     * Layout id given to the constructor. Each new row is inflated from it, so it must contain all
     * eight field ids.
     */
    private int mResourceId;
    public int selectPostion = 0;

    private Context context;

    /**
     * Cached TextViews for one row. A field is null if its id is absent from the layout, and the
     * setText below would then throw.
     */
    public final class ViewHolder{
        public TextView field_barcode;
        public TextView field_containercode;
        public TextView field_model;
        public TextView field_batch;
        public TextView field_boxtype;
        public TextView field_qtyinuint;
        public TextView field_productcode;
        public TextView field_suppliercode;
    }

    public ProductBarcodeAdapter(Context context, int resource, List<WHProductBarcode> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The barcode record is fetched from the backing list at this row's position.
        WHProductBarcode order = getItem(position);
        ViewHolder viewHolder;
        // No reused row, so a fresh one is inflated from mResourceId without a parent and its
        // fields are looked up.
        if(convertView == null){
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_barcode = (TextView)convertView.findViewById(R.id.field_barcode);
            viewHolder.field_containercode = (TextView)convertView.findViewById(R.id.field_containercode);
            viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model);
            viewHolder.field_batch = (TextView)convertView.findViewById(R.id.field_batch);
            viewHolder.field_boxtype = (TextView)convertView.findViewById(R.id.field_boxtype);
            viewHolder.field_qtyinuint = (TextView)convertView.findViewById(R.id.field_qtyinuint);
            viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode);
            viewHolder.field_suppliercode = (TextView)convertView.findViewById(R.id.field_suppliercode);
        }
        else{//已被初始化，则重复使用
            // For a reused row the holder is read from its tag. When the tag is null, each field
            // is found on the row again.
            viewHolder = (ViewHolder)convertView.getTag();
            if(viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_barcode = (TextView)convertView.findViewById(R.id.field_barcode);
                viewHolder.field_containercode = (TextView)convertView.findViewById(R.id.field_containercode);
                viewHolder.field_model = (TextView)convertView.findViewById(R.id.field_model);
                viewHolder.field_batch = (TextView)convertView.findViewById(R.id.field_batch);
                viewHolder.field_boxtype = (TextView)convertView.findViewById(R.id.field_boxtype);
                viewHolder.field_qtyinuint = (TextView)convertView.findViewById(R.id.field_qtyinuint);
                viewHolder.field_productcode = (TextView)convertView.findViewById(R.id.field_productcode);
                viewHolder.field_suppliercode = (TextView)convertView.findViewById(R.id.field_suppliercode);
            }
        }
        // The string fields are copied as returned. A null from a getter leaves that cell empty,
        // since TextView treats null text as empty.
        viewHolder.field_barcode.setText(order.getBarcode());
        viewHolder.field_containercode.setText(order.getContainerCode());
        viewHolder.field_model.setText(order.getModel());
        viewHolder.field_batch.setText(order.getBatch());
        viewHolder.field_boxtype.setText(order.getBoxType());
        // The numeric quantity per unit is turned into text with String.valueOf. An int given to
        // setText directly would be taken as a resource id.
        viewHolder.field_qtyinuint.setText(String.valueOf(order.getQtyInUint()));
        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_suppliercode.setText(order.getSupplierCode());

        return convertView;
    }
}
