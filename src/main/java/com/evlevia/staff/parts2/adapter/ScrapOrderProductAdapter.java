/*
 * Shows ScrapOrderProduct entries as list rows. getView reuses or inflates a row from the
 * constructor's layout id, then looks up five text views through a ViewHolder. It fills them with
 * model, scanned/total quantity, product code, packing summary and product name. It finally sets
 * the row background from the entry's status code.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.ScrapOrderProduct;

import java.util.List;

public class ScrapOrderProductAdapter extends ArrayAdapter<ScrapOrderProduct> {
    private int mResourceId;
    private Context context;
    public int selectPostion=0;

    /**
     * The layout id passed here is inflated by getView for every new row.
     */
    public ScrapOrderProductAdapter(Context context, int textViewResourceId, List<ScrapOrderProduct> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ScrapOrderProduct item = getItem(position);
        ViewHolder viewHolder=null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            convertView = mInflater.inflate(mResourceId, null);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_qty =   (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_productcode =   (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_packinfo =   (TextView) convertView.findViewById(R.id.field_packinfo);
            viewHolder.field_productname =   (TextView) convertView.findViewById(R.id.field_productname);
        } else {
            // A recycled row with no ViewHolder tag has its five views found again, so the setText
            // calls below never act on an empty holder.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_qty =   (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productcode =   (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
                viewHolder.field_productname =   (TextView) convertView.findViewById(R.id.field_productname);
            }
        }
        viewHolder.field_model.setText(item.getModel());
        // Scanned count over required count; for example, 4 and 6 give "4/6".
        viewHolder.field_qty.setText(String.valueOf(item.getQtyScan())+"/"+String.valueOf(item.getQty()));
        viewHolder.field_productcode.setText(item.getProductCode());
        // Per-unit quantity, unit and box type joined by slashes. For example, 12 gives "12/" +
        // unit + "/" + box type.
        viewHolder.field_packinfo.setText(String.valueOf(item.getQtyInUint())+"/"+item.getUnit()+"/"+item.getBoxType());
        viewHolder.field_productname.setText(item.getProductName());
        // Status 2 gives light green and status 3 gives yellow. This is the reverse of
        // ScrapOrderAdapter, where 3 is green. Any other status is white. Every branch sets a
        // colour, so recycled rows lose their old tint.
        if(item.getStatus()==2){
            convertView.setBackgroundResource(R.color.lightgreen);
        }
        else if(item.getStatus()==3){
            convertView.setBackgroundResource(R.color.yellow);
        }
        else{
            convertView.setBackgroundResource(R.color.white);
        }
        return convertView;
    }

    /**
     * Caches the five text views of one product row.
     */
    public final class ViewHolder {
        public TextView field_model;
        public TextView field_qty;
        public TextView field_packinfo;
        public TextView field_productcode;
        public TextView field_productname;
    }

}
