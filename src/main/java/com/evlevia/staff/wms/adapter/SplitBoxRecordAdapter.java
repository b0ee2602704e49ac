/*
 * Shows each SplitBoxRecord as a row with old and new barcode, box type and product code, plus
 * model, unit quantity, supplier QR code, and print and bind buttons. The adapter is itself the
 * click listener for both buttons. getView stores the row position in each button's tag, and
 * onClick hands the clicked view to the Callback given at construction. That callback can use the
 * button id and tag to learn which record and which action were chosen. The bind button is visible
 * only while the record has no supplier QR code.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.SplitBoxRecord;

import java.util.List;

@SuppressWarnings("ALL")
public class SplitBoxRecordAdapter extends ArrayAdapter<SplitBoxRecord>
        implements View.OnClickListener {
    private int mResourceId;
    /**
     * Receiver of every button click. It must be non-null, because onClick calls it without a
     * check.
     */
    private Callback mCallback;
    private Context context;
    public int selectPostion = 0;// 默认选择第一项

    public SplitBoxRecordAdapter(Context context, int textViewResourceId,
                                 List<SplitBoxRecord> objects, Callback callback) {
        super(context, textViewResourceId, objects);
        // Row layout that getView inflates. It must contain the nine text ids plus btn_bind and
        // btn_print, or the binding below hits a null view.
        mResourceId = textViewResourceId;
        mCallback = callback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SplitBoxRecord order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // 注意这里，调用方法要用LayoutInflater.from(参数)。不能直接LayoutInflater
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);// null即可，无需再传其它参数
            viewHolder.field_barcode = (TextView) convertView
                    .findViewById(R.id.field_barcode);
            viewHolder.field_barcode_new = (TextView) convertView
                    .findViewById(R.id.field_barcode_new);
            viewHolder.field_boxtype_new = (TextView) convertView
                    .findViewById(R.id.field_boxtype_new);
            viewHolder.field_boxtype = (TextView) convertView
                    .findViewById(R.id.field_boxtype);
            viewHolder.field_model = (TextView) convertView
                    .findViewById(R.id.field_model);
            viewHolder.field_qtyinuint = (TextView) convertView
                    .findViewById(R.id.field_qtyinuint);
            viewHolder.field_productcode = (TextView) convertView
                    .findViewById(R.id.field_productcode);
            viewHolder.field_productcode_new = (TextView) convertView
                    .findViewById(R.id.field_productcode_new);
            viewHolder.field_supplierqrcode = (TextView) convertView
                    .findViewById(R.id.field_supplierqrcode);

            viewHolder.btn_bind = (Button) convertView
                    .findViewById(R.id.btn_bind);
            viewHolder.btn_print = (Button) convertView
                    .findViewById(R.id.btn_print);

        } else {

            // A recycled row whose tag holds no holder gets all eleven views looked up again, so
            // both paths leave a complete holder.
            viewHolder = ((ViewHolder) (convertView.getTag()));

            if (viewHolder == null) {
                viewHolder = new ViewHolder();

                viewHolder.field_barcode = (TextView) convertView
                        .findViewById(R.id.field_barcode);
                viewHolder.field_barcode_new = (TextView) convertView
                        .findViewById(R.id.field_barcode_new);
                viewHolder.field_boxtype_new = (TextView) convertView
                        .findViewById(R.id.field_boxtype_new);
                viewHolder.field_boxtype = (TextView) convertView
                        .findViewById(R.id.field_boxtype);
                viewHolder.field_model = (TextView) convertView
                        .findViewById(R.id.field_model);
                viewHolder.field_qtyinuint = (TextView) convertView
                        .findViewById(R.id.field_qtyinuint);
                viewHolder.field_productcode = (TextView) convertView
                        .findViewById(R.id.field_productcode);
                viewHolder.field_productcode_new = (TextView) convertView
                        .findViewById(R.id.field_productcode_new);
                viewHolder.field_supplierqrcode = (TextView) convertView
                        .findViewById(R.id.field_supplierqrcode);
                viewHolder.btn_bind = (Button) convertView
                        .findViewById(R.id.btn_bind);
                viewHolder.btn_print = (Button) convertView
                        .findViewById(R.id.btn_print);
            }
        }

        viewHolder.field_barcode.setText(order.getBarcode());
        viewHolder.field_barcode_new.setText(order.getBarcodeNew());
        viewHolder.field_boxtype_new.setText(order.getBoxTypeNew());
        viewHolder.field_boxtype.setText(order.getBoxType());
        viewHolder.field_model.setText(order.getModel());
        // Converted to a String so setText receives text. An int argument would select setText's
        // resource-id overload instead.
        viewHolder.field_qtyinuint.setText(String.valueOf(order.getQtyInUint()));
        viewHolder.field_productcode.setText(order.getProductCode());
        viewHolder.field_productcode_new.setText(order.getProductCodeNew());
        viewHolder.field_supplierqrcode.setText(order.getSupplierQRcode());

        // Listener and tag are reset on every bind because rows are recycled. Without the new tag,
        // a reused button would report the position of the row it showed before.
        viewHolder.btn_print.setOnClickListener(this);
        viewHolder.btn_print.setTag(position); // 为按钮设置位置标识

        viewHolder.btn_bind.setOnClickListener(this);
        viewHolder.btn_bind.setTag(position); // 为按钮设置位置标识

        // Bind is hidden once a supplier QR code is present (non-null and non-empty) and shown
        // otherwise. Setting visibility in both branches keeps a recycled row from inheriting the
        // previous record's state.
        if (order.getSupplierQRcode() != null && !order.getSupplierQRcode().isEmpty()) {
            viewHolder.btn_bind.setVisibility(View.GONE);
        } else {
            viewHolder.btn_bind.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Forwards any click from either button unchanged. The receiver can tell print from bind by
     * the view's id and find the record through the Integer position tag, for example
     * getItem((Integer) v.getTag()).
     */
    @Override
    public void onClick(View v) {
        mCallback.click(v);
    }

    // 自定义视图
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
     * Implemented by the caller to handle row button clicks. The view passed in is the clicked
     * button, tagged with its row position.
     */
    public interface Callback {
        abstract void click(View v);
    }
}
