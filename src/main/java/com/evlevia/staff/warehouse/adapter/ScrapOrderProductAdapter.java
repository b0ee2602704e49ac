/*
 * Feeds a list view with one row per scrap order product, showing model, scan progress, product
 * code, pack info and name, and tints the row by the item's status. getView inflates the
 * constructor's layout or reuses the row the list recycles, and resolves its text views through a
 * ViewHolder. It rewrites every field and the background on each call, so recycled rows show only
 * the current item.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.warehouse.model.ScrapOrderProduct;

import java.util.List;

public class ScrapOrderProductAdapter extends ArrayAdapter<ScrapOrderProduct> {
    private Context context;
    private int mResourceId;

    public int selectPostion = 0;
    /**
     * textViewResourceId is the whole row layout that getView inflates, not a single text view id.
     */
    public ScrapOrderProductAdapter(Context context, int textViewResourceId,
                                            List<ScrapOrderProduct> objects) {
        super(context, textViewResourceId, objects);
        this.mResourceId = textViewResourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ScrapOrderProduct order = getItem(position);

        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            //inflate一个布局并传递给view
            view = mInflater.inflate(mResourceId, null);
            //把viewHolder中的相应控件与view中相应id对应
            viewHolder.field_model = (TextView) view.findViewById(R.id.field_model);
            viewHolder.field_qty = (TextView) view.findViewById(R.id.field_qty);
            viewHolder.field_productcode = (TextView) view.findViewById(R.id.field_productcode);
            viewHolder.field_packinfo = (TextView) view.findViewById(R.id.field_packinfo);
            viewHolder.field_productname = (TextView) view.findViewById(R.id.field_productname);
        } else {
            //如果缓存中有View，则直接取出ViewHolder中的View
            view = convertView;//为了更容易理解，这里view仅代表convertView
            // Recycled rows are reused; without a ViewHolder tag the five text views are found
            // again so the writes below have targets.
            viewHolder = (ViewHolder) view.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_model = (TextView) view.findViewById(R.id.field_model);
                viewHolder.field_qty = (TextView) view.findViewById(R.id.field_qty);
                viewHolder.field_productcode = (TextView) view.findViewById(R.id.field_productcode);
                viewHolder.field_packinfo = (TextView) view.findViewById(R.id.field_packinfo);
                viewHolder.field_productname = (TextView) view.findViewById(R.id.field_productname);
            }

        }
        viewHolder.field_model.setText(order.getModel());
        // Scanned over expected, e.g. 7 of 10 shows "7/10"; the colour below does not depend on
        // these counts.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));
        viewHolder.field_productcode.setText(order.getProductCode());
        // Pieces per unit, unit and box type joined by slashes, e.g. 24, box and B give
        // "24/box/B".
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInUint()) + "/" + order.getUnit() + "/" + order.getBoxType());
        viewHolder.field_productname.setText(order.getProductName());

        // Colour comes only from the status code: 2 gives light green, 3 yellow, and any other
        // value white, so a row with status 0 stays white whatever its scan count.
        if(order.getStatus()==2){
            view.setBackgroundResource(R.color.lightgreen);
        }else if(order.getStatus()==3){
            view.setBackgroundResource(R.color.yellow);
        }else{
            view.setBackgroundResource(R.color.white);
        }
        return view;

    }


    /**
     * Holds the five text views of one row for getView to fill.
     */
    public final class ViewHolder {
        public TextView field_model;
        public TextView field_qty;
        public TextView field_productcode;
        public TextView field_packinfo;
        public TextView field_productname;

    }
}
