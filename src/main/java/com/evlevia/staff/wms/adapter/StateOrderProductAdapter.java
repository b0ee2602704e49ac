/*
 * Presents each StateOrderProduct as a row of model, product code, product name, packing summary
 * and scanned-over-ordered quantity, colored by a numeric status. getView reuses a recycled row or
 * inflates the layout given to the constructor. It then rebinds every field, so nothing from an
 * earlier row remains.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.StateOrderProduct;

import java.util.List;

@SuppressWarnings("ALL")
public class StateOrderProductAdapter extends ArrayAdapter<StateOrderProduct> {
    private int mResourceId;
    private Context context;
    public int selectPostion = 0;// 默认选择第一项

    public StateOrderProductAdapter(Context context, int textViewResourceId, List<StateOrderProduct> objects) {
        super(context, textViewResourceId, objects);
        // Row layout inflated in getView. It must contain the five field ids looked up below, or
        // setText hits a null view.
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        StateOrderProduct order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // 注意这里，调用方法要用LayoutInflater.from(参数)。不能直接LayoutInflater
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);// null即可，无需再传其它参数
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
            viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
        } else {
            // A recycled row whose tag holds no holder gets its five views looked up again before
            // binding.
            viewHolder = ((ViewHolder) (convertView.getTag()));
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
                viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
            }
        }
        viewHolder.field_model.setText(order.getModel());
        // Scanned count, a slash, then ordered count: 4 scanned of 6 gives 4/6.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));
        viewHolder.field_productcode.setText(order.getProductCode());
        // Unit quantity, unit and box type are joined by slashes. Null text parts print as the
        // word null.
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint()) + "/" + order.getUnit() + "/" + order.getBoxType());
        viewHolder.field_productname.setText(order.getProductName());

        // Status 2 is light green and status 3 yellow, the reverse of the state order list, and
        // every other status is white. A color is set in all branches so recycled rows are always
        // repainted.
        if (order.getStatus() == 2)
            convertView.setBackgroundResource(R.color.lightgreen);
        else if (order.getStatus() == 3)
            convertView.setBackgroundResource(R.color.yellow);
        else
            convertView.setBackgroundResource(R.color.white);

        return convertView;
    }

    // 自定义视图
    public final class ViewHolder {

        public TextView field_model;
        public TextView field_qty;
        public TextView field_productcode;
        public TextView field_packinfo;
        public TextView field_productname;

    }
}
