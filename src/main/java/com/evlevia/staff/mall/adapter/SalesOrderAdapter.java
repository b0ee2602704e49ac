/*
 * Binds each SalesOrder to one list row inflated from the constructor's layout id. getView reuses
 * or inflates a row, then gathers its TextViews into a ViewHolder. It fills order numbers,
 * quantity, customer date, a slash-joined region, a department label and the last segment of the
 * address. The department label is built from two department strings that are first normalised
 * from null to empty on the model object itself. The background depends on the order's selected
 * flag and on its quantity against scanned quantity.
 */
package com.evlevia.staff.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.mall.model.SalesOrder;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class SalesOrderAdapter extends ArrayAdapter<SalesOrder> {
    private Context context;
    private int mResourceId;
    public int selectPostion = 0;

    /**
     * The list passed here is the ArrayAdapter's backing data, and getItem(position) reads from
     * it.
     */
    public SalesOrderAdapter(Context context, int resourceId, List<SalesOrder> orderNos) {
        super(context, resourceId, orderNos);
        this.mResourceId = resourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SalesOrder order = getItem(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // The row is inflated without a parent, and the adapter view attaches it.
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_orderno = convertView.findViewById(R.id.field_orderno);
            viewHolder.field_qty = convertView.findViewById(R.id.field_qty);
            viewHolder.field_clientorderno = convertView.findViewById(R.id.field_clientorderno);
            viewHolder.field_orderdate = convertView.findViewById(R.id.field_orderdate);
            viewHolder.field_clientorderno2 = convertView.findViewById(R.id.field_clientorderno2);
            viewHolder.field_region = convertView.findViewById(R.id.field_region);
            viewHolder.field_todelpartmentname = convertView.findViewById(R.id.field_todelpartmentname);
            viewHolder.field_toaddress = convertView.findViewById(R.id.field_toaddress);

        } else {
            // A reused row is kept, and its TextViews are found again when no ViewHolder is stored
            // in its tag.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_orderno = convertView.findViewById(R.id.field_orderno);
                viewHolder.field_qty = convertView.findViewById(R.id.field_qty);
                viewHolder.field_clientorderno = convertView.findViewById(R.id.field_clientorderno);
                viewHolder.field_orderdate = convertView.findViewById(R.id.field_orderdate);
                viewHolder.field_clientorderno2 = convertView.findViewById(R.id.field_clientorderno2);
                viewHolder.field_region = convertView.findViewById(R.id.field_region);
                viewHolder.field_todelpartmentname = convertView.findViewById(R.id.field_todelpartmentname);
                viewHolder.field_toaddress = convertView.findViewById(R.id.field_toaddress);
            }
        }
        viewHolder.field_orderno.setText(order.getOrderNo());
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));
        viewHolder.field_clientorderno.setText(order.getClientOrderNo());
        // The customer date is formatted with a two-digit year, month and day pattern.
        viewHolder.field_orderdate.setText(DateUtil.format(order.getCustomerDate(),"yy年MM月dd日"));
        viewHolder.field_clientorderno2.setText(order.getClientOrderNo2());
        // Province, city, county and town are concatenated with slashes, for example "P/C/Co/T".
        viewHolder.field_region.setText(order.getProvinces()+"/"+order.getCity()+"/"+order.getCounty()+"/"+order.getTown());
        // These null checks write "" back into the SalesOrder, so the list item itself changes and
        // later readers see "" instead of null.
        if (order.getToDelpartmentKeshi()==null){
            order.setToDelpartmentKeshi("");
        }
        if (order.getToDelpartmentName()==null){
            order.setToDelpartmentName("");
        }
        // Equal names show once. A keshi that contains the name, such as keshi "Surgery Ward" with
        // name "Surgery", shows the keshi only. Otherwise both are shown as "name/keshi". An empty
        // name is contained in any keshi, so the keshi alone appears; two empty values are equal,
        // so the field is empty.
        if (order.getToDelpartmentKeshi().equals(order.getToDelpartmentName())){
            viewHolder.field_todelpartmentname.setText(order.getToDelpartmentName());
        }else if (order.getToDelpartmentKeshi().contains(order.getToDelpartmentName())){
            viewHolder.field_todelpartmentname.setText(order.getToDelpartmentKeshi());
        }else {
            viewHolder.field_todelpartmentname.setText(order.getToDelpartmentName() + "/" + order.getToDelpartmentKeshi());
        }
        // 只保留地址的最后一段
        String address = order.getToaddress();
        // For "A/B/C" the split keeps "C". String.split drops trailing empty pieces, so "A/B/"
        // keeps "B".
        if (address.contains("/")) {
            address = address.split("/")[address.split("/").length - 1];
        }

        viewHolder.field_toaddress.setText(address);
        // An unselected order is always white. A selected order turns green while qty exceeds
        // qtyScan, as with 10 and 4, and returns to white once the scan count reaches qty, as with
        // 10 and 10.
        if (order.getSelected() == 0) {
            convertView.setBackgroundResource(R.color.white);
        } else if(order.getQty()>order.getQtyScan()){
            convertView.setBackgroundResource(R.color.lightgreen);
        } else {
            convertView.setBackgroundResource(R.color.white);
        }
        return convertView;
    }


    public final class ViewHolder {
        public TextView field_orderno;
        public TextView field_qty;
        public TextView field_clientorderno;
        public TextView field_orderdate;
        public TextView field_clientorderno2;
        public TextView field_region;
        public TextView field_todelpartmentname;
        public TextView field_toaddress;

    }
}
