/*
 * Binds the recall_item_shipping_scan layout to two typed TextView fields, field_proivnce and
 * field_qty, under a LinearLayout root. inflate builds the tree and passes the root to bind, which
 * finds both by id and returns the instance, or throws a NullPointerException naming whichever id
 * is first not found.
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

public final class RecallItemShippingScanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldProivnce;

    @NonNull
    public final TextView fieldQty;

    private RecallItemShippingScanBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldProivnce,
                                          @NonNull TextView fieldQty) {
        this.rootView = rootView;
        this.fieldProivnce = fieldProivnce;
        this.fieldQty = fieldQty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecallItemShippingScanBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is returned detached with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecallItemShippingScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recall_item_shipping_scan, parent, false);
        if (attachToParent) {
            // Only on request; a null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecallItemShippingScanBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.field_proivnce;
            TextView fieldProivnce = (TextView) rootView.findViewById(id);
            if (fieldProivnce == null) {
                break missingId;
            }

            // Looked up only after field_proivnce succeeded, so if both are absent, field_proivnce
            // is named.
            id = R.id.field_qty;
            TextView fieldQty = (TextView) rootView.findViewById(id);
            if (fieldQty == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new RecallItemShippingScanBinding((LinearLayout) rootView, fieldProivnce, fieldQty);
        }
        // Turns the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
