/*
 * Inflates or wraps the whgtu_activity_printlabel layout and holds typed references to nine of its
 * child views plus the root. The inflate overloads delegate to bind. bind finds each view by id in
 * a fixed order and uses the root as layoutMain. It constructs the binding only when none of the
 * lookups returned null. A missing id ends the chain with a NullPointerException carrying that
 * resource's name.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

/**
 * Use the {@link #inflate} factory methods to create the binding.
 */
public final class WhgtuActivityPrintlabelBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same LinearLayout object as layoutMain.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityTitle;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final TextView fieldCurrentpcs;

    @NonNull
    public final TextView fieldOutpcs;

    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final PullToRefreshListView pullRefreshList;

    @NonNull
    public final Spinner spinnerHouse;

    @NonNull
    public final Spinner spinnerSupplier;

    @NonNull
    public final TextView txtEdate;

    @NonNull
    public final TextView txtSdate;

    /**
     * Reachable only through bind, after every lookup has succeeded, so no field is ever null.
     */
    private WhgtuActivityPrintlabelBinding(@NonNull LinearLayout rootView,
            @NonNull TextView activityTitle, @NonNull Button btnSearch,
            @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldOutpcs,
            @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
            @NonNull Spinner spinnerHouse, @NonNull Spinner spinnerSupplier,
            @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.btnSearch = btnSearch;
        this.fieldCurrentpcs = fieldCurrentpcs;
        this.fieldOutpcs = fieldOutpcs;
        this.layoutMain = layoutMain;
        this.pullRefreshList = pullRefreshList;
        this.spinnerHouse = spinnerHouse;
        this.spinnerSupplier = spinnerSupplier;
        this.txtEdate = txtEdate;
        this.txtSdate = txtSdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WhgtuActivityPrintlabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhgtuActivityPrintlabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater give the root layout params
        // matching the parent; a null parent, as from the one-argument inflate, leaves them unset.
        View root = inflater.inflate(R.layout.whgtu_activity_printlabel, parent, false);
        // parent must be non-null when attachToParent is true, or addView cannot be called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WhgtuActivityPrintlabelBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the code after the block can report exactly which view
        // was absent; for example, R.id.spinner_house if that lookup found nothing.
        int id;
        missingId: {
            id = R.id.activity_title;
            TextView activityTitle = (TextView) rootView.findViewById(id);
            if (activityTitle == null) {
                break missingId;
            }

            id = R.id.btn_search;
            Button btnSearch = (Button) rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.field_currentpcs;
            TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
            if (fieldCurrentpcs == null) {
                break missingId;
            }

            id = R.id.field_outpcs;
            TextView fieldOutpcs = (TextView) rootView.findViewById(id);
            if (fieldOutpcs == null) {
                break missingId;
            }

            // The root stands in for this view with no lookup, so id is unchanged; a root that is
            // not a LinearLayout throws ClassCastException here.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.pull_refresh_list;
            PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
            if (pullRefreshList == null) {
                break missingId;
            }

            id = R.id.spinner_house;
            Spinner spinnerHouse = (Spinner) rootView.findViewById(id);
            if (spinnerHouse == null) {
                break missingId;
            }

            id = R.id.spinner_supplier;
            Spinner spinnerSupplier = (Spinner) rootView.findViewById(id);
            if (spinnerSupplier == null) {
                break missingId;
            }

            id = R.id.txt_edate;
            TextView txtEdate = (TextView) rootView.findViewById(id);
            if (txtEdate == null) {
                break missingId;
            }

            id = R.id.txt_sdate;
            TextView txtSdate = (TextView) rootView.findViewById(id);
            if (txtSdate == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned views; arguments follow the
            // constructor's alphabetical field order.
            return new WhgtuActivityPrintlabelBinding((LinearLayout) rootView, activityTitle,
                    btnSearch, fieldCurrentpcs, fieldOutpcs, layoutMain, pullRefreshList,
                    spinnerHouse, spinnerSupplier, txtEdate, txtSdate);
        }
        // The message uses the package:type/entry name, for example ending in id/txt_sdate, and
        // the unchecked exception propagates to the caller of bind or inflate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
