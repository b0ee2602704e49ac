/*
 * Shows outsourcing scan records in a list, one row per OutSourceScan, with its SID, scanned over
 * total quantity, reference number and creation time. Each row is tinted by scan progress.
 * ArrayAdapter supplies the items and the count from the constructor's list, and getView binds one
 * item into the row layout given as resourceId.
 */
package com.evlevia.staff.outsource.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.outsource.model.OutSourceScan;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class OutSourceScanAdapter extends ArrayAdapter<OutSourceScan> {
    private int mResourceId; // ItemView资源ID
    private Context context;
    public int selectPostion = 0;

    public OutSourceScanAdapter(Context context, int resourceId, List<OutSourceScan> orders) {
        super(context, resourceId, orders);
        mResourceId = resourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        OutSourceScan order = getItem(position); // 获取当前项的Order实例

        // With no row to recycle, a new one is inflated from mResourceId with no parent. Otherwise
        // the holder is read from the row's tag, or made fresh when the tag is empty.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater lif = LayoutInflater.from(getContext());
            convertView = lif.inflate(mResourceId, null);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
            }
        }

        // The views are looked up on every call, so a freshly made holder is filled the same way
        // as a recycled one.
        viewHolder.field_sid = (TextView) convertView.findViewById(R.id.field_sid);
        viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
        viewHolder.field_refno = (TextView) convertView.findViewById(R.id.field_refno);
        viewHolder.field_createdate = (TextView) convertView.findViewById(R.id.field_createdate);

        viewHolder.field_sid.setText(order.getSID());
        // Shows scanned over total, e.g. 4 scanned of 10 gives "4/10". String.valueOf keeps
        // setText from treating a bare int as a resource id.
        viewHolder.field_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));
        viewHolder.field_refno.setText(order.getRefNo());
        viewHolder.field_createdate.setText(DateUtil.format(order.getCreateDate(), "MM-dd HH:mm"));

        //颜色标识扫描进度：未扫、已扫完、部分已扫
        if (order.getQtyScan() == 0) {
            // Every branch sets a background, so a recycled row never keeps the previous item's
            // colour. For example, 0 of 10 is white, 10 of 10 is lightgreen and 4 of 10 is
            // listitem_yellow.
            convertView.setBackgroundResource(R.color.white);
        } else if (order.getQty() == order.getQtyScan()) {
            convertView.setBackgroundResource(R.color.lightgreen);
        } else {
            convertView.setBackgroundResource(R.color.listitem_yellow);
        }
        return convertView;
    }

    public final class ViewHolder {
        public TextView field_sid;
        public TextView field_qty; //已扫数量/数量
        public TextView field_refno; //参考号
        public TextView field_createdate; //创建日期
    }

}
