/*
 * Binds one inflated whgtu_item_stock_product layout to its three TextViews, which are looked up
 * once and kept as final fields. inflate produces the tree, and bind finds the three views by id
 * in a fixed order, creating the binding only when all are present. A missing view stops bind with
 * an exception that names the absent id.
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

public final class WhgtuItemStockProductBinding implements ViewBinding {
    /**
     * The layout root, cast to LinearLayout by bind. getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldBatch;

    @NonNull
    public final TextView fieldContainercode;

    @NonNull
    public final TextView fieldStockQty;

    /**
     * Private, so it is only called from bind with three views that were actually found.
     */
    private WhgtuItemStockProductBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBatch,
                                         @NonNull TextView fieldContainercode, @NonNull TextView fieldStockQty) {
        this.rootView = rootView;
        this.fieldBatch = fieldBatch;
        this.fieldContainercode = fieldContainercode;
        this.fieldStockQty = fieldStockQty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WhgtuItemStockProductBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached and gets no LayoutParams until the caller
        // adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhgtuItemStockProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build LayoutParams for the root. Attach stays false here so
        // that inflate returns the root that bind expects.
        View root = inflater.inflate(R.layout.whgtu_item_stock_product, parent, false);
        // A true attach flag requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WhgtuItemStockProductBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out and is reported by its resource name.
        int id;
        // A break leaves the block with id on the failed lookup. For example, if field_batch is
        // found but field_containercode is not, the message names field_containercode and
        // field_stock_qty is not checked.
        missingId:
        {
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

            id = R.id.field_stock_qty;
            TextView fieldStockQty = rootView.findViewById(id);
            if (fieldStockQty == null) {
                break missingId;
            }

            // Runs only after all three lookups returned views. A root that is not a LinearLayout
            // fails this cast with a ClassCastException.
            return new WhgtuItemStockProductBinding((LinearLayout) rootView, fieldBatch, fieldContainercode,
                    fieldStockQty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
