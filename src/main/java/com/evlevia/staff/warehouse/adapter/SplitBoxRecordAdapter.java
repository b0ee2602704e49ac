/*
 * Feeds a list view with one row per box split record, showing old and new barcode, box type and
 * product code, model, pieces per unit and the supplier QR code, plus bind and print buttons. The
 * adapter is the click listener for both buttons and passes every click to the Callback given in
 * the constructor. getView sets each button's tag to its row position, so from the clicked view
 * the row comes from the tag and the button from its id. The bind button is shown only while the
 * record has no supplier QR code.
 */
package com.evlevia.staff.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.warehouse.model.SplitBoxRecord;

import java.util.List;

public class SplitBoxRecordAdapter extends ArrayAdapter<SplitBoxRecord> implements View.OnClickListener {
    /**
     * Receives the clicked button view; its tag holds the row position and its id tells bind from
     * print.
     */
    public interface Callback {
        void click(View v);
    }

    private Context context;
    private int mResourceId;

    public int selectPostion = 0;
    private Callback mCallback;

    /**
     * callback must be non-null, because onClick calls it without a check.
     */
    public SplitBoxRecordAdapter(Context context, int textViewResourceId, List<SplitBoxRecord> objects, Callback callback) {
        super(context, textViewResourceId, objects);
        this.mResourceId = textViewResourceId;
        this.mCallback = callback;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        SplitBoxRecord order = getItem(position);

        ViewHolder viewHolder;

        // With no row to recycle, the layout from the constructor is inflated and its nine text
        // views and two buttons are looked up.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            //inflate一个布局并传递给view
            view = mInflater.inflate(mResourceId, null);
            //把viewHolder中的相应控件与view中相应id对应
            viewHolder.field_barcode = (TextView) view.findViewById(R.id.field_barcode);
            viewHolder.field_barcode_new = (TextView) view.findViewById(R.id.field_barcode_new);
            viewHolder.field_boxtype_new = (TextView) view.findViewById(R.id.field_boxtype_new);
            viewHolder.field_boxtype = (TextView) view.findViewById(R.id.field_boxtype);
            viewHolder.field_model = (TextView) view.findViewById(R.id.field_model);
            viewHolder.field_qtyinuint = (TextView) view.findViewById(R.id.field_qtyinuint);
            viewHolder.field_productcode = (TextView) view.findViewById(R.id.field_productcode);
            viewHolder.field_productcode_new = (TextView) view.findViewById(R.id.field_productcode_new);
            viewHolder.field_supplierqrcode = (TextView) view.findViewById(R.id.field_supplierqrcode);
            viewHolder.btn_bind = (Button) view.findViewById(R.id.btn_bind);
            viewHolder.btn_print = (Button) view.findViewById(R.id.btn_print);
        } else {
            //如果缓存中有View，则直接取出ViewHolder中的View
            view = convertView;//为了更容易理解，这里view仅代表convertView
            // A recycled row is reused; if no ViewHolder is tagged on it, its views are found
            // again so the fields and buttons below can be set.
            viewHolder = (ViewHolder) view.getTag();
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
                viewHolder.btn_bind = (Button) view.findViewById(R.id.btn_bind);
                viewHolder.btn_print = (Button) view.findViewById(R.id.btn_print);
            }

        }
        viewHolder.field_barcode.setText(order.getBarcode());
        viewHolder.field_barcode_new.setText(order.getBarcodeNew());
        viewHolder.field_boxtype_new.setText(order.getBoxTypeNew());
        viewHolder.field_boxtype.setText(order.getBoxType());
        viewHolder.field_model.setText(order.getModel());
        // String.valueOf is needed because TextView.setText with an int would look the number up
        // as a string resource id.
        viewHolder.field_qtyinuint.setText(String.valueOf(order.getQtyInUint()));
        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_productcode_new.setText(order.getProductCodeNew());
        viewHolder.field_supplierqrcode.setText(order.getSupplierQRcode());

        // Listener and tag are set on every call because a recycled row's buttons still carry the
        // position of the row they showed before; e.g. a button first shown at position 0 and
        // reused for position 8 must report 8.
        viewHolder.btn_print.setOnClickListener(this);
        viewHolder.btn_print.setTag(position);

        viewHolder.btn_bind.setOnClickListener(this);
        viewHolder.btn_bind.setTag(position);

        // Both branches set visibility because a recycled row may keep the other state; a null or
        // empty QR code shows bind, and any other text hides it.
        if (order.getSupplierQRcode() != null && !order.getSupplierQRcode().isEmpty()) {
            viewHolder.btn_bind.setVisibility(View.GONE);
        } else {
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
     * Forwards the clicked button unchanged to the callback, for both bind and print.
     */
    @Override
    public void onClick(View v) {
        mCallback.click(v);
    }
}
