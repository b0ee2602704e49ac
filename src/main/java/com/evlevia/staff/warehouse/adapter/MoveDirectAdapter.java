/*
 * Shows MoveDirect records as ListView rows listing goods code, two container codes, product code,
 * packing info and quantity. The ArrayAdapter superclass keeps the records. getView fetches the
 * record at the position, inflates a fresh row from the constructor's layout id or takes the
 * recycled row, resolves six TextViews into a ViewHolder and writes each value. Unlike
 * InOrderAdapter and MoveOrderAdapter, this adapter sets no background, so rows keep whatever
 * background the layout gives them.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.warehouse.model.MoveDirect;

import java.util.List;

/**
 * ListView的Adapter，用于装载显示作业单
 */
public class MoveDirectAdapter extends ArrayAdapter<MoveDirect> {

    public int selectPostion = 0;

    /**
     * Layout id for each row; it must contain TextViews for all six ids looked up in getView,
     * because they are cast and used without checks.
     */
    private int mResourceId;
    private Context context;

    // 界面组件绑定
    public final class ViewHolder {
        public TextView field_goodscode;
        public TextView field_fcontainercode;
        public TextView field_tcontainercode;
        public TextView field_productcode;
        public TextView field_packinfo;
        public TextView field_qty;
    }

    public MoveDirectAdapter(Context context, int textViewResourceId, List<MoveDirect> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MoveDirect order = getItem(position);
        View view;
        ViewHolder viewHolder;
        // No recycled row is available, so one is inflated and its views are looked up.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            view = mInflater.inflate(mResourceId, null);

            viewHolder.field_goodscode = (TextView) view.findViewById(R.id.field_goodscode);
            viewHolder.field_fcontainercode = (TextView) view.findViewById(R.id.field_fcontainercode);
            viewHolder.field_tcontainercode = (TextView) view.findViewById(R.id.field_tcontainercode);
            viewHolder.field_productcode = (TextView) view.findViewById(R.id.field_productcode);
            viewHolder.field_packinfo = (TextView) view.findViewById(R.id.field_packinfo);
            viewHolder.field_qty = (TextView) view.findViewById(R.id.field_qty);
        } else {
            // 重用view
            view = convertView;
            // 重新获取ViewHolder
            viewHolder = (ViewHolder) view.getTag();

            // A recycled row with no ViewHolder tag has its six TextViews looked up again before
            // binding.
            if (viewHolder == null) {
                viewHolder = new ViewHolder();

                viewHolder.field_goodscode = (TextView) view.findViewById(R.id.field_goodscode);
                viewHolder.field_fcontainercode = (TextView) view.findViewById(R.id.field_fcontainercode);
                viewHolder.field_tcontainercode = (TextView) view.findViewById(R.id.field_tcontainercode);
                viewHolder.field_productcode = (TextView) view.findViewById(R.id.field_productcode);
                viewHolder.field_packinfo = (TextView) view.findViewById(R.id.field_packinfo);
                viewHolder.field_qty = (TextView) view.findViewById(R.id.field_qty);
            }
        }

        // 赋值
        viewHolder.field_goodscode.setText(order.getGoodsCode());
        viewHolder.field_fcontainercode.setText(order.getFContainerCode());
        viewHolder.field_tcontainercode.setText(order.getTContainerCode());
        viewHolder.field_productcode.setText(order.getProductCode());
        // Packing info is qtyInUint, unit and box type joined with slashes, so 24, BOX and B give
        // "24/BOX/B".
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint())+"/"+order.getUnit() + "/" + order.getBoxType());
        // The int quantity is converted with String.valueOf because setText given an int would
        // look it up as a string resource id.
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));

        return view;
    }

}
