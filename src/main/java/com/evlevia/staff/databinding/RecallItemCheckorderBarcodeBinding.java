/*
 * Holds typed references to the six TextViews of the recall_item_checkorder_barcode layout, whose
 * root is a LinearLayout. inflate creates the tree and hands its root to bind. bind finds each
 * view by id and builds the instance only if all six exist; otherwise it throws
 * NullPointerException naming the first id not found.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

/**
 * Every field is final and assigned once, so an instance stays tied to the one tree it was bound
 * to.
 */
public final class RecallItemCheckorderBarcodeBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView fieldBarcode;
    @NonNull public final TextView fieldBoxtype;
    @NonNull public final TextView fieldContainercode;
    @NonNull public final TextView fieldModel;
    @NonNull public final TextView fieldProductcode;
    @NonNull public final TextView fieldStatus;

    private RecallItemCheckorderBarcodeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fieldBarcode, @NonNull TextView fieldBoxtype,
            @NonNull TextView fieldContainercode, @NonNull TextView fieldModel,
            @NonNull TextView fieldProductcode, @NonNull TextView fieldStatus) {
        this.rootView = rootView;
        this.fieldBarcode = fieldBarcode;
        this.fieldBoxtype = fieldBoxtype;
        this.fieldContainercode = fieldContainercode;
        this.fieldModel = fieldModel;
        this.fieldProductcode = fieldProductcode;
        this.fieldStatus = fieldStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecallItemCheckorderBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached; the returned root has no LayoutParams from a
        // parent yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecallItemCheckorderBarcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false yields an unattached root whose LayoutParams
        // match the parent's type. This suits containers that add the view themselves.
        View root = inflater.inflate(R.layout.recall_item_checkorder_barcode, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecallItemCheckorderBarcodeBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds the id that was not found.
        int id;
        // A break exits this block without reaching the return, so the code after it runs only for
        // a missing view.
        missingId: {
            id = R.id.field_barcode;
            TextView fieldBarcode = rootView.findViewById(id);
            if (fieldBarcode == null) {
                break missingId;
            }

            id = R.id.field_boxtype;
            TextView fieldBoxtype = rootView.findViewById(id);
            if (fieldBoxtype == null) {
                break missingId;
            }

            id = R.id.field_containercode;
            TextView fieldContainercode = rootView.findViewById(id);
            if (fieldContainercode == null) {
                break missingId;
            }

            id = R.id.field_model;
            TextView fieldModel = rootView.findViewById(id);
            if (fieldModel == null) {
                break missingId;
            }

            id = R.id.field_productcode;
            TextView fieldProductcode = rootView.findViewById(id);
            if (fieldProductcode == null) {
                break missingId;
            }

            id = R.id.field_status;
            TextView fieldStatus = rootView.findViewById(id);
            if (fieldStatus == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all lookups, so a root of another
            // type passes every lookup and then throws ClassCastException.
            return new RecallItemCheckorderBarcodeBinding((LinearLayout) rootView, fieldBarcode,
                    fieldBoxtype, fieldContainercode, fieldModel, fieldProductcode, fieldStatus);
        }
        // For example, if field_model is missing, the three lookups before it succeed and the
        // message names field_model.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
