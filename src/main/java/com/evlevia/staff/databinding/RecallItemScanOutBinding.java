/*
 * Binds the recall_item_scan_out layout to six typed TextView fields under a LinearLayout root.
 * Callers either inflate the layout, which passes the new root straight to bind, or call bind on a
 * tree they already hold. bind resolves each field by id in declaration order and returns a fully
 * populated instance, or throws a NullPointerException carrying the resource name of the first id
 * it could not find. No field can be null on a returned instance, which is what the NonNull
 * annotations promise to callers.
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
 * Immutable holder; the private constructor means bind is the only way to obtain one.
 */
public final class RecallItemScanOutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldHousecode;

    @NonNull
    public final TextView fieldOrderdate;

    @NonNull
    public final TextView fieldOrderno;

    @NonNull
    public final TextView fieldQty;

    @NonNull
    public final TextView fieldSuppliercode;

    @NonNull
    public final TextView fieldSuppliername;

    private RecallItemScanOutBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldHousecode,
                                     @NonNull TextView fieldOrderdate, @NonNull TextView fieldOrderno,
                                     @NonNull TextView fieldQty, @NonNull TextView fieldSuppliercode,
                                     @NonNull TextView fieldSuppliername) {
        this.rootView = rootView;
        this.fieldHousecode = fieldHousecode;
        this.fieldOrderdate = fieldOrderdate;
        this.fieldOrderno = fieldOrderno;
        this.fieldQty = fieldQty;
        this.fieldSuppliercode = fieldSuppliercode;
        this.fieldSuppliername = fieldSuppliername;
    }

    /**
     * Returns the view bind received, so callers add this to the screen and reach its children
     * through the fields.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecallItemScanOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecallItemScanOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; it is attached below when requested, so bind always
        // runs on the finished tree.
        View root = inflater.inflate(R.layout.recall_item_scan_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecallItemScanOutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.field_housecode;
            TextView fieldHousecode = (TextView) rootView.findViewById(id);
            if (fieldHousecode == null) {
                break missingId;
            }

            id = R.id.field_orderdate;
            TextView fieldOrderdate = (TextView) rootView.findViewById(id);
            if (fieldOrderdate == null) {
                break missingId;
            }

            id = R.id.field_orderno;
            TextView fieldOrderno = (TextView) rootView.findViewById(id);
            if (fieldOrderno == null) {
                break missingId;
            }

            // field_qty, like the other ids, is looked up under this root only, so an id present
            // elsewhere on screen does not satisfy it.
            id = R.id.field_qty;
            TextView fieldQty = (TextView) rootView.findViewById(id);
            if (fieldQty == null) {
                break missingId;
            }

            id = R.id.field_suppliercode;
            TextView fieldSuppliercode = (TextView) rootView.findViewById(id);
            if (fieldSuppliercode == null) {
                break missingId;
            }

            id = R.id.field_suppliername;
            TextView fieldSuppliername = (TextView) rootView.findViewById(id);
            if (fieldSuppliername == null) {
                break missingId;
            }

            return new RecallItemScanOutBinding((LinearLayout) rootView, fieldHousecode, fieldOrderdate,
                    fieldOrderno, fieldQty, fieldSuppliercode, fieldSuppliername);
        }
        // Runs only after a break, when id holds the last id tried, which is the one whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
