/*
 * Shows a list of Dict entries in a focusable, wrap-sized popup built from the popup_chose_dict
 * layout and drawn through a DictChoseAdapter. When a row is tapped, the popup closes and, if a
 * listener was set, reports viewId together with the chosen entry's code and name. Callers set
 * viewId and the listener before showing the popup, so one listener can tell apart picks made for
 * different targets.
 */
package com.evlevia.staff.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evlevia.staff.R;
import com.evlevia.staff.adapter.DictChoseAdapter;
import com.evlevia.staff.model.Dict;

import java.util.List;

public class DictChosePopWindow extends PopupWindow implements AdapterView.OnItemClickListener {
    private Context mContext;
    private ListView mListView;
    public List<Dict> listData;
    private DictChoseAdapter mAdapter;
    private DictChoseAdapter.IOnItemSelectListener mItemSelectListener;
    /**
     * Passed back unchanged on every selection; it is 0 unless the caller assigns it.
     */
    public int viewId;

    /**
     * init runs here, so listData must already be set because the adapter is built from it.
     */
    public DictChosePopWindow(Context mContext, List<Dict> listData) {
        super(mContext);
        this.mContext = mContext;
        this.listData = listData;
        init();
    }

    public void refreshData(List<Dict> listData) {

    }

    public void setItemListener(DictChoseAdapter.IOnItemSelectListener mItemSelectListener) {
        this.mItemSelectListener = mItemSelectListener;
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_chose_dict, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A fully transparent background, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        mListView = (ListView) view.findViewById(R.id.listview);
        // The adapter gets this same list, which keeps click positions aligned with listData
        // indexes.
        mAdapter = new DictChoseAdapter(mContext, 0, listData);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup closes before the callback, and it still closes when no listener is set.
        dismiss();
        if (mItemSelectListener != null) {
            // Uses the tapped position to read one entry, for example position 2 reports the third
            // Dict's code and name.
            mItemSelectListener.onItemClick(viewId, listData.get(position).getCode(), listData.get(position).getName());
        }
    }
}
