/*
 * Renders each ReceiptPickGuest as a row with guest id, short guest name, total quantity and
 * picked quantity, and tints it green, white or yellow by pick progress. getView inflates or
 * reuses a row, gets a holder for its four text views and fills them from the item at that
 * position.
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

public class ReceiptPickGuestAdapter
  extends ArrayAdapter<ReceiptPickGuest>
{
  private Context context;
  /**
   * Layout id inflated for each new row; it must contain the four field ids looked up below.
   */
  private int mResourceId;
  public int selectPostion = 0;
  
  public ReceiptPickGuestAdapter(Context context, int resourceId, List<ReceiptPickGuest> guests)
  {
    super(context, resourceId, guests);
    this.mResourceId = resourceId;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ReceiptPickGuest pickGuest = getItem(position);
    ViewHolder viewHolder;
    // New rows are inflated and searched by id. A reused row whose tag holds no holder is searched
    // again.
    if (convertView == null)
    {
      viewHolder = new ViewHolder();
      LayoutInflater inflater = LayoutInflater.from(getContext());
      convertView = inflater.inflate(this.mResourceId, null);
      viewHolder.field_toguestid = ((TextView)convertView.findViewById(R.id.field_toguestid));
      viewHolder.field_toguestnameshort = ((TextView)convertView.findViewById(R.id.field_toguestnameshort));
      viewHolder.field_qtypick = ((TextView)convertView.findViewById(R.id.field_qtypick));
      viewHolder.field_qty = ((TextView)convertView.findViewById(R.id.field_qty));
    }
    else
    {
      viewHolder = (ViewHolder)convertView.getTag();
      if (viewHolder == null)
      {
        viewHolder = new ViewHolder();
        viewHolder.field_toguestid = ((TextView)convertView.findViewById(R.id.field_toguestid));
        viewHolder.field_toguestnameshort = ((TextView)convertView.findViewById(R.id.field_toguestnameshort));
        viewHolder.field_qtypick = ((TextView)convertView.findViewById(R.id.field_qtypick));
        viewHolder.field_qty = ((TextView)convertView.findViewById(R.id.field_qty));
      }
    }
    viewHolder.field_toguestnameshort.setText(pickGuest.getToGuestNameShort());
    viewHolder.field_toguestid.setText(pickGuest.getToGuestID());
    // Total and picked quantity go to two separate fields as plain numbers, not to one
    // "picked/total" text.
    viewHolder.field_qty.setText(String.valueOf(pickGuest.getQty()));
    viewHolder.field_qtypick.setText(String.valueOf(pickGuest.getQtyPick()));
    // Tested in order: qty 5 with qtyPick 5 is green, qtyPick 0 is white, and qtyPick 2 is yellow.
    // A zero total with nothing picked is green, since equality is checked before zero.
    if (pickGuest.getQty() == pickGuest.getQtyPick()) {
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
    public TextView field_qty;
    public TextView field_qtypick;
    public TextView field_toguestid;
    public TextView field_toguestnameshort;
    
    public ViewHolder() {}
  }
}
