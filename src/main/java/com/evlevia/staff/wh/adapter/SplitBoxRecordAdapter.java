/*
 * Renders each SplitBoxRecord as a list row with the original and new barcode, box type and
 * product code, plus the model, unit quantity and supplier QR code, and with bind and print
 * buttons. getView reuses a recycled row when it is given one and repeats the view lookups when
 * that row's tag holds no ViewHolder. Both buttons send their clicks to this adapter, which hands
 * them to the Callback passed to the constructor. Each button's tag holds its row position, so the
 * receiver can tell which record was clicked.
 */
package com.evlevia.staff.wh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wh.model.SplitBoxRecord;

import java.util.List;

public class SplitBoxRecordAdapter extends ArrayAdapter<SplitBoxRecord> implements View.OnClickListener {
    private Context context;

    //按钮点击时的回调接口
    private Callback mCallback;
    /**
     * Layout that getView inflates for each new row; it must contain every field and button id
     * looked up there.
     */
    private int mResourceId;
    public int selectPostion = 0;

    /**
     * The callback receives every bind and print click, so a null callback makes any button press
     * throw NullPointerException.
     */
    public SplitBoxRecordAdapter(Context context, int textviewResourecId, List<SplitBoxRecord> order, Callback callback) {
        super(context, textviewResourecId, order);
        mResourceId = textviewResourecId;
        this.mCallback = callback;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Record at this position in the list given to the constructor; every field below reads
        // from it.
        final SplitBoxRecord order = getItem(position);
        View view;
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(mResourceId, null);

            viewHolder.field_barcode = (TextView) view.findViewById(R.id.field_barcode);
            viewHolder.field_barcode_new = (TextView) view.findViewById(R.id.field_barcode_new);
            viewHolder.field_boxtype_new = (TextView) view.findViewById(R.id.field_boxtype_new);
            viewHolder.field_boxtype = (TextView) view.findViewById(R.id.field_boxtype);

            viewHolder.field_model = (TextView) view.findViewById(R.id.field_model);

            viewHolder.field_qtyinuint = (TextView) view.findViewById(R.id.field_qtyinuint);
            viewHolder.field_productcode = (TextView) view.findViewById(R.id.field_productcode);
            viewHolder.field_productcode_new = (TextView) view.findViewById(R.id.field_productcode_new);
            viewHolder.field_supplierqrcode = (TextView) view.findViewById(R.id.field_supplierqrcode);

            viewHolder.btn_bind = view.findViewById(R.id.btn_bind);
            viewHolder.btn_print = view.findViewById(R.id.btn_print);


        } else {
            // A recycled row still shows the previous record, so every field and the bind button's
            // visibility are set again below.
            view = convertView;
            // 获取ViewHolder实例
            viewHolder = (ViewHolder) view.getTag();

            // The recycled row's tag holds no holder, so the lookups done for a freshly inflated
            // row are repeated here.
            if (viewHolder == null) {
                viewHolder = new ViewHolder();

                viewHolder.field_barcode = (TextView) view.findViewById(R.id.field_barcode);
                viewHolder.field_barcode_new = (TextView) view.findViewById(R.id.field_barcode_new);
                viewHolder.field_boxtype_new = (TextView) view.findViewById(R.id.field_boxtype_new);
                viewHolder.field_boxtype = (TextView) view.findViewById(R.id.field_boxtype);

                viewHolder.field_model = (TextView) view.findViewById(R.id.field_model);

                viewHolder.field_qtyinuint = (TextView) view.findViewById(R.id.field_qtyinuint);
                viewHolder.field_productcode = (TextView) view.findViewById(R.id.field_productcode);
                viewHolder.field_productcode_new = (TextView) view.findViewById(R.id.field_productcode_new);
                viewHolder.field_supplierqrcode = (TextView) view.findViewById(R.id.field_supplierqrcode);

                viewHolder.btn_bind = view.findViewById(R.id.btn_bind);
                viewHolder.btn_print = view.findViewById(R.id.btn_print);
            }


        }


        viewHolder.field_barcode.setText(order.getBarcode());
        viewHolder.field_barcode_new.setText(order.getBarcodeNew());
        viewHolder.field_boxtype_new.setText(order.getBoxTypeNew());
        viewHolder.field_boxtype.setText(order.getBoxType());

        viewHolder.field_model.setText(order.getModel());

        // String.valueOf shows the quantity as text rather than passing a number to the setText
        // overload that takes a resource id.
        viewHolder.field_qtyinuint.setText(String.valueOf(order.getQtyInUint()));
        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_productcode_new.setText(order.getProductCodeNew());
        viewHolder.field_supplierqrcode.setText(order.getSupplierQRcode());

        // Tags are reset on every call because a recycled button may still carry the position of
        // the row it showed before.
        viewHolder.btn_print.setOnClickListener(this);
        viewHolder.btn_print.setTag(position);
        viewHolder.btn_bind.setOnClickListener(this);
        viewHolder.btn_bind.setTag(position);
        // Bind is hidden once the record has a supplier QR code: a code of "QR1" hides it, while
        // null or "" shows it. The else branch restores it on recycled rows.
        if(order.getSupplierQRcode()!=null && !order.getSupplierQRcode().isEmpty()){
            viewHolder.btn_bind.setVisibility(View.GONE);
        }else{
            viewHolder.btn_bind.setVisibility(View.VISIBLE);
        }

        return view;
    }

    public final class ViewHolder {
        public TextView field_barcode;
        public TextView field_barcode_new;
        public TextView field_boxtype_new;
        public TextView field_boxtype;

        public TextView field_model;

        public TextView field_qtyinuint;
        public TextView field_productcode;
        public TextView field_productcode_new;
        public TextView field_supplierqrcode;

        public Button btn_bind;
        public Button btn_print;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Bind and print both arrive here; the receiver tells them apart by the view id and reads
        // the row from the view's Integer tag.
        mCallback.click(v);
    }

    public interface Callback {
        void click(View v);
    }


}
