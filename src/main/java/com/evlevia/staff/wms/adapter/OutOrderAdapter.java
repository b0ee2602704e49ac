/*
 * Binds each OutOrder in the list to one row built from the layout given to the constructor.
 * ArrayAdapter calls getView once per visible position. The method inflates a new row or takes the
 * one offered for reuse, collects its TextViews in a ViewHolder, fills them from the order, and
 * tints the row by order status. The layout must contain every field_ id the holder looks up.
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
import com.evlevia.staff.wms.model.OutOrder;

import java.util.List;

public class OutOrderAdapter extends ArrayAdapter<OutOrder> {

    /**
     * Layout resource inflated for each new row; it is the same id the constructor passes on to
     * ArrayAdapter.
     */
    private int mResourceId;
    public int selectPostion = 0;
    private Context context;

    public OutOrderAdapter(Context context, int textViewResourceId, List<OutOrder> orders) {
        super(context, textViewResourceId, orders);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Element at this position of the list handed to the constructor; its getters are called
        // below without a null check, so the list must not hold nulls.
        OutOrder order = getItem(position);

        OutOrderAdapter.ViewHolder viewHolder = null;
        // A null convertView means there is no row to recycle, so a fresh row is inflated and its
        // nine views are looked up once.
        if (convertView == null) {
            viewHolder = new OutOrderAdapter.ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(getContext());

            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_orderno = (TextView) convertView
                    .findViewById(R.id.field_orderno);
            viewHolder.field_qty = (TextView) convertView
                    .findViewById(R.id.field_qty);
            viewHolder.field_awbno = (TextView) convertView
                    .findViewById(R.id.field_awbno);
            viewHolder.field_pcs = (TextView) convertView
                    .findViewById(R.id.field_pcs);
            viewHolder.field_fdest = (TextView) convertView
                    .findViewById(R.id.field_fdest);
            viewHolder.field_orderdate = (TextView) convertView
                    .findViewById(R.id.field_orderdate);
            viewHolder.field_housecode = (TextView) convertView
                    .findViewById(R.id.field_housecode);
            viewHolder.field_toguestid = (TextView) convertView
                    .findViewById(R.id.field_toguestid);
            viewHolder.field_toguestinfo =(TextView) convertView
                    .findViewById(R.id.field_toguestinfo);

        } else {
            // A recycled row is expected to carry its holder as a tag. When it has none, the same
            // lookups run again on the reused view so the holder is complete before binding.
            viewHolder = (OutOrderAdapter.ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new OutOrderAdapter.ViewHolder();

                viewHolder.field_orderno = (TextView) convertView
                        .findViewById(R.id.field_orderno);
                viewHolder.field_qty = (TextView) convertView
                        .findViewById(R.id.field_qty);
                viewHolder.field_awbno = (TextView) convertView
                        .findViewById(R.id.field_awbno);
                viewHolder.field_pcs = (TextView) convertView
                        .findViewById(R.id.field_pcs);
                viewHolder.field_fdest = (TextView) convertView
                        .findViewById(R.id.field_fdest);
                viewHolder.field_orderdate = (TextView) convertView
                        .findViewById(R.id.field_orderdate);
                viewHolder.field_housecode = (TextView) convertView
                        .findViewById(R.id.field_housecode);
                viewHolder.field_toguestid = (TextView) convertView
                        .findViewById(R.id.field_toguestid);
                viewHolder.field_toguestinfo =(TextView) convertView
                        .findViewById(R.id.field_toguestinfo);


            }
        }

        viewHolder.field_orderno.setText(order.getOrderNo());
        // Three counts joined by slashes in the order box, out, total; e.g. qtyBox 3, qtyOut 5 and
        // qty 10 give "3/5/10".
        viewHolder.field_qty.setText(String.valueOf(order.getQtyBox()) + "/" + String.valueOf(order.getQtyOut()) + "/" + String.valueOf(order.getQty()));
        // Cleared on every bind so a recycled row does not keep text from the order it showed
        // before.
        viewHolder.field_pcs.setText("");
        viewHolder.field_awbno.setText(order.getAwbno());
        viewHolder.field_fdest.setText(order.getCity());
        // Shows month, day and time with Chinese month and day markers; the year is not shown.
        viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));

        viewHolder.field_housecode.setText(order.getHouseCode());
        viewHolder.field_toguestid.setText(order.getToGuestID());
        viewHolder.field_toguestinfo.setText(order.getToGuestNameShort());

        // Every branch sets a background, which matters because rows are reused. Status 3
        // (outbound finished) gives light green, status 2 (picking) gives yellow, and any other
        // value resets the row to white.
        if (order.getStatus() == 3) {
            convertView.setBackgroundResource(R.color.lightgreen);//已出库完成
        } else if (order.getStatus() == 2) {
            convertView.setBackgroundResource(R.color.listitem_yellow);//拣货中
        } else {
            convertView.setBackgroundResource(R.color.white);
        }
        return convertView;
    }

    /**
     * Caches one row's TextViews so binding writes to fields instead of searching the view tree
     * each time.
     */
    public final class ViewHolder {
        public TextView field_orderno;
        public TextView field_qty;
        public TextView field_awbno;
        public TextView field_pcs;
        public TextView field_fdest;
        public TextView field_orderdate;
        public TextView field_housecode;
        public TextView field_toguestid;
        public TextView field_toguestinfo;

    }
}
