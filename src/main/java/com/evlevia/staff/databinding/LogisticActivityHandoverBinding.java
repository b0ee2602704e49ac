/*
 * Binds the views of the logistic_activity_handover layout, including a PullToRefreshListView from
 * the handmark pull-to-refresh library, to non-null public fields. inflate builds the view tree
 * without letting the inflater attach it, adds it to a parent only when asked, and passes the root
 * to bind. bind checks each id in turn and reports the first one that is absent. The root doubles
 * as layoutMain and must be a LinearLayout.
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
 * The private constructor is called only by bind, so a caller either gets a fully filled instance
 * or an exception.
 */
public final class LogisticActivityHandoverBinding implements ViewBinding {
    /**
     * The root LinearLayout, returned by getRoot and also exposed as layoutMain.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityTitle;

    @NonNull
    public final Button btnAdd;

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

    /**
     * Holds the root itself rather than a child found by id.
     */
    @NonNull
    public final LinearLayout layoutMain;

    /**
     * The type comes from an external library, so the layout must declare that class, or a
     * subclass of it, under pull_refresh_list.
     */
    @NonNull
    public final PullToRefreshListView pullRefreshList;

    @NonNull
    public final RadioButton rdoStatus0;

    @NonNull
    public final RadioButton rdoStatus1;

    @NonNull
    public final RadioButton rdoStatus2;

    @NonNull
    public final Spinner spinnerHouse;

    @NonNull
    public final TextView txtEdate;

    @NonNull
    public final TextView txtSdate;

    /**
     * Arguments arrive in bind's lookup order and are all non-null by then.
     */
    private LogisticActivityHandoverBinding(@NonNull LinearLayout rootView,
            @NonNull TextView activityTitle, @NonNull Button btnAdd, @NonNull TextView btnBack,
            @NonNull Button btnSearch, @NonNull EditText fieldBarcode,
            @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldOutpcs,
            @NonNull RadioGroup groupStatus, @NonNull LinearLayout layoutMain,
            @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoStatus0,
            @NonNull RadioButton rdoStatus1, @NonNull RadioButton rdoStatus2,
            @NonNull Spinner spinnerHouse, @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.btnAdd = btnAdd;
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
        this.spinnerHouse = spinnerHouse;
        this.txtEdate = txtEdate;
        this.txtSdate = txtSdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LogisticActivityHandoverBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment, which leaves the root without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LogisticActivityHandoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the return value is the layout root, which is what bind
        // needs; the parent only contributes layout params.
        View root = inflater.inflate(R.layout.logistic_activity_handover, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * R.id constants are shared across the app's layouts, so ids such as btn_back also appear in
     * other bindings. The lookups stay correct because findViewById searches only this root's
     * tree.
     */
    @NonNull
    public static LogisticActivityHandoverBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        // Each failed check breaks out with id still set, and the code after the block turns that
        // id into the error.
        missingId: {
            id = R.id.activity_title;
            // The generic findViewById result is cast to the declared type on assignment, so a
            // matching id with the wrong widget type throws ClassCastException rather than
            // breaking.
            TextView activityTitle = rootView.findViewById(id);
            if (activityTitle == null) {
                break missingId;
            }

            id = R.id.btn_add;
            Button btnAdd = rootView.findViewById(id);
            if (btnAdd == null) {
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

            // This cast is where a root that is not a LinearLayout fails; it sits between the
            // group_status and pull_refresh_list checks, so earlier missing ids are reported
            // first.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.pull_refresh_list;
            // A missing list breaks out like any platform widget; the library type changes only
            // the cast.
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

            id = R.id.rdo_status_2;
            RadioButton rdoStatus2 = rootView.findViewById(id);
            if (rdoStatus2 == null) {
                break missingId;
            }

            id = R.id.spinner_house;
            Spinner spinnerHouse = rootView.findViewById(id);
            if (spinnerHouse == null) {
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

            // Reached only when every lookup has passed; rootView and layoutMain receive the same
            // root object.
            return new LogisticActivityHandoverBinding((LinearLayout) rootView, activityTitle, btnAdd,
                    btnBack, btnSearch, fieldBarcode, fieldCurrentpcs, fieldOutpcs, groupStatus,
                    layoutMain, pullRefreshList, rdoStatus0, rdoStatus1, rdoStatus2, spinnerHouse,
                    txtEdate, txtSdate);
        }
        // getResourceName gives the package:id/entry form of the id that was checked last.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned on this path; the failure is thrown as a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
