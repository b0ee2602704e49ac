/*
 * Base for filtered suggestion lists. The AutoCompleteTextView asks getFilter for a Filter, which
 * builds a new match list from source using the subclass's matches and then swaps it into shown,
 * so that getCount, getItem and the subclass's getView read the new results. The source list is
 * held by reference and never changed here; shown starts empty, so nothing is listed before the
 * first search.
 */
package com.evlevia.staff.adapter;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions for an AutoCompleteTextView: the items of the given list that match the typed text,
 * ignoring case. The list is read at each search, so items added to it later are found.
 */
abstract class SuggestionAdapter<T> extends BaseAdapter implements Filterable {
    private final List<T> source;
    final Context context;
    /**
     * This list is replaced, never edited, each time results are published.
     */
    private List<T> shown = new ArrayList<>();

    SuggestionAdapter(List<T> source, Context context) {
        this.source = source;
        this.context = context;
    }

    /** Whether the item matches the typed text, already lower case. */
    abstract boolean matches(T item, String typed);

    /** The text put into the field when the item is chosen. */
    abstract CharSequence text(T item);

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public T getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the current results, so they change with each search.
        return position;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<T> found = new ArrayList<>();
                // A null constraint yields an empty result. An empty one matches every item that
                // has a non-null field, because every string contains "".
                if (constraint != null) {
                    String typed = constraint.toString().toLowerCase();
                    // Iterates over a copy taken at the start rather than over source itself.
                    for (T item : new ArrayList<>(source)) {
                        if (matches(item, typed)) {
                            found.add(item);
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
                shown = (List<T>) results.values;
                notifyDataSetChanged();
            }

            @Override
            @SuppressWarnings("unchecked")
            public CharSequence convertResultToString(Object resultValue) {
                return text((T) resultValue);
            }
        };
    }

    static boolean contains(String value, String typed) {
        return value != null && value.toLowerCase().contains(typed);
    }
}
