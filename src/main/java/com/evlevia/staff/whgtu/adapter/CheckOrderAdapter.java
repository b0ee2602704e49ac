/*
 * Supplies the rows of a list of CheckOrder records. For each position it takes the record from
 * the adapter's list and fills four text views with the container code, order number, formatted
 * order date and audit person. It then tints the whole row by the record's status. New rows are
 * inflated from the layout id given at construction, while rows the list hands back for recycling
 * are filled again in place; ViewHolder only groups the four text views for one fill.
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
import com.evlevia.staff.whgtu.model.CheckOrder;

import java.util.List;

public class CheckOrderAdapter extends ArrayAdapter<CheckOrder> {
	/**
	 * Layout id inflated for every new row; the same id is also passed to the ArrayAdapter
	 * constructor.
	 */
	private int mResourceId;
	private Context context;
    public int selectPostion = 0;

    public CheckOrderAdapter(Context context, int textViewResourceId, List<CheckOrder> objects) {
		super(context, textViewResourceId, objects);
		mResourceId = textViewResourceId;	
    }


    /**
     * Plain grouping of the row's text views, filled from findViewById each time a holder is
     * built.
     */
    public final class ViewHolder
    {
        public TextView field_containercode; // 容器代码
        public TextView field_orderno; // 验单号
        public TextView field_orderdate; // 验单日期
        public TextView field_auditperson;
    }

    /**
     * Returns the row for position, reusing convertView when the list supplies one so only new
     * rows cost an inflation.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
		CheckOrder order = getItem(position);
        // Nothing to recycle: inflate the row layout without a parent and look its four views up
        // by id.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
            viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
            viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
            viewHolder.field_auditperson = (TextView) convertView.findViewById(R.id.field_auditperson);
        } else {
            // A recycled row is first asked for a holder in its tag; when the tag holds none, the
            // views are found again by id so the fill below has a holder either way.
            viewHolder = (ViewHolder) convertView.getTag();
            if(viewHolder==null)
            {
                viewHolder = new ViewHolder();
                viewHolder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
                viewHolder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
                viewHolder.field_orderdate = (TextView) convertView.findViewById(R.id.field_orderdate);
                viewHolder.field_auditperson = (TextView) convertView.findViewById(R.id.field_auditperson);
            }
        }
        viewHolder.field_containercode.setText(order.getContainerCode());
        viewHolder.field_orderno.setText(order.getOrderNo());
        // The pattern asks for month, day, hour and minute, with the month and day characters
        // between them and no year.
        viewHolder.field_orderdate.setText(DateUtil.format(order.getOrderDate(),"MM月dd日 HH:mm"));
        viewHolder.field_auditperson.setText(order.getAuditPerson());
        // Every branch sets a background, because a recycled row still carries the colour of the
        // record it showed before. Status 3 is green, 2 is yellow, and any other value, for
        // example 1 or 0, is white.
        if(order.getStatus() == 3)
		{
        	convertView.setBackgroundResource(R.color.lightgreen);
		}else if(order.getStatus()==2)
		{
			convertView.setBackgroundResource(R.color.listitem_yellow);
		}else
		{
			convertView.setBackgroundResource(R.color.white);
		}
      
        return convertView;
    }
}
