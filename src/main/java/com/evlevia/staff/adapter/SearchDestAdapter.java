/*
 * Suggestion source for destination fields. SuggestionAdapter does the filtering, while this class
 * matches Dest entries on pinyin, code or final destination and draws rows showing all three.
 */
package com.evlevia.staff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlevia.staff.databinding.ItemDestBinding;
import com.evlevia.staff.model.Dest;

import java.util.List;

/**
 * Destination suggestions: the destinations whose pinyin, code or final destination contains the
 * typed text. Each row shows the code (R.id.field_fdest), the pinyin and the final destination
 * (R.id.field_zfdest).
 */
public class SearchDestAdapter extends SuggestionAdapter<Dest> {

    public SearchDestAdapter(List<Dest> source, Context context) {
        super(source, context);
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
    boolean matches(Dest dest, String typed) {
        // Any one field containing the text is enough: typing "sh" matches a Dest whose pinyin
        // starts with "SH" even if its code does not contain it.
        return contains(dest.getPy(), typed) || contains(dest.getFDest(), typed) || contains(dest.getZFDest(), typed);
    }

    @Override
    CharSequence text(Dest dest) {
        // A choice puts the final destination in the field, not the code that heads the row.
        return dest.getZFDest();
    }
}
