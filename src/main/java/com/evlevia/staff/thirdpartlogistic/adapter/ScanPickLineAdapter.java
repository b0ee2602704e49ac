/*
 * Lists pick lines as rows showing each ScanPickLine's id, name and quantity, using the row layout
 * id given to the constructor. For each row, getView reuses or inflates the view, resolves its
 * text views through a ViewHolder and writes the three values. Unlike the collect adapters, it
 * applies no status colouring.
 */
package com.evlevia.staff.thirdpartlogistic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.thirdpartlogistic.model.ScanPickLine;

import java.util.List;

public class ScanPickLineAdapter extends ArrayAdapter<ScanPickLine> {

    private Context context;
    /**
     * Public position field starting at 0; getView does not read it, so it has no effect on how
     * rows are drawn.
     */
    public int selectPostion = 0;
    private int mResourceId;

    public ScanPickLineAdapter(Context context, int textViewResourceId, List<ScanPickLine> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        ScanPickLine order = getItem(position);
        // Without a recycled row, a new one is inflated from the stored layout id and its views
        // are found.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_lineid = (TextView) convertView.findViewById(R.id.field_lineid);
            viewHolder.field_linename = (TextView) convertView.findViewById(R.id.field_linename);
            viewHolder.field_lineqty = (TextView) convertView.findViewById(R.id.field_lineqty);
        } else {
            // A recycled row whose tag holds no ViewHolder gets a new holder filled by looking its
            // views up again.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_lineid = (TextView) convertView.findViewById(R.id.field_lineid);
                viewHolder.field_linename = (TextView) convertView.findViewById(R.id.field_linename);
                viewHolder.field_lineqty = (TextView) convertView.findViewById(R.id.field_lineqty);
            }
        }

        viewHolder.field_lineid.setText(order.getLineID());
        viewHolder.field_linename.setText(order.getLineName());
        // Quantity is converted with String.valueOf so a number is displayed as text rather than
        // passed to setText as a resource id.
        viewHolder.field_lineqty.setText(String.valueOf(order.getLineQty()));


        return convertView;
    }

    /**
     * Caches the three text views of one row between the lookup and the value assignments.
     */
    public final class ViewHolder {
        public TextView field_lineid;
        public TextView field_linename;
        public TextView field_lineqty;
    }
}
