/*
 * Inflates or wraps the whgtu_activity_plan_outorder layout and keeps typed references to its
 * views, so callers use fields instead of repeated findViewById calls. Both inflate overloads end
 * in bind. bind looks up fifteen child views by id in a fixed order, uses the root itself as
 * layoutMain, and builds the binding only when every lookup succeeds. The first id that finds
 * nothing ends the chain, and that resource name is reported in a NullPointerException. Instances
 * cannot change after construction and share nothing beyond the view tree they point into.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
public final class WhgtuActivityPlanOutorderBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind passes the root for both, so this is
     * the same LinearLayout object that layoutMain holds.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityTitle;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final EditText fieldBarcode;

    @NonNull
    public final TextView fieldCurrentpcs;

    @NonNull
    public final TextView fieldOutpcs;

    @NonNull
    public final RadioGroup groupStatus;

    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final PullToRefreshListView pullRefreshList;

    @NonNull
    public final RadioButton rdoStatus0;

    @NonNull
    public final RadioButton rdoStatus1;

    @NonNull
    public final RadioButton rdoStatus2;

    @NonNull
    public final Spinner spinnerCustomer;

    @NonNull
    public final Spinner spinnerSupplier;

    @NonNull
    public final TextView txtEdate;

    @NonNull
    public final TextView txtSdate;

    private WhgtuActivityPlanOutorderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSearch,
            @NonNull EditText fieldBarcode, @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldOutpcs,
            @NonNull RadioGroup groupStatus, @NonNull LinearLayout layoutMain,
            @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoStatus0,
            @NonNull RadioButton rdoStatus1, @NonNull RadioButton rdoStatus2,
            @NonNull Spinner spinnerCustomer, @NonNull Spinner spinnerSupplier,
            @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.btnBack = btnBack;
        this.btnSearch = btnSearch;
        this.fieldBarcode = fieldBarcode;
        this.fieldCurrentpcs = fieldCurrentpcs;
        this.fieldOutpcs = fieldOutpcs;
        this.groupStatus = groupStatus;
        this.layoutMain = layoutMain;
        this.pullRefreshList = pullRefreshList;
        this.rdoStatus0 = rdoStatus0;
        this.rdoStatus1 = rdoStatus1;
        this.rdoStatus2 = rdoStatus2;
        this.spinnerCustomer = spinnerCustomer;
        this.spinnerSupplier = spinnerSupplier;
        this.txtEdate = txtEdate;
        this.txtSdate = txtSdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: the root is neither attached nor given layout params taken from a
     * container.
     */
    @NonNull
    public static WhgtuActivityPlanOutorderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhgtuActivityPlanOutorderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets LayoutInflater build the root's layout params from the
        // parent's type without attaching it; the attach, when requested, is done in the next
        // step.
        View root = inflater.inflate(R.layout.whgtu_activity_plan_outorder, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional attach, so a missing required view throws with the root
        // already added to parent.
        return bind(root);
    }

    @NonNull
    public static WhgtuActivityPlanOutorderBinding bind(@NonNull View rootView) {
        // Set to each view's id just before its lookup, so after a break it still holds the id
        // that failed; for example, it holds R.id.field_barcode when that view is absent.
        int id;
        // Each null check breaks out of this labeled block to the throw below; the block's only
        // other exit is the return at its end.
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

            id = R.id.btn_search;
            Button btnSearch = (Button) rootView.findViewById(id);
            if (btnSearch == null) {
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

            id = R.id.field_outpcs;
            TextView fieldOutpcs = (TextView) rootView.findViewById(id);
            if (fieldOutpcs == null) {
                break missingId;
            }

            id = R.id.group_status;
            RadioGroup groupStatus = (RadioGroup) rootView.findViewById(id);
            if (groupStatus == null) {
                break missingId;
            }

            // Not looked up by id: the root itself is used. id is not updated here, so a root that
            // is not a LinearLayout fails with ClassCastException rather than the missing-view
            // message.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.pull_refresh_list;
            // This cast, like those in the other lookups, throws ClassCastException when a view
            // with this id exists but has another type; only an absent view goes through the
            // labeled break.
            PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
            if (pullRefreshList == null) {
                break missingId;
            }

            id = R.id.rdo_status_0;
            RadioButton rdoStatus0 = (RadioButton) rootView.findViewById(id);
            if (rdoStatus0 == null) {
                break missingId;
            }

            id = R.id.rdo_status_1;
            RadioButton rdoStatus1 = (RadioButton) rootView.findViewById(id);
            if (rdoStatus1 == null) {
                break missingId;
            }

            id = R.id.rdo_status_2;
            RadioButton rdoStatus2 = (RadioButton) rootView.findViewById(id);
            if (rdoStatus2 == null) {
                break missingId;
            }

            id = R.id.spinner_customer;
            Spinner spinnerCustomer = (Spinner) rootView.findViewById(id);
            if (spinnerCustomer == null) {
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

            // Reached only when all fifteen lookups returned views; the arguments follow the
            // constructor's order, which is alphabetical by field name.
            return new WhgtuActivityPlanOutorderBinding((LinearLayout) rootView, activityTitle,
                    btnBack, btnSearch, fieldBarcode, fieldCurrentpcs, fieldOutpcs, groupStatus,
                    layoutMain, pullRefreshList, rdoStatus0, rdoStatus1, rdoStatus2, spinnerCustomer,
                    spinnerSupplier, txtEdate, txtSdate);
        }
        // getResourceName returns the full package:type/entry form, so a missing btn_search gives
        // a message ending in id/btn_search; the unchecked exception propagates to whoever called
        // bind or inflate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
