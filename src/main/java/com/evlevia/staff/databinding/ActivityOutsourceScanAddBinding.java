/*
 * Gives typed, final references to the views of the outsource scan-add layout. These are title and
 * back text views, save and search buttons, two checkboxes, three edit fields and one text field,
 * a pull-to-refresh list, three spinners and two date text views. Both inflate methods build the
 * tree from R.layout.activity_outsource_scan_add and hand it to bind, which can also bind an
 * existing tree. bind finds sixteen children by id in a fixed order, takes the root itself as
 * layoutMain, and calls the private constructor only when every lookup succeeded, so no field of a
 * returned holder is null.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class ActivityOutsourceScanAddBinding implements ViewBinding {
    /**
     * Root as handed to bind and returned by getRoot; layoutMain refers to the same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityTitle;

    /**
     * Typed as a TextView, not a Button, though named like one.
     */
    @NonNull
    public final TextView btnBack;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final CheckBox chkAll;

    @NonNull
    public final CheckBox chkOnlynoscan;

    @NonNull
    public final EditText fieldCarnumber;

    @NonNull
    public final EditText fieldFdep;

    /**
     * Unlike the other field_ entries this is a TextView, so it offers no EditText methods.
     */
    @NonNull
    public final TextView fieldOutpcs;

    @NonNull
    public final EditText fieldPlannumber;

    /**
     * Not found by id but set from the root itself in bind.
     */
    @NonNull
    public final LinearLayout layoutMain;

    /**
     * Comes from the pulltorefresh library; bind requires a view of this class under
     * pull_refresh_list.
     */
    @NonNull
    public final PullToRefreshListView pullRefreshList;

    @NonNull
    public final Spinner spinnerDepartment;

    @NonNull
    public final Spinner spinnerSupplier;

    @NonNull
    public final Spinner spinnerTransport;

    @NonNull
    public final TextView txtEdate;

    @NonNull
    public final TextView txtSdate;

    /**
     * Private, so only bind creates holders, passing views that each passed a null check.
     */
    private ActivityOutsourceScanAddBinding(@NonNull LinearLayout rootView, @NonNull TextView activityTitle,
                                            @NonNull TextView btnBack, @NonNull Button btnSave, @NonNull Button btnSearch,
                                            @NonNull CheckBox chkAll, @NonNull CheckBox chkOnlynoscan,
                                            @NonNull EditText fieldCarnumber, @NonNull EditText fieldFdep,
                                            @NonNull TextView fieldOutpcs, @NonNull EditText fieldPlannumber,
                                            @NonNull LinearLayout layoutMain,
                                            @NonNull PullToRefreshListView pullRefreshList,
                                            @NonNull Spinner spinnerDepartment, @NonNull Spinner spinnerSupplier,
                                            @NonNull Spinner spinnerTransport, @NonNull TextView txtEdate,
                                            @NonNull TextView txtSdate) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.btnSearch = btnSearch;
        this.chkAll = chkAll;
        this.chkOnlynoscan = chkOnlynoscan;
        this.fieldCarnumber = fieldCarnumber;
        this.fieldFdep = fieldFdep;
        this.fieldOutpcs = fieldOutpcs;
        this.fieldPlannumber = fieldPlannumber;
        this.layoutMain = layoutMain;
        this.pullRefreshList = pullRefreshList;
        this.spinnerDepartment = spinnerDepartment;
        this.spinnerSupplier = spinnerSupplier;
        this.spinnerTransport = spinnerTransport;
        this.txtEdate = txtEdate;
        this.txtSdate = txtSdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOutsourceScanAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the tree comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOutsourceScanAddBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout parameters. Attaching is left to the next step, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_outsource_scan_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches the root and its descendants. A view found under an id but of another
     * class throws ClassCastException on assignment rather than the missing-view error.
     */
    @NonNull
    public static ActivityOutsourceScanAddBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookup order fixes which id is reported: with both field_fdep and spinner_supplier
            // absent, the block is left at field_fdep and spinner_supplier is never checked.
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

            id = R.id.btn_save;
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btn_search;
            Button btnSearch = rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.chk_all;
            CheckBox chkAll = rootView.findViewById(id);
            if (chkAll == null) {
                break missingId;
            }

            id = R.id.chk_onlynoscan;
            CheckBox chkOnlynoscan = rootView.findViewById(id);
            if (chkOnlynoscan == null) {
                break missingId;
            }

            id = R.id.field_carnumber;
            EditText fieldCarnumber = rootView.findViewById(id);
            if (fieldCarnumber == null) {
                break missingId;
            }

            id = R.id.field_fdep;
            EditText fieldFdep = rootView.findViewById(id);
            if (fieldFdep == null) {
                break missingId;
            }

            id = R.id.field_outpcs;
            TextView fieldOutpcs = rootView.findViewById(id);
            if (fieldOutpcs == null) {
                break missingId;
            }

            id = R.id.field_plannumber;
            EditText fieldPlannumber = rootView.findViewById(id);
            if (fieldPlannumber == null) {
                break missingId;
            }

            // The root cast sits between lookups. A root that is not a LinearLayout throws
            // ClassCastException only once the ten lookups above pass, so a tree that also lacks
            // btn_save reports that id instead.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.pull_refresh_list;
            PullToRefreshListView pullRefreshList = rootView.findViewById(id);
            if (pullRefreshList == null) {
                break missingId;
            }

            id = R.id.spinner_department;
            Spinner spinnerDepartment = rootView.findViewById(id);
            if (spinnerDepartment == null) {
                break missingId;
            }

            id = R.id.spinner_supplier;
            Spinner spinnerSupplier = rootView.findViewById(id);
            if (spinnerSupplier == null) {
                break missingId;
            }

            id = R.id.spinner_transport;
            Spinner spinnerTransport = rootView.findViewById(id);
            if (spinnerTransport == null) {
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

            return new ActivityOutsourceScanAddBinding((LinearLayout) rootView, activityTitle, btnBack, btnSave,
                    btnSearch, chkAll, chkOnlynoscan, fieldCarnumber, fieldFdep, fieldOutpcs, fieldPlannumber,
                    layoutMain, pullRefreshList, spinnerDepartment, spinnerSupplier, spinnerTransport, txtEdate,
                    txtSdate);
        }
        // Reached only through a break; getResourceName turns the int id into its package:id/name
        // text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
