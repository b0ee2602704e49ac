/*
 * Keeps the seven TextViews of the inout_item_scan_out layout in public final fields, found once
 * by id under a LinearLayout root. Callers either inflate through one of the two inflate methods,
 * which both end in bind, or hand an existing view to bind; getRoot then returns the view to place
 * on screen. A layout lacking any of the seven ids fails at bind time rather than later when a
 * field is used.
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

/** Binding object for {@code inout_item_scan_out.xml} */
public final class InoutItemScanOutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Never null on a constructed instance: bind returns only after all seven lookups came back
     * non-null.
     */
    public final TextView fieldAwbno;

    public final TextView fieldBarcode;

    public final TextView fieldFdest;

    public final TextView fieldId;

    public final TextView fieldSeqno;

    public final TextView fieldUid;

    public final TextView fieldZfdest;

    private InoutItemScanOutBinding(@NonNull LinearLayout rootView, TextView fieldAwbno,
            TextView fieldBarcode, TextView fieldFdest, TextView fieldId, TextView fieldSeqno,
            TextView fieldUid, TextView fieldZfdest) {
        this.rootView = rootView;
        this.fieldAwbno = fieldAwbno;
        this.fieldBarcode = fieldBarcode;
        this.fieldFdest = fieldFdest;
        this.fieldId = fieldId;
        this.fieldSeqno = fieldSeqno;
        this.fieldUid = fieldUid;
        this.fieldZfdest = fieldZfdest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attach, so the root gets no layout
     * params from a container until one adds it.
     */
    @NonNull
    public static InoutItemScanOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InoutItemScanOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and calling addView afterwards keeps the return value the
        // inflated root itself, which bind needs to cast; with true, inflate would return the
        // parent instead.
        View root = inflater.inflate(R.layout.inout_item_scan_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InoutItemScanOutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.field_awbno;
            // The cast assumes a TextView; a view with this id of another type raises
            // ClassCastException instead of the missing-view error.
            TextView fieldAwbno = (TextView) rootView.findViewById(id);
            if (fieldAwbno == null) {
                break missingId;
            }

            id = R.id.field_barcode;
            TextView fieldBarcode = (TextView) rootView.findViewById(id);
            if (fieldBarcode == null) {
                break missingId;
            }

            id = R.id.field_fdest;
            TextView fieldFdest = (TextView) rootView.findViewById(id);
            if (fieldFdest == null) {
                break missingId;
            }

            id = R.id.field_id;
            TextView fieldId = (TextView) rootView.findViewById(id);
            if (fieldId == null) {
                break missingId;
            }

            id = R.id.field_seqno;
            TextView fieldSeqno = (TextView) rootView.findViewById(id);
            if (fieldSeqno == null) {
                break missingId;
            }

            id = R.id.field_uid;
            TextView fieldUid = (TextView) rootView.findViewById(id);
            if (fieldUid == null) {
                break missingId;
            }

            id = R.id.field_zfdest;
            TextView fieldZfdest = (TextView) rootView.findViewById(id);
            if (fieldZfdest == null) {
                break missingId;
            }

            return new InoutItemScanOutBinding((LinearLayout) rootView, fieldAwbno, fieldBarcode,
                    fieldFdest, fieldId, fieldSeqno, fieldUid, fieldZfdest);
        }
        // Reached only through a break, so id holds the first missing id in the order above;
        // getResourceName turns it into a readable name such as package:id/field_awbno.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
