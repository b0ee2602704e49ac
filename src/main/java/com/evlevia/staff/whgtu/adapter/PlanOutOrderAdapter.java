/*
 * Renders each PlanOutOrder as a list row and colours the row by status. The row shows take
 * number, plan order number, factory number with route, used-over-total pieces, customer and
 * supplier names, depart time and creation date. getView inflates or reuses the row, gathers eight
 * TextViews in a ViewHolder, fills all of them from the item, and then sets a background in every
 * case.
 */
package com.evlevia.staff.whgtu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.whgtu.model.PlanOutOrder;

import java.util.List;

public class PlanOutOrderAdapter extends ArrayAdapter<PlanOutOrder> {
    private Context context;
    /**
     * Layout resource kept for getView, which inflates it for rows the list cannot recycle.
     */
    private int mResourceId;
    public int selectPostion =0;
    public PlanOutOrderAdapter(Context context, int textViewResourceId,
                               List<PlanOutOrder> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlanOutOrder order = getItem(position);
        ViewHolder viewHolder;
        // With no row to recycle, a new one is inflated and all eight views are looked up.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_takeno= (TextView)convertView.findViewById(R.id.field_takeno);
            viewHolder.field_planorderno=(TextView)convertView.findViewById(R.id.field_planorderno);
            viewHolder.field_factoryno_route=(TextView)convertView.findViewById(R.id.field_factoryno_route);
            viewHolder.field_piece=(TextView)convertView.findViewById(R.id.field_piece);
            viewHolder.field_customername=(TextView)convertView.findViewById(R.id.field_customername);
            viewHolder.field_departtime=(TextView)convertView.findViewById(R.id.field_departtime);
            viewHolder.field_suppliername=(TextView)convertView.findViewById(R.id.field_suppliername);
            viewHolder.field_createdate=(TextView)convertView.findViewById(R.id.field_createdate);

        } else {
            // A reused row's holder is taken from its tag. When there is none, the eight views are
            // found again on that row.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {

                viewHolder = new ViewHolder();
                viewHolder.field_takeno= (TextView)convertView.findViewById(R.id.field_takeno);
                viewHolder.field_planorderno=(TextView)convertView.findViewById(R.id.field_planorderno);
                viewHolder.field_factoryno_route=(TextView)convertView.findViewById(R.id.field_factoryno_route);
                viewHolder.field_piece=(TextView)convertView.findViewById(R.id.field_piece);
                viewHolder.field_customername=(TextView)convertView.findViewById(R.id.field_customername);
                viewHolder.field_departtime=(TextView)convertView.findViewById(R.id.field_departtime);
                viewHolder.field_suppliername=(TextView)convertView.findViewById(R.id.field_suppliername);
                viewHolder.field_createdate=(TextView)convertView.findViewById(R.id.field_createdate);
            }
        }

        viewHolder.field_takeno.setText(order.getTakeNo());
        viewHolder.field_planorderno.setText(order.getPlanOrderNo());
        // Factory number and route are joined as number(route). For example, factory A7 on route 3
        // gives A7(3). Java string concatenation turns a null part into the text null.
        viewHolder.field_factoryno_route.setText(order.getFactoryNo()+"("+order.getRoute()+")");
        // Pieces used are shown against the total, joined by a slash. For example, 5 used of 20
        // displays as 5/20.
        viewHolder.field_piece.setText(String.valueOf(order.getPieceUsed())+"/"+String.valueOf(order.getPiece()));
        viewHolder.field_customername.setText(order.getCustomerName());
        // Both timestamps here use a pattern with a two-digit year, month, day, hour and minute.
        viewHolder.field_departtime.setText(DateUtil.format(order.getDepartTime(),"yy/MM/dd HH:mm"));
        viewHolder.field_suppliername.setText(order.getSupplierName());
        viewHolder.field_createdate.setText(DateUtil.format(order.getCreateDate(),"yy/MM/dd HH:mm"));

        // The status picks the row colour: 2 gives lightgreen, 4 gives red, 1 gives
        // listitem_yellow, and anything else, such as 0 or 3, gives white. The white fallback
        // resets a recycled row that showed another status.
        if (order.getStatus()==2) {
            convertView.setBackgroundResource(R.color.lightgreen);
        }else if (order.getStatus()==4) {
            convertView.setBackgroundResource(R.color.red);
        }else if(order.getStatus()==1){
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }else{
            convertView.setBackgroundResource(R.color.white);
        }
        return convertView;
    }

    /**
     * Holds the eight TextViews of one row, so getView can refill them by field.
     */
    public final class ViewHolder {
        public TextView field_takeno;

        public TextView field_planorderno;
        public TextView field_factoryno_route;
        public TextView field_piece;

        public TextView field_customername;
        public TextView field_departtime;
        public TextView field_suppliername;
        public TextView field_createdate;
    }
}
