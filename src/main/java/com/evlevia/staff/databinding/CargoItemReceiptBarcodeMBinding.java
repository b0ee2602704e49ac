/*
 * Wraps an inflated layout made of a LinearLayout root and ten TextViews, so callers reach each
 * TextView through a final field instead of looking it up again. Both inflate variants build the
 * tree from R.layout.cargo_item_receipt_barcode_m and hand it to bind. bind can also be called on
 * its own with a view that is already inflated. It finds each TextView by ID and throws if any one
 * is absent. Nothing is held besides these references, which the private constructor sets once.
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
 * Instances come only from bind because the constructor is private, so every field is non-null
 * once an instance exists.
 */
public final class CargoItemReceiptBarcodeMBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot; it is typed LinearLayout because bind casts the
     * root view to that type.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each public TextView is final and is filled by bind from the ID with the matching name, e.g.
     * fieldBarcode from R.id.field_barcode.
     */
    @NonNull
    public final TextView fieldBarcode;
    @NonNull
    public final TextView fieldBatch;
    @NonNull
    public final TextView fieldBrand;
    @NonNull
    public final TextView fieldCreatedate;
    @NonNull
    public final TextView fieldGoodscode;
    @NonNull
    public final TextView fieldModel;
    @NonNull
    public final TextView fieldNumber;
    @NonNull
    public final TextView fieldProductcode;
    @NonNull
    public final TextView fieldSeqno;
    @NonNull
    public final TextView fieldSpecs;

    /**
     * Only stores the references; bind has already checked that none of them is null.
     */
    private CargoItemReceiptBarcodeMBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fieldBarcode, @NonNull TextView fieldBatch,
            @NonNull TextView fieldBrand, @NonNull TextView fieldCreatedate,
            @NonNull TextView fieldGoodscode, @NonNull TextView fieldModel,
            @NonNull TextView fieldNumber, @NonNull TextView fieldProductcode,
            @NonNull TextView fieldSeqno, @NonNull TextView fieldSpecs) {
        this.rootView = rootView;
        this.fieldBarcode = fieldBarcode;
        this.fieldBatch = fieldBatch;
        this.fieldBrand = fieldBrand;
        this.fieldCreatedate = fieldCreatedate;
        this.fieldGoodscode = fieldGoodscode;
        this.fieldModel = fieldModel;
        this.fieldNumber = fieldNumber;
        this.fieldProductcode = fieldProductcode;
        this.fieldSeqno = fieldSeqno;
        this.fieldSpecs = fieldSpecs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that bind received, whether or not it was added to a parent.
        return rootView;
    }

    @NonNull
    public static CargoItemReceiptBarcodeMBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no layout params for the root and does not attach
        // it, so the caller must add getRoot() to a container to show it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CargoItemReceiptBarcodeMBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from it but
        // still return the inflated root, which bind needs; passing true would return parent
        // instead.
        View root = inflater.inflate(R.layout.cargo_item_receipt_barcode_m, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CargoItemReceiptBarcodeMBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        // id is set before each lookup, so a failed lookup leaves id naming the first missing view
        // in this order, and the views after it are not checked.
        missingId: {
            // findViewById searches rootView and all its descendants, so these views may sit at
            // any depth below the root.
            id = R.id.field_barcode;
            TextView fieldBarcode = rootView.findViewById(id);
            if (fieldBarcode == null) {
                break missingId;
            }

            id = R.id.field_batch;
            TextView fieldBatch = rootView.findViewById(id);
            if (fieldBatch == null) {
                break missingId;
            }

            id = R.id.field_brand;
            TextView fieldBrand = rootView.findViewById(id);
            if (fieldBrand == null) {
                break missingId;
            }

            id = R.id.field_createdate;
            TextView fieldCreatedate = rootView.findViewById(id);
            if (fieldCreatedate == null) {
                break missingId;
            }

            id = R.id.field_goodscode;
            TextView fieldGoodscode = rootView.findViewById(id);
            if (fieldGoodscode == null) {
                break missingId;
            }

            id = R.id.field_model;
            TextView fieldModel = rootView.findViewById(id);
            if (fieldModel == null) {
                break missingId;
            }

            id = R.id.field_number;
            TextView fieldNumber = rootView.findViewById(id);
            if (fieldNumber == null) {
                break missingId;
            }

            id = R.id.field_productcode;
            TextView fieldProductcode = rootView.findViewById(id);
            if (fieldProductcode == null) {
                break missingId;
            }

            id = R.id.field_seqno;
            TextView fieldSeqno = rootView.findViewById(id);
            if (fieldSeqno == null) {
                break missingId;
            }

            id = R.id.field_specs;
            TextView fieldSpecs = rootView.findViewById(id);
            if (fieldSpecs == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the cast throws ClassCastException if
            // bind is given a root that is not a LinearLayout.
            return new CargoItemReceiptBarcodeMBinding((LinearLayout) rootView, fieldBarcode,
                    fieldBatch, fieldBrand, fieldCreatedate, fieldGoodscode, fieldModel, fieldNumber,
                    fieldProductcode, fieldSeqno, fieldSpecs);
        }
        // getResourceName turns the numeric ID into a name of the form package:id/entry, so the
        // message names the layout entry instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means callers never receive a binding that holds a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
