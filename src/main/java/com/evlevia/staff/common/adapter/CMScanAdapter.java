/*
 * Binds a list of continuous-scan header records (CMScan) to list rows, inflating one row layout
 * per record. Each getView call reuses the recycled row when one is given and reaches its five
 * text views through a ViewHolder. It then fills them with the record's serial number, quantity,
 * document type, document number and formatted creation date. The layout passed to the constructor
 * must contain views with the ids field_sid, field_qty, field_stype, field_refno and
 * field_createdate, or the setText calls fail on a null view.
 */
package com.evlevia.staff.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.common.model.CMScan;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class CMScanAdapter extends ArrayAdapter<CMScan> {
    public int selectPostion = 0;
    private Context context;
    private int mResourceId;

    /**
     * textViewResourceId is kept as the whole row layout to inflate, not as the id of a single
     * text view inside one.
     */
    public CMScanAdapter(Context context, int textViewResourceId, List<CMScan> clsOrders) {
        super(context, textViewResourceId, clsOrders);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CMScan order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // With a null parent, layout parameters declared on the row layout's root are not
            // applied by the list.
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_sid = convertView.findViewById(R.id.field_sid);
            viewHolder.field_qty = convertView.findViewById(R.id.field_qty);
            viewHolder.field_stype = convertView.findViewById(R.id.field_stype);
            viewHolder.field_refno = convertView.findViewById(R.id.field_refno);
            viewHolder.field_createdate = convertView.findViewById(R.id.field_createdate);
        } else {
            // A recycled row whose tag holds no holder falls through to the lookups below, so its
            // views are found again by id.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_sid = convertView.findViewById(R.id.field_sid);
                viewHolder.field_qty = convertView.findViewById(R.id.field_qty);
                viewHolder.field_stype = convertView.findViewById(R.id.field_stype);
                viewHolder.field_refno = convertView.findViewById(R.id.field_refno);
                viewHolder.field_createdate = convertView.findViewById(R.id.field_createdate);
            }
        }
        viewHolder.field_sid.setText(order.getSID());
        // Qty is an int, so it goes through String.valueOf; passing the int straight to setText
        // would make it be read as a string resource id.
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));
        viewHolder.field_stype.setText(order.getSType());
        viewHolder.field_refno.setText(order.getRefNo());
        // CreateDate is stored as a String and handed to DateUtil.format with a year-month-day
        // hour:minute:second pattern for display.
        String strCreateDate = DateUtil.format(order.getCreateDate(), "yyyy-MM-dd HH:mm:ss");
        viewHolder.field_createdate.setText(strCreateDate);

        return convertView;
    }

    public final class ViewHolder {
        public TextView field_sid;
        public TextView field_qty;
        public TextView field_stype;
        public TextView field_refno;
        public TextView field_createdate;
    }
}
