/*
 * Holds typed references to the views of the w_activity_stateorder_detail layout, so callers reach
 * them as fields instead of repeated id lookups. Either inflate overload builds the layout and
 * hands its root to bind. bind looks up each required id under that root in turn and stops at the
 * first one it cannot find. The root must be a LinearLayout; it is kept as rootView and also
 * exposed as layoutMain. Every reference is fixed at construction, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.widget.AmountView;

/**
 * The constructor is private, so instances come only from bind or the inflate overloads; once one
 * exists, every field below is final and non-null.
 */
public final class WActivityStateorderDetailBinding implements ViewBinding {
    /**
     * Top of the inflated tree; getRoot returns it, and layoutMain points at this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityTitle;

    /**
     * Held as a TextView rather than a Button, so code using it gets only TextView methods without
     * a cast.
     */
    @NonNull
    public final TextView btnBack;

    @NonNull
    public final Button btnFinish;

    @NonNull
    public final Button btnRecheck;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final Button btnTest;

    @NonNull
    public final CheckBox chkAutosave;

    @NonNull
    public final CheckBox chkDelete;

    @NonNull
    public final EditText fieldBarcode;

    @NonNull
    public final EditText fieldContainercode;

    @NonNull
    public final EditText fieldContainercodeTo;

    @NonNull
    public final TextView fieldCordertypename;

    @NonNull
    public final TextView fieldCurrentpcs;

    @NonNull
    public final TextView fieldGoodscode;

    @NonNull
    public final TextView fieldOrderno;

    @NonNull
    public final TextView fieldPackinfo;

    @NonNull
    public final TextView fieldProductname;

    /**
     * Typed as the app's AmountView widget, so bind throws ClassCastException if the layout puts
     * another view class under field_qty.
     */
    @NonNull
    public final AmountView fieldQty;

    @NonNull
    public final TextView fieldQtyCurrent;

    @NonNull
    public final TextView fieldScanresult;

    @NonNull
    public final TextView fieldStatus;

    @NonNull
    public final TextView fieldTotalQty;

    @NonNull
    public final TextView fieldTotalQtyscan;

    @NonNull
    public final LinearLayout layoutHide1;

    @NonNull
    public final LinearLayout layoutHide3;

    /**
     * Not found by id: bind assigns the root itself here, so this is the object getRoot returns,
     * not a child of it.
     */
    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final LinearLayout layoutNopackIn;

    /**
     * Typed as plain View, so bind accepts any view class under line_hide1.
     */
    @NonNull
    public final View lineHide1;

    /**
     * The pull-to-refresh list from the imported library; the binding only stores it and sets no
     * adapter or listener.
     */
    @NonNull
    public final PullToRefreshListView pullRefreshList;

