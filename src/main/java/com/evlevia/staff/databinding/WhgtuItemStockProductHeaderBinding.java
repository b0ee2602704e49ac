/*
 * Binds one inflated whgtu_item_stock_product_header layout. It looks up the same three ids as the
 * stock product binding, field_batch, field_containercode and field_stock_qty, but in a different
 * layout and as a separate type. inflate builds the tree, and bind resolves the three TextViews in
 * order, constructing the binding only when none is missing. A missing view ends bind with an
 * exception that names the absent id.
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

public final class WhgtuItemStockProductHeaderBinding implements ViewBinding {
    /**
     * Taken from the view passed to bind, after a cast to LinearLayout.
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
     * Called only from bind, once all three lookups have produced views.
     */
    private WhgtuItemStockProductHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBatch,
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
    public static WhgtuItemStockProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root without parent LayoutParams, for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhgtuItemStockProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets it turn the root's layout attributes into LayoutParams. Attach
        // stays false so that the inflated root, not the parent, is returned to bind.
        View root = inflater.inflate(R.layout.whgtu_item_stock_product_header, parent, false);
        // Attaching needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WhgtuItemStockProductHeaderBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out and is reported by its resource name.
        int id;
        // A break skips the return, and id keeps the failed lookup. If only field_stock_qty is
        // absent, the first two lookups succeed and the exception names field_stock_qty.
        missingId:
        {
            id = R.id.field_batch;
            // This id is shared with the stock product layout. Each lookup is confined to its own
            // rootView, so the two layouts cannot resolve each other's views.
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

            // Reached only when all three views exist. A root that is not a LinearLayout throws a
            // ClassCastException here.
            return new WhgtuItemStockProductHeaderBinding((LinearLayout) rootView, fieldBatch, fieldContainercode,
                    fieldStockQty);
        }
        // getResourceName gives the package:type/entry form of the failing id for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
