/*
 * Displays each TransferOrderDetail in a list as one row. getView takes the item at a position,
 * reuses or inflates the row layout that was passed to the constructor, and fills seven TextViews
 * through a ViewHolder. It then tints the row by comparing the out count with the confirmed count.
 * The product name can carry an attribute suffix, built by parsing the item's Attrs string as a
 * fastjson JSON object and joining its entries as key:value pairs.
 */
package com.evlevia.staff.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.mall.model.TransferOrderDetail;

import java.util.List;

public class TransferOrderDetailOutAdapter extends ArrayAdapter<TransferOrderDetail>
{
    /**
     * Layout resource passed in as textViewResourceId and inflated as the whole row. It must
     * contain all seven field ids that getView looks up; if an id is missing, findViewById returns
     * null and the setText call on that field fails.
     */
    private int mResourceId;
    public int selectPostion=0;
    private Context context;

    public TransferOrderDetailOutAdapter(Context context, int textViewResourceId, List<TransferOrderDetail> objects) {
        super(context, textViewResourceId, objects);
        this.mResourceId=textViewResourceId;
    }

    @Override
    public View getView(int position,  View convertView, ViewGroup parent)
    {

        TransferOrderDetail item=getItem(position);
        ViewHolder mViewHolder;
        // A null convertView means there is no row to reuse, so the layout is inflated and its
        // seven TextViews are found and kept in a new holder for this call.
        if(convertView==null)
        {
            mViewHolder=new ViewHolder();
            LayoutInflater li= LayoutInflater.from(getContext());
            convertView=li.inflate(mResourceId,null);

            mViewHolder.field_barcode =(TextView) convertView.findViewById(R.id.field_barcode);
            mViewHolder.field_qty=(TextView) convertView.findViewById(R.id.field_qty);
            mViewHolder.field_brand=(TextView) convertView.findViewById(R.id.field_brand);
            mViewHolder.field_producttype=(TextView) convertView.findViewById(R.id.field_producttype);
            mViewHolder.field_supplierqrcode=(TextView) convertView.findViewById(R.id.field_supplierqrcode);
            mViewHolder.field_packinfo=(TextView) convertView.findViewById(R.id.field_packinfo);
            mViewHolder.field_productname=(TextView) convertView.findViewById(R.id.field_productname);
        }
        else
        {
            mViewHolder=(ViewHolder) convertView.getTag();
            // A recycled row has a holder only if its tag was set; when there is no tag, the same
            // seven lookups are repeated on the recycled view.
            if(mViewHolder==null)
            {
                mViewHolder=new ViewHolder();
                mViewHolder.field_barcode =(TextView) convertView.findViewById(R.id.field_barcode);
                mViewHolder.field_qty=(TextView) convertView.findViewById(R.id.field_qty);
                mViewHolder.field_brand=(TextView) convertView.findViewById(R.id.field_brand);
                mViewHolder.field_producttype=(TextView) convertView.findViewById(R.id.field_producttype);
                mViewHolder.field_supplierqrcode=(TextView) convertView.findViewById(R.id.field_supplierqrcode);
                mViewHolder.field_packinfo=(TextView) convertView.findViewById(R.id.field_packinfo);
                mViewHolder.field_productname=(TextView) convertView.findViewById(R.id.field_productname);
            }

        }

        // Every field is rewritten on each call, so a recycled row never shows text left over from
        // the item it displayed before.
        mViewHolder.field_barcode.setText(item.getBarcode());
        // Shows the out, in and confirmed quantities joined by slashes; for example, out 5, in 3
        // and confirmed 2 gives 5/3/2.
        mViewHolder.field_qty.setText(String.valueOf(item.getQtyOut()) + "/" + String.valueOf(item.getQtyIn())+"/"+String.valueOf(item.getQtyConfirm()));
        mViewHolder.field_supplierqrcode.setText(item.getSupplierQRcode());
        // Shows units per barcode, then a slash and the unit text; for example, 12 and box gives
        // 12/box.
        mViewHolder.field_packinfo.setText(String.valueOf(item.getBarcodeUnitQty()) + "/" + item.getBarcodeUnit());
        mViewHolder.field_brand.setText(item.getBrand());
        mViewHolder.field_producttype.setText(item.getProductType());

        // A null or empty Attrs shows only the product name. Any other value is parsed as a JSON
        // object, and if parseObject throws on malformed text, the exception leaves getView
        // uncaught.
        if (item.getAttrs()==null||item.getAttrs().equals("")) {
            mViewHolder.field_productname.setText(item.getProductName());
        } else {
            JSONObject jsonAttrs = JSONObject.parseObject(item.getAttrs());
            String strAttrs = "";
            // Each entry gets a leading comma, in the order keySet returns the keys, and
            // substring(1) then drops the first comma. For example, size L and color red become
            // size:L,color:red. An empty object {} leaves strAttrs empty, so the name ends in ().
            for (String s : jsonAttrs.keySet()) {
                strAttrs += "," + s + ":" + jsonAttrs.get(s).toString();
            }
            if (!strAttrs.equals("")) {
                strAttrs = strAttrs.substring(1);
            }
            mViewHolder.field_productname.setText(item.getProductName() + "(" + strAttrs + ")");
        }

        // The background is set on every call, so a reused row never keeps an old tint. Equal out
        // and confirmed counts give green, including 0 and 0. Otherwise, an out count of 0 gives
        // white (out 0, confirmed 3), and any other mismatch gives yellow (out 5, confirmed 3).
        if(item.getQtyOut()==item.getQtyConfirm())
        {
            convertView.setBackgroundResource(R.color.lightgreen);
        }
        else
        {
            if(item.getQtyOut()==0)
            {
                convertView.setBackgroundResource(R.color.white);
            }
            else
            {
                convertView.setBackgroundResource(R.color.listitem_yellow);
            }
        }

        return convertView;
    }




    /**
     * Holds the row's seven TextViews so that a reused row can be filled without searching its
     * view tree again.
     */
    public final class ViewHolder {

        public TextView field_barcode;
        public TextView field_qty;
        public TextView field_brand;
        public TextView field_producttype;
        public TextView field_supplierqrcode;
        public TextView field_packinfo;
        public TextView field_productname;

    }
}
