/*
 * Renders one row per ReceiptDetail record: model, product code, product name and box type, plus
 * the scanned, expected and delivered quantities. The three quantities are joined into one
 * slash-separated text, and the scanned count is also shown alone in a second view. Rows are
 * inflated from the construction-time layout id or refilled when the list recycles a view.
 * ViewHolder holds the six text views for one fill, and unlike the other list adapters here no
 * background colour is set.
 */
package com.evlevia.staff.whgtu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.whgtu.model.ReceiptDetail;

import java.util.List;

public class InOrderDetailAdapter extends ArrayAdapter<ReceiptDetail> {
	/**
	 * Row layout id, inflated for new rows and passed to ArrayAdapter.
	 */
	private int mResourceId;
	private Context context;
    public int selectPostion = 0;

    public InOrderDetailAdapter(Context context, int textViewResourceId, List<ReceiptDetail> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;	
    }


    /**
     * Six text views of one row, found by id whenever a holder is created.
     */
    public final class ViewHolder
    {
        public TextView field_model; // 机型
        public TextView field_qty; // 已扫/入库/到货数量
        public TextView field_productcode; // 商品代码
        public TextView field_qty_in_unit; // 已扫数量
        public TextView field_productname; // 商品名称
        public TextView field_boxtype; // 包装类型
    }

    /**
     * Fills the row for position from the record at that index of the adapter's list.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
		ReceiptDetail order = getItem(position);
        // No recycled view: inflate the layout with no parent and find the six views.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
            viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
            viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
            viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
            viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);
        } else {
            // Recycled rows are checked for a holder in the tag; with none, the six views are
            // looked up again so the writes below have targets.
            viewHolder = (ViewHolder) convertView.getTag();
            if(viewHolder==null)
            {
                viewHolder = new ViewHolder();
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
                viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
                viewHolder.field_boxtype = (TextView) convertView.findViewById(R.id.field_boxtype);
            }
        }
        viewHolder.field_model.setText(order.getModel());
        // Joins scanned, quantity and delivery quantity in that order; 5 scanned of 8 with 10
        // delivered reads "5/8/10".
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()) + "/" + String.valueOf(order.getQtyDelivery()));
        viewHolder.field_productcode.setText(order.getProductCode());
        // Scanned count repeated on its own.
        viewHolder.field_qty_in_unit.setText(String.valueOf(order.getQtyScan()));
        viewHolder.field_productname.setText(order.getProductName());
        viewHolder.field_boxtype.setText(order.getBoxType());
        
        // No background is set, so rows keep whatever background the layout gives them.
        return convertView;
    }
}
