/*
 * Builds one list row per ServiceOrderDetail. After inflating or reusing the row views, getView
 * fills in the goods code, SKU, a packing summary and received-over-ordered quantity. It then
 * fills the name line either from joined attribute strings or from the plain name, chosen by
 * getLunTai. The row background is left as the layout gives it.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.ServiceOrderDetail;

import java.util.List;

@SuppressWarnings("ALL")
public class ServiceOrderDetailAdapter extends ArrayAdapter<ServiceOrderDetail> {
    private int mResourceId;
    private Context context;
    public int selectPostion = 0;// 默认选择第一项

    public ServiceOrderDetailAdapter(Context context, int textViewResourceId, List<ServiceOrderDetail> objects) {
        super(context, textViewResourceId, objects);
        // Row layout inflated in getView. It must hold the five field ids used below, or the
        // setText calls hit a null view.
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ServiceOrderDetail order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // 注意这里，调用方法要用LayoutInflater.from(参数)。不能直接LayoutInflater
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);// null即可，无需再传其它参数
            viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            viewHolder.field_sku = (TextView) convertView.findViewById(R.id.field_sku);
            viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
            viewHolder.field_skuname = (TextView) convertView.findViewById(R.id.field_skuname);
        } else {
            // A recycled row without a holder in its tag gets the five views looked up again, so
            // binding below always has a complete holder.
            viewHolder = ((ViewHolder) (convertView.getTag()));
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                viewHolder.field_sku = (TextView) convertView.findViewById(R.id.field_sku);
                viewHolder.field_packinfo = (TextView) convertView.findViewById(R.id.field_packinfo);
                viewHolder.field_skuname = (TextView) convertView.findViewById(R.id.field_skuname);
            }
        }
        viewHolder.field_goodscode.setText(order.getGoodsCode());
        // Joins qty-in-box, unit and box unit with slashes. String concatenation turns a null unit
        // into the text null rather than failing.
        viewHolder.field_packinfo.setText(String.valueOf(order.getQtyInBox()) + "/" + order.getUnit() + "/" + order.getUnitBox());
        viewHolder.field_sku.setText(order.getSKU());
        viewHolder.field_qty.setText(String.valueOf(order.getQtyIn()) + "/" + String.valueOf(order.getQty()));

        //轮胎显示规格属性，否则显示名称
        if (order.getLunTai() == 1){
            // Each non-empty attribute among specs, figure, load index and speed level is appended
            // with a leading slash. Null and empty values are skipped, so missing attributes leave
            // no double slashes.
            String strAttrs = "";
            if (order.getSpecs() != null && !order.getSpecs().equalsIgnoreCase("")) {
                strAttrs += "/" + order.getSpecs();
            }
            if (order.getFigure() != null && !order.getFigure().equalsIgnoreCase("")) {
                strAttrs += "/" + order.getFigure();
            }
            if (order.getLoadIndex() != null && !order.getLoadIndex().equalsIgnoreCase("")) {
                strAttrs += "/" + order.getLoadIndex();
            }
            if (order.getSpeedLevel() != null && !order.getSpeedLevel().equalsIgnoreCase("")) {
                strAttrs += "/" + order.getSpeedLevel();
            }
            // Drops the single leading slash. For example, specs A, an empty figure, load index B
            // and no speed level build /A/B, which shows as A/B. If all four are empty, the label
            // is set to an empty string.
            if (!strAttrs.equalsIgnoreCase(""))
                strAttrs = strAttrs.substring(1);

            viewHolder.field_skuname.setText(strAttrs);
        } else {
            // Any getLunTai value other than 1 shows the plain item name instead of the
            // attributes.
            viewHolder.field_skuname.setText(order.getSkuName());
        }

        return convertView;
    }

    // 自定义视图
    public final class ViewHolder {

        public TextView field_goodscode;
        public TextView field_qty;
        public TextView field_sku;
        public TextView field_packinfo;
        public TextView field_skuname;

    }
}
