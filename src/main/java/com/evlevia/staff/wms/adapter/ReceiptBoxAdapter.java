/*
 * Renders each ReceiptBox of a list as one row of the layout passed to the constructor, fills
 * seven text fields and tints the row by how much of its quantity has been picked. The
 * ArrayAdapter base holds the list and hands items to getView by position. getView either inflates
 * a fresh row or reuses the one the list passes back, then gets a ViewHolder for it. Every field
 * and the background are set on each call, so a reused row is fully overwritten.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.ReceiptBox;

import java.util.List;

public class ReceiptBoxAdapter
  extends ArrayAdapter<ReceiptBox>
{
  private Context context;
  /**
   * Layout resource id from the constructor, inflated for each new row; findViewById returns null
   * for any of the seven field ids the layout lacks, and the setText calls below would then throw.
   */
  private int mResourceId;
  public int selectPostion = 0;
  
  public ReceiptBoxAdapter(Context context, int resourceId, List<ReceiptBox> boxes)
  {
    // ArrayAdapter keeps the given list, and getItem(position) in getView reads from it.
    super(context, resourceId, boxes);
    this.mResourceId = resourceId;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ReceiptBox receiptBox = getItem(position);
    ViewHolder viewHolder;
    // With no row to reuse, a new one is inflated and its views are looked up by id. With a reused
    // row, the holder is read from the row's tag, and when the tag holds none the same lookups are
    // repeated in that row.
    if (convertView == null)
    {
      viewHolder = new ViewHolder();
      LayoutInflater inflater = LayoutInflater.from(getContext());
      convertView = inflater.inflate(this.mResourceId, null);
      viewHolder.field_sku = ((TextView)convertView.findViewById(R.id.field_sku));
      viewHolder.field_qty = ((TextView)convertView.findViewById(R.id.field_qty));
      viewHolder.field_goodscode = ((TextView)convertView.findViewById(R.id.field_goodscode));
      viewHolder.field_brand = ((TextView)convertView.findViewById(R.id.field_brand));
      viewHolder.field_suppliersku = ((TextView)convertView.findViewById(R.id.field_suppliersku));
      viewHolder.field_producttype = ((TextView)convertView.findViewById(R.id.field_producttype));
      viewHolder.field_skuname = ((TextView)convertView.findViewById(R.id.field_skuname));
    }
    else
    {
      viewHolder = (ViewHolder)convertView.getTag();
      if (viewHolder == null)
      {
        viewHolder = new ViewHolder();
        viewHolder.field_sku = ((TextView)convertView.findViewById(R.id.field_sku));
        viewHolder.field_qty = ((TextView)convertView.findViewById(R.id.field_qty));
        viewHolder.field_goodscode = ((TextView)convertView.findViewById(R.id.field_goodscode));
        viewHolder.field_brand = ((TextView)convertView.findViewById(R.id.field_brand));
        viewHolder.field_suppliersku = ((TextView)convertView.findViewById(R.id.field_suppliersku));
        viewHolder.field_producttype = ((TextView)convertView.findViewById(R.id.field_producttype));
        viewHolder.field_skuname = ((TextView)convertView.findViewById(R.id.field_skuname));
      }
    }
    viewHolder.field_sku.setText(receiptBox.getSKU());
    // Shows picked over total, e.g. qtyPick 4 and qty 10 give "4/10".
    viewHolder.field_qty.setText(String.valueOf(receiptBox.getQtyPick()) + "/" + String.valueOf(receiptBox.getQty()));
    viewHolder.field_goodscode.setText(receiptBox.getGoodsCode());
    viewHolder.field_brand.setText(receiptBox.getBrand());
    viewHolder.field_suppliersku.setText(receiptBox.getSupplierSKU());
    viewHolder.field_producttype.setText(receiptBox.getProductType());
    viewHolder.field_skuname.setText(receiptBox.getSkuName());
    // Green when fully picked, white when nothing picked, yellow when partly picked
    if (receiptBox.getQty() == receiptBox.getQtyPick()) {
      // The equality test runs first, so a qty of 0 with qtyPick 0 is green, not white. A pick
      // above the total, e.g. 12 of 10, falls through to yellow.
      convertView.setBackgroundResource(R.color.lightgreen);
    } else if (receiptBox.getQtyPick() == 0) {
      convertView.setBackgroundResource(R.color.white);
    } else {
      convertView.setBackgroundResource(R.color.listitem_yellow);
    }
    return convertView;
  }
  
  /**
   * Holds the seven TextViews of one row so getView can set their text without naming each id
   * again.
   */
  public final class ViewHolder
  {
    public TextView field_brand;
    public TextView field_goodscode;
    public TextView field_producttype;
    public TextView field_qty;
    public TextView field_sku;
    public TextView field_skuname;
    public TextView field_suppliersku;
    
    public ViewHolder() {}
  }
}
