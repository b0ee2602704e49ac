/*
 * Displays PlanOutOrder records as list rows showing take number, plan order number, factory
 * number with its route, a piece count, customer, supplier, departure time and creation date.
 * getView inflates or reuses a row, collects eight TextViews into a ViewHolder, and writes the
 * item's fields. It builds combined texts for the route and the piece count, formats both times
 * through DateUtil, and colors the row by status.
 */
package com.evlevia.staff.wh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.wh.model.PlanOutOrder;

import java.util.List;

public class PlanOutOrderAdapter extends ArrayAdapter<PlanOutOrder> {
    private Context context;
    private int  mResourceId;
    public int selectPostion=0;

    /**
     * The layout id is stored for getView to inflate; ArrayAdapter keeps the list and serves
     * getItem.
     */
    public PlanOutOrderAdapter(Context context, int textViewResourceId, List<PlanOutOrder> objects) {
        super(context, textViewResourceId, objects);
        mResourceId=textViewResourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        PlanOutOrder item = getItem(position);
        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder=new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            convertView = mInflater.inflate(mResourceId, null);
            viewHolder.field_takeno = (TextView) convertView.findViewById(R.id.field_takeno);
            viewHolder.field_planorderno = (TextView)convertView.findViewById(R.id.field_planorderno);
            viewHolder.field_factoryno_route = (TextView)convertView.findViewById(R.id.field_factoryno_route);
            viewHolder.field_piece = (TextView)convertView.findViewById(R.id.field_piece);
            viewHolder.field_customername = (TextView)convertView.findViewById(R.id.field_customername);
            viewHolder.field_departtime = (TextView)convertView.findViewById(R.id.field_departtime);
            viewHolder.field_suppliername = (TextView)convertView.findViewById(R.id.field_suppliername);
            viewHolder.field_createdate = (TextView)convertView.findViewById(R.id.field_createdate);

        } else {
            // A reused row gives back its holder through its tag. If the tag is empty, all eight
            // TextViews are looked up again by id.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder==null){
                viewHolder = new ViewHolder();
                viewHolder.field_takeno = (TextView) convertView.findViewById(R.id.field_takeno);
                viewHolder.field_planorderno = (TextView) convertView.findViewById(R.id.field_planorderno);
                viewHolder.field_factoryno_route = (TextView)convertView.findViewById(R.id.field_factoryno_route);
                viewHolder.field_piece = (TextView)convertView.findViewById(R.id.field_piece);
                viewHolder.field_customername = (TextView)convertView.findViewById(R.id.field_customername);
                viewHolder.field_departtime = (TextView)convertView.findViewById(R.id.field_departtime);
                viewHolder.field_suppliername = (TextView)convertView.findViewById(R.id.field_suppliername);
                viewHolder.field_createdate = (TextView)convertView.findViewById(R.id.field_createdate);

            }
        }
        viewHolder.field_takeno.setText(item.getTakeNo());
        viewHolder.field_planorderno.setText(item.getPlanOrderNo());
        // Factory number and route are joined as "factory(route)", so factory "A" with route "B"
        // shows as "A(B)".
        viewHolder.field_factoryno_route.setText(item.getFactoryNo()+"("+item.getRoute()+")");
        // Pieces already out and total pieces are joined with a slash, so getPieceOutOrder 5 and
        // getPiece 12 show as "5/12".
        viewHolder.field_piece.setText(String.valueOf(item.getPieceOutOrder()) +"/"+String.valueOf(item.getPiece()));
        viewHolder.field_customername.setText(item.getCustomerName());
        // Departure time and creation date both use a two-digit year, month, day, hour and minute
        // pattern through DateUtil.format.
        viewHolder.field_departtime.setText(DateUtil.format(item.getDepartTime(),"yy/MM/dd HH:mm"));
        viewHolder.field_suppliername.setText(item.getSupplierName());
        viewHolder.field_createdate.setText(DateUtil.format(item.getCreateDate(),"yy/MM/dd HH:mm"));

        // Each branch tests a different status value, so exactly one color applies: 2 gives light
        // green, 4 red, 1 yellow, and any other value white. White is set explicitly so a recycled
        // row loses the color of its previous plan.
        if(item.getStatus() == 2) {
            convertView.setBackgroundResource(R.color.lightgreen);
        } else  if(item.getStatus() == 4) {
            convertView.setBackgroundResource(R.color.red);
        } else  if(item.getStatus() == 1) {
            convertView.setBackgroundResource(R.color.listitem_yellow);
        } else  {
            convertView.setBackgroundResource(R.color.white);
        }

        return convertView;
    }

    /**
     * Holds the eight TextViews of one plan row so that getView writes to them through fields
     * after a single lookup.
     */
    public  final  class  ViewHolder {
        public TextView field_takeno = null;
        public TextView field_planorderno = null;
        public TextView field_factoryno_route = null;
        public TextView field_piece = null;
        public TextView field_customername = null;
        public TextView field_departtime = null;
        public TextView field_suppliername = null;
        public TextView field_createdate = null;
    }


}
