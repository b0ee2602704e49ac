/*
 * Renders each ReceiptDetail as a re-boxing row with order number, re-boxed-over-total quantity,
 * quantity per box, goods code, model and product name, tinted by re-boxing progress. getView
 * inflates or reuses a row, gets a holder for its six text views and fills them from the item at
 * that position. It shares its item type with ReceiptDetailAdapter but reads qtyReBox, not qtyIn.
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

public class ReceiptReboxAdapter
  extends ArrayAdapter<ReceiptDetail>
{
  private Context context;
  /**
   * Layout id inflated for each new row; it must contain the six field ids looked up below.
   */
  private int mResourceId;
  public int selectPostion = 0;
  
  public ReceiptReboxAdapter(Context context, int resourceId, List<ReceiptDetail> details)
  {
    super(context, resourceId, details);
    this.mResourceId = resourceId;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ReceiptDetail receiptDetail = getItem(position);
    ViewHolder viewHolder;
    // New rows are inflated and searched by id. A reused row whose tag holds no holder is searched
    // again.
    if (convertView == null)
    {
      viewHolder = new ViewHolder();
      LayoutInflater inflater = LayoutInflater.from(getContext());
      convertView = inflater.inflate(this.mResourceId, null);
      viewHolder.field_orderno = ((TextView)convertView.findViewById(R.id.field_orderno));
      viewHolder.field_qty = ((TextView)convertView.findViewById(R.id.field_qty));
      viewHolder.field_qtyinuint = ((TextView)convertView.findViewById(R.id.field_qtyinuint));
      viewHolder.field_goodscode = ((TextView)convertView.findViewById(R.id.field_goodscode));
      viewHolder.field_model = ((TextView)convertView.findViewById(R.id.field_model));
      viewHolder.field_productname = ((TextView)convertView.findViewById(R.id.field_productname));
    }
    else
    {
      viewHolder = (ViewHolder)convertView.getTag();
      if (viewHolder == null)
      {
        viewHolder = new ViewHolder();
        viewHolder.field_orderno = ((TextView)convertView.findViewById(R.id.field_orderno));
        viewHolder.field_qty = ((TextView)convertView.findViewById(R.id.field_qty));
        viewHolder.field_qtyinuint = ((TextView)convertView.findViewById(R.id.field_qtyinuint));
        viewHolder.field_goodscode = ((TextView)convertView.findViewById(R.id.field_goodscode));
        viewHolder.field_productname = ((TextView)convertView.findViewById(R.id.field_productname));
        viewHolder.field_model = ((TextView)convertView.findViewById(R.id.field_model));
      }
    }
    viewHolder.field_orderno.setText(receiptDetail.getOrderNo());
    // Re-boxed over total, e.g. qtyReBox 4 and qty 10 give "4/10".
    viewHolder.field_qty.setText(String.valueOf(receiptDetail.getQtyReBox()) + "/" + String.valueOf(receiptDetail.getQty()));
    // Quantity per box is shown alone, as a number.
    viewHolder.field_qtyinuint.setText(String.valueOf(receiptDetail.getQtyInBox()));
    viewHolder.field_goodscode.setText(receiptDetail.getGoodsCode());
    viewHolder.field_model.setText(receiptDetail.getModel());
    viewHolder.field_productname.setText(receiptDetail.getProductName());
    // Green when everything is re-boxed, and yellow only when qtyReBox lies strictly between 0 and
    // qty. Anything else is white, so 4 of 10 is yellow while 0 of 10 and an over-count such as 12
    // of 10 are white.
    if (receiptDetail.getQtyReBox() == receiptDetail.getQty()) {
      convertView.setBackgroundResource(R.color.lightgreen);
    } else if ((receiptDetail.getQty() > receiptDetail.getQtyReBox()) && (receiptDetail.getQtyReBox() > 0)) {
      convertView.setBackgroundResource(R.color.listitem_yellow);
    } else {
      convertView.setBackgroundResource(R.color.white);
    }
    return convertView;
  }
  
  /**
   * Holds the row's six TextViews for getView to fill.
   */
  public final class ViewHolder
  {
    public TextView field_goodscode;
    public TextView field_model;
    public TextView field_orderno;
    public TextView field_productname;
    public TextView field_qty;
    public TextView field_qtyinuint;
    
    public ViewHolder() {}
  }
}
