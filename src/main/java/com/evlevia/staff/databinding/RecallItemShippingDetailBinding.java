/*
 * Binds the recall_item_shipping_detail layout to four typed TextView fields under a LinearLayout
 * root. inflate builds the tree and hands the root to bind, which looks up the four children by id
 * in declaration order. A full match yields an immutable instance; the first missing child stops
 * the search and a NullPointerException names it.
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

public final class RecallItemShippingDetailBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it for the caller to display
     * or attach.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldBatch;

    @NonNull
    public final TextView fieldOrderdate;

    @NonNull
    public final TextView fieldOrderno;

    @NonNull
    public final TextView fieldSupplierdeliveryno;

    private RecallItemShippingDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBatch,
                                            @NonNull TextView fieldOrderdate, @NonNull TextView fieldOrderno,
                                            @NonNull TextView fieldSupplierdeliveryno) {
        this.rootView = rootView;
        this.fieldBatch = fieldBatch;
        this.fieldOrderdate = fieldOrderdate;
        this.fieldOrderno = fieldOrderno;
        this.fieldSupplierdeliveryno = fieldSupplierdeliveryno;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecallItemShippingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: null parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecallItemShippingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params here; attaching, if asked, is done once below.
        View root = inflater.inflate(R.layout.recall_item_shipping_detail, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecallItemShippingDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Order matters for the error only: with field_batch and field_orderno both absent,
            // field_batch is reported because it is checked first.
            id = R.id.field_batch;
            TextView fieldBatch = (TextView) rootView.findViewById(id);
            if (fieldBatch == null) {
                break missingId;
            }

            id = R.id.field_orderdate;
            TextView fieldOrderdate = (TextView) rootView.findViewById(id);
            if (fieldOrderdate == null) {
                break missingId;
            }

            id = R.id.field_orderno;
            TextView fieldOrderno = (TextView) rootView.findViewById(id);
            if (fieldOrderno == null) {
                break missingId;
            }

            id = R.id.field_supplierdeliveryno;
            TextView fieldSupplierdeliveryno = (TextView) rootView.findViewById(id);
            if (fieldSupplierdeliveryno == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null; the cast still requires a
            // LinearLayout root.
            return new RecallItemShippingDetailBinding((LinearLayout) rootView, fieldBatch, fieldOrderdate,
                    fieldOrderno, fieldSupplierdeliveryno);
        }
        // id holds the id whose lookup failed, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
