/*
 * Wraps the inout_item_scan_peizai_out layout: twelve TextViews found by id under a LinearLayout
 * root and kept in public final fields for callers to fill. Creating an instance goes through
 * bind, either directly on a ready view or via one of the inflate methods that inflate the layout
 * first. bind walks the ids in a fixed order, and the first one it cannot find aborts the whole
 * binding with a NullPointerException carrying that id's resource name. It shares most fields with
 * the peizai_in layout, but has fieldFdest and fieldToarea where that one has fieldArea and
 * fieldFdep.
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

/** Binding object for {@code inout_item_scan_peizai_out.xml} */
public final class InoutItemScanPeizaiOutBinding implements ViewBinding {
    /**
     * Set once in the constructor from the view bind was given; getRoot returns this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null on every instance, since bind returns only after all twelve lookups passed.
     */
    public final TextView fieldCostType;

    public final TextView fieldFdest;

    public final TextView fieldFno;

    public final TextView fieldFnodate;

    public final TextView fieldId;

    public final TextView fieldIndate;

    public final TextView fieldPass;

    public final TextView fieldPickno;

    public final TextView fieldSeqno;

    public final TextView fieldShippingstate;

    public final TextView fieldToarea;

    public final TextView fieldUid;

    private InoutItemScanPeizaiOutBinding(@NonNull LinearLayout rootView, TextView fieldCostType,
            TextView fieldFdest, TextView fieldFno, TextView fieldFnodate, TextView fieldId,
            TextView fieldIndate, TextView fieldPass, TextView fieldPickno, TextView fieldSeqno,
            TextView fieldShippingstate, TextView fieldToarea, TextView fieldUid) {
        this.rootView = rootView;
        this.fieldCostType = fieldCostType;
        this.fieldFdest = fieldFdest;
        this.fieldFno = fieldFno;
        this.fieldFnodate = fieldFnodate;
        this.fieldId = fieldId;
        this.fieldIndate = fieldIndate;
        this.fieldPass = fieldPass;
        this.fieldPickno = fieldPickno;
        this.fieldSeqno = fieldSeqno;
        this.fieldShippingstate = fieldShippingstate;
        this.fieldToarea = fieldToarea;
        this.fieldUid = fieldUid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InoutItemScanPeizaiOutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach false, so the returned root has no parent and no
        // layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InoutItemScanPeizaiOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach so its return value is the layout root that bind expects;
        // when attachToParent is true, the root is added below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.inout_item_scan_peizai_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InoutItemScanPeizaiOutBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so at any break it names the view just found
        // missing; later ids are never looked up.
        missingId: {
            id = R.id.field_cost_type;
            TextView fieldCostType = (TextView) rootView.findViewById(id);
            if (fieldCostType == null) {
                break missingId;
            }

            id = R.id.field_fdest;
            TextView fieldFdest = (TextView) rootView.findViewById(id);
            if (fieldFdest == null) {
                break missingId;
            }

            id = R.id.field_fno;
            TextView fieldFno = (TextView) rootView.findViewById(id);
            if (fieldFno == null) {
                break missingId;
            }

            id = R.id.field_fnodate;
            TextView fieldFnodate = (TextView) rootView.findViewById(id);
            if (fieldFnodate == null) {
                break missingId;
            }

            id = R.id.field_id;
            TextView fieldId = (TextView) rootView.findViewById(id);
            if (fieldId == null) {
                break missingId;
            }

            id = R.id.field_indate;
            TextView fieldIndate = (TextView) rootView.findViewById(id);
            if (fieldIndate == null) {
                break missingId;
            }

            id = R.id.field_pass;
            TextView fieldPass = (TextView) rootView.findViewById(id);
            if (fieldPass == null) {
                break missingId;
            }

            id = R.id.field_pickno;
            TextView fieldPickno = (TextView) rootView.findViewById(id);
            if (fieldPickno == null) {
                break missingId;
            }

            id = R.id.field_seqno;
            TextView fieldSeqno = (TextView) rootView.findViewById(id);
            if (fieldSeqno == null) {
                break missingId;
            }

            id = R.id.field_shippingstate;
            TextView fieldShippingstate = (TextView) rootView.findViewById(id);
            if (fieldShippingstate == null) {
                break missingId;
            }

            id = R.id.field_toarea;
            TextView fieldToarea = (TextView) rootView.findViewById(id);
            if (fieldToarea == null) {
                break missingId;
            }

            id = R.id.field_uid;
            TextView fieldUid = (TextView) rootView.findViewById(id);
            if (fieldUid == null) {
                break missingId;
            }

            // The rootView cast succeeds only for a LinearLayout root; otherwise
            // ClassCastException is thrown here, after all twelve views were found.
            return new InoutItemScanPeizaiOutBinding((LinearLayout) rootView, fieldCostType,
                    fieldFdest, fieldFno, fieldFnodate, fieldId, fieldIndate, fieldPass, fieldPickno,
                    fieldSeqno, fieldShippingstate, fieldToarea, fieldUid);
        }
        // For instance, a tree missing field_toarea, eleventh in order, produces a message ending
        // in its resource name, of the form package:id/field_toarea.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
