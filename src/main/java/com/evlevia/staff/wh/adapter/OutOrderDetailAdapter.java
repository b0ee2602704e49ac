/*
 * Displays each OutOrderDetail line as a row with model, product code, product name, box type, the
 * getQtyInUint value, a scanned-over-total quantity and an optional container code. getView
 * inflates or reuses a row, collects its seven TextViews into a ViewHolder, and writes every
 * field. It then shows or hides the container code depending on whether that code is empty.
 * Nothing here changes the item; the adapter only reads from it.
 */
package com.evlevia.staff.wh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.StringUtils;
import com.evlevia.staff.wh.model.OutOrderDetail;

import java.util.List;

public class OutOrderDetailAdapter extends ArrayAdapter<OutOrderDetail> {
    private Context context;
    private int  mResourceId;
    public int selectPostion=0;

    /**
     * Keeps the row layout id for getView; the list goes to ArrayAdapter, which serves getItem for
     * each position.
     */
    public OutOrderDetailAdapter(Context context, int textViewResourceId, List<OutOrderDetail> objects) {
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
            // A recycled row is asked for a holder in its tag. If none is found, the seven
            // TextViews are looked up again with the same ids used after inflation.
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
        // Scanned count and total are joined with a slash, so qtyScan 3 and qty 10 show as "3/10".
        viewHolder.field_qty.setText(String.valueOf(item.getQtyScan()) +"/"+String.valueOf(item.getQty()));
        viewHolder.field_productcode.setText(item.getProductCode());
        // getQtyInUint is called under the exact name the model declares, and its value is shown
        // as plain text.
        viewHolder.field_qty_in_unit.setText(String.valueOf(item.getQtyInUint()));
        viewHolder.field_productname.setText(item.getProductName());
        viewHolder.field_boxtype.setText(item.getBoxType());
        // The container code view is hidden when StringUtils.isEmpty reports the code as empty,
        // and shown otherwise. Both branches set visibility because a recycled row may arrive
        // still hidden from an earlier item that had no code.
        if(StringUtils.isEmpty(item.getContainerCode())){
            viewHolder.field_containercode.setVisibility(View.GONE);
        }else{
            viewHolder.field_containercode.setVisibility(View.VISIBLE);
        }
        // The text is written even when the view is hidden, so the view always holds the current
        // item's value.
        viewHolder.field_containercode.setText(item.getContainerCode());
        return convertView;
    }

    /**
     * Holds the seven TextViews of one detail row, including the container code view whose
     * visibility getView toggles.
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
