/*
 * Displays OutOrderDetail lines for preparation as rows with model, product code, product name,
 * box type, the getQtyInUint value, container code and a prepared-over-total quantity. getView
 * inflates or reuses the row, collects seven TextViews into a ViewHolder, and writes every field.
 * The container code only has its text set; its visibility is never changed here, so the view
 * keeps whatever the layout gives it.
 */
package com.evlevia.staff.wh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wh.model.OutOrderDetail;

import java.util.List;

public class OutOrderPrepareDetailAdapter extends ArrayAdapter<OutOrderDetail> {
    private Context context;
    private int  mResourceId;
    public int selectPostion=0;

    /**
     * Keeps the layout id for inflation in getView, while ArrayAdapter holds the list that getItem
     * reads.
     */
    public OutOrderPrepareDetailAdapter(Context context, int textViewResourceId, List<OutOrderDetail> objects) {
        super(context, textViewResourceId, objects);
        mResourceId=textViewResourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        OutOrderDetail item = getItem(position);
        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder=new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            convertView = mInflater.inflate(mResourceId, null);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
            viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);
            viewHolder.field_boxtype = (TextView)convertView.findViewById(R.id.field_boxtype);
            viewHolder.field_containercode = (TextView)convertView.findViewById(R.id.field_containercode);
        } else {
            // A recycled row hands back its holder through its tag. If none is stored, the seven
            // TextViews are found again with the ids used after inflation.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder==null){
                viewHolder = new ViewHolder();
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
                viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);
                viewHolder.field_boxtype = (TextView)convertView.findViewById(R.id.field_boxtype);
                viewHolder.field_containercode = (TextView)convertView.findViewById(R.id.field_containercode);
            }
        }
        viewHolder.field_model.setText(item.getModel());
        // Prepared count and total are joined with a slash, so qtyPrepare 4 and qty 6 show as
        // "4/6".
        viewHolder.field_qty.setText(String.valueOf(item.getQtyPrepare()) +"/"+String.valueOf(item.getQty()));
        viewHolder.field_productcode.setText(item.getProductCode());
        viewHolder.field_qty_in_unit.setText(String.valueOf(item.getQtyInUint()));
        viewHolder.field_productname.setText(item.getProductName());
        viewHolder.field_boxtype.setText(item.getBoxType());
        // Container code text is set for every item, so a recycled row always shows the current
        // item's code.
        viewHolder.field_containercode.setText(item.getContainerCode());
        return convertView;
    }

    /**
     * Holds the seven TextViews of one preparation detail row so that getView can write each field
     * through the holder.
     */
    public  final  class  ViewHolder {
        public TextView field_model = null;
        public TextView field_qty = null;
        public TextView field_productcode = null;
        public TextView field_qty_in_unit = null;
        public TextView field_productname = null;
        public TextView field_boxtype = null;
        public TextView field_containercode = null;
    }


}
