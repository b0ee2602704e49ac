/*
 * Binds the eight TextViews of the inout_item_scan_peizai layout to fields, looked up once under a
 * LinearLayout root. inflate creates the view tree from the layout resource and passes it to bind;
 * bind can also take a tree inflated elsewhere. Every lookup must succeed, or no instance is made
 * and a NullPointerException names the first absent id. The field set differs from the in and out
 * scan layouts above, carrying fieldCostType, fieldIndate, fieldPass and fieldToarea.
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

/** Binding object for {@code inout_item_scan_peizai.xml} */
public final class InoutItemScanPeizaiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public and final, so callers read it directly; bind guarantees it is non-null.
     */
    public final TextView fieldCostType;

    public final TextView fieldFdest;

    public final TextView fieldId;

    public final TextView fieldIndate;

    public final TextView fieldPass;

    public final TextView fieldSeqno;

    public final TextView fieldToarea;

    public final TextView fieldUid;

    private InoutItemScanPeizaiBinding(@NonNull LinearLayout rootView, TextView fieldCostType,
            TextView fieldFdest, TextView fieldId, TextView fieldIndate, TextView fieldPass,
            TextView fieldSeqno, TextView fieldToarea, TextView fieldUid) {
        this.rootView = rootView;
        this.fieldCostType = fieldCostType;
        this.fieldFdest = fieldFdest;
        this.fieldId = fieldId;
        this.fieldIndate = fieldIndate;
        this.fieldPass = fieldPass;
        this.fieldSeqno = fieldSeqno;
        this.fieldToarea = fieldToarea;
        this.fieldUid = fieldUid;
    }

    /**
     * Returns the same LinearLayout passed to the constructor, typed narrowly so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InoutItemScanPeizaiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InoutItemScanPeizaiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created detached even when attachToParent is true, so bind always receives
        // the layout's own root; the view is then attached by addView, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.inout_item_scan_peizai, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InoutItemScanPeizaiBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives one shared failure path: any null lookup breaks out with id
        // still set to that lookup, skipping the constructor call.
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

            id = R.id.field_seqno;
            TextView fieldSeqno = (TextView) rootView.findViewById(id);
            if (fieldSeqno == null) {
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

            return new InoutItemScanPeizaiBinding((LinearLayout) rootView, fieldCostType,
                    fieldFdest, fieldId, fieldIndate, fieldPass, fieldSeqno, fieldToarea, fieldUid);
        }
        // Example: a layout that lacks both field_pass and field_uid reports only field_pass,
        // since the lookups stop at the first miss.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
