/*
 * Holds direct references to the seven TextViews of the inout_item_scan_in layout, so callers can
 * fill them without repeated lookups. An inflate overload creates the layout and then calls bind,
 * or a caller passes an already inflated view to bind directly; both paths yield an instance whose
 * fields never change. bind stops at the first required view it cannot find and throws a
 * NullPointerException naming it.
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

/** Binding object for {@code inout_item_scan_in.xml} */
public final class InoutItemScanInBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it is given to LinearLayout, so a root of another
     * type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    public final TextView fieldAwbno;

    public final TextView fieldBarcode;

    public final TextView fieldFdest;

    public final TextView fieldId;

    public final TextView fieldSeqno;

    public final TextView fieldUid;

    public final TextView fieldZfdest;

    private InoutItemScanInBinding(@NonNull LinearLayout rootView, TextView fieldAwbno,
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

    @NonNull
    public static InoutItemScanInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InoutItemScanInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed through: the view is inflated detached, with parent used
        // only to build its layout params, and then added by hand, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.inout_item_scan_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InoutItemScanInBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before looking it up, so a break leaves id naming the first
        // view, in this order, that findViewById found neither in rootView nor among its
        // descendants.
        missingId: {
            id = R.id.field_awbno;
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

            return new InoutItemScanInBinding((LinearLayout) rootView, fieldAwbno, fieldBarcode,
                    fieldFdest, fieldId, fieldSeqno, fieldUid, fieldZfdest);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, with field_barcode absent the message ends in that id's full resource name,
        // of the form package:id/field_barcode.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
