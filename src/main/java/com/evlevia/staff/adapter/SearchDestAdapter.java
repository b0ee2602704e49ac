package com.evlevia.staff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.evlevia.staff.databinding.ItemDestBinding;
import com.evlevia.staff.model.Dest;

import java.util.ArrayList;
import java.util.List;

/**
 * Destination suggestions for an AutoCompleteTextView: the destinations whose pinyin, code or
 * final destination contains the typed text, ignoring case. Each row shows the code
 * (R.id.field_fdest), the pinyin and the final destination (R.id.field_zfdest).
 */
public class SearchDestAdapter extends BaseAdapter implements Filterable {
    private final List<Dest> source;
    private final Context context;
    private List<Dest> shown = new ArrayList<>();

    public SearchDestAdapter(List<Dest> source, Context context) {
        this.source = source;
        this.context = context;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Dest getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemDestBinding row = convertView == null
                ? ItemDestBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemDestBinding.bind(convertView);
        Dest dest = getItem(position);
        row.fieldFdest.setText(dest.getFDest());
        row.fieldPy.setText(dest.getPy());
        row.fieldZfdest.setText(dest.getZFDest());
        return row.getRoot();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Dest> found = new ArrayList<>();
                if (constraint != null) {
                    String typed = constraint.toString().toLowerCase();
                    for (Dest dest : new ArrayList<>(source)) {
                        if (SearchAddressInfoAdapter.contains(dest.getPy(), typed)
                                || SearchAddressInfoAdapter.contains(dest.getFDest(), typed)
                                || SearchAddressInfoAdapter.contains(dest.getZFDest(), typed)) {
                            found.add(dest);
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
                shown = (List<Dest>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((Dest) resultValue).getZFDest();
            }
        };
    }
}
