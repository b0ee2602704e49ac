/*
 * Gives typed access to the twelve TextViews of the inout_item_scan_peizai_in layout, each found
 * by id under a LinearLayout root and held in a public final field. The two inflate methods build
 * the view tree from R.layout.inout_item_scan_peizai_in and hand it to bind, which can also wrap a
 * tree inflated elsewhere. bind checks the ids one after another and builds the instance only when
 * all twelve are present, so a field read on a returned instance is never null. getRoot hands back
 * the root for adding to the screen.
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

/** Binding object for {@code inout_item_scan_peizai_in.xml} */
public final class InoutItemScanPeizaiInBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, the only view not reachable through a public
     * field.
     */
    @NonNull
    private final LinearLayout rootView;

    public final TextView fieldArea;

    public final TextView fieldCostType;

    public final TextView fieldFdep;

    public final TextView fieldFno;

    public final TextView fieldFnodate;

    public final TextView fieldId;

    public final TextView fieldIndate;

    public final TextView fieldPass;

    public final TextView fieldPickno;

    public final TextView fieldSeqno;

    public final TextView fieldShippingstate;

    public final TextView fieldUid;

    /**
     * Private, so the only way to get an instance is through bind and its null checks; arguments
     * are positional and must line up with the call at the end of bind.
     */
    private InoutItemScanPeizaiInBinding(@NonNull LinearLayout rootView, TextView fieldArea,
            TextView fieldCostType, TextView fieldFdep, TextView fieldFno, TextView fieldFnodate,
            TextView fieldId, TextView fieldIndate, TextView fieldPass, TextView fieldPickno,
            TextView fieldSeqno, TextView fieldShippingstate, TextView fieldUid) {
        this.rootView = rootView;
        this.fieldArea = fieldArea;
        this.fieldCostType = fieldCostType;
        this.fieldFdep = fieldFdep;
        this.fieldFno = fieldFno;
        this.fieldFnodate = fieldFnodate;
        this.fieldId = fieldId;
        this.fieldIndate = fieldIndate;
        this.fieldPass = fieldPass;
        this.fieldPickno = fieldPickno;
        this.fieldSeqno = fieldSeqno;
        this.fieldShippingstate = fieldShippingstate;
        this.fieldUid = fieldUid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InoutItemScanPeizaiInBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, giving a detached tree without
        // container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InoutItemScanPeizaiInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false whatever attachToParent is, so the returned view is this
        // layout's root and not the parent; the attach happens by hand below.
        View root = inflater.inflate(R.layout.inout_item_scan_peizai_in, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InoutItemScanPeizaiInBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.field_area;
            // findViewById searches rootView and its descendants; a view of a non-TextView type
            // with this id fails on the cast with ClassCastException.
            TextView fieldArea = (TextView) rootView.findViewById(id);
            if (fieldArea == null) {
                break missingId;
            }

            id = R.id.field_cost_type;
            TextView fieldCostType = (TextView) rootView.findViewById(id);
            if (fieldCostType == null) {
                break missingId;
            }

            id = R.id.field_fdep;
            TextView fieldFdep = (TextView) rootView.findViewById(id);
            if (fieldFdep == null) {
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

            id = R.id.field_uid;
            TextView fieldUid = (TextView) rootView.findViewById(id);
            if (fieldUid == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeeded; the cast of rootView to
            // LinearLayout fails with ClassCastException if the root is another type.
            return new InoutItemScanPeizaiInBinding((LinearLayout) rootView, fieldArea,
                    fieldCostType, fieldFdep, fieldFno, fieldFnodate, fieldId, fieldIndate,
                    fieldPass, fieldPickno, fieldSeqno, fieldShippingstate, fieldUid);
        }
        // For instance, if field_pickno is the first id absent from the tree, the message carries
        // the resource name of R.id.field_pickno, in package:id/field_pickno form, and ids after
        // it are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
