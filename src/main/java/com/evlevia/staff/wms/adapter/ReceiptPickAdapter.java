/*
 * Renders each Receipt as a row with order number, received-over-total quantity, delivery number,
 * receiving person, planned arrival and creation times, car number and house code, and tints the
 * row by receiving progress. getView reuses or inflates a row, gets a ViewHolder for it, fills the
 * eight fields from the item at that position and then picks a background. Both timestamps go
 * through DateUtil.format with the same month, day and time pattern.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.wms.model.Receipt;

import java.util.List;

public class ReceiptPickAdapter
  extends ArrayAdapter<Receipt>
{
  private Context context;
  /**
   * Layout id given to the constructor and inflated for each new row; it must provide the eight
   * field ids looked up below.
   */
  private int mResourceId;
  public int selectPostion = 0;
  
  public ReceiptPickAdapter(Context context, int resourceId, List<Receipt> receipts)
  {
    super(context, resourceId, receipts);
    this.mResourceId = resourceId;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    Receipt receipt = getItem(position);
    ViewHolder viewHolder;
    // New rows are inflated and their views found by id. Reused rows take the holder from their
    // tag, and when the tag is empty the same eight lookups are repeated in that row.
    if (convertView == null)
    {
      viewHolder = new ViewHolder();
      LayoutInflater inflater = LayoutInflater.from(getContext());
      convertView = inflater.inflate(this.mResourceId, null);
      viewHolder.field_orderno = ((TextView)convertView.findViewById(R.id.field_orderno));
      viewHolder.field_qty = ((TextView)convertView.findViewById(R.id.field_qty));
      viewHolder.field_deliveryno = ((TextView)convertView.findViewById(R.id.field_deliveryno));
      viewHolder.field_receiptpersone = ((TextView)convertView.findViewById(R.id.field_receiptpersone));
      viewHolder.field_receipt_date_plan = ((TextView)convertView.findViewById(R.id.field_receipt_date_plan));
      viewHolder.field_carnumber = ((TextView)convertView.findViewById(R.id.field_carnumber));
      viewHolder.field_cratedate = ((TextView)convertView.findViewById(R.id.field_cratedate));
      viewHolder.field_housecode = ((TextView)convertView.findViewById(R.id.field_housecode));
    }
    else
    {
      viewHolder = (ViewHolder)convertView.getTag();
      if (viewHolder == null)
      {
        viewHolder = new ViewHolder();
        viewHolder.field_orderno = ((TextView)convertView.findViewById(R.id.field_orderno));
        viewHolder.field_qty = ((TextView)convertView.findViewById(R.id.field_qty));
        viewHolder.field_deliveryno = ((TextView)convertView.findViewById(R.id.field_deliveryno));
        viewHolder.field_receiptpersone = ((TextView)convertView.findViewById(R.id.field_receiptpersone));
        viewHolder.field_receipt_date_plan = ((TextView)convertView.findViewById(R.id.field_receipt_date_plan));
        viewHolder.field_carnumber = ((TextView)convertView.findViewById(R.id.field_carnumber));
        viewHolder.field_cratedate = ((TextView)convertView.findViewById(R.id.field_cratedate));
        viewHolder.field_housecode = ((TextView)convertView.findViewById(R.id.field_housecode));
      }
    }
    viewHolder.field_orderno.setText(receipt.getOrderNo());
    // Shows received over total, e.g. qtyIn 6 and qty 10 give "6/10".
    viewHolder.field_qty.setText(String.valueOf(receipt.getQtyIn()) + "/" + String.valueOf(receipt.getQty()));
    viewHolder.field_deliveryno.setText(receipt.getDeliveryNo());
    viewHolder.field_receiptpersone.setText(receipt.getReceiptPerson());
    // The planned arrival and creation times share one pattern, so changing the shown format means
    // changing both calls.
    viewHolder.field_receipt_date_plan.setText(DateUtil.format(receipt.getArrivalDatePlan(), "MM月dd日 HH:mm"));
    viewHolder.field_carnumber.setText(receipt.getCarNumber());
    viewHolder.field_cratedate.setText(DateUtil.format(receipt.getCreateDate(), "MM月dd日 HH:mm"));
    viewHolder.field_housecode.setText(receipt.getHouseCode());
    // Colours are checked in order: qty equal to qtyIn is green, and yellow needs both qty above
    // qtySign and some quantity in. With qty 10, qtyIn 3 and qtySign 5 the row is yellow, while
    // qtySign 10 or qtyIn 0 gives white. A qty of 0 with qtyIn 0 is green because equality is
    // tested first.
    if (receipt.getQty() == receipt.getQtyIn()) {
      convertView.setBackgroundResource(R.color.lightgreen);
    } else if ((receipt.getQty() > receipt.getQtySign()) && (receipt.getQtyIn() > 0)) {
      convertView.setBackgroundResource(R.color.listitem_yellow);
    } else {
      convertView.setBackgroundResource(R.color.white);
    }
    return convertView;
  }
  
  /**
   * Holds the eight TextViews of one row so getView only has to set text on them.
   */
  public final class ViewHolder
  {
    public TextView field_carnumber;
    public TextView field_cratedate;
    public TextView field_deliveryno;
    public TextView field_housecode;
    public TextView field_orderno;
    public TextView field_qty;
    public TextView field_receipt_date_plan;
    public TextView field_receiptpersone;
    
    public ViewHolder() {}
  }
}
