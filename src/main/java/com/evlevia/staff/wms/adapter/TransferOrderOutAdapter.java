/*
 * Lists TransferOrder records for the out side as rows with order number, order date, from-house
 * code and to-house code, with a background chosen by status. The steps match
 * TransferOrderInAdapter: inflate or reuse a row, look up four views through a ViewHolder, fill
 * them, then set the colour.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.wms.model.TransferOrder;

import java.util.List;

public class TransferOrderOutAdapter extends ArrayAdapter<TransferOrder> {
    private Context context;
    private int mResourceId;
    public int selectPostion = 0;

    public TransferOrderOutAdapter(Context context, int resource, List<TransferOrder> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        TransferOrder order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            // The layout must contain field_orderno, field_orderdate, field_fhousecode and
            // field_thousecode, or the later setText calls fail on a null view.
            viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
            viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
            viewHolder.field_fhousecode = (TextView) convertView.findViewById(R.id.field_fhousecode);
            viewHolder.field_thousecode = (TextView) convertView.findViewById(R.id.field_thousecode);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            if(viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
                viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
                viewHolder.field_fhousecode = (TextView) convertView.findViewById(R.id.field_fhousecode);
                viewHolder.field_thousecode = (TextView) convertView.findViewById(R.id.field_thousecode);
            }
        }

        viewHolder.field_orderno.setText(order.getOrderNo());
        // DateUtil formats the order date with a month-and-day pattern, leaving out the year.
        viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(),"MM月dd日"));
        viewHolder.field_thousecode.setText(order.getTHouseCode());
        viewHolder.field_fhousecode.setText(order.getFHouseCode());
        // Background by status: 4 is lightgreen, 2 is listitem_yellow, and anything else is white.
        // Each branch sets a colour so a recycled row never keeps the colour of a previous order;
        // for instance, status 2 and then status 0 on the same view goes from yellow to white.
        if(order.getStatus() == 4) {
            convertView.setBackgroundResource(R.color.lightgreen);
        }
        else if(order.getStatus() == 2) {
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }
        else {
            convertView.setBackgroundResource(R.color.white);
        }

        return convertView;
    }

    public final class ViewHolder {
        public TextView field_orderno;
        public TextView field_orderdate;
        public TextView field_fhousecode;
        public TextView field_thousecode;
    }
}
