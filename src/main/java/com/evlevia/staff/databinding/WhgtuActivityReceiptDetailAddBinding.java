/*
 * Binds the views of the whgtu_activity_receipt_detail_add layout into one object of final fields,
 * so callers reach each widget without lookups of their own. Both inflate overloads end in the
 * three-argument one, which inflates the root view and hands it to bind. bind looks up 13 views by
 * id in a fixed order, stops at the first one that is absent, and throws with that view's resource
 * name. A successful bind yields an instance whose rootView and layoutMain are the same
 * LinearLayout, and no field changes after construction.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

/**
 * ViewBinding for {@code whgtu_activity_receipt_detail_add.xml}.
 */
public final class WhgtuActivityReceiptDetailAddBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, returned by getRoot; bind passes the same cast object for
     * layoutMain too.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityTitle;
    /**
     * Held as a TextView, so the layout may use a TextView or any subclass under btn_back, Button
     * included; a narrower view class there would fail bind's assignment with ClassCastException.
     */
    @NonNull
    public final TextView btnBack;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final TextView fieldBoxtype;
    @NonNull
    public final TextView fieldCurrentpcs;
    @NonNull
    public final TextView fieldModel;
    @NonNull
    public final TextView fieldOrderno;
    @NonNull
    public final TextView fieldOutpcs;
    /**
     * The two quantity fields are EditText rather than TextView, so the views under their ids must
     * be EditText or a subclass, or bind fails on assignment.
     */
    @NonNull
    public final EditText fieldQtydelivery;
    @NonNull
    public final EditText fieldQtyinuint;
    @NonNull
    public final TextView fieldSuppliercode;
    @NonNull
    public final TextView fieldSuppliername;
    /**
     * Not found by id: bind casts the root itself, so this is always the very object rootView
     * holds.
     */
    @NonNull
    public final LinearLayout layoutMain;
    @NonNull
    public final Spinner spinnerProducttype;

    /**
     * Private, so bind is the only way to create an instance, and only after every lookup has
     * succeeded; the arguments are positional, so swapping two of the same type would compile but
     * wire the wrong widgets.
     */
    private WhgtuActivityReceiptDetailAddBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView activityTitle,
            @NonNull TextView btnBack,
            @NonNull Button btnSave,
            @NonNull TextView fieldBoxtype,
            @NonNull TextView fieldCurrentpcs,
            @NonNull TextView fieldModel,
            @NonNull TextView fieldOrderno,
            @NonNull TextView fieldOutpcs,
            @NonNull EditText fieldQtydelivery,
            @NonNull EditText fieldQtyinuint,
            @NonNull TextView fieldSuppliercode,
            @NonNull TextView fieldSuppliername,
            @NonNull LinearLayout layoutMain,
            @NonNull Spinner spinnerProducttype) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.fieldBoxtype = fieldBoxtype;
        this.fieldCurrentpcs = fieldCurrentpcs;
        this.fieldModel = fieldModel;
        this.fieldOrderno = fieldOrderno;
        this.fieldOutpcs = fieldOutpcs;
        this.fieldQtydelivery = fieldQtydelivery;
        this.fieldQtyinuint = fieldQtyinuint;
        this.fieldSuppliercode = fieldSuppliercode;
        this.fieldSuppliername = fieldSuppliername;
        this.layoutMain = layoutMain;
        this.spinnerProducttype = spinnerProducttype;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent means the root gets no layout params built from a container and is never attached.
     */
    @NonNull
    public static WhgtuActivityReceiptDetailAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to LayoutInflater only so it can build layout params for the root, and
     * attaching is left to the explicit addView below; parent must be non-null whenever
     * attachToParent is true, since it is dereferenced.
     */
    @NonNull
    public static WhgtuActivityReceiptDetailAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.whgtu_activity_receipt_detail_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if activity_title and btn_back resolve but btn_save does not, id still holds
     * R.id.btn_save at the break, and the exception message ends with that id's resource name.
     */
    @NonNull
    public static WhgtuActivityReceiptDetailAddBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id still in "id".
        int id;
        // Leaving the labelled block skips the return, so the throw after it runs only when a
        // lookup came back null.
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
            id = R.id.field_boxtype;
            TextView fieldBoxtype = rootView.findViewById(id);
            if (fieldBoxtype == null) {
                break missingId;
            }
            id = R.id.field_currentpcs;
            TextView fieldCurrentpcs = rootView.findViewById(id);
            if (fieldCurrentpcs == null) {
                break missingId;
            }
            id = R.id.field_model;
            TextView fieldModel = rootView.findViewById(id);
            if (fieldModel == null) {
                break missingId;
            }
            id = R.id.field_orderno;
            TextView fieldOrderno = rootView.findViewById(id);
            if (fieldOrderno == null) {
                break missingId;
            }
            id = R.id.field_outpcs;
            TextView fieldOutpcs = rootView.findViewById(id);
            if (fieldOutpcs == null) {
                break missingId;
            }
            id = R.id.field_qtydelivery;
            EditText fieldQtydelivery = rootView.findViewById(id);
            if (fieldQtydelivery == null) {
                break missingId;
            }
            id = R.id.field_qtyinuint;
            EditText fieldQtyinuint = rootView.findViewById(id);
            if (fieldQtyinuint == null) {
                break missingId;
            }
            id = R.id.field_suppliercode;
            TextView fieldSuppliercode = rootView.findViewById(id);
            if (fieldSuppliercode == null) {
                break missingId;
            }
            id = R.id.field_suppliername;
            TextView fieldSuppliername = rootView.findViewById(id);
            if (fieldSuppliername == null) {
                break missingId;
            }
            // layoutMain needs no null check, but a root that is not a LinearLayout throws
            // ClassCastException here, before the spinner is even looked up.
            LinearLayout layoutMain = (LinearLayout) rootView;
            id = R.id.spinner_producttype;
            Spinner spinnerProducttype = rootView.findViewById(id);
            if (spinnerProducttype == null) {
                break missingId;
            }
            return new WhgtuActivityReceiptDetailAddBinding((LinearLayout) rootView, activityTitle,
                    btnBack, btnSave, fieldBoxtype, fieldCurrentpcs, fieldModel, fieldOrderno,
                    fieldOutpcs, fieldQtydelivery, fieldQtyinuint, fieldSuppliercode, fieldSuppliername,
                    layoutMain, spinnerProducttype);
        }
        // getResourceName turns the int id into its package-qualified name, which keeps the
        // message readable.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
