/*
 * Builds list rows for pick-plan detail items shown by client, tinting each row by how many of its
 * pieces have been scanned. Each row shows the consignee unit, person, phone and address, the
 * departure and destination, a scanned/total piece count and a pit number. getView either inflates
 * the layout given to the constructor or reuses a recycled row. It then fills a ViewHolder with
 * that row's TextViews and copies the item's fields into them.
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

public class CargoPickPlanDetailByClientAdapter extends ArrayAdapter<CargoPickPlanDetail> {

    public int selectPostion = 0;
    /**
     * Layout inflated for each new row, taken from the constructor's textViewResourceId. That
     * layout must contain every field_* view the holder looks up, or the later setText calls fail
     * on a null view.
     */
    private int mResourceId;
    private Context context;

    public CargoPickPlanDetailByClientAdapter(Context context, int textViewResourceId, List<CargoPickPlanDetail> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CargoPickPlanDetail order = getItem(position);

        ViewHolder viewHolder;
        // A null convertView means the list has no recycled row to offer, so a fresh one is
        // inflated and its eight views are looked up.
        if (convertView == null) {

            viewHolder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflated with a null parent, so nothing is attached here; the list attaches the view
            // that getView returns.
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_acceptunit = convertView.findViewById(R.id.field_acceptunit);

            viewHolder.field_piece = convertView.findViewById(R.id.field_piece);
            viewHolder.field_acceptpeople = convertView.findViewById(R.id.field_acceptpeople);
            viewHolder.field_accepttelephone = convertView.findViewById(R.id.field_accepttelephone);
            viewHolder.field_dep = convertView.findViewById(R.id.field_dep);
            viewHolder.field_dest = convertView.findViewById(R.id.field_dest);
            viewHolder.field_acceptaddress = convertView.findViewById(R.id.field_acceptaddress);
            viewHolder.field_pitnum = convertView.findViewById(R.id.field_pitnum);
        } else {

            // A recycled row reuses the holder stored as its tag. When the tag is null, the same
            // eight lookups are repeated on the recycled view.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {

                viewHolder = new ViewHolder();
                viewHolder.field_acceptunit = convertView.findViewById(R.id.field_acceptunit);
                viewHolder.field_piece = convertView.findViewById(R.id.field_piece);
                viewHolder.field_acceptpeople = convertView.findViewById(R.id.field_acceptpeople);
                viewHolder.field_accepttelephone = convertView.findViewById(R.id.field_accepttelephone);
                viewHolder.field_dep = convertView.findViewById(R.id.field_dep);
                viewHolder.field_dest = convertView.findViewById(R.id.field_dest);
                viewHolder.field_acceptaddress = convertView.findViewById(R.id.field_acceptaddress);
                viewHolder.field_pitnum = convertView.findViewById(R.id.field_pitnum);

            }
        }

        viewHolder.field_acceptunit.setText(order.getAcceptUnit());

        // Shown as scanned over total; for example, 3 scanned out of "5" displays "3/5".
        viewHolder.field_piece.setText(order.getScanPiece()+"/"+order.getPiece());
        viewHolder.field_acceptpeople.setText(order.getAcceptPeople());
        viewHolder.field_accepttelephone.setText(order.getAcceptCellphone());
        viewHolder.field_dep.setText(order.getDep());
        viewHolder.field_dest.setText(order.getDest());
        viewHolder.field_acceptaddress.setText(order.getAcceptAddress());
        viewHolder.field_pitnum.setText(String.valueOf(order.getPitNum()));

        // The piece count is parsed as an int, so a non-numeric value throws
        // NumberFormatException. With piece "5", 5 scanned gives light green, 3 gives light yellow
        // and 0 gives white.
        if (order.getScanPiece()==Integer.parseInt(order.getPiece()) ) {
            convertView.setBackgroundResource(R.color.lightgreen);
        }else if(order.getScanPiece()>0){
            convertView.setBackgroundResource(R.color.lightyellow);
        }
        else {
            // Every branch sets a colour, so a recycled row never keeps the tint of the item it
            // showed before.
            convertView.setBackgroundResource(R.color.white);
        }

        return convertView;
    }

    /**
     * Holds the eight TextViews of one row so a bind can reach them without searching the view
     * tree again.
     */
    public final class ViewHolder {


        public TextView field_acceptunit;
        public TextView field_piece;
        public TextView field_acceptpeople;
        public TextView field_accepttelephone;
        public TextView field_dep;
        public TextView field_dest;
        public TextView field_acceptaddress;
        public TextView field_pitnum;
    }

}
