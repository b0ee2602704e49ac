/*
 * Feeds a list view with one row per scrap order detail, filling six text fields from the item and
 * tinting the row by scan progress. getView either inflates the row layout given to the
 * constructor or takes the recycled row the list hands back. It looks up the text views through a
 * ViewHolder, then writes all six texts and the background on every call, so a recycled row shows
 * only the current item's values.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.warehouse.model.ScrapOrderDetail;

import java.util.List;

public class ScrapOrderDetailAdapter extends ArrayAdapter<ScrapOrderDetail> {
    private Context context;
    private int mResourceId;

    public int selectPostion = 0;


    /**
     * The layout id is kept in mResourceId because getView inflates it itself rather than using
     * the base class's default row.
     */
    public ScrapOrderDetailAdapter(Context context, int textViewResourceId,
                                   List<ScrapOrderDetail> objects) {
        super(context, textViewResourceId, objects);
        this.mResourceId = textViewResourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ScrapOrderDetail order = getItem(position);

        ViewHolder viewHolder;

        // A null convertView means the list has no row to recycle, so a fresh layout is inflated;
        // passing no parent leaves it detached until the list attaches it.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            //inflate一个布局并传递给view
            view = mInflater.inflate(mResourceId, null);
            //把viewHolder中的相应控件与view中相应id对应
            viewHolder.field_goodscode = (TextView) view.findViewById(R.id.field_goodscode);
            viewHolder.field_qty = (TextView) view.findViewById(R.id.field_qty);
            viewHolder.field_productcode = (TextView) view.findViewById(R.id.field_productcode);
            viewHolder.field_packinfo = (TextView) view.findViewById(R.id.field_packinfo);
            viewHolder.field_productname = (TextView) view.findViewById(R.id.field_productname);
            viewHolder.field_containercode = (TextView) view.findViewById(R.id.field_containercode);
        } else {
            //如果缓存中有View，则直接取出ViewHolder中的View
            view = convertView;//为了更容易理解，这里view仅代表convertView
            // A recycled row is reused as is; if it carries no ViewHolder tag, the text views are
            // looked up again below so the same fields can be written.
            viewHolder = (ViewHolder) view.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_goodscode = (TextView) view.findViewById(R.id.field_goodscode);
                viewHolder.field_qty = (TextView) view.findViewById(R.id.field_qty);
                viewHolder.field_productcode = (TextView) view.findViewById(R.id.field_productcode);
                viewHolder.field_packinfo = (TextView) view.findViewById(R.id.field_packinfo);
                viewHolder.field_productname = (TextView) view.findViewById(R.id.field_productname);
                viewHolder.field_containercode = (TextView) view.findViewById(R.id.field_containercode);
            }

        }
        viewHolder.field_goodscode.setText(order.getGoodsCode());
        // Shows scanned over expected, e.g. qtyScan 3 and qty 5 give "3/5".
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));
        viewHolder.field_productcode.setText(order.getProductCode());
        // Joins pieces per unit, unit and box type with slashes, e.g. 12, pcs and A give
        // "12/pcs/A"; a null unit or box type is printed as "null" by string concatenation.
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint()) + "/" + order.getUnit() + "/" + order.getBoxType());
        viewHolder.field_productname.setText(order.getProductName());
        viewHolder.field_containercode.setText(order.getContainerCode());
        // Full match is tested first: 5/5 is light green, 3/5 or an overscan like 6/5 is yellow,
        // and 0/5 is white; with qty 0 and nothing scanned the first test matches, so that row is
        // light green too.
        if (order.getQtyScan() == order.getQty()) {
            view.setBackgroundResource(R.color.lightgreen);
        } else if (order.getQtyScan() > 0) {
            view.setBackgroundResource(R.color.yellow);
        } else {
            view.setBackgroundResource(R.color.white);
        }
        return view;

    }


    /**
     * Caches the six text views of one row so getView can fill them without naming each id again.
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
