/*
 * Shows shipments as list rows with ten text fields: id, route, send date, count, vehicle, driver,
 * transport type, phone and a state label. Each row is also coloured by the shipment's state.
 * getView inflates the constructor's layout when no row is offered for reuse. On every call it
 * then finds all the text views and binds the shipment's values to them. The holder is filled anew
 * each time, so it only groups the views within a single call.
 */
package com.evlevia.staff.move.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.move.model.Shipping;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class ShippingAdapter extends ArrayAdapter<Shipping> {
    public int selectPostion=0;
    private Context context;
    private int mResourceId;


    public ShippingAdapter(Context context, int resourceId, List<Shipping> orders) {
        super(context, resourceId, orders);
        mResourceId = resourceId;
    }

    /* (non-Javadoc)
     * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Shipping order = getItem(position);

        ViewHolder viewHolder;
        // With no row to reuse, a new one is inflated; its views are found further down, for both
        // new and reused rows.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // A reused row whose tag holds no holder gets an empty one, which is filled just
            // below.
            if(viewHolder==null){
                viewHolder = new ViewHolder();

            }
        }

        // These lookups run on every call, new row or reused, so the holder always points at views
        // of the row being returned.
        viewHolder.field_shippingid = (TextView) convertView.findViewById(R.id.field_shippingid);

        viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
        viewHolder.field_sendtime = (TextView) convertView.findViewById(R.id.field_sendtime);
        viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
        viewHolder.field_carnumber = (TextView) convertView.findViewById(R.id.field_carnumber);
        viewHolder.field_fdep = (TextView) convertView.findViewById(R.id.field_fdep);
        viewHolder.field_drivername = (TextView) convertView.findViewById(R.id.field_drivername);
        viewHolder.field_transport = (TextView) convertView.findViewById(R.id.field_transport);
        viewHolder.field_driverphone= (TextView) convertView.findViewById(R.id.field_driverphone);

        viewHolder.field_state= (TextView) convertView.findViewById(R.id.field_state);

        viewHolder.field_shippingid.setText(order.getShippingID());
        viewHolder.field_qty.setText(String.valueOf(order.getPcs()));
        viewHolder.field_fdest.setText(order.getFdest());
        // The send time is parsed by DateUtil's single-argument formatDate and shown as month and
        // day only.
        viewHolder.field_sendtime.setText(DateUtil.format(DateUtil.formatDate(order.getSendTime()),"MM月dd日"));
        viewHolder.field_carnumber.setText(order.getCarNumber());
        // field_fdep is filled from getFcity.
        viewHolder.field_fdep.setText(order.getFcity());
        viewHolder.field_drivername.setText(order.getDriver());
        viewHolder.field_transport.setText(order.getDType());
        viewHolder.field_driverphone.setText(order.getDPhone());

        // Both the label and the background are set in each branch, so a reused row never keeps a
        // previous shipment's state. States 1 to 4 each have their own label. State 1 and every
        // unmatched value, 0 included, share the white background but differ in label.
        if(order.getState()==1){

            viewHolder.field_state.setText("已发运");//已发运
            convertView.setBackgroundResource(R.color.white);

        }else if (order.getState()==2){
            viewHolder.field_state.setText("已到达");//已到达
            convertView.setBackgroundResource(R.color.steelblue);
        }else if(order.getState()==3){
            viewHolder.field_state.setText("已发车");//已发车
            convertView.setBackgroundResource(R.color.lightgreen);
        }else if(order.getState()==4){
            viewHolder.field_state.setText("留货");//留货
            convertView.setBackgroundResource(R.color.yellow);
        }else {
            viewHolder.field_state.setText("未发运");
            convertView.setBackgroundResource(R.color.white);
        }
        return convertView;

    }



    public final class ViewHolder{

        public TextView field_shippingid;

        public TextView field_fdest;
        public TextView field_sendtime;
        public TextView field_qty;

        public TextView field_carnumber;

        public TextView field_fdep;

        public TextView field_drivername;
        public TextView field_transport;
        public TextView field_driverphone;
        public TextView field_state;


    }
}
