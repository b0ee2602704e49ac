/*
 * Shows PickOrderScanReadBox entries as list rows for a receipt box search. getView reuses or
 * inflates a row, finds five text views through a ViewHolder, and fills in goods code,
 * picked/delivery quantity, box number, product name and short guest name. The public showBoxNo
 * flag decides whether the box number or the product name is visible. The row colour reflects how
 * much has been picked.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.PickOrderScanReadBox;

import java.util.List;

public class SearchReceiptBoxAdapter extends ArrayAdapter<PickOrderScanReadBox> {
    private int mResourceId;
    private Context context;
    public int selectPostion=0;
    /**
     * Read on each getView call. After changing it, the caller must refresh the list, for example
     * with notifyDataSetChanged, before visible rows switch between box number and product name.
     */
    public boolean showBoxNo=false;


    /**
     * Keeps the layout id for getView's own inflation; the list itself is held by ArrayAdapter.
     */
    public SearchReceiptBoxAdapter(Context context, int textViewResourceId, List<PickOrderScanReadBox> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PickOrderScanReadBox item = getItem(position);
        ViewHolder viewHolder=null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            convertView = mInflater.inflate(mResourceId, null);
            viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
            viewHolder.field_qty =   (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_boxno =   (TextView) convertView.findViewById(R.id.field_boxno);
            viewHolder.field_productname =   (TextView) convertView.findViewById(R.id.field_productname);
            viewHolder.field_toguestnameshort =   (TextView) convertView.findViewById(R.id.field_toguestnameshort);

        } else {
            // A recycled row without a ViewHolder tag gets its views looked up again.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_qty =   (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_boxno =   (TextView) convertView.findViewById(R.id.field_boxno);
                viewHolder.field_productname =   (TextView) convertView.findViewById(R.id.field_productname);
                viewHolder.field_toguestnameshort =   (TextView) convertView.findViewById(R.id.field_toguestnameshort);

            }
        }
        viewHolder.field_goodscode.setText(item.getGoodsCode());
        // Picked over delivery quantity; for example, 3 picked of 8 shows "3/8".
        viewHolder.field_qty.setText(String.valueOf(item.getQtyPick())+"/"+String.valueOf(item.getQtyDelivery()));
        viewHolder.field_productname.setText(item.getProductName());
        // Both the box number and the product name are always filled in, so flipping showBoxNo
        // only needs a visibility change, not a rebind of the text.
        viewHolder.field_boxno.setText(item.getBoxNo());
        viewHolder.field_toguestnameshort.setText(item.getToGuestNameShort());


        // Either the box number or the product name is shown
        if(showBoxNo==true){
            viewHolder.field_boxno.setVisibility(View.VISIBLE);
            viewHolder.field_productname.setVisibility(View.GONE);
        }
        else{
            viewHolder.field_boxno.setVisibility(View.GONE);
            viewHolder.field_productname.setVisibility(View.VISIBLE);
        }
        // Equality is tested first, so 0 picked of 0 gives light green. Otherwise 0 picked gives
        // white, and any other count (for example 3 of 8, or more than the delivery quantity)
        // gives listitem_yellow.
        if(item.getQtyDelivery()==item.getQtyPick()){
            convertView.setBackgroundResource(R.color.lightgreen);
        }
        else if(item.getQtyPick()==0){
            convertView.setBackgroundResource(R.color.white);
        }
        else{
            convertView.setBackgroundResource(R.color.listitem_yellow);

        }
        return convertView;
    }

    /**
     * Caches the five text views of one box row.
     */
    public final class ViewHolder {
        public TextView field_goodscode;
        public TextView field_qty;
        public TextView field_boxno;
        public TextView field_productname;
        public TextView field_toguestnameshort;
    }

}
