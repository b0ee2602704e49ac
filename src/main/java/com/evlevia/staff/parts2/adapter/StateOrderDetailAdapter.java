/*
 * Shows StateOrderDetail lines as list rows. getView reuses or inflates a row from the
 * constructor's layout id and finds six text views through a ViewHolder. It fills them with goods
 * code, scanned/total quantity, product code, packing summary, product name and container code. It
 * then colours the row by scan progress, comparing scanned against required quantity. No status
 * field is used for the colour.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.StateOrderDetail;

import java.util.List;

public class StateOrderDetailAdapter extends ArrayAdapter<StateOrderDetail> {
    private int mResourceId;
    private Context context;
    public int selectPostion=0;

    /**
     * Keeps the layout id so getView inflates the full detail layout for new rows.
     */
    public StateOrderDetailAdapter(Context context, int textViewResourceId, List<StateOrderDetail> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StateOrderDetail item = getItem(position);
        StateOrderDetailAdapter.ViewHolder viewHolder=null;
        if (convertView == null) {
            viewHolder = new StateOrderDetailAdapter.ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            convertView = mInflater.inflate(mResourceId, null);
            viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
            viewHolder.field_qty =   (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_productcode =   (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_packinfo =   (TextView) convertView.findViewById(R.id.field_packinfo);
            viewHolder.field_productname =   (TextView) convertView.findViewById(R.id.field_productname);
            viewHolder.field_containercode =   (TextView) convertView.findViewById(R.id.field_containercode);
        } else {
            // A recycled row carrying no ViewHolder tag has all six views looked up again before
            // binding.
            viewHolder = (StateOrderDetailAdapter.ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new StateOrderDetailAdapter.ViewHolder();
                viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_qty =   (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productcode =   (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
                viewHolder.field_productname =   (TextView) convertView.findViewById(R.id.field_productname);
                viewHolder.field_containercode =   (TextView) convertView.findViewById(R.id.field_containercode);
            }
        }
        viewHolder.field_goodscode.setText(item.getGoodsCode());
        // Scanned over required quantity; for example, 1 and 4 give "1/4".
        viewHolder.field_qty.setText(String.valueOf(item.getQtyScan())+"/"+String.valueOf(item.getQty()));
        viewHolder.field_productcode.setText(item.getProductCode());
        // Per-unit quantity, unit and box type joined with slashes. For example, 24 gives "24/" +
        // unit + "/" + box type. A null unit or box type appears as "null".
        viewHolder.field_packinfo.setText(String.valueOf(item.getQtyInUint())+"/"+item.getUnit()+"/"+item.getBoxType());
        viewHolder.field_productname.setText(item.getProductName());
        viewHolder.field_containercode.setText(item.getContainerCode());
        // Equality is checked first, so 0 of 0 is light green. With qty 4: 4 scanned is green, 1
        // is yellow, and 0 is white. Any non-equal count above zero, including more than qty, is
        // yellow.
        if(item.getQtyScan()==item.getQty()){
            convertView.setBackgroundResource(R.color.lightgreen);
        }
        else if(item.getQtyScan()>0){
            convertView.setBackgroundResource(R.color.yellow);
        }
        else{
            convertView.setBackgroundResource(R.color.white);
        }
        return convertView;
    }


    /**
     * Caches the six text views of one detail row.
     */
    public final class ViewHolder {
        public TextView field_goodscode;
        public TextView field_qty;
        public TextView field_packinfo;
        public TextView field_productcode;
        public TextView field_productname;
        public TextView field_containercode;
    }

}
