/*
 * Binds the views of the recall_activity_scan_in layout to typed, final fields: buttons, two check
 * boxes, text fields, a pull-to-refresh list and three spinners. inflate builds the tree from the
 * layout resource, attaches it to a parent if asked, and passes it to bind; bind can also be
 * called on an existing tree. bind looks up each required id under the root in a fixed order. It
 * returns a binding only when all of them are found; otherwise it throws a NullPointerException
 * naming the first missing id. The root must be a LinearLayout, which also serves as the
 * layoutMain field.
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

/**
 * Every field is final and public, and is assigned once in the private constructor, so callers
 * read views directly from the fields, and a binding stays tied to the single tree it was created
 * from.
 */
public final class RecallActivityScanInBinding implements ViewBinding {
    /**
     * Holds the same view that bind received, so getRoot and layoutMain both return this object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityTitle;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final Button btnLock;

    @NonNull
    public final Button btnReplay;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final Button btnResetpcs;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final CheckBox chkExceed;

    @NonNull
    public final CheckBox chkNoguestid;

    @NonNull
    public final TextView fieldBarcode;

    @NonNull
    public final TextView fieldBarcodes;

    @NonNull
    public final TextView fieldCurrentpcs;

    @NonNull
    public final TextView fieldGuestid;

    @NonNull
    public final TextView fieldPlanRecallNum;

    @NonNull
    public final TextView fieldRecallDate;

    @NonNull
    public final TextView fieldResponse;

    @NonNull
    public final TextView fieldScanNum;

    @NonNull
    public final EditText fieldScanbarcode;

    @NonNull
    public final TextView fieldScanresult;

    @NonNull
    public final TextView fieldactPickNum;

    /**
     * Filled from the root view itself rather than by an id lookup, so it is never a separate
     * child of the root.
     */
    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final PullToRefreshListView pullRefreshList;

    @NonNull
    public final Spinner spinnerBussiness;

    @NonNull
    public final Spinner spinnerMon;

    @NonNull
    public final Spinner spinnerYear;

