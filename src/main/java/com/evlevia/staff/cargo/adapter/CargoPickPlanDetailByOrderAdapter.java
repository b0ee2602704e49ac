/*
 * Builds list rows for pick-plan detail items shown by order, tinting each row by a scan status
 * code. Each row shows the order number, piece count, goods code and container code. It also shows
 * a waybill line with its route and a consignee line with a phone number. getView inflates or
 * reuses a row, fills a ViewHolder with its six TextViews and copies the item's fields into them.
 */
package com.evlevia.staff.cargo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.cargo.model.CargoPickPlanDetail;

import java.util.List;

public class CargoPickPlanDetailByOrderAdapter extends ArrayAdapter<CargoPickPlanDetail> {

    public int selectPostion = 0;
    /**
     * Layout inflated for new rows, taken from the constructor argument; it must contain all six
     * field_* views used below.
     */
    private int mResourceId;
    private Context context;

    public CargoPickPlanDetailByOrderAdapter(Context context, int textViewResourceId, List<CargoPickPlanDetail> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CargoPickPlanDetail order = getItem(position);

        ViewHolder viewHolder;
        // No recycled row is available, so a new one is inflated with a null parent and its views
        // are looked up.
        if (convertView == null) {

            viewHolder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_orderno = convertView.findViewById(R.id.field_orderno);

            viewHolder.field_piece = convertView.findViewById(R.id.field_piece);
            viewHolder.field_goodscode = convertView.findViewById(R.id.field_goodscode);
            viewHolder.field_containercode = convertView.findViewById(R.id.field_containercode);
            viewHolder.field_awbnoinfo = convertView.findViewById(R.id.field_awbnoinfo);
            viewHolder.field_acceptinfo = convertView.findViewById(R.id.field_acceptinfo);
        } else {

            // A recycled row is expected to carry its holder as a tag; if the tag is null, the six
            // lookups are done again.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {

                viewHolder = new ViewHolder();
                viewHolder.field_orderno = convertView.findViewById(R.id.field_orderno);
                viewHolder.field_piece = convertView.findViewById(R.id.field_piece);
                viewHolder.field_goodscode = convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_containercode = convertView.findViewById(R.id.field_containercode);
                viewHolder.field_awbnoinfo = convertView.findViewById(R.id.field_awbnoinfo);
                viewHolder.field_acceptinfo = convertView.findViewById(R.id.field_acceptinfo);
            }
        }

        viewHolder.field_orderno.setText(order.getOrderNo());

        // String.valueOf turns the piece count into text, so setText receives a string rather than
        // a value that TextView would read as a resource ID.
        viewHolder.field_piece.setText(String.valueOf(order.getPiece()));
        viewHolder.field_goodscode.setText(order.getGoodsCode());
        viewHolder.field_containercode.setText(order.getContainerCode());
        // Waybill and route are joined into one string; for example, waybill W, departure A and
        // destination B display "W(A-B)".
        viewHolder.field_awbnoinfo.setText(order.getLogisAwbNo()+"("+order.getDep()+"-"+order.getDest()+")");
        // Consignee name with the phone in brackets; for example, name N and phone P display
        // "N(P)".
        viewHolder.field_acceptinfo.setText(order.getAcceptPeople()+"("+order.getAcceptCellphone()+")");

        // The status is compared as a string: "2" gives light green, "1" gives light yellow and
        // anything else gives white. A null status throws NullPointerException because equals is
        // called on it.
        if (order.getScanStatus().equals("2") ) {
            convertView.setBackgroundResource(R.color.lightgreen);
        }else if(order.getScanStatus().equals("1")){
            convertView.setBackgroundResource(R.color.lightyellow);
        }
        else {
            convertView.setBackgroundResource(R.color.white);
        }

        return convertView;
    }

    /**
     * Holds the six TextViews of one row between binds.
     */
    public final class ViewHolder {


        public TextView field_orderno;
        public TextView field_piece;
        public TextView field_goodscode;
        public TextView field_containercode;
        public TextView field_awbnoinfo;
        public TextView field_acceptinfo;
    }

}
