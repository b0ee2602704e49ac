/*
 * Binds the six TextViews of the R.layout.cargo_item_receipt_detail_m layout, which has a
 * LinearLayout root, to final fields. inflate creates the tree and defers to bind. bind can also
 * be used alone on a view that has already been inflated. A missing TextView makes bind throw,
 * naming the first ID it could not find.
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
 * Only bind creates instances; a finished binding has all six TextViews and the root set.
 */
public final class CargoItemReceiptDetailMBinding implements ViewBinding {

    /**
     * Exposed by getRoot; bind requires the root to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each TextView field is final and comes from the ID with the matching name, such as
     * fieldProductcode from R.id.field_productcode.
     */
    @NonNull
    public final TextView fieldBrand;
    @NonNull
    public final TextView fieldGoodscode;
    @NonNull
    public final TextView fieldModel;
    @NonNull
    public final TextView fieldNumber;
    @NonNull
    public final TextView fieldProductcode;
    @NonNull
    public final TextView fieldSpecs;

    private CargoItemReceiptDetailMBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fieldBrand, @NonNull TextView fieldGoodscode,
            @NonNull TextView fieldModel, @NonNull TextView fieldNumber,
            @NonNull TextView fieldProductcode, @NonNull TextView fieldSpecs) {
        this.rootView = rootView;
        this.fieldBrand = fieldBrand;
        this.fieldGoodscode = fieldGoodscode;
        this.fieldModel = fieldModel;
        this.fieldNumber = fieldNumber;
        this.fieldProductcode = fieldProductcode;
        this.fieldSpecs = fieldSpecs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CargoItemReceiptDetailMBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is not attached and its root gets no layout params from a parent until the
        // caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CargoItemReceiptDetailMBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent only to build layout params; attachToRoot false keeps the return value as
        // the inflated root that bind searches.
        View root = inflater.inflate(R.layout.cargo_item_receipt_detail_m, parent, false);
        // Any addView happens after inflation, and it needs a non-null parent when the flag is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CargoItemReceiptDetailMBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        // Each step records id before the lookup, so a break leaves id at the first ID that was
        // not found and skips the lookups that follow.
        missingId: {
            id = R.id.field_brand;
            TextView fieldBrand = rootView.findViewById(id);
            if (fieldBrand == null) {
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

            id = R.id.field_specs;
            TextView fieldSpecs = rootView.findViewById(id);
            if (fieldSpecs == null) {
                break missingId;
            }

            // Built only when all six TextViews were found; a root that is not a LinearLayout
            // fails the cast here.
            return new CargoItemReceiptDetailMBinding((LinearLayout) rootView, fieldBrand,
                    fieldGoodscode, fieldModel, fieldNumber, fieldProductcode, fieldSpecs);
        }
        // Gives the error the resource name of the missing ID instead of its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
