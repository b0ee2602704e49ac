/*
 * Shows WMSBarcodeHistory records as list rows. getView inflates the row layout passed to the
 * constructor, finds six TextViews by id and fills them from the record at that position,
 * formatting the create date and joining the house and container codes into one field.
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
import com.evlevia.staff.wms.model.WMSBarcodeHistory;

import java.util.List;

/**
 * 列表数据
 */

public class WmsBarcodeHistoryAdapter extends ArrayAdapter<WMSBarcodeHistory> {
    public int selectPostion = 0;
    private int mResourceId;
    private Context context;

    /**
     * mResourceId keeps the row layout for getView, and that layout must hold all six field_ ids
     * used below, or setText is called on a null view.
     */
    public WmsBarcodeHistoryAdapter(Context context, int textViewResourceId, List<WMSBarcodeHistory> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WMSBarcodeHistory order = getItem(position);
        ViewHolder viewHolder;
        // With no recycled row a new one is inflated; a recycled row keeps its widgets and only
        // gets new text.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
        } else {
            //从缓存中获取到viewHodler
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
            }
        }
        //获取到控件
        viewHolder.field_actiontype = (TextView) convertView.findViewById(R.id.field_actiontype);
        viewHolder.field_createdate = (TextView) convertView.findViewById(R.id.field_createdate);
        viewHolder.field_actionbillno = (TextView) convertView.findViewById(R.id.field_actionbillno);
        viewHolder.field_createby = (TextView) convertView.findViewById(R.id.field_createby);
        viewHolder.field_bussiness = (TextView) convertView.findViewById(R.id.field_bussiness);
        viewHolder.field_container = (TextView) convertView.findViewById(R.id.field_container);
        viewHolder.field_actiontype.setText(order.getActionType());
        // The create date goes through DateUtil.formatDate and then DateUtil.format with the
        // pattern MM-dd HH:mm, which has no year.
        viewHolder.field_createdate.setText(DateUtil.format(DateUtil.formatDate(order.getCreateDate()), "MM-dd HH:mm"));
        viewHolder.field_actionbillno.setText(order.getActionBillNo());
        viewHolder.field_createby.setText(order.getCreateBy());
        // String.valueOf hands setText text, because a plain int given to setText would be read as
        // a string resource id.
        viewHolder.field_bussiness.setText(String.valueOf(order.getBusinessID()));
        // House and container codes share one field, so house H1 and container C2 show as H1/C2.
        viewHolder.field_container.setText(order.getHouseCode() + "/" + order.getContainerCode());
        return convertView;
    }

    //view里面的子控件
    public final class ViewHolder {
        public TextView field_actiontype;
        public TextView field_createdate;
        public TextView field_actionbillno;
        public TextView field_createby;
        public TextView field_bussiness;
        public TextView field_container;
    }
}
