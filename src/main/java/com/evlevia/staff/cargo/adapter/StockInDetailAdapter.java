/*
 * Lists receipt detail lines, each with a running number, a combined quantity, product codes and
 * attributes, a domestic-or-imported label, and one cell joining vehicle, load and speed. getView
 * reuses or inflates the constructor's layout, then fills a ViewHolder with the nine TextViews. It
 * then builds the derived texts from the ReceiptDetail and sets the background from the public,
 * 1-based selectPostion.
 */
package com.evlevia.staff.cargo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.cargo.model.ReceiptDetail;

import java.util.List;

public class StockInDetailAdapter extends ArrayAdapter<ReceiptDetail> {

    private int mResourceId;
    private Context context;

    /***
     * 被选中的数据
     */
    public int selectPostion = 0;

    public StockInDetailAdapter(Context context, int textViewResourceId,
                                List<ReceiptDetail> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ReceiptDetail order = getItem(position);
        ViewHolder viewHolder;

        // With no recycled row, a new row is inflated without a parent and its nine TextViews are
        // looked up into a fresh holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());

            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
            viewHolder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
            viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
            viewHolder.field_born = (TextView) convertView.findViewById(R.id.field_born);
            viewHolder.field_info = (TextView) convertView.findViewById(R.id.field_info);
        } else {

            // When a recycled row carries no holder in its tag, the nine lookups are repeated, so
            // the binding below never meets an unset field.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
                viewHolder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
                viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_born = (TextView) convertView.findViewById(R.id.field_born);
                viewHolder.field_info = (TextView) convertView.findViewById(R.id.field_info);
            }
        }

        // The row number starts at 1, so position 0 shows as 1.
        viewHolder.field_seqno.setText(String.valueOf(position + 1));
        // Scanned comes first, then qty, then delivery, separated by slashes: 3, 4 and 4 give
        // "3/4/4". This is the reverse of the dash-joined order used by the other receipt detail
        // adapters.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()) + "/" + String.valueOf(order.getQtyDelivery()));
        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_model.setText(order.getModel());
        viewHolder.field_brand.setText(order.getBrand());
        viewHolder.field_specs.setText(order.getSpecs());
        // A born value of 0 shows 国产, and every other value, not only 1, shows 进口.
        if (order.getBorn() == 0) {//国产
            viewHolder.field_born.setText("国产");
        } else {//0 国产 1进口
            viewHolder.field_born.setText("进口");
        }
        viewHolder.field_goodscode.setText(order.getGoodscode());
        // Each part is appended only when it is non-null, but both slashes are always added, so
        // the three positions stay fixed. A null figure, load index "91" and speed "V" give
        // "/91/V", and three nulls give "//".
        String info = "";
        if (order.getFigure() != null) {//车型
            info += order.getFigure();
        }
        info += "/";
        if (order.getLoadindex() != null) {//负荷
            info += order.getLoadindex();
        }
        info += "/";
        if (order.getSpeedlevel() != null) {//速度
            info += order.getSpeedlevel();
        }
        viewHolder.field_info.setText(info);

        // selectPostion counts from 1: a value of 2 marks position 1, and 0 marks none. The white
        // branch clears a highlight left on a recycled row.
        if (selectPostion == position + 1) {
            convertView.setBackgroundResource(R.color.lightgreen);
        } else {
            convertView.setBackgroundResource(R.color.white);
        }
        return convertView;
    }

    /**
     * Holds one row's nine TextViews so a reused row is rebound without searching its views.
     */
    public final class ViewHolder {
        /**
         * 序号
         */
        public TextView field_seqno;
        /**
         * 实收—送货—配送
         */
        public TextView field_qty;
        /**
         * 厂 商码
         */
        public TextView field_productcode;
        /**
         * 花纹
         */
        public TextView field_model;
        /**
         * 品牌
         */
        public TextView field_brand;
        /**
         * 规格
         */
        public TextView field_specs;
        /**
         * 国产 进口
         */
        public TextView field_born;
        /**
         * 车 型/负荷/速度
         */
        public TextView field_info;
        /**
         * 物 料 码
         */
        public TextView field_goodscode;
    }
}
