/*
 * Binds each StateOrderDetail to a row showing goods code, scanned-over-ordered quantity, product
 * code, a packing summary, product name and container code. The row is colored by scan progress
 * rather than by a status code. Views come from a recycled row when one is available, otherwise
 * from the inflated constructor layout.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.StateOrderDetail;

import java.util.List;

@SuppressWarnings("ALL")
public class StateOrderDetailAdapter extends ArrayAdapter<StateOrderDetail> {
    private int mResourceId;
    private Context context;
    public int selectPostion = 0;// 默认选择第一项

    public StateOrderDetailAdapter(Context context, int textViewResourceId, List<StateOrderDetail> objects) {
        super(context, textViewResourceId, objects);
        // Row layout inflated in getView. It must contain the six field ids looked up below, or
        // the setText calls hit a null view.
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        StateOrderDetail order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // 注意这里，调用方法要用LayoutInflater.from(参数)。不能直接LayoutInflater
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);// null即可，无需再传其它参数
            viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
            viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
            viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
        } else {
            // A recycled row without a holder in its tag gets all six views looked up again, so
            // binding below always has a full holder.
            viewHolder = ((ViewHolder) (convertView.getTag()));
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
                viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
                viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);

            }
        }
        viewHolder.field_goodscode.setText(order.getGoodsCode());
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));
        viewHolder.field_productcode.setText(order.getProductCode());
        // Unit quantity, unit and box type are joined by slashes. A null unit or box type prints
        // as the word null.
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint()) + "/" + order.getUnit() + "/" + order.getBoxType());
        viewHolder.field_productname.setText(order.getProductName());
        viewHolder.field_containercode.setText(order.getContainerCode());

        // Scanned equal to ordered gives light green, any positive partial scan gives yellow, and
        // nothing scanned gives white. Equality is tested first, so a line ordered 0 and scanned 0
        // is green, and a line scanned 12 of 10 is yellow because it is unequal but positive. This
        // list uses R.color.yellow rather than listitem_yellow.
        if (order.getQtyScan() == order.getQty())
            convertView.setBackgroundResource(R.color.lightgreen);
        else if ( order.getQtyScan() > 0 )
            convertView.setBackgroundResource(R.color.yellow);
        else
            convertView.setBackgroundResource(R.color.white);

        return convertView;
    }

    // 自定义视图
    public final class ViewHolder {

        public TextView field_goodscode;
        public TextView field_qty;
        public TextView field_productcode;
        public TextView field_packinfo;
        public TextView field_productname;

        public TextView field_containercode;

    }
}
