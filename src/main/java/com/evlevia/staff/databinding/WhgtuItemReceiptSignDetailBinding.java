/*
 * Wraps one inflated whgtu_item_receipt_sign_detail layout and keeps direct references to its
 * eight TextViews, so they are found once instead of on every update. inflate builds the view tree
 * and passes its root to bind. bind resolves each child by id in a fixed order and hands them to
 * the private constructor only when none is missing. A missing view ends the process with an
 * exception that names the absent resource, so no partly filled binding ever reaches a caller.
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

public final class WhgtuItemReceiptSignDetailBinding implements ViewBinding {
    /**
     * Set only by bind, from the view it was given cast to LinearLayout. getRoot returns this same
     * object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldBoxtype;

    @NonNull
    public final TextView fieldModel;

    @NonNull
    public final TextView fieldProductcode;

    @NonNull
    public final TextView fieldProductname;

    @NonNull
    public final TextView fieldQty;

    @NonNull
    public final TextView fieldQtyInUnit;

    @NonNull
    public final TextView fieldQtydelivery;

    @NonNull
    public final TextView fieldTotalQtyscan;

    /**
     * Reachable only from bind, so every argument is a view that findViewById actually returned.
     * The arguments are stored without further checks.
     */
    private WhgtuItemReceiptSignDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBoxtype,
                                              @NonNull TextView fieldModel, @NonNull TextView fieldProductcode,
                                              @NonNull TextView fieldProductname, @NonNull TextView fieldQty,
                                              @NonNull TextView fieldQtyInUnit, @NonNull TextView fieldQtydelivery,
                                              @NonNull TextView fieldTotalQtyscan) {
        this.rootView = rootView;
        this.fieldBoxtype = fieldBoxtype;
        this.fieldModel = fieldModel;
        this.fieldProductcode = fieldProductcode;
        this.fieldProductname = fieldProductname;
        this.fieldQty = fieldQty;
        this.fieldQtyInUnit = fieldQtyInUnit;
        this.fieldQtydelivery = fieldQtydelivery;
        this.fieldTotalQtyscan = fieldTotalQtyscan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WhgtuItemReceiptSignDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with a null parent and no attach. The root is returned on
        // its own, without LayoutParams from a parent, until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhgtuItemReceiptSignDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attach false lets the parent turn the root's layout
        // attributes into LayoutParams. The return value is still the inflated root, which bind
        // requires, rather than the parent.
        View root = inflater.inflate(R.layout.whgtu_item_receipt_sign_detail, parent, false);
        // Attaching is done here instead of inside inflate. It requires a non-null parent whenever
        // the flag is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WhgtuItemReceiptSignDetailBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out and is reported by its resource name.
        int id;
        // Any break leaves this block before the return, with id set to the last id tried. If the
        // first four views are found but field_qty is not, the message names field_qty, and
        // field_qty_in_unit and the ids after it are not looked up.
        missingId:
        {
            id = R.id.field_boxtype;
            TextView fieldBoxtype = rootView.findViewById(id);
            if (fieldBoxtype == null) {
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

            id = R.id.field_productname;
            TextView fieldProductname = rootView.findViewById(id);
            if (fieldProductname == null) {
                break missingId;
            }

            // The field_qty id is also looked up by the receipt sign binding. Each search is
            // limited to its own rootView, so the same id in two layouts does not conflict.
            id = R.id.field_qty;
            TextView fieldQty = rootView.findViewById(id);
            if (fieldQty == null) {
                break missingId;
            }

            id = R.id.field_qty_in_unit;
            TextView fieldQtyInUnit = rootView.findViewById(id);
            if (fieldQtyInUnit == null) {
                break missingId;
            }

            id = R.id.field_qtydelivery;
            TextView fieldQtydelivery = rootView.findViewById(id);
            if (fieldQtydelivery == null) {
                break missingId;
            }

            id = R.id.field_total_qtyscan;
            TextView fieldTotalQtyscan = rootView.findViewById(id);
            if (fieldTotalQtyscan == null) {
                break missingId;
            }

            // Runs only after all eight views were found. A root that is not a LinearLayout fails
            // this cast with a ClassCastException.
            return new WhgtuItemReceiptSignDetailBinding((LinearLayout) rootView, fieldBoxtype, fieldModel,
                    fieldProductcode, fieldProductname, fieldQty, fieldQtyInUnit, fieldQtydelivery, fieldTotalQtyscan);
        }
        // Turns the failing integer id into its package:type/entry resource name for the error
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
