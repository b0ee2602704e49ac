/*
 * Renders each recall scan record as a list row showing barcode, recall date, part number, part
 * name and supplier, and colours the row by its out-scan value. getView inflates the constructor's
 * layout resource for a new row or reuses the recycled one. It looks up the five TextViews into a
 * ViewHolder, then sets the background and the text from the record at that position.
 */
package com.evlevia.staff.recall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.recall.model.RecallScan;

import java.util.List;

public class PartOutAdapter extends ArrayAdapter<RecallScan> {

    private Context context;
    private int mResourceId;
    public int selectPostion = 0;

    public PartOutAdapter(Context context, int resource, List<RecallScan> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecallScan order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_barcode = (TextView) convertView
                    .findViewById(R.id.field_barcode);
            viewHolder.field_recalldate = (TextView) convertView
                    .findViewById(R.id.field_recalldate);
            viewHolder.field_partnum = (TextView) convertView
                    .findViewById(R.id.field_partnum);
            viewHolder.field_partname = (TextView) convertView
                    .findViewById(R.id.field_partname);
            viewHolder.field_supplier = (TextView) convertView
                    .findViewById(R.id.field_supplier);
        } else {
            // For a recycled row the holder is read from its tag; if none is there, the five
            // lookups repeat so no holder field is left null before binding.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_barcode = (TextView) convertView
                        .findViewById(R.id.field_barcode);
                viewHolder.field_recalldate = (TextView) convertView
                        .findViewById(R.id.field_recalldate);
                viewHolder.field_partnum = (TextView) convertView
                        .findViewById(R.id.field_partnum);
                viewHolder.field_partname = (TextView) convertView
                        .findViewById(R.id.field_partname);
                viewHolder.field_supplier = (TextView) convertView
                        .findViewById(R.id.field_supplier);
            }
        }
        // Rows are recycled, so both outcomes set a colour: an out-scan value of 1 shows light
        // green and any other value shows yellow.
        if(order.getOutScan() == 1) {
            convertView.setBackgroundResource(R.color.lightgreen);
        } else
            convertView.setBackgroundResource(R.color.listitem_yellow);

        viewHolder.field_barcode.setText(order.getBarCode());
        // The recall date is displayed exactly as the record returns it, with no DateUtil
        // formatting.
        viewHolder.field_recalldate.setText(order.getRecallDate());
        viewHolder.field_partnum.setText(order.getPartNum());
        viewHolder.field_partname.setText(order.getPartName());
        // Supplier code and name are joined with a slash, so code A1 and name Bolts show as
        // A1/Bolts.
        viewHolder.field_supplier.setText(order.getSupplierCode() + "/" + order.getSupplierName());
        return convertView;
    }

    public final class ViewHolder {
        public TextView field_barcode;
        public TextView field_recalldate;
        public TextView field_partnum;
        public TextView field_partname;
        public TextView field_supplier;
    }
}
