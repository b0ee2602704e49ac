/*
 * Lists ReceiptPickGuest items by product: each row shows goods code, picked-over-total quantity,
 * product name and short guest name, tinted by how far picking has gone. getView inflates or
 * reuses a row, gets a holder for its four text views and fills them from the item at that
 * position. It reads the same item type as ReceiptPickGuestAdapter but shows product fields.
 */
package com.evlevia.staff.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.wms.model.ReceiptPickGuest;

import java.util.List;

public class ReceiptPickGuestProductAdapter
  extends ArrayAdapter<ReceiptPickGuest>
{
  private Context context;
  /**
   * Layout id inflated for each new row; it must contain the four field ids looked up below.
   */
  private int mResourceId;
  public int selectPostion = 0;
  
  public ReceiptPickGuestProductAdapter(Context context, int resourceId, List<ReceiptPickGuest> guests)
  {
    super(context, resourceId, guests);
    this.mResourceId = resourceId;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ReceiptPickGuest pickGuest = getItem(position);
    ViewHolder viewHolder;
    // New rows are inflated and searched by id. A reused row with no holder in its tag is searched
    // again.
    if (convertView == null)
    {
      viewHolder = new ViewHolder();
      LayoutInflater inflater = LayoutInflater.from(getContext());
      convertView = inflater.inflate(this.mResourceId, null);
      viewHolder.field_goodscode = ((TextView)convertView.findViewById(R.id.field_goodscode));
      viewHolder.field_qty = ((TextView)convertView.findViewById(R.id.field_qty));
      viewHolder.field_productname = ((TextView)convertView.findViewById(R.id.field_productname));
      viewHolder.field_toguestnameshort = ((TextView)convertView.findViewById(R.id.field_toguestnameshort));
    }
    else
    {
      viewHolder = (ViewHolder)convertView.getTag();
      if (viewHolder == null)
      {
        viewHolder = new ViewHolder();
        viewHolder.field_goodscode = ((TextView)convertView.findViewById(R.id.field_goodscode));
        viewHolder.field_qty = ((TextView)convertView.findViewById(R.id.field_qty));
        viewHolder.field_productname = ((TextView)convertView.findViewById(R.id.field_productname));
        viewHolder.field_toguestnameshort = ((TextView)convertView.findViewById(R.id.field_toguestnameshort));
      }
    }
    viewHolder.field_goodscode.setText(pickGuest.getGoodsCode());
    // Picked over total, e.g. qtyPick 2 and qty 7 give "2/7".
    viewHolder.field_qty.setText(String.valueOf(pickGuest.getQtyPick()) + "/" + String.valueOf(pickGuest.getQty()));
    viewHolder.field_productname.setText(pickGuest.getProductName());
    viewHolder.field_toguestnameshort.setText(pickGuest.getToGuestNameShort());
    // A full pick is green and nothing picked is white. Anything else is yellow, including more
    // picked than ordered, such as 9 of 7.
    if (pickGuest.getQtyPick() == pickGuest.getQty()) {
      convertView.setBackgroundResource(R.color.lightgreen);
    } else if (pickGuest.getQtyPick() == 0) {
      convertView.setBackgroundResource(R.color.white);
    } else {
      convertView.setBackgroundResource(R.color.listitem_yellow);
    }
    return convertView;
  }
  
  /**
   * Holds the row's four TextViews for getView to fill.
   */
  public final class ViewHolder
  {
    public TextView field_goodscode;
    public TextView field_productname;
    public TextView field_qty;
    public TextView field_toguestnameshort;
    
    public ViewHolder() {}
  }
}
