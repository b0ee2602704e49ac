/*
 * Shows SplitBoxRecord entries as rows that compare old and new barcode, box type and product
 * code. Each row also has bind and print buttons. getView fills nine text views through a
 * ViewHolder and tags both buttons with the row position. It routes their clicks to this adapter's
 * onClick, which forwards the clicked button to the Callback given at construction. The caller
 * tells the rows apart with getTag and the buttons apart with their view ids. The bind button is
 * shown only while a record has no supplier QR code.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.SplitBoxRecord;

import java.util.List;

public class SplitBoxRecordAdapter extends ArrayAdapter<SplitBoxRecord> implements View.OnClickListener {
    private int mResourceId;
    private Context context;
    public int selectPostion=0;
    /**
     * Receives every click on a row's bind or print button. The view passed in is the button
     * itself, with the row position as its tag.
     */
    public interface Callback {
        void click(View v);
    }

    private Callback mCallback;

    /**
     * The callback is stored as given and called without a null check. A null callback therefore
     * makes the first button click throw NullPointerException.
     */
    public SplitBoxRecordAdapter(Context context, int textViewResourceId, List<SplitBoxRecord> objects,Callback callback) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
        mCallback=  callback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SplitBoxRecord item = getItem(position);
        ViewHolder viewHolder=null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            convertView = mInflater.inflate(mResourceId, null);
            viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
            viewHolder.field_barcode_new =   (TextView) convertView.findViewById(R.id.field_barcode_new);
            viewHolder.field_boxtype_new =   (TextView) convertView.findViewById(R.id.field_boxtype_new);
            viewHolder.field_boxtype =   (TextView) convertView.findViewById(R.id.field_boxtype);
            viewHolder.field_model =   (TextView) convertView.findViewById(R.id.field_model);
            viewHolder.field_qtyinuint =   (TextView) convertView.findViewById(R.id.field_qtyinuint);
            viewHolder.field_productcode =   (TextView) convertView.findViewById(R.id.field_productcode);
            viewHolder.field_productcode_new =   (TextView) convertView.findViewById(R.id.field_productcode_new);
            viewHolder.field_supplierqrcode =   (TextView) convertView.findViewById(R.id.field_supplierqrcode);
            viewHolder.btn_bind = (Button) convertView.findViewById(R.id.btn_bind);
            viewHolder.btn_print = (Button) convertView.findViewById(R.id.btn_print);



        } else {
            // A recycled row with no ViewHolder tag has its nine text views and two buttons found
            // again.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
                viewHolder.field_barcode_new =   (TextView) convertView.findViewById(R.id.field_barcode_new);
                viewHolder.field_boxtype_new =   (TextView) convertView.findViewById(R.id.field_boxtype_new);
                viewHolder.field_boxtype =   (TextView) convertView.findViewById(R.id.field_boxtype);
                viewHolder.field_model =   (TextView) convertView.findViewById(R.id.field_model);
                viewHolder.field_qtyinuint =   (TextView) convertView.findViewById(R.id.field_qtyinuint);
                viewHolder.field_productcode =   (TextView) convertView.findViewById(R.id.field_productcode);
                viewHolder.field_productcode_new =   (TextView) convertView.findViewById(R.id.field_productcode_new);
                viewHolder.field_supplierqrcode =   (TextView) convertView.findViewById(R.id.field_supplierqrcode);
                viewHolder.btn_bind = (Button) convertView.findViewById(R.id.btn_bind);
                viewHolder.btn_print = (Button) convertView.findViewById(R.id.btn_print);
            }
        }
        viewHolder.field_barcode.setText(item.getBarcode());
        viewHolder.field_barcode_new.setText(item.getBarcodeNew());
        viewHolder.field_boxtype_new.setText(item.getBoxTypeNew());
        viewHolder.field_boxtype.setText(item.getBoxType());
        viewHolder.field_model.setText(item.getModel());
        // Converted with String.valueOf because setText with an int would be taken as a string
        // resource id.
        viewHolder.field_qtyinuint.setText(String.valueOf(item.getQtyInUint()));
        viewHolder.field_productcode.setText(item.getProductCode());
        viewHolder.field_productcode_new.setText(item.getProductCodeNew());
        viewHolder.field_supplierqrcode.setText(item.getSupplierQRcode());
        // The row position is stored as tag so the callback can tell which record was clicked
        viewHolder.btn_print.setOnClickListener(this);
        viewHolder.btn_print.setTag(position);
        viewHolder.btn_bind.setOnClickListener(this);
        viewHolder.btn_bind.setTag(position);

        // Null and empty both count as having no supplier QR code. Both branches set the
        // visibility, so a recycled row does not keep the state of the record it showed before.
        if(item.getSupplierQRcode()==null||item.getSupplierQRcode().isEmpty()){
            viewHolder.btn_bind.setVisibility(View.VISIBLE);
        }
        else{
            viewHolder.btn_bind.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
            mCallback.click(v);
    }

    /**
     * Caches the row's text views and its two buttons.
     */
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

}
