package com.evlevia.staff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.evlevia.staff.databinding.ItemGuestinfoBinding;
import com.evlevia.staff.model.AddressInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer suggestions for an AutoCompleteTextView: the customers of the given list whose
 * addressee id, name or company contains the typed text, ignoring case. Each row shows the
 * addressee id (R.id.field_addressid), the name and the destination. The list is read at each
 * search, so customers added to it later are found.
 */
public class SearchAddressInfoAdapter extends BaseAdapter implements Filterable {
    private final List<AddressInfo> source;
    private final Context context;
    private List<AddressInfo> shown = new ArrayList<>();

    public SearchAddressInfoAdapter(List<AddressInfo> source, Context context) {
        this.source = source;
        this.context = context;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public AddressInfo getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemGuestinfoBinding row = convertView == null
                ? ItemGuestinfoBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemGuestinfoBinding.bind(convertView);
        AddressInfo info = getItem(position);
        row.fieldAddressid.setText(info.getAddresseeID());
        row.fieldToname.setText(info.getAddresseeName());
        row.fieldFdest.setText(info.getFDest());
        return row.getRoot();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<AddressInfo> found = new ArrayList<>();
                if (constraint != null) {
                    String typed = constraint.toString().toLowerCase();
                    for (AddressInfo info : new ArrayList<>(source)) {
                        if (contains(info.getAddresseeID(), typed) || contains(info.getAddresseeName(), typed)
                                || contains(info.getCompany(), typed) || contains(info.getCompanyShort(), typed)) {
                            found.add(info);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                shown = (List<AddressInfo>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((AddressInfo) resultValue).getAddresseeID();
            }
        };
    }

    static boolean contains(String value, String typed) {
        return value != null && value.toLowerCase().contains(typed);
    }
}