    /**
     * Only stores the references and does no lookup or check, so its caller, bind, must pass views
     * already found under rootView.
     */
    private WActivityStateorderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView activityTitle,
            @NonNull TextView btnBack, @NonNull Button btnFinish, @NonNull Button btnRecheck,
            @NonNull Button btnSave, @NonNull Button btnTest, @NonNull CheckBox chkAutosave, @NonNull CheckBox chkDelete,
            @NonNull EditText fieldBarcode, @NonNull EditText fieldContainercode, @NonNull EditText fieldContainercodeTo,
            @NonNull TextView fieldCordertypename, @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldGoodscode,
            @NonNull TextView fieldOrderno, @NonNull TextView fieldPackinfo, @NonNull TextView fieldProductname,
            @NonNull AmountView fieldQty, @NonNull TextView fieldQtyCurrent, @NonNull TextView fieldScanresult,
            @NonNull TextView fieldStatus, @NonNull TextView fieldTotalQty, @NonNull TextView fieldTotalQtyscan,
            @NonNull LinearLayout layoutHide1, @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain,
            @NonNull LinearLayout layoutNopackIn, @NonNull View lineHide1,
            @NonNull PullToRefreshListView pullRefreshList) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.btnBack = btnBack;
        this.btnFinish = btnFinish;
        this.btnRecheck = btnRecheck;
        this.btnSave = btnSave;
        this.btnTest = btnTest;
        this.chkAutosave = chkAutosave;
        this.chkDelete = chkDelete;
        this.fieldBarcode = fieldBarcode;
        this.fieldContainercode = fieldContainercode;
        this.fieldContainercodeTo = fieldContainercodeTo;
        this.fieldCordertypename = fieldCordertypename;
        this.fieldCurrentpcs = fieldCurrentpcs;
        this.fieldGoodscode = fieldGoodscode;
        this.fieldOrderno = fieldOrderno;
        this.fieldPackinfo = fieldPackinfo;
        this.fieldProductname = fieldProductname;
        this.fieldQty = fieldQty;
        this.fieldQtyCurrent = fieldQtyCurrent;
        this.fieldScanresult = fieldScanresult;
        this.fieldStatus = fieldStatus;
        this.fieldTotalQty = fieldTotalQty;
        this.fieldTotalQtyscan = fieldTotalQtyscan;
        this.layoutHide1 = layoutHide1;
        this.layoutHide3 = layoutHide3;
        this.layoutMain = layoutMain;
        this.layoutNopackIn = layoutNopackIn;
        this.lineHide1 = lineHide1;
        this.pullRefreshList = pullRefreshList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout on every call; pass it to setContentView or add it to a
        // container to show the layout.
        return rootView;
    }

    @NonNull
    public static WActivityStateorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere; the caller must add it.
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, the inflater uses it to build the root's layout params even though it
     * inflates with attach set to false. attachToParent then decides whether the root is added.
     * attachToParent true needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static WActivityStateorderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so inflate returns the layout's own root rather than the parent,
        // which is what bind needs.
        View root = inflater.inflate(R.layout.w_activity_stateorder_detail, parent, false);
        if (attachToParent) {
            // The root is added only after inflation, so the returned binding still wraps the
            // layout root and not the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree already inflated from this layout, not only one from inflate; each lookup
     * searches rootView and its descendants.
     */
    @NonNull
    public static WActivityStateorderDetailBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below, with its id still in "id".
        int id;
        missingId: {
            // The checks run in field order, so when several views are absent, only the first one
            // is reported; here that would be activity_title.
            id = R.id.activity_title;
            // findViewById is generic, so the cast to TextView happens on assignment. A view of
            // another class under this id throws ClassCastException rather than reaching the
            // missing-view error.
            TextView activityTitle = rootView.findViewById(id);
            if (activityTitle == null) {
                break missingId;
            }

            id = R.id.btn_back;
            TextView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_finish;
            Button btnFinish = rootView.findViewById(id);
            if (btnFinish == null) {
                break missingId;
            }

            id = R.id.btn_recheck;
            Button btnRecheck = rootView.findViewById(id);
            if (btnRecheck == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btn_test;
            Button btnTest = rootView.findViewById(id);
            if (btnTest == null) {
                break missingId;
            }

            id = R.id.chk_autosave;
            CheckBox chkAutosave = rootView.findViewById(id);
            if (chkAutosave == null) {
                break missingId;
            }

            id = R.id.chk_delete;
            CheckBox chkDelete = rootView.findViewById(id);
            if (chkDelete == null) {
                break missingId;
            }

            id = R.id.field_barcode;
            EditText fieldBarcode = rootView.findViewById(id);
            if (fieldBarcode == null) {
                break missingId;
            }

            id = R.id.field_containercode;
            EditText fieldContainercode = rootView.findViewById(id);
            if (fieldContainercode == null) {
                break missingId;
            }

            id = R.id.field_containercode_to;
            EditText fieldContainercodeTo = rootView.findViewById(id);
            if (fieldContainercodeTo == null) {
                break missingId;
            }

            id = R.id.field_cordertypename;
            TextView fieldCordertypename = rootView.findViewById(id);
            if (fieldCordertypename == null) {
                break missingId;
            }

            id = R.id.field_currentpcs;
            TextView fieldCurrentpcs = rootView.findViewById(id);
            if (fieldCurrentpcs == null) {
                break missingId;
            }

            id = R.id.field_goodscode;
            TextView fieldGoodscode = rootView.findViewById(id);
            if (fieldGoodscode == null) {
                break missingId;
            }

            id = R.id.field_orderno;
            TextView fieldOrderno = rootView.findViewById(id);
            if (fieldOrderno == null) {
                break missingId;
            }

            id = R.id.field_packinfo;
            TextView fieldPackinfo = rootView.findViewById(id);
            if (fieldPackinfo == null) {
                break missingId;
            }

            id = R.id.field_productname;
            TextView fieldProductname = rootView.findViewById(id);
            if (fieldProductname == null) {
                break missingId;
            }

            id = R.id.field_qty;
            AmountView fieldQty = rootView.findViewById(id);
            if (fieldQty == null) {
                break missingId;
            }

            id = R.id.field_qty_current;
            TextView fieldQtyCurrent = rootView.findViewById(id);
            if (fieldQtyCurrent == null) {
                break missingId;
            }

            id = R.id.field_scanresult;
            TextView fieldScanresult = rootView.findViewById(id);
            if (fieldScanresult == null) {
                break missingId;
            }

            id = R.id.field_status;
            TextView fieldStatus = rootView.findViewById(id);
            if (fieldStatus == null) {
                break missingId;
            }

            id = R.id.field_total_qty;
            TextView fieldTotalQty = rootView.findViewById(id);
            if (fieldTotalQty == null) {
                break missingId;
            }

            id = R.id.field_total_qtyscan;
            TextView fieldTotalQtyscan = rootView.findViewById(id);
            if (fieldTotalQtyscan == null) {
                break missingId;
            }

            id = R.id.layout_hide1;
            LinearLayout layoutHide1 = rootView.findViewById(id);
            if (layoutHide1 == null) {
                break missingId;
            }

            id = R.id.layout_hide3;
            LinearLayout layoutHide3 = rootView.findViewById(id);
            if (layoutHide3 == null) {
                break missingId;
            }

            // There is no lookup or null check here, because the root is the main layout. The cast
            // throws ClassCastException if the root is not a LinearLayout.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.layout_nopack_in;
            LinearLayout layoutNopackIn = rootView.findViewById(id);
            if (layoutNopackIn == null) {
                break missingId;
            }

            id = R.id.line_hide1;
            View lineHide1 = rootView.findViewById(id);
            if (lineHide1 == null) {
                break missingId;
            }

            id = R.id.pull_refresh_list;
            PullToRefreshListView pullRefreshList = rootView.findViewById(id);
            if (pullRefreshList == null) {
                break missingId;
            }

            // Reached only after every lookup succeeds; the same root goes in as both rootView and
            // layoutMain.
            return new WActivityStateorderDetailBinding((LinearLayout) rootView, activityTitle, btnBack, btnFinish,
                    btnRecheck, btnSave, btnTest, chkAutosave, chkDelete, fieldBarcode, fieldContainercode,
                    fieldContainercodeTo, fieldCordertypename, fieldCurrentpcs, fieldGoodscode, fieldOrderno,
                    fieldPackinfo, fieldProductname, fieldQty, fieldQtyCurrent, fieldScanresult, fieldStatus,
                    fieldTotalQty, fieldTotalQtyscan, layoutHide1, layoutHide3, layoutMain, layoutNopackIn, lineHide1,
                    pullRefreshList);
        }
        // Reached only through a break, so id holds the first missing view. getResourceName turns
        // it into package:type/entry form; for example, an absent btn_save gives
        // com.evlevia.staff:id/btn_save.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, so a crash log shows which id the inflated
        // layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
