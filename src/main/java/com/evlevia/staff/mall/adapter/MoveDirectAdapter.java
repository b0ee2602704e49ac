/*
 * Renders each MoveDirect item as one list row, filling seven text views: barcode, quantity,
 * supplier QR code, source and target container codes, pack info and product name. The list calls
 * getView for each visible position. getView either inflates a new row from the layout id given to
 * the constructor or reuses the recycled convertView. Either way it gathers the row's text views
 * into a ViewHolder before writing the item's values. All seven texts are written on every call,
 * so a recycled row never keeps values from the item it showed before.
 */
package com.evlevia.staff.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.mall.model.MoveDirect;

import java.util.List;

/**
 * An ArrayAdapter whose items come from the constructor's list and are read back by position
 * through getItem.
 */
public class MoveDirectAdapter extends ArrayAdapter<MoveDirect> {

    public int selectPostion = 0;
    private Context context;
    private int mResourceId;

    /**
     * The layout id is kept because getView inflates it directly. The layout must contain all
     * seven field ids looked up below; otherwise findViewById gives null and the matching setText
     * call fails.
     */
    public MoveDirectAdapter(Context context, int textViewResourceId, List<MoveDirect> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //获取到当前项的order实例
        MoveDirect order =  getItem(position);

        ViewHolder viewHolder;

        // A null convertView means the list has no recycled row to offer, so a new row is inflated
        // from mResourceId.
        if (convertView == null) { // 如果 convertView为空，则用LayoutInflater去加载布局

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);
            // 利用findViewById()方法获取控件
            viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_supplierqrcode = (TextView) convertView.findViewById(R.id.field_supplierqrcode);
            viewHolder.field_fcontainercode = (TextView) convertView.findViewById(R.id.field_fcontainercode);
            viewHolder.field_tcontainercode = (TextView) convertView.findViewById(R.id.field_tcontainercode);
            viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
            viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
        } else {
            // 重新获取viewHolder
            viewHolder = (ViewHolder) convertView.getTag();

            //没有缓存的viewHolder时重新查找控件
            if(viewHolder == null){
                // A recycled row that carries no ViewHolder tag gets a holder built from its own
                // views, so the setText calls below always have targets.
                viewHolder = new ViewHolder();
                viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_fcontainercode = (TextView) convertView.findViewById(R.id.field_fcontainercode);
                viewHolder.field_supplierqrcode = (TextView) convertView.findViewById(R.id.field_supplierqrcode);
                viewHolder.field_tcontainercode = (TextView) convertView.findViewById(R.id.field_tcontainercode);
                viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
                viewHolder.field_productname = (TextView) convertView.findViewById(R.id.field_productname);
            }

        }

        //对控件的属性进行赋值
        viewHolder.field_barcode.setText(order.getBarcode());
        // The quantity goes through String.valueOf so the number is shown as text. Passing a
        // number to the int overload of setText would make it look up a string resource instead.
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));
        viewHolder.field_supplierqrcode.setText(order.getSupplierQRcode());
        viewHolder.field_fcontainercode.setText(order.getFContainerCode());
        // Pack info joins the unit quantity and the unit with a slash. For example, a unit
        // quantity of 12 with unit BOX shows as 12/BOX.
        viewHolder.field_packinfo.setText(String.valueOf(order.getBarcodeUnitQty()) + "/" + order.getBarcodeUnit());
        viewHolder.field_tcontainercode.setText(order.getTContainerCode());
        viewHolder.field_productname.setText(order.getProductName());

        //把控件给convertView
        return convertView;
    }

    /**
     * 由于每个控件加载页面的时候都需要findViewById所以采用viewHolder来暂时存储控件
     */
    public final class ViewHolder{
        public TextView field_barcode;
        public TextView field_qty;
        public TextView field_supplierqrcode;
        public TextView field_fcontainercode;
        public TextView field_tcontainercode;
        public TextView field_packinfo;
        public TextView field_productname;
    }
}
