/*
 * An ArrayAdapter for a popup list of Dict entries: each row reuses a recycled view when one is
 * given and shows only the entry's name. Picks are reported through IOnItemSelectListener with the
 * caller's view id, code and name.
 */
package com.evlevia.staff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.evlevia.staff.databinding.ItemChoseDictBinding;
import com.evlevia.staff.model.Dict;

import java.util.List;

/**
 * Rows of Dict entries for DictChosePopWindow, each showing the entry's name.
 */
public class DictChoseAdapter extends ArrayAdapter<Dict> {

    /**
     * Told which entry was chosen, with the id the popup was given.
     */
    public interface IOnItemSelectListener {
        void onItemClick(int viewId, String code, String name);
    }

    public DictChoseAdapter(Context context, int resource, List<Dict> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When the list hands back a recycled convertView, it is reused through bind, so scrolling
        // inflates only about as many rows as are visible.
        ItemChoseDictBinding row = convertView == null
                ? ItemChoseDictBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : ItemChoseDictBinding.bind(convertView);
        row.fieldDict.setText(getItem(position).getName());
        return row.getRoot();
    }
}
