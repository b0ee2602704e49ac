/*
 * Renders each ReceiptDetail as a row with goods code, received-over-expected quantity, SKU, pack
 * info, supplier SKU, container codes and one line of item info. getView takes a new or reused
 * row, looks up all seven text views on every call and fills them from the item at that position.
 * The info line depends on getLunTai(): at 1 it joins up to four non-empty attributes with "/",
 * otherwise it shows the SKU name. No background colour is set for these rows.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.ReceiptDetail;

import java.util.List;

public class ReceiptDetailAdapter
  extends ArrayAdapter<ReceiptDetail>
{
  private Context context;
  /**
   * Layout resource id inflated for each new row; it must provide the seven field ids looked up
   * below.
   */
  private int mResourceId;
  public int selectPostion = 0;
  
  public ReceiptDetailAdapter(Context context, int resourceId, List<ReceiptDetail> details)
  {
    super(context, resourceId, details);
    this.mResourceId = resourceId;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ReceiptDetail receiptDetail = getItem(position);
    ViewHolder viewHolder;
    // Both branches only decide where the row and holder come from. The field lookups that follow
    // run for every row, new or reused.
    if (convertView == null)
    {
      viewHolder = new ViewHolder();
      LayoutInflater inflater = LayoutInflater.from(getContext());
      convertView = inflater.inflate(this.mResourceId, null);
    }
    else
    {
      viewHolder = (ViewHolder)convertView.getTag();
      if (viewHolder == null) {
        viewHolder = new ViewHolder();
      }
    }
    viewHolder.field_goodscode = ((TextView)convertView.findViewById(R.id.field_goodscode));
    viewHolder.field_qty = ((TextView)convertView.findViewById(R.id.field_qty));
    viewHolder.field_sku = ((TextView)convertView.findViewById(R.id.field_sku));
    viewHolder.field_packinfo = ((TextView)convertView.findViewById(R.id.field_packinfo));
    viewHolder.field_suppliersku = ((TextView)convertView.findViewById(R.id.field_suppliersku));
    viewHolder.field_containercode = ((TextView)convertView.findViewById(R.id.field_containercode));
    viewHolder.field_skuinfo = ((TextView)convertView.findViewById(R.id.field_skuinfo));
    viewHolder.field_goodscode.setText(receiptDetail.getGoodsCode());
    // Received over expected, e.g. qtyIn 3 and qty 8 give "3/8".
    viewHolder.field_qty.setText(String.valueOf(receiptDetail.getQtyIn()) + "/" + String.valueOf(receiptDetail.getQty()));
    viewHolder.field_sku.setText(receiptDetail.getSKU());
    // Joins quantity per box, unit and box unit with "/", e.g. 12, "X" and "Y" give "12/X/Y".
    // String concatenation turns a null unit into the text "null".
    viewHolder.field_packinfo.setText(String.valueOf(receiptDetail.getQtyInBox()) + "/" + receiptDetail.getUnit() + "/" + receiptDetail.getUnitBox());
    viewHolder.field_suppliersku.setText(receiptDetail.getSupplierSKU());
    viewHolder.field_containercode.setText(receiptDetail.getContainerCodes());
    String attrs = "";
    // Tyre items show their attributes joined by "/" instead of the SKU name
    if (receiptDetail.getLunTai() == 1)
    {
      // Each present attribute is appended with a leading "/", so specs "A", an empty figure, load
      // index "B" and speed level "C" build "/A/B/C".
      if ((receiptDetail.getSpecs() != null) && (!receiptDetail.getSpecs().equalsIgnoreCase(""))) {
        attrs = attrs + "/" + receiptDetail.getSpecs();
      }
      if ((receiptDetail.getFigure() != null) && (!receiptDetail.getFigure().equalsIgnoreCase(""))) {
        attrs = attrs + "/" + receiptDetail.getFigure();
      }
      if ((receiptDetail.getLoadIndex() != null) && (!receiptDetail.getLoadIndex().equalsIgnoreCase(""))) {
        attrs = attrs + "/" + receiptDetail.getLoadIndex();
      }
      if ((receiptDetail.getSpeedLevel() != null) && (!receiptDetail.getSpeedLevel().equalsIgnoreCase(""))) {
        attrs = attrs + "/" + receiptDetail.getSpeedLevel();
      }
      // Cutting the first character removes that leading "/" and gives "A/B/C". When every
      // attribute was null or empty the string stays "", and the info field is cleared.
      if (!attrs.equalsIgnoreCase("")) {
        attrs = attrs.substring(1);
      }
      viewHolder.field_skuinfo.setText(attrs);
    }
    else
    {
      // Any getLunTai() value other than exactly 1, including 0, shows the SKU name instead.
      viewHolder.field_skuinfo.setText(receiptDetail.getSkuName());
    }
    return convertView;
  }
  
  /**
   * Holder for one row's seven TextViews; getView refills all of them on each call.
   */
  public final class ViewHolder
  {
    public TextView field_containercode;
    public TextView field_goodscode;
    public TextView field_packinfo;
    public TextView field_qty;
    public TextView field_sku;
    public TextView field_skuinfo;
    public TextView field_suppliersku;
    
    public ViewHolder() {}
  }
}
