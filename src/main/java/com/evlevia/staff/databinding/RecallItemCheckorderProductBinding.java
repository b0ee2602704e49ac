/*
 * Exposes the six TextViews of the recall_item_checkorder_product layout, whose root is a
 * LinearLayout, as final typed references. inflate turns the layout into a view tree and passes
 * the root to bind. bind resolves each id in order and throws NullPointerException with the first
 * absent id's name. When all six are found, it creates the instance through the private
 * constructor.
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

public final class RecallItemCheckorderProductBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView fieldBoxtype;
    @NonNull public final TextView fieldModel;
    @NonNull public final TextView fieldProductcode;
    @NonNull public final TextView fieldProductname;
    @NonNull public final TextView fieldQty;
    @NonNull public final TextView fieldQtyInUnit;

    /**
     * Only bind calls this, and only when every view was found, so no field is ever null.
     */
    private RecallItemCheckorderProductBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fieldBoxtype, @NonNull TextView fieldModel,
            @NonNull TextView fieldProductcode, @NonNull TextView fieldProductname,
            @NonNull TextView fieldQty, @NonNull TextView fieldQtyInUnit) {
        this.rootView = rootView;
        this.fieldBoxtype = fieldBoxtype;
        this.fieldModel = fieldModel;
        this.fieldProductcode = fieldProductcode;
        this.fieldProductname = fieldProductname;
        this.fieldQty = fieldQty;
        this.fieldQtyInUnit = fieldQtyInUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecallItemCheckorderProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching; the caller adds the view and supplies LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecallItemCheckorderProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent informs LayoutParams only; attachToRoot false makes the inflater return the
        // layout root, which bind needs.
        View root = inflater.inflate(R.layout.recall_item_checkorder_product, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecallItemCheckorderProductBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds the id that was not found.
        int id;
        // A break jumps straight past the return to the reporting code, so that code runs only for
        // a missing view.
        missingId: {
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

            id = R.id.field_qty;
            TextView fieldQty = rootView.findViewById(id);
            if (fieldQty == null) {
                break missingId;
            }

            // The id field_qty_in_unit is the last lookup, so a layout missing only this view
            // passes five checks before failing here.
            id = R.id.field_qty_in_unit;
            TextView fieldQtyInUnit = rootView.findViewById(id);
            if (fieldQtyInUnit == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all lookups; a root of another type
            // throws ClassCastException here.
            return new RecallItemCheckorderProductBinding((LinearLayout) rootView, fieldBoxtype,
                    fieldModel, fieldProductcode, fieldProductname, fieldQty, fieldQtyInUnit);
        }
        // For example, if field_productname is missing, the three earlier lookups succeed and the
        // message names field_productname.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
