/*
 * Gives typed access to the views of the pickline scan layout, so callers read them as fields
 * instead of looking them up. Both inflate overloads build the view tree and pass it to bind,
 * which can also be called directly on a tree that already exists. bind finds each view by ID and
 * builds the instance only if every lookup succeeded; otherwise it throws and names the first
 * absent ID.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class TpActivityPicklineScanBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as layoutMain, because bind casts the one root
     * view for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityTitle;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final EditText fieldBarcode;

    @NonNull
    public final TextView fieldCurrentpcs;

    @NonNull
    public final TextView fieldScanresult;

    @NonNull
    public final LinearLayout layoutHide1;

    @NonNull
    public final LinearLayout layoutHide3;

    /**
     * This field has no ID lookup. bind fills it with the root view, so the layout's top-level
     * element must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final PullToRefreshListView pullRefreshList;

    private TpActivityPicklineScanBinding(@NonNull LinearLayout rootView,
            @NonNull TextView activityTitle, @NonNull TextView btnBack,
            @NonNull EditText fieldBarcode, @NonNull TextView fieldCurrentpcs,
            @NonNull TextView fieldScanresult, @NonNull LinearLayout layoutHide1,
            @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain,
            @NonNull PullToRefreshListView pullRefreshList) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.btnBack = btnBack;
        this.fieldBarcode = fieldBarcode;
        this.fieldCurrentpcs = fieldCurrentpcs;
        this.fieldScanresult = fieldScanresult;
        this.layoutHide1 = layoutHide1;
        this.layoutHide3 = layoutHide3;
        this.layoutMain = layoutMain;
        this.pullRefreshList = pullRefreshList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters are not resolved against any
     * container and the tree is left unattached.
     */
    @NonNull
    public static TpActivityPicklineScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TpActivityPicklineScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout parameters from
        // it. Attaching is never left to the inflater; it happens only through the explicit
        // addView below.
        View root = inflater.inflate(R.layout.tp_activity_pickline_scan, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TpActivityPicklineScanBinding bind(@NonNull View rootView) {
        // Assigned before every lookup, so after a break it still names the view that was not
        // found.
        int id;
        // A failed lookup breaks out of this labelled block and falls through to the exception.
        // Lookups run in this order, so the first absent view is the one reported.
        missingId: {
            id = R.id.activity_title;
            TextView activityTitle = (TextView) rootView.findViewById(id);
            if (activityTitle == null) {
                break missingId;
            }

            id = R.id.btn_back;
            TextView btnBack = (TextView) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.field_barcode;
            EditText fieldBarcode = (EditText) rootView.findViewById(id);
            if (fieldBarcode == null) {
                break missingId;
            }

            id = R.id.field_currentpcs;
            TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
            if (fieldCurrentpcs == null) {
                break missingId;
            }

            id = R.id.field_scanresult;
            TextView fieldScanresult = (TextView) rootView.findViewById(id);
            if (fieldScanresult == null) {
                break missingId;
            }

            id = R.id.layout_hide1;
            LinearLayout layoutHide1 = (LinearLayout) rootView.findViewById(id);
            if (layoutHide1 == null) {
                break missingId;
            }

            id = R.id.layout_hide3;
            LinearLayout layoutHide3 = (LinearLayout) rootView.findViewById(id);
            if (layoutHide3 == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException, not with the
            // missing-view error below.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.pull_refresh_list;
            PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
            if (pullRefreshList == null) {
                break missingId;
            }

            return new TpActivityPicklineScanBinding((LinearLayout) rootView, activityTitle,
                    btnBack, fieldBarcode, fieldCurrentpcs, fieldScanresult, layoutHide1,
                    layoutHide3, layoutMain, pullRefreshList);
        }
        // Converts the numeric ID of the failed lookup into its readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
