/*
 * Holds the six TextViews of one w_item_box row, reached by bind or either inflate overload. bind
 * looks up each id under the root in order, throws on the first missing one, and casts the root to
 * LinearLayout. Each call yields a binding fixed to one row's views, so a list adapter can keep it
 * with the row it reuses instead of looking the views up again.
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

public final class WItemBoxBinding implements ViewBinding {
    /**
     * The row's root; getRoot hands back this same LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldBoxno;

    @NonNull
    public final TextView fieldBoxtypecode;

    @NonNull
    public final TextView fieldCreatedate;

    @NonNull
    public final TextView fieldGuestcode;

    @NonNull
    public final TextView fieldHousecode;

    /**
     * A plain TextView here, unlike the AmountView bound to the same id in the state order detail
     * binding.
     */
    @NonNull
    public final TextView fieldQty;

    private WItemBoxBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBoxno,
            @NonNull TextView fieldBoxtypecode, @NonNull TextView fieldCreatedate, @NonNull TextView fieldGuestcode,
            @NonNull TextView fieldHousecode, @NonNull TextView fieldQty) {
        this.rootView = rootView;
        this.fieldBoxno = fieldBoxno;
        this.fieldBoxtypecode = fieldBoxtypecode;
        this.fieldCreatedate = fieldCreatedate;
        this.fieldGuestcode = fieldGuestcode;
        this.fieldHousecode = fieldHousecode;
        this.fieldQty = fieldQty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WItemBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true calls parent.addView. A container that manages its own children, such as
     * an AdapterView, rejects that call, so pass false there and let the container add the row.
     */
    @NonNull
    public static WItemBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent only supplies layout params; attach stays false so the row root comes back for
        // bind.
        View root = inflater.inflate(R.layout.w_item_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WItemBoxBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below, with its id still in "id".
        int id;
        missingId: {
            // Lookups search the row root and its descendants in field order; the first one
            // missing ends the block.
            id = R.id.field_boxno;
            TextView fieldBoxno = rootView.findViewById(id);
            if (fieldBoxno == null) {
                break missingId;
            }

            id = R.id.field_boxtypecode;
            TextView fieldBoxtypecode = rootView.findViewById(id);
            if (fieldBoxtypecode == null) {
                break missingId;
            }

            id = R.id.field_createdate;
            TextView fieldCreatedate = rootView.findViewById(id);
            if (fieldCreatedate == null) {
                break missingId;
            }

            id = R.id.field_guestcode;
            TextView fieldGuestcode = rootView.findViewById(id);
            if (fieldGuestcode == null) {
                break missingId;
            }

            id = R.id.field_housecode;
            TextView fieldHousecode = rootView.findViewById(id);
            if (fieldHousecode == null) {
                break missingId;
            }

            id = R.id.field_qty;
            TextView fieldQty = rootView.findViewById(id);
            if (fieldQty == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed.
            return new WItemBoxBinding((LinearLayout) rootView, fieldBoxno, fieldBoxtypecode, fieldCreatedate,
                    fieldGuestcode, fieldHousecode, fieldQty);
        }
        // id holds the failed lookup, shown by its package:type/entry name; an absent field_qty
        // gives com.evlevia.staff:id/field_qty.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
