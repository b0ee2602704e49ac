/*
 * Binds the views of the whgtu_activity_printlabel_reprint layout into one object with a typed,
 * final, non-null field per view: twenty found by id, plus the root. inflate builds the tree from
 * that layout and passes its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind resolves the ids in a fixed order. It returns a complete binding, or throws
 * naming the first absent id, so a caller never gets a partly filled binding.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class WhgtuActivityPrintlabelReprintBinding implements ViewBinding {
    /**
     * This is the view given to bind, cast to LinearLayout. getRoot returns it, and layoutMain
     * refers to the same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityTitle;

    /**
     * btn_back is bound as a TextView, so the layout may use any TextView subclass for it.
     * btn_connect, btn_print and btn_search must be Buttons or subclasses, or their casts in bind
     * throw ClassCastException.
     */
    @NonNull
    public final TextView btnBack;

    @NonNull
    public final Button btnConnect;

    @NonNull
    public final Button btnPrint;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final TextView fieldAreacode;

    /**
     * Here field_barcode is a plain TextView, while the editable scan input is field_scanbarcode.
     * Any TextView subclass, including EditText, passes this cast.
     */
    @NonNull
    public final TextView fieldBarcode;

    @NonNull
    public final TextView fieldBatch;

    @NonNull
    public final TextView fieldContainercode;

    @NonNull
    public final TextView fieldHousecode;

    @NonNull
    public final TextView fieldIndate;

    @NonNull
    public final TextView fieldInorderno;

    @NonNull
    public final TextView fieldModel;

    @NonNull
    public final TextView fieldOutdate;

    @NonNull
    public final TextView fieldOutorderno;

    @NonNull
    public final TextView fieldProductcode;

    /**
     * This is the only EditText in this binding. field_scanbarcode must be an EditText or a
     * subclass; a plain TextView with that id fails with ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public final EditText fieldScanbarcode;

    @NonNull
    public final TextView fieldStatus;

    @NonNull
    public final TextView fieldSuppliercode;

    @NonNull
    public final TextView fieldTotalpcs;

    /**
     * This field is not looked up by id. bind sets it to the root, so it always equals rootView.
     */
    @NonNull
    public final LinearLayout layoutMain;

    /**
     * The constructor is private, and bind is its only caller. bind reaches it only once all
     * twenty lookups are non-null, so no public field is ever null.
     */
    private WhgtuActivityPrintlabelReprintBinding(@NonNull LinearLayout rootView, @NonNull TextView activityTitle,
            @NonNull TextView btnBack, @NonNull Button btnConnect, @NonNull Button btnPrint, @NonNull Button btnSearch,
            @NonNull TextView fieldAreacode, @NonNull TextView fieldBarcode, @NonNull TextView fieldBatch,
            @NonNull TextView fieldContainercode, @NonNull TextView fieldHousecode, @NonNull TextView fieldIndate,
            @NonNull TextView fieldInorderno, @NonNull TextView fieldModel, @NonNull TextView fieldOutdate,
            @NonNull TextView fieldOutorderno, @NonNull TextView fieldProductcode, @NonNull EditText fieldScanbarcode,
            @NonNull TextView fieldStatus, @NonNull TextView fieldSuppliercode, @NonNull TextView fieldTotalpcs,
            @NonNull LinearLayout layoutMain) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.btnBack = btnBack;
        this.btnConnect = btnConnect;
        this.btnPrint = btnPrint;
        this.btnSearch = btnSearch;
        this.fieldAreacode = fieldAreacode;
        this.fieldBarcode = fieldBarcode;
        this.fieldBatch = fieldBatch;
        this.fieldContainercode = fieldContainercode;
        this.fieldHousecode = fieldHousecode;
        this.fieldIndate = fieldIndate;
        this.fieldInorderno = fieldInorderno;
        this.fieldModel = fieldModel;
        this.fieldOutdate = fieldOutdate;
        this.fieldOutorderno = fieldOutorderno;
        this.fieldProductcode = fieldProductcode;
        this.fieldScanbarcode = fieldScanbarcode;
        this.fieldStatus = fieldStatus;
        this.fieldSuppliercode = fieldSuppliercode;
        this.fieldTotalpcs = fieldTotalpcs;
        this.layoutMain = layoutMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WhgtuActivityPrintlabelReprintBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_width and layout_height are not turned into layout
        // params until the caller adds the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhgtuActivityPrintlabelReprintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, because with true inflate returns the parent rather than
        // the new root, and bind must receive the root itself. Passing parent still lets the
        // root's layout attributes become params suited to that parent.
        View root = inflater.inflate(R.layout.whgtu_activity_printlabel_reprint, parent, false);
        // When attachToParent is true, parent must not be null; otherwise addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here, the root has already been added to parent when attachToParent was
        // true.
        return bind(root);
    }

    @NonNull
    public static WhgtuActivityPrintlabelReprintBinding bind(@NonNull View rootView) {
        // On a missing view, leaves the block with its id for the error message.
        int id;
        // Each lookup sets id before searching, so after a break id holds exactly the failing id.
        // For example, if btn_print is absent, the first three lookups succeed, id is
        // R.id.btn_print, and that name is reported whatever else is missing further down.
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

            id = R.id.btn_connect;
            Button btnConnect = (Button) rootView.findViewById(id);
            if (btnConnect == null) {
                break missingId;
            }

            id = R.id.btn_print;
            Button btnPrint = (Button) rootView.findViewById(id);
            if (btnPrint == null) {
                break missingId;
            }

            id = R.id.btn_search;
            Button btnSearch = (Button) rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.field_areacode;
            TextView fieldAreacode = (TextView) rootView.findViewById(id);
            if (fieldAreacode == null) {
                break missingId;
            }

            id = R.id.field_barcode;
            TextView fieldBarcode = (TextView) rootView.findViewById(id);
            if (fieldBarcode == null) {
                break missingId;
            }

            id = R.id.field_batch;
            TextView fieldBatch = (TextView) rootView.findViewById(id);
            if (fieldBatch == null) {
                break missingId;
            }

            id = R.id.field_containercode;
            TextView fieldContainercode = (TextView) rootView.findViewById(id);
            if (fieldContainercode == null) {
                break missingId;
            }

            id = R.id.field_housecode;
            TextView fieldHousecode = (TextView) rootView.findViewById(id);
            if (fieldHousecode == null) {
                break missingId;
            }

            id = R.id.field_indate;
            TextView fieldIndate = (TextView) rootView.findViewById(id);
            if (fieldIndate == null) {
                break missingId;
            }

            id = R.id.field_inorderno;
            TextView fieldInorderno = (TextView) rootView.findViewById(id);
            if (fieldInorderno == null) {
                break missingId;
            }

            id = R.id.field_model;
            TextView fieldModel = (TextView) rootView.findViewById(id);
            if (fieldModel == null) {
                break missingId;
            }

            id = R.id.field_outdate;
            TextView fieldOutdate = (TextView) rootView.findViewById(id);
            if (fieldOutdate == null) {
                break missingId;
            }

            id = R.id.field_outorderno;
            TextView fieldOutorderno = (TextView) rootView.findViewById(id);
            if (fieldOutorderno == null) {
                break missingId;
            }

            id = R.id.field_productcode;
            TextView fieldProductcode = (TextView) rootView.findViewById(id);
            if (fieldProductcode == null) {
                break missingId;
            }

            id = R.id.field_scanbarcode;
            EditText fieldScanbarcode = (EditText) rootView.findViewById(id);
            if (fieldScanbarcode == null) {
                break missingId;
            }

            id = R.id.field_status;
            TextView fieldStatus = (TextView) rootView.findViewById(id);
            if (fieldStatus == null) {
                break missingId;
            }

            id = R.id.field_suppliercode;
            TextView fieldSuppliercode = (TextView) rootView.findViewById(id);
            if (fieldSuppliercode == null) {
                break missingId;
            }

            id = R.id.field_totalpcs;
            TextView fieldTotalpcs = (TextView) rootView.findViewById(id);
            if (fieldTotalpcs == null) {
                break missingId;
            }

            // This cast comes only after all twenty lookups. A missing id is therefore reported
            // before a non-LinearLayout root would throw ClassCastException here. The constructor
            // call below casts the same object again.
            LinearLayout layoutMain = (LinearLayout) rootView;

            return new WhgtuActivityPrintlabelReprintBinding((LinearLayout) rootView, activityTitle, btnBack,
                    btnConnect, btnPrint, btnSearch, fieldAreacode, fieldBarcode, fieldBatch, fieldContainercode,
                    fieldHousecode, fieldIndate, fieldInorderno, fieldModel, fieldOutdate, fieldOutorderno,
                    fieldProductcode, fieldScanbarcode, fieldStatus, fieldSuppliercode, fieldTotalpcs, layoutMain);
        }
        // getResourceName maps the numeric id back to its package:type/entry name, so the message
        // names the view as written in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, which keeps bind's @NonNull return type
        // true.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
