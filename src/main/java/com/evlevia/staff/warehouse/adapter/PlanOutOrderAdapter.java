/*
 * Binds PlanOutOrder items to list rows. getView reuses or inflates a row from the constructor's
 * layout and finds eight TextViews through a ViewHolder. It fills them with the take and plan
 * order numbers, factory and route, a piece count, customer and supplier names, and two timestamps
 * formatted by DateUtil. The status code then picks the row background, so a row's color follows
 * its order state rather than its position.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.warehouse.model.PlanOutOrder;

import java.util.List;

public class PlanOutOrderAdapter extends ArrayAdapter<PlanOutOrder> {
    /**
     * Layout resource id from the constructor. Each new row is inflated from it and must contain
     * all eight field ids used below.
     */
    private int mResourceId;
    public int selectPostion = 0;

    private Context context;

    /**
     * One row's cached TextViews. A null entry, from an id missing in the layout, would make the
     * matching setText throw.
     */
    public final class ViewHolder{
        public TextView field_takeno;
        public TextView field_planorderno;
        public TextView field_factoryno_route;
        public TextView field_piece;
        public TextView field_customername;
        public TextView field_departtime;
        public TextView field_suppliername;
        public TextView field_createdate;
    }

    public PlanOutOrderAdapter(Context context, int resource, List<PlanOutOrder> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The order shown in this row is taken from the backing list at the requested position.
        PlanOutOrder order = getItem(position);
        ViewHolder viewHolder;
        // No reused row, so one is inflated from mResourceId with no parent and its fields are
        // looked up.
        if(convertView == null){
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_takeno = (TextView)convertView.findViewById(R.id.field_takeno);
            viewHolder.field_planorderno = (TextView)convertView.findViewById(R.id.field_planorderno);
            viewHolder.field_factoryno_route = (TextView)convertView.findViewById(R.id.field_factoryno_route);
            viewHolder.field_piece = (TextView)convertView.findViewById(R.id.field_piece);
            viewHolder.field_customername = (TextView)convertView.findViewById(R.id.field_customername);
            viewHolder.field_departtime = (TextView)convertView.findViewById(R.id.field_departtime);
            viewHolder.field_suppliername = (TextView)convertView.findViewById(R.id.field_suppliername);
            viewHolder.field_createdate = (TextView)convertView.findViewById(R.id.field_createdate);
        }
        else{//已被初始化，则重复使用
            // A reused row's tag is checked for a holder. If it is null, the fields are found
            // again on the row, just as for a new one.
            viewHolder = (ViewHolder)convertView.getTag();
            if(viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_takeno = (TextView)convertView.findViewById(R.id.field_takeno);
                viewHolder.field_planorderno = (TextView)convertView.findViewById(R.id.field_planorderno);
                viewHolder.field_factoryno_route = (TextView)convertView.findViewById(R.id.field_factoryno_route);
                viewHolder.field_piece = (TextView)convertView.findViewById(R.id.field_piece);
                viewHolder.field_customername = (TextView)convertView.findViewById(R.id.field_customername);
                viewHolder.field_departtime = (TextView)convertView.findViewById(R.id.field_departtime);
                viewHolder.field_suppliername = (TextView)convertView.findViewById(R.id.field_suppliername);
                viewHolder.field_createdate = (TextView)convertView.findViewById(R.id.field_createdate);
            }
        }
        viewHolder.field_takeno.setText(order.getTakeNo());
        viewHolder.field_planorderno.setText(order.getPlanOrderNo());
        // Factory number with the route in parentheses, e.g. "F01" and "R2" give "F01(R2)". A null
        // from either getter is joined as the text null.
        viewHolder.field_factoryno_route.setText(order.getFactoryNo() + "(" + order.getRoute() + ")");
        // Pieces put on out orders over total pieces. For example, 5 and 20 give "5/20".
        viewHolder.field_piece.setText(String.valueOf(order.getPieceOutOrder()) + "/"
                + String.valueOf(order.getPiece()));
        viewHolder.field_customername.setText(order.getCustomerName());
        // Departure and creation times are both handed straight to DateUtil.format with the same
        // "yy/MM/dd HH:mm" pattern, so the two cells read alike.
        viewHolder.field_departtime.setText(DateUtil.format(order.getDepartTime(), "yy/MM/dd HH:mm"));
        viewHolder.field_suppliername.setText(order.getSupplierName());
        viewHolder.field_createdate.setText(DateUtil.format(order.getCreateDate(), "yy/MM/dd HH:mm"));
        // Status 2 is light green, 4 is red and 1 is yellow. Any other value, 0 included, is
        // white. The background is set on every call, so a reused row drops its previous item's
        // color.
        if(order.getStatus() == 2) {
            convertView.setBackgroundResource(R.color.lightgreen);
        }
        else if(order.getStatus() == 4) {
            convertView.setBackgroundResource(R.color.red);
        }
        else if(order.getStatus() == 1) {
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }
        else{
            convertView.setBackgroundResource(R.color.white);
        }
        return convertView;
    }
}