    /**
     * Reachable only from bind, which calls it after all lookups are non-null; the constructor
     * just copies each argument into its field.
     */
    private RecallActivityScanInBinding(@NonNull LinearLayout rootView, @NonNull TextView activityTitle,
            @NonNull TextView btnBack, @NonNull Button btnLock, @NonNull Button btnReplay, @NonNull Button btnReset,
            @NonNull Button btnResetpcs, @NonNull Button btnSearch, @NonNull CheckBox chkExceed,
            @NonNull CheckBox chkNoguestid, @NonNull TextView fieldBarcode, @NonNull TextView fieldBarcodes,
            @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldGuestid, @NonNull TextView fieldPlanRecallNum,
            @NonNull TextView fieldRecallDate, @NonNull TextView fieldResponse, @NonNull TextView fieldScanNum,
            @NonNull EditText fieldScanbarcode, @NonNull TextView fieldScanresult,
            @NonNull TextView fieldactPickNum, @NonNull LinearLayout layoutMain,
            @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerBussiness,
            @NonNull Spinner spinnerMon, @NonNull Spinner spinnerYear) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.btnBack = btnBack;
        this.btnLock = btnLock;
        this.btnReplay = btnReplay;
        this.btnReset = btnReset;
        this.btnResetpcs = btnResetpcs;
        this.btnSearch = btnSearch;
        this.chkExceed = chkExceed;
        this.chkNoguestid = chkNoguestid;
        this.fieldBarcode = fieldBarcode;
        this.fieldBarcodes = fieldBarcodes;
        this.fieldCurrentpcs = fieldCurrentpcs;
        this.fieldGuestid = fieldGuestid;
        this.fieldPlanRecallNum = fieldPlanRecallNum;
        this.fieldRecallDate = fieldRecallDate;
        this.fieldResponse = fieldResponse;
        this.fieldScanNum = fieldScanNum;
        this.fieldScanbarcode = fieldScanbarcode;
        this.fieldScanresult = fieldScanresult;
        this.fieldactPickNum = fieldactPickNum;
        this.layoutMain = layoutMain;
        this.pullRefreshList = pullRefreshList;
        this.spinnerBussiness = spinnerBussiness;
        this.spinnerMon = spinnerMon;
        this.spinnerYear = spinnerYear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecallActivityScanInBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root is neither given
        // parent layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecallActivityScanInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater only uses parent to build layout params; adding
        // the view is left to the explicit addView below.
        View root = inflater.inflate(R.layout.recall_activity_scan_in, parent, false);
        // A true flag with a null parent fails at addView, so callers asking to attach must supply
        // a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing view throws while the root remains inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static RecallActivityScanInBinding bind(@NonNull View rootView) {
        // Updated just before each findViewById call, so once a break occurs it identifies exactly
        // which lookup failed.
        int id;
        // Breaking out of this labeled block is the only path to the throw below; completing the
        // block always returns a binding.
        missingId: {
            id = R.id.activity_title;
            // findViewById covers the root and every descendant; a view with the right id but the
            // wrong class makes the cast throw ClassCastException, not a break.
            TextView activityTitle = (TextView) rootView.findViewById(id);
            if (activityTitle == null) {
                break missingId;
            }

            id = R.id.btn_back;
            TextView btnBack = (TextView) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_lock;
            Button btnLock = (Button) rootView.findViewById(id);
            if (btnLock == null) {
                break missingId;
            }

            id = R.id.btn_replay;
            Button btnReplay = (Button) rootView.findViewById(id);
            if (btnReplay == null) {
                break missingId;
            }

            id = R.id.btn_reset;
            Button btnReset = (Button) rootView.findViewById(id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btn_resetpcs;
            Button btnResetpcs = (Button) rootView.findViewById(id);
            if (btnResetpcs == null) {
                break missingId;
            }

            id = R.id.btn_search;
            Button btnSearch = (Button) rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }

            // If only chk_noguestid were missing, the eight lookups before it would succeed, id
            // would then be R.id.chk_noguestid, and the message would end in id/chk_noguestid.
            id = R.id.chk_exceed;
            CheckBox chkExceed = (CheckBox) rootView.findViewById(id);
            if (chkExceed == null) {
                break missingId;
            }

            id = R.id.chk_noguestid;
            CheckBox chkNoguestid = (CheckBox) rootView.findViewById(id);
            if (chkNoguestid == null) {
                break missingId;
            }

            id = R.id.field_barcode;
            // Because EditText extends TextView, this cast succeeds whether the layout puts a
            // plain TextView or an EditText under this id.
            TextView fieldBarcode = (TextView) rootView.findViewById(id);
            if (fieldBarcode == null) {
                break missingId;
            }

            id = R.id.field_barcodes;
            TextView fieldBarcodes = (TextView) rootView.findViewById(id);
            if (fieldBarcodes == null) {
                break missingId;
            }

            id = R.id.field_currentpcs;
            TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
            if (fieldCurrentpcs == null) {
                break missingId;
            }

            id = R.id.field_guestid;
            TextView fieldGuestid = (TextView) rootView.findViewById(id);
            if (fieldGuestid == null) {
                break missingId;
            }

            id = R.id.field_plan_recall_num;
            TextView fieldPlanRecallNum = (TextView) rootView.findViewById(id);
            if (fieldPlanRecallNum == null) {
                break missingId;
            }

            // Ids are referenced by their exact resource names, including mixed-case ones such as
            // this one and spinner_Mon.
            id = R.id.field_RecallDate;
            TextView fieldRecallDate = (TextView) rootView.findViewById(id);
            if (fieldRecallDate == null) {
                break missingId;
            }

            id = R.id.field_response;
            TextView fieldResponse = (TextView) rootView.findViewById(id);
            if (fieldResponse == null) {
                break missingId;
            }

            id = R.id.field_scan_num;
            TextView fieldScanNum = (TextView) rootView.findViewById(id);
            if (fieldScanNum == null) {
                break missingId;
            }

            id = R.id.field_scanbarcode;
            EditText fieldScanbarcode = (EditText) rootView.findViewById(id);
            if (fieldScanbarcode == null) {
                break missingId;
            }

            id = R.id.field_scanresult;
            TextView fieldScanresult = (TextView) rootView.findViewById(id);
            if (fieldScanresult == null) {
                break missingId;
            }

            id = R.id.fieldact_pick_num;
            TextView fieldactPickNum = (TextView) rootView.findViewById(id);
            if (fieldactPickNum == null) {
                break missingId;
            }

            // The root is cast rather than looked up; this cast throws ClassCastException if
            // rootView is not a LinearLayout, even after all earlier lookups succeeded.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.pull_refresh_list;
            PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
            if (pullRefreshList == null) {
                break missingId;
            }

            id = R.id.spinner_bussiness;
            Spinner spinnerBussiness = (Spinner) rootView.findViewById(id);
            if (spinnerBussiness == null) {
                break missingId;
            }

            id = R.id.spinner_Mon;
            Spinner spinnerMon = (Spinner) rootView.findViewById(id);
            if (spinnerMon == null) {
                break missingId;
            }

            id = R.id.spinner_Year;
            Spinner spinnerYear = (Spinner) rootView.findViewById(id);
            if (spinnerYear == null) {
                break missingId;
            }

            // The same root is passed both as rootView and as layoutMain, so the two fields hold
            // one object.
            return new RecallActivityScanInBinding((LinearLayout) rootView, activityTitle, btnBack, btnLock, btnReplay,
                    btnReset, btnResetpcs, btnSearch, chkExceed, chkNoguestid, fieldBarcode, fieldBarcodes,
                    fieldCurrentpcs, fieldGuestid, fieldPlanRecallNum, fieldRecallDate, fieldResponse, fieldScanNum,
                    fieldScanbarcode, fieldScanresult, fieldactPickNum, layoutMain, pullRefreshList,
                    spinnerBussiness, spinnerMon, spinnerYear);
        }
        // Converts the numeric id left in id into its package:type/entry name; for example, if
        // only the last lookup failed, this yields com.evlevia.staff:id/spinner_Year.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers of bind and inflate never receive a binding with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
