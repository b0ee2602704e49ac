/*
 * Turns each WHBox in the adapter's list into one row showing box number, guest code, box type
 * code, house code, creation time and quantity. getView takes the item at the asked position,
 * reuses the row view it is handed or inflates the layout given to the constructor, gathers the
 * row's six TextViews into a ViewHolder and writes the item's values into them. The layout id
 * stored at construction is the only field getView reads besides the list held by ArrayAdapter.
 */
package com.evlevia.staff.parts2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.WHBox;
import com.evlevia.staff.util.DateUtil;

import java.util.List;

public class BoxAdapter extends ArrayAdapter<WHBox> {
    public int selectPostion = 0;
    /**
     * Row layout id from the constructor; it must contain every R.id.field_* view looked up in
     * getView, or findViewById returns null and the setText call below throws.
     */
    private int mResourceId;
    private Context context;

    public BoxAdapter(Context context, int resource, List<WHBox> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Items come straight from the list passed to the constructor, so a null entry makes the
        // first getter call below throw.
        WHBox order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflated with a null parent, so the inflater does not apply the root element's own
            // layout_* parameters.
            convertView = inflater.inflate(mResourceId, null);
            viewHolder.field_boxno = (TextView) convertView.findViewById(R.id.field_boxno);
            viewHolder.field_guestcode = (TextView) convertView.findViewById(R.id.field_guestcode);
            viewHolder.field_boxtypecode = (TextView) convertView.findViewById(R.id.field_boxtypecode);
            viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
            viewHolder.field_createdate = (TextView) convertView.findViewById(R.id.field_createdate);
            viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
        } else {
            // A reused row gives its holder back through its tag; when the tag holds none, the
            // views are found again on that row so the binding below always has a full holder.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder==null) {
                viewHolder = new ViewHolder();
                viewHolder.field_boxno = (TextView) convertView.findViewById(R.id.field_boxno);
                viewHolder.field_guestcode = (TextView) convertView.findViewById(R.id.field_guestcode);
                viewHolder.field_boxtypecode = (TextView) convertView.findViewById(R.id.field_boxtypecode);
                viewHolder.field_housecode = (TextView) convertView.findViewById(R.id.field_housecode);
                viewHolder.field_createdate = (TextView) convertView.findViewById(R.id.field_createdate);
                viewHolder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            }
        }

        viewHolder.field_boxno.setText(order.getBoxNo());
        viewHolder.field_guestcode.setText(order.getGuestCode());
        viewHolder.field_boxtypecode.setText(order.getBoxTypeCode());
        viewHolder.field_housecode.setText(order.getHouseCode());
        // The creation time is shown as month-day and 24-hour time with no year, for example
        // "03-07 14:05".
        viewHolder.field_createdate.setText(DateUtil.format(order.getCreateDate(), "MM-dd HH:mm"));
        // The count is turned into text first; an int passed directly to setText would be looked
        // up as a string resource id.
        viewHolder.field_qty.setText(String.valueOf(order.getQty()));
        return convertView;
    }

    public final class ViewHolder {
        public TextView field_boxno;
        public TextView field_guestcode;
        public TextView field_boxtypecode;
        public TextView field_housecode;
        public TextView field_createdate;
        public TextView field_qty;

    }
}
