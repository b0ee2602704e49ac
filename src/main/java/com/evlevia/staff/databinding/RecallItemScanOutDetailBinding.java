/*
 * Binds the recall_item_scan_out_detail layout to seven typed TextView fields under a LinearLayout
 * root. inflate creates the tree and passes its root to bind, and bind may also be used on a tree
 * inflated elsewhere. bind finds each child by id and stops at the first null, then either
 * constructs the instance or throws a NullPointerException that names the missing id. The
 * constructor is private, so every instance comes from bind and holds non-null views.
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

public final class RecallItemScanOutDetailBinding implements ViewBinding {
    /**
     * Top of the layout; the field views are its descendants, found by findViewById during bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldBoxtype;

    @NonNull
    public final TextView fieldContainercode;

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

    private RecallItemScanOutDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBoxtype,
                                           @NonNull TextView fieldContainercode, @NonNull TextView fieldModel,
                                           @NonNull TextView fieldProductcode, @NonNull TextView fieldProductname,
                                           @NonNull TextView fieldQty, @NonNull TextView fieldQtyInUnit) {
        this.rootView = rootView;
        this.fieldBoxtype = fieldBoxtype;
        this.fieldContainercode = fieldContainercode;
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
    public static RecallItemScanOutDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecallItemScanOutDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from adding the view itself, so adding happens once,
        // below, and only on request.
        View root = inflater.inflate(R.layout.recall_item_scan_out_detail, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecallItemScanOutDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Ids are tried in the order the fields are declared, so the error names the earliest
            // missing one; for example, with field_model and field_qty both absent, the message
            // names field_model.
            id = R.id.field_boxtype;
            TextView fieldBoxtype = (TextView) rootView.findViewById(id);
            if (fieldBoxtype == null) {
                break missingId;
            }

            id = R.id.field_containercode;
            TextView fieldContainercode = (TextView) rootView.findViewById(id);
            if (fieldContainercode == null) {
                break missingId;
            }

            id = R.id.field_model;
            TextView fieldModel = (TextView) rootView.findViewById(id);
            if (fieldModel == null) {
                break missingId;
            }

            id = R.id.field_productcode;
            TextView fieldProductcode = (TextView) rootView.findViewById(id);
            if (fieldProductcode == null) {
                break missingId;
            }

            id = R.id.field_productname;
            TextView fieldProductname = (TextView) rootView.findViewById(id);
            if (fieldProductname == null) {
                break missingId;
            }

            id = R.id.field_qty;
            TextView fieldQty = (TextView) rootView.findViewById(id);
            if (fieldQty == null) {
                break missingId;
            }

            // A child with this id that is not a TextView makes the cast throw ClassCastException
            // rather than the missing-view error.
            id = R.id.field_qty_in_unit;
            TextView fieldQtyInUnit = (TextView) rootView.findViewById(id);
            if (fieldQtyInUnit == null) {
                break missingId;
            }

            return new RecallItemScanOutDetailBinding((LinearLayout) rootView, fieldBoxtype, fieldContainercode,
                    fieldModel, fieldProductcode, fieldProductname, fieldQty, fieldQtyInUnit);
        }
        // The name comes from the id left in id after the break and is reported as its full
        // package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
