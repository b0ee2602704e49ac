/*
 * Renders each ReceiptBox in a list as one row. getView reuses or inflates the row layout, then
 * fills in the goods code, the picked-over-ordered quantity and either the box number or the SKU,
 * and tints the row by pick progress. The public showBoxNo flag is read on every getView call, so
 * rows already on screen only switch after the list is redrawn.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.ReceiptBox;

import java.util.List;

@SuppressWarnings("ALL")
public class SearchReceiptBoxAdapter extends ArrayAdapter<ReceiptBox> {
    private int mResourceId;
    private Context context;
    /**
     * When true, rows show the box number and hide the product name view; when false it is the
     * reverse. Both texts are still set on every row.
     */
    public boolean showBoxNo = false;
    public int selectPostion = 0;// 默认选择第一项

    public SearchReceiptBoxAdapter(Context context, int textViewResourceId, List<ReceiptBox> objects) {
        super(context, textViewResourceId, objects);
        // Row layout that getView inflates. It must hold the four field ids looked up below, or
        // the setText calls hit a null view.
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ReceiptBox order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // 注意这里，调用方法要用LayoutInflater.from(参数)。不能直接LayoutInflater
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);// null即可，无需再传其它参数
            viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_boxno = (TextView) convertView.findViewById(R.id.field_boxno);
            viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
        } else {

            // A recycled row whose tag holds no holder falls through to a fresh lookup of the same
            // four views, so both paths leave every holder field set.
            viewHolder = ((ViewHolder) (convertView.getTag()));

            if (viewHolder == null) {
                viewHolder = new ViewHolder();

                viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_boxno = (TextView) convertView.findViewById(R.id.field_boxno);
                viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
            }
        }

        viewHolder.field_goodscode.setText(order.getGoodsCode());
        // Picked quantity, a slash, then ordered quantity: picked 3 of 10 shows as 3/10.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyPick()) + "/" + String.valueOf( order.getQty()));
        viewHolder.field_productname.setText(order.getSKU());
        viewHolder.field_boxno.setText(order.getBoxNo());

        if (showBoxNo) {
            viewHolder.field_boxno.setVisibility(View.VISIBLE);
            viewHolder.field_productname.setVisibility(View.GONE);
        } else {
            viewHolder.field_boxno.setVisibility(View.GONE);
            viewHolder.field_productname.setVisibility(View.VISIBLE);
        }

        // Fully picked rows (picked equals ordered) turn light green, rows with 0 picked turn
        // white, and anything in between turns yellow. Equality is tested first, so an order of 0
        // with 0 picked counts as complete and is green. Every branch sets a color, so a reused
        // row never keeps the previous box's background.
        if (order.getQty() == order.getQtyPick())
            convertView.setBackgroundResource(R.color.lightgreen);
        else if ( order.getQtyPick() == 0 )
            convertView.setBackgroundResource(R.color.white);
        else
            convertView.setBackgroundResource(R.color.listitem_yellow);

        return convertView;
    }

    // 自定义视图
    public final class ViewHolder {

        public TextView field_goodscode;
        public TextView field_qty;
        public TextView field_productname;
        public TextView field_boxno;

    }
}
