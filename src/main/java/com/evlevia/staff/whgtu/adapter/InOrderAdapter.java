/*
 * Fills the rows of a list of Receipt records. Each row shows the supplier delivery number, order
 * number, actual receipt date and batch, and is coloured by the record's in-status. The layout id
 * passed at construction is inflated for new rows, and rows the list recycles are written over in
 * place. ViewHolder just bundles the four text views found by id.
 */
package com.evlevia.staff.whgtu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.whgtu.model.Receipt;

import java.util.List;

public class InOrderAdapter extends ArrayAdapter<Receipt> {
	/**
	 * Layout id for one row, also given to the ArrayAdapter constructor.
	 */
	private int mResourceId;
	private Context context;
    public int selectPostion = 0;

    public InOrderAdapter(Context context, int textViewResourceId, List<Receipt> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;	
       
    }


    public final class ViewHolder
    {
        public TextView field_supplierdeliveryno; // 送货单号
        public TextView field_orderno; // 进货单号
        public TextView field_orderdate; // 到货时间
        public TextView field_batch; // 批次
    }

    /**
     * Produces the row for position, inflating only when the list has no view to recycle.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
		Receipt order = getItem(position);
        // First use of this row slot: inflate the layout without a parent and look up the four
        // views.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_supplierdeliveryno = (TextView) convertView.findViewById(R.id.field_supplierdeliveryno);
            viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
            viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
            viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
        } else {
            // A recycled row is asked for a holder in its tag; if none is stored, the views are
            // found again by id before filling.
            viewHolder = (ViewHolder) convertView.getTag();
            if(viewHolder==null)
            {
                viewHolder = new ViewHolder();
                viewHolder.field_supplierdeliveryno = (TextView) convertView.findViewById(R.id.field_supplierdeliveryno);
                viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
                viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
                viewHolder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
            }
        }
        viewHolder.field_supplierdeliveryno.setText(order.getSupplierDeliveryNo());
        viewHolder.field_orderno.setText(order.getOrderNo());
        // The date shown is the actual receipt date, cut down by the pattern to month, day, hour
        // and minute with no year.
        viewHolder.field_orderdate.setText(DateUtil.format(order.getReceiptDateActual(),"MM月dd日 HH:mm"));
        viewHolder.field_batch.setText(order.getBatch());
        // Colour comes from the in-status rather than any other status: 3 is green, 2 yellow,
        // anything else (for example 1) white. All three branches set a background so recycled
        // rows lose their previous colour.
        if(order.getInStatus() == 3) 
		{
        	convertView.setBackgroundResource(R.color.lightgreen);
		}
		else if(order.getInStatus()==2) 
		{
			convertView.setBackgroundResource(R.color.listitem_yellow);
		}else
		{
			convertView.setBackgroundResource(R.color.white);
		}
      
        return convertView;
    }
}
