/*
 * Shows the scanned boxes of a shipment as list rows with a running number, the full box number
 * and its last four characters. Rows for entries marked deleted are coloured orange. getView
 * inflates the constructor's layout when no row is offered for reuse. On every call it then finds
 * the three text views and binds them.
 */
package com.evlevia.staff.move.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.move.model.ShippingScanDetail;

import java.util.List;

public class ShippingScanAdapter extends ArrayAdapter<ShippingScanDetail> {
    public int selectPostion=0;
    private Context context;
    private int mResourceId;


    public ShippingScanAdapter(Context context, int resourceId, List<ShippingScanDetail> orders) {
        super(context, resourceId, orders);
        mResourceId = resourceId;
    }

    /* (non-Javadoc)
     * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShippingScanDetail order = getItem(position);

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            if(viewHolder==null){
                viewHolder = new ViewHolder();

            }
        }


        // The views are looked up on each call, so they are found whether the holder was new or
        // reused.
        viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
        viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
        viewHolder.field_boxno4 = (TextView) convertView.findViewById(R.id.field_boxno4);


        // The row number comes from the list position plus one, so the first row shows 1 whatever
        // the item's own data says.
        viewHolder.field_seqno.setText(String.valueOf(position+1));
        // The last four characters of the box number are shown, so "AB123456"
        // gives "3456". A shorter value is shown whole, and a null one shows nothing.
        String boxNo = order.getBoxNo();
        // The full box number goes in the barcode field.
        viewHolder.field_barcode.setText(boxNo);
        // 显示箱号后四位
        viewHolder.field_boxno4.setText(boxNo == null ? "" : boxNo.substring(Math.max(0, boxNo.length()-4)));

        // The background is reset on each bind, so a reused row drops the orange of a deleted
        // entry it showed before.
        if(order.isDelete()){

            convertView.setBackgroundResource(R.color.orange);

        }else{

            convertView.setBackgroundResource(R.color.white);
        }

        return convertView;

    }



    public final class ViewHolder{

        public TextView field_barcode;
        public TextView field_boxno4;

        public TextView field_seqno;




    }
}
