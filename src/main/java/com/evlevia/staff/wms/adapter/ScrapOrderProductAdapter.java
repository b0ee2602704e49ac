/*
 * Shows each ScrapOrderProduct as one ListView row with model, scanned-versus-total quantity,
 * product code, packing information and product name, and colors the row by its status code.
 * getView inflates the constructor's layout for a new row or reuses one passed in, and looks up
 * the five text views only when no ViewHolder is available.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.ScrapOrderProduct;

import java.util.List;

public class ScrapOrderProductAdapter extends ArrayAdapter<ScrapOrderProduct> {

    private int mResourceId;
    private Context context;
    public int selectPostion = 0;

    /**
     * 构造函数
     *
     * @param context    上下文环境
     * @param resourceId ListView的元素的id
     * @param listOrder  数据列表
     */
    public ScrapOrderProductAdapter(Context context, int resourceId, List<ScrapOrderProduct> listOrder) {
        super(context, resourceId, listOrder);
        this.mResourceId = resourceId;
    }

    /**
     * Views are looked up on a freshly inflated row, or on a reused row whose tag holds no
     * ViewHolder. Otherwise the tagged holder's views are filled directly.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        ScrapOrderProduct order = getItem(position);
        ViewHolder viewHolder;

        if (null == convertView) {
            viewHolder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(this.mResourceId, null);

            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
            viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();

                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
                viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);
            }

        }

        viewHolder.field_model.setText(order.getModel());
        // Scanned count over total, e.g. 5 scanned of 8 shows "5/8".
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));
        viewHolder.field_productcode.setText(order.getProductCode());
        // Quantity per unit, unit and box type joined by slashes, e.g. 10, "pcs" and "bag" give
        // "10/pcs/bag".
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint()) + "/" + order.getUnit() + "/" + order.getBoxType());
        viewHolder.field_productname.setText(order.getProductName());

        // Status 2 gives green, status 3 gives yellow from R.color.yellow, and any other status
        // gives white. This mapping differs from the scrap order list, where 3 is green and 2 is
        // yellow.
        if(order.getStatus() == 2){
            convertView.setBackgroundResource(R.color.lightgreen);
        }else{
            if(order.getStatus() == 3){
                convertView.setBackgroundResource(R.color.yellow);
            }else{
                convertView.setBackgroundResource(R.color.white);
            }
        }

        return convertView;
    }

    /**
     * Holds a row's five text views; getView reads it from the row's tag on reuse.
     */
    public final class ViewHolder {
        public TextView field_model;
        public TextView field_qty;
        public TextView field_productcode;
        public TextView field_packinfo;
        public TextView field_productname;
    }

}
