/*
 * Shows each ScrapOrderDetail as one ListView row with goods code, scanned-versus-total quantity,
 * product code, packing information, product name and container code. getView inflates the
 * constructor's layout for a new row or reuses one passed in, looking up the six text views only
 * when no ViewHolder is available. It then colors the row by scanning progress.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.ScrapOrderDetail;

import java.util.List;

public class ScrapOrderDetailAdapter extends ArrayAdapter<ScrapOrderDetail> {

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
    public ScrapOrderDetailAdapter(Context context, int resourceId, List<ScrapOrderDetail> listOrder) {
        super(context, resourceId, listOrder);
        this.mResourceId = resourceId;
    }

    /**
     * Views are looked up on a freshly inflated row, or on a reused row whose tag holds no
     * ViewHolder. Otherwise the tagged holder's views are filled directly.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        ScrapOrderDetail order = getItem(position);
        ViewHolder viewHolder;

        if (null == convertView) {
            viewHolder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(this.mResourceId, null);

            viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
            viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
            viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();

                viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
                viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);
                viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
            }
        }

        viewHolder.field_goodscode.setText(order.getGoodsCode());
        // Scanned count over total, e.g. 2 scanned of 6 shows "2/6".
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));
        viewHolder.field_productcode.setText(order.getProductCode());
        // Quantity per unit, unit and box type joined by slashes, e.g. 24, "pcs" and "carton" give
        // "24/pcs/carton".
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint()) + "/" + order.getUnit() + "/" + order.getBoxType());
        viewHolder.field_productname.setText(order.getProductName());
        viewHolder.field_containercode.setText(order.getContainerCode());

        // Green when the scanned count equals the total, and otherwise yellow once anything is
        // scanned, using R.color.yellow rather than the listitem_yellow of the receipt and sales
        // lists. With a total of 6, 6 gives green, 2 gives yellow and 0 gives white; a count above
        // 6 is also yellow because it is positive and unequal.
        if(order.getQtyScan() == order.getQty()){
            convertView.setBackgroundResource(R.color.lightgreen);
        }else{
            if(order.getQtyScan() > 0){
                convertView.setBackgroundResource(R.color.yellow);
            }else{
                convertView.setBackgroundResource(R.color.white);
            }
        }

        return convertView;
    }

    /**
     * Holds a row's six text views; getView reads it from the row's tag on reuse.
     */
    public final class ViewHolder {
        public TextView field_goodscode;
        public TextView field_qty;
        public TextView field_productcode;
        public TextView field_packinfo;
        public TextView field_productname;
        public TextView field_containercode;
    }

}
