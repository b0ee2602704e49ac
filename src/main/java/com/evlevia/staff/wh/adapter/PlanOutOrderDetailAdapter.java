/*
 * Displays PlanOutOrderDetail lines as rows with model, product code, product name, box type, the
 * getQtyInUint value and a three-part piece count. getView inflates or reuses a row, collects six
 * TextViews into a ViewHolder, and writes every field. No background or visibility is changed, so
 * rows differ only in their text.
 */
package com.evlevia.staff.wh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wh.model.PlanOutOrderDetail;

import java.util.List;

public class PlanOutOrderDetailAdapter extends ArrayAdapter<PlanOutOrderDetail> {
    private Context context;
    private int  mResourceId;
    public int selectPostion=0;

    /**
     * Keeps the row layout id for getView; ArrayAdapter holds the list that getItem reads by
     * position.
     */
    public PlanOutOrderDetailAdapter(Context context, int textViewResourceId, List<PlanOutOrderDetail> objects) {
        super(context, textViewResourceId, objects);
        mResourceId=textViewResourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        PlanOutOrderDetail item = getItem(position);
        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder=new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            convertView = mInflater.inflate(mResourceId, null);
            viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_piece = (TextView) convertView.findViewById(R.id.field_piece);
            viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
            viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);
            viewHolder.field_boxtype = (TextView)convertView.findViewById(R.id.field_boxtype);
        } else {
            // A recycled row is asked for a holder in its tag. Without one, the six TextViews are
            // found again using the same ids as after inflation.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder==null){
                viewHolder = new ViewHolder();
                viewHolder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_piece = (TextView) convertView.findViewById(R.id.field_piece);
                viewHolder.field_productcode = (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_qty_in_unit = (TextView) convertView.findViewById(R.id.field_qty_in_unit);
                viewHolder.field_productname = (TextView)convertView.findViewById(R.id.field_productname);
                viewHolder.field_boxtype = (TextView)convertView.findViewById(R.id.field_boxtype);
            }
        }
        viewHolder.field_model.setText(item.getModel());
        // The three counts appear as scanned/prepared/total, so getPieceScan 1, getPiecePrepare 3
        // and getPiece 5 show as "1/3/5".
        viewHolder.field_piece.setText(String.valueOf(item.getPieceScan()) +"/"+String.valueOf(item.getPiecePrepare())+"/"+String.valueOf(item.getPiece()));
        viewHolder.field_productcode.setText(item.getProductCode());
        // The getQtyInUint value is converted with String.valueOf and shown as plain text.
        viewHolder.field_qty_in_unit.setText(String.valueOf(item.getQtyInUint()));
        viewHolder.field_productname.setText(item.getProductName());
        viewHolder.field_boxtype.setText(item.getBoxType());
        return convertView;
    }

    /**
     * Holds the six TextViews of one plan detail row for the binding code in getView.
     */
    public  final  class  ViewHolder {
        public TextView field_model = null;
        public TextView field_piece = null;
        public TextView field_productcode = null;
        public TextView field_qty_in_unit = null;
        public TextView field_productname = null;
        public TextView field_boxtype = null;
    }


}
