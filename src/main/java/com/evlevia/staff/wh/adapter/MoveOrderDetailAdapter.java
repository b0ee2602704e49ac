/*
 * Displays each MoveOrderDetail from the supplied list as one row built from the layout id passed
 * to the constructor. Each row shows the model, product code, batch and three quantities.
 * ArrayAdapter keeps the list, so getItem(position) reads straight from it. getView either
 * inflates a fresh row or takes a recycled one, gathers its six TextViews into a ViewHolder, then
 * writes every field of the item into them.
 */
package com.evlevia.staff.wh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wh.model.MoveOrderDetail;

import java.util.List;

public class MoveOrderDetailAdapter extends ArrayAdapter<MoveOrderDetail> {
    private Context context;
    private int  mResourceId;
    public int selectPostion=0;

    /**
     * The layout id is kept in mResourceId because getView inflates the row itself instead of
     * using ArrayAdapter's default binding to a single TextView.
     */
    public MoveOrderDetailAdapter(Context context, int textViewResourceId, List<MoveOrderDetail> objects) {
        super(context, textViewResourceId, objects);
        mResourceId=textViewResourceId;
    }

    /**
     * All six fields are written on every call, so a recycled row never keeps text from the item
     * it showed before.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        MoveOrderDetail item = getItem(position);
        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder=new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            convertView = mInflater.inflate(mResourceId, null);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_qty_out = (TextView) convertView.findViewById(R.id.field_qty_out);
            viewHolder.field_batch = (TextView)convertView.findViewById(R.id.field_batch);
            viewHolder.field_qty_in = (TextView)convertView.findViewById(R.id.field_qty_in);
        } else {
            // A reused row is first asked for a holder stored in its tag. If it has none, the
            // TextViews are looked up again with the same ids as in the inflate branch, so the
            // code below always has a filled holder.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder==null){
                viewHolder = new ViewHolder();
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_qty_out = (TextView) convertView.findViewById(R.id.field_qty_out);
                viewHolder.field_batch = (TextView)convertView.findViewById(R.id.field_batch);
                viewHolder.field_qty_in = (TextView)convertView.findViewById(R.id.field_qty_in);
            }
        }
        viewHolder.field_model.setText(item.getModel());
        // The quantity values are passed through String.valueOf so that setText receives their
        // text form, for example a quantity of 12 is shown as "12".
        viewHolder.field_qty.setText(String.valueOf(item.getQty()));
        viewHolder.field_productcode.setText(item.getProductCode());
        viewHolder.field_qty_out.setText(String.valueOf(item.getQtyOut()));
        viewHolder.field_qty_in.setText(String.valueOf(item.getQtyIn()));
        viewHolder.field_batch.setText(item.getBatch());
        return convertView;
    }

    /**
     * Groups the row's TextViews so that the later setText calls can reach each one through a
     * single holder instead of searching the row again.
     */
    public  final  class  ViewHolder {
        public TextView field_model = null;
        public TextView field_qty = null;
        public TextView field_productcode = null;
        public TextView field_qty_out = null;
        public TextView field_qty_in = null;
        public TextView field_batch = null;
    }


}
