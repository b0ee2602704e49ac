/*
 * Wraps the views of the recall_activity_supplier_handover layout so callers get typed references
 * instead of calling findViewById again and again. The two inflate methods build the view tree
 * from the layout resource and hand its root to bind, which can also be called directly on a tree
 * inflated some other way. bind looks up each required id in a fixed order and stops at the first
 * one that is absent. It then throws NullPointerException naming that id, so an instance exists
 * only when every view was found. All references are final and set once by the private
 * constructor.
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

public final class RecallActivitySupplierHandoverBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView activityTitle;
    @NonNull public final TextView btnBack;
    @NonNull public final Button btnSearch;
    @NonNull public final EditText fieldBarcode;
    @NonNull public final TextView fieldCurrentpcs;
    @NonNull public final TextView fieldOutpcs;
    @NonNull public final RadioGroup groupStatus;
    /**
     * Not looked up by id: bind assigns the root view itself here, so layoutMain and getRoot()
     * return the same LinearLayout.
     */
    @NonNull public final LinearLayout layoutMain;
    @NonNull public final PullToRefreshListView pullRefreshList;
    /**
     * rdoStatus0, rdoStatus1 and rdoStatus3 are found separately from groupStatus; bind only
     * checks that each id exists somewhere under the root, not that these buttons sit inside that
     * group.
     */
    @NonNull public final RadioButton rdoStatus0;
    @NonNull public final RadioButton rdoStatus1;
    @NonNull public final RadioButton rdoStatus3;
    @NonNull public final Spinner spinnerBussiness;
    @NonNull public final Spinner spinnerSupplier;
    @NonNull public final TextView txtEdate;
    @NonNull public final TextView txtSdate;

    private RecallActivitySupplierHandoverBinding(@NonNull LinearLayout rootView, @NonNull TextView activityTitle,
            @NonNull TextView btnBack, @NonNull Button btnSearch, @NonNull EditText fieldBarcode,
            @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldOutpcs, @NonNull RadioGroup groupStatus,
            @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
            @NonNull RadioButton rdoStatus0, @NonNull RadioButton rdoStatus1, @NonNull RadioButton rdoStatus3,
            @NonNull Spinner spinnerBussiness, @NonNull Spinner spinnerSupplier, @NonNull TextView txtEdate,
            @NonNull TextView txtSdate) {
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
        this.rdoStatus3 = rdoStatus3;
        this.spinnerBussiness = spinnerBussiness;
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
    public static RecallActivitySupplierHandoverBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the XML root have no parent to build
        // LayoutParams from, so the container the caller later adds the view to decides them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecallActivitySupplierHandoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attachToRoot is false, so the inflater still builds
        // LayoutParams that fit the parent's type. It also returns the layout root itself rather
        // than the parent, and that root is what bind needs.
        View root = inflater.inflate(R.layout.recall_activity_supplier_handover, parent, false);
        // attachToParent true requires a non-null parent; with null, addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so if a view is missing, the root is already inside the
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Views are checked in declaration order. For example, a layout lacking btn_search passes
     * activity_title and btn_back, then breaks with id still set to R.id.btn_search, and the
     * message names that entry.
     */
    @NonNull
    public static RecallActivitySupplierHandoverBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds the id that was not found.
        int id;
        // Every break jumps past the return to the lines after this block, so those lines run only
        // when a lookup failed.
        missingId: {
            id = R.id.activity_title;
            TextView activityTitle = rootView.findViewById(id);
            if (activityTitle == null) {
                break missingId;
            }

            id = R.id.btn_back;
            TextView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_search;
            Button btnSearch = rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.field_barcode;
            EditText fieldBarcode = rootView.findViewById(id);
            if (fieldBarcode == null) {
                break missingId;
            }

            id = R.id.field_currentpcs;
            TextView fieldCurrentpcs = rootView.findViewById(id);
            if (fieldCurrentpcs == null) {
                break missingId;
            }

            id = R.id.field_outpcs;
            TextView fieldOutpcs = rootView.findViewById(id);
            if (fieldOutpcs == null) {
                break missingId;
            }

            id = R.id.group_status;
            RadioGroup groupStatus = rootView.findViewById(id);
            if (groupStatus == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is not a LinearLayout; that case
            // skips the missing-id message and stops binding before the later lookups.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.pull_refresh_list;
            PullToRefreshListView pullRefreshList = rootView.findViewById(id);
            if (pullRefreshList == null) {
                break missingId;
            }

            id = R.id.rdo_status_0;
            RadioButton rdoStatus0 = rootView.findViewById(id);
            if (rdoStatus0 == null) {
                break missingId;
            }

            id = R.id.rdo_status_1;
            RadioButton rdoStatus1 = rootView.findViewById(id);
            if (rdoStatus1 == null) {
                break missingId;
            }

            id = R.id.rdo_status_3;
            RadioButton rdoStatus3 = rootView.findViewById(id);
            if (rdoStatus3 == null) {
                break missingId;
            }

            id = R.id.spinner_bussiness;
            Spinner spinnerBussiness = rootView.findViewById(id);
            if (spinnerBussiness == null) {
                break missingId;
            }

            id = R.id.spinner_supplier;
            Spinner spinnerSupplier = rootView.findViewById(id);
            if (spinnerSupplier == null) {
                break missingId;
            }

            id = R.id.txt_edate;
            TextView txtEdate = rootView.findViewById(id);
            if (txtEdate == null) {
                break missingId;
            }

            id = R.id.txt_sdate;
            TextView txtSdate = rootView.findViewById(id);
            if (txtSdate == null) {
                break missingId;
            }

            return new RecallActivitySupplierHandoverBinding((LinearLayout) rootView, activityTitle,
                    btnBack, btnSearch, fieldBarcode, fieldCurrentpcs, fieldOutpcs, groupStatus,
                    layoutMain, pullRefreshList, rdoStatus0, rdoStatus1, rdoStatus3, spinnerBussiness,
                    spinnerSupplier, txtEdate, txtSdate);
        }
        // getResourceName turns the integer id into its full package:type/entry name, which is
        // what makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
