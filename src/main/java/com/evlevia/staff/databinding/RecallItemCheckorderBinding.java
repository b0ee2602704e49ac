/*
 * Wraps the recall_item_checkorder layout, whose root is a LinearLayout, and exposes its four
 * TextViews as final references. inflate builds the tree and passes the root to bind. bind looks
 * up the four ids in order and throws NullPointerException with the name of the first absent one,
 * so a returned instance always has every field set.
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

public final class RecallItemCheckorderBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView fieldAuditperson;
    @NonNull public final TextView fieldHousecode;
    @NonNull public final TextView fieldOrderdate;
    @NonNull public final TextView fieldOrderno;

    private RecallItemCheckorderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fieldAuditperson, @NonNull TextView fieldHousecode,
            @NonNull TextView fieldOrderdate, @NonNull TextView fieldOrderno) {
        this.rootView = rootView;
        this.fieldAuditperson = fieldAuditperson;
        this.fieldHousecode = fieldHousecode;
        this.fieldOrderdate = fieldOrderdate;
        this.fieldOrderno = fieldOrderno;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecallItemCheckorderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for no parent and no attaching; the caller's container supplies the
        // LayoutParams later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecallItemCheckorderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams here; attachToRoot stays false so the returned
        // view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.recall_item_checkorder, parent, false);
        // With attachToParent true, parent must not be null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecallItemCheckorderBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds the id that was not found.
        int id;
        // Breaking out of this labeled block skips the return; only a missing view reaches the
        // lines after it.
        missingId: {
            id = R.id.field_auditperson;
            TextView fieldAuditperson = rootView.findViewById(id);
            if (fieldAuditperson == null) {
                break missingId;
            }

            id = R.id.field_housecode;
            TextView fieldHousecode = rootView.findViewById(id);
            if (fieldHousecode == null) {
                break missingId;
            }

            id = R.id.field_orderdate;
            TextView fieldOrderdate = rootView.findViewById(id);
            if (fieldOrderdate == null) {
                break missingId;
            }

            id = R.id.field_orderno;
            TextView fieldOrderno = rootView.findViewById(id);
            if (fieldOrderno == null) {
                break missingId;
            }

            // The cast to LinearLayout comes after all four lookups, so a root of the wrong type
            // fails here with ClassCastException rather than with the missing-id message.
            return new RecallItemCheckorderBinding((LinearLayout) rootView, fieldAuditperson,
                    fieldHousecode, fieldOrderdate, fieldOrderno);
        }
        // For example, with field_housecode absent, field_auditperson is found first and then the
        // message names field_housecode.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
