/*
 * Gives final-field access to the seven TextViews of the R.layout.cargo_item_stock_in_mapai layout
 * and its LinearLayout root. Each inflate overload inflates the layout and calls bind. bind looks
 * up the TextViews one after another and builds the binding only if all are present; otherwise it
 * throws with the resource name of the first one missing.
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
 * The private constructor limits creation to bind, so every instance has all seven TextViews set.
 */
public final class CargoItemStockInMapaiBinding implements ViewBinding {

    /**
     * getRoot returns this view; bind casts the root to LinearLayout, so the layout must use that
     * type at its top.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * The public TextViews are final; bind fills each from the ID of the same name, e.g.
     * fieldQrtext from R.id.field_qrtext and fieldId from R.id.field_id.
     */
    @NonNull
    public final TextView fieldBatch;
    @NonNull
    public final TextView fieldContainercode;
    @NonNull
    public final TextView fieldId;
    @NonNull
    public final TextView fieldInfo;
    @NonNull
    public final TextView fieldQrtext;
    @NonNull
    public final TextView fieldSeqno;
    @NonNull
    public final TextView fieldTagcode;

    private CargoItemStockInMapaiBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fieldBatch, @NonNull TextView fieldContainercode,
            @NonNull TextView fieldId, @NonNull TextView fieldInfo,
            @NonNull TextView fieldQrtext, @NonNull TextView fieldSeqno,
            @NonNull TextView fieldTagcode) {
        this.rootView = rootView;
        this.fieldBatch = fieldBatch;
        this.fieldContainercode = fieldContainercode;
        this.fieldId = fieldId;
        this.fieldInfo = fieldInfo;
        this.fieldQrtext = fieldQrtext;
        this.fieldSeqno = fieldSeqno;
        this.fieldTagcode = fieldTagcode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CargoItemStockInMapaiBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the new view is detached and has no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CargoItemStockInMapaiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the inflated root even when parent is
        // given, and parent only supplies layout params.
        View root = inflater.inflate(R.layout.cargo_item_stock_in_mapai, parent, false);
        // A true flag needs a non-null parent, since the view is added to it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CargoItemStockInMapaiBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        // Lookups go in the order below. If field_info is the first absent view, id stays at
        // R.id.field_info when the break happens, and field_qrtext and the views after it are
        // never searched.
        missingId: {
            id = R.id.field_batch;
            TextView fieldBatch = rootView.findViewById(id);
            if (fieldBatch == null) {
                break missingId;
            }

            id = R.id.field_containercode;
            TextView fieldContainercode = rootView.findViewById(id);
            if (fieldContainercode == null) {
                break missingId;
            }

            id = R.id.field_id;
            TextView fieldId = rootView.findViewById(id);
            if (fieldId == null) {
                break missingId;
            }

            id = R.id.field_info;
            TextView fieldInfo = rootView.findViewById(id);
            if (fieldInfo == null) {
                break missingId;
            }

            id = R.id.field_qrtext;
            TextView fieldQrtext = rootView.findViewById(id);
            if (fieldQrtext == null) {
                break missingId;
            }

            id = R.id.field_seqno;
            TextView fieldSeqno = rootView.findViewById(id);
            if (fieldSeqno == null) {
                break missingId;
            }

            id = R.id.field_tagcode;
            TextView fieldTagcode = rootView.findViewById(id);
            if (fieldTagcode == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the cast fails if bind was given a
            // root that is not a LinearLayout.
            return new CargoItemStockInMapaiBinding((LinearLayout) rootView, fieldBatch,
                    fieldContainercode, fieldId, fieldInfo, fieldQrtext, fieldSeqno, fieldTagcode);
        }
        // Looks up the name for the ID left in id so the thrown message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
