/*
 * Binds the recall_activity_supplier_handover_detail layout and exposes its child views as final,
 * typed references. inflate builds the tree, optionally attaches it to a parent and then passes
 * the root to bind. bind may also be used alone on an existing tree. bind resolves each id one
 * after another and aborts at the first absent one with a NullPointerException carrying that id's
 * resource name. When all are present, it hands every view to the private constructor in one call.
 * The root must be a LinearLayout, and two fields refer to LinearLayouts that differ in how they
 * are obtained.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class RecallActivitySupplierHandoverDetailBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView activityTitle;
    /**
     * Declared as TextView, not Button: findViewById's result is cast on assignment, so the
     * element behind btn_back must be a TextView or a subclass, or a ClassCastException is thrown
     * instead of the missing-id error.
     */
    @NonNull public final TextView btnBack;
    @NonNull public final Button btnSave;
    @NonNull public final Button btnScan;
    @NonNull public final Button btnSearch;
    @NonNull public final TextView fieldIshandover;
    @NonNull public final TextView fieldOrderdate;
    @NonNull public final TextView fieldOrderno;
    @NonNull public final TextView fieldQty;
    @NonNull public final TextView fieldStatus;
    @NonNull public final TextView fieldSupplier;
    @NonNull public final ImageView imgCapture;
    /**
     * Filled with the root view itself, not by an id lookup, so it is the same object as the one
     * getRoot() returns.
     */
    @NonNull public final LinearLayout layoutMain;
    /**
     * Unlike layoutMain, lineCenter is a nested LinearLayout found through its own id, so it is a
     * separate object from the root.
     */
    @NonNull public final LinearLayout lineCenter;
    @NonNull public final TextView txtDebug;
    @NonNull public final EditText txtSearch;
    @NonNull public final TextView txtSignature;

    /**
     * Reached only from bind after every view has been found; the fields never change afterwards,
     * so a fresh tree needs a fresh bind.
     */
    private RecallActivitySupplierHandoverDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSave,
            @NonNull Button btnScan, @NonNull Button btnSearch, @NonNull TextView fieldIshandover,
            @NonNull TextView fieldOrderdate, @NonNull TextView fieldOrderno, @NonNull TextView fieldQty,
            @NonNull TextView fieldStatus, @NonNull TextView fieldSupplier, @NonNull ImageView imgCapture,
            @NonNull LinearLayout layoutMain, @NonNull LinearLayout lineCenter, @NonNull TextView txtDebug,
            @NonNull EditText txtSearch, @NonNull TextView txtSignature) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.btnScan = btnScan;
        this.btnSearch = btnSearch;
        this.fieldIshandover = fieldIshandover;
        this.fieldOrderdate = fieldOrderdate;
        this.fieldOrderno = fieldOrderno;
        this.fieldQty = fieldQty;
        this.fieldStatus = fieldStatus;
        this.fieldSupplier = fieldSupplier;
        this.imgCapture = imgCapture;
        this.layoutMain = layoutMain;
        this.lineCenter = lineCenter;
        this.txtDebug = txtDebug;
        this.txtSearch = txtSearch;
        this.txtSignature = txtSignature;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecallActivitySupplierHandoverDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching; the root's XML layout_
        // attributes then have no parent type to turn into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecallActivitySupplierHandoverDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching is wanted, so the inflater
        // returns the layout root for bind while still using the parent for LayoutParams.
        View root = inflater.inflate(R.layout.recall_activity_supplier_handover_detail, parent, false);
        // Attaching is done by hand; a true flag with a null parent makes this addView call throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a failed lookup leaves the already-added root inside the
        // parent.
        return bind(root);
    }

    @NonNull
    public static RecallActivitySupplierHandoverDetailBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds the id that was not found.
        int id;
        // Each break leaves this labeled block early and skips the return, landing on the code
        // that reports the id last stored.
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

            id = R.id.btn_save;
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btn_scan;
            Button btnScan = rootView.findViewById(id);
            if (btnScan == null) {
                break missingId;
            }

            id = R.id.btn_search;
            Button btnSearch = rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.field_ishandover;
            TextView fieldIshandover = rootView.findViewById(id);
            if (fieldIshandover == null) {
                break missingId;
            }

            id = R.id.field_orderdate;
            TextView fieldOrderdate = rootView.findViewById(id);
            if (fieldOrderdate == null) {
                break missingId;
            }

            id = R.id.field_orderno;
            TextView fieldOrderno = rootView.findViewById(id);
            if (fieldOrderno == null) {
                break missingId;
            }

            id = R.id.field_qty;
            TextView fieldQty = rootView.findViewById(id);
            if (fieldQty == null) {
                break missingId;
            }

            id = R.id.field_status;
            TextView fieldStatus = rootView.findViewById(id);
            if (fieldStatus == null) {
                break missingId;
            }

            id = R.id.field_supplier;
            TextView fieldSupplier = rootView.findViewById(id);
            if (fieldSupplier == null) {
                break missingId;
            }

            id = R.id.img_capture;
            ImageView imgCapture = rootView.findViewById(id);
            if (imgCapture == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this cast throws ClassCastException at this
            // point, before the lookups from line_center onward.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.line_center;
            LinearLayout lineCenter = rootView.findViewById(id);
            if (lineCenter == null) {
                break missingId;
            }

            id = R.id.txt_debug;
            TextView txtDebug = rootView.findViewById(id);
            if (txtDebug == null) {
                break missingId;
            }

            id = R.id.txt_search;
            EditText txtSearch = rootView.findViewById(id);
            if (txtSearch == null) {
                break missingId;
            }

            id = R.id.txt_signature;
            TextView txtSignature = rootView.findViewById(id);
            if (txtSignature == null) {
                break missingId;
            }

            // The root is cast again for the rootView parameter and ends up in both rootView and
            // layoutMain.
            return new RecallActivitySupplierHandoverDetailBinding((LinearLayout) rootView, activityTitle,
                    btnBack, btnSave, btnScan, btnSearch, fieldIshandover, fieldOrderdate, fieldOrderno,
                    fieldQty, fieldStatus, fieldSupplier, imgCapture, layoutMain, lineCenter, txtDebug,
                    txtSearch, txtSignature);
        }
        // This point is reached only after a break, with id holding the failed lookup. For
        // example, if img_capture is absent, the eleven earlier lookups succeed and the message
        // names img_capture.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
