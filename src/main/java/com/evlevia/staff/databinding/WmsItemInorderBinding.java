/*
 * Holds typed references to the root LinearLayout and six TextViews of the wms_item_inorder
 * layout. inflate creates the tree from that layout and hands it to bind, which may also be called
 * with a tree built elsewhere. bind searches the ids in a fixed order, from field_housecode to
 * field_supplierdeliveryno, and builds the holder only once all six are found. A missing id ends
 * the search at once and throws a NullPointerException naming it.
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

public final class WmsItemInorderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldHousecode;

    @NonNull
    public final TextView fieldOrderno;

    @NonNull
    public final TextView fieldOrdertype;

    @NonNull
    public final TextView fieldQty;

    @NonNull
    public final TextView fieldReceiptDatePlan;

    @NonNull
    public final TextView fieldSupplierdeliveryno;

    /**
     * Private, so instances exist only after bind has found every view. The fields are final and
     * never change afterwards.
     */
    private WmsItemInorderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fieldHousecode, @NonNull TextView fieldOrderno,
            @NonNull TextView fieldOrdertype, @NonNull TextView fieldQty,
            @NonNull TextView fieldReceiptDatePlan, @NonNull TextView fieldSupplierdeliveryno) {
        this.rootView = rootView;
        this.fieldHousecode = fieldHousecode;
        this.fieldOrderno = fieldOrderno;
        this.fieldOrdertype = fieldOrdertype;
        this.fieldQty = fieldQty;
        this.fieldReceiptDatePlan = fieldReceiptDatePlan;
        this.fieldSupplierdeliveryno = fieldSupplierdeliveryno;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmsItemInorderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmsItemInorderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the call returns the layout root, and parent then
        // only supplies layout params. With attachToParent true, parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.wms_item_inorder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmsItemInorderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Each lookup records its id first, so leaving the block early keeps the failing id.
        // Example: if field_receipt_date_plan is missing, four lookups succeed, the fifth breaks,
        // and field_supplierdeliveryno is not searched.
        missingId: {
            id = R.id.field_housecode;
            TextView fieldHousecode = rootView.findViewById(id);
            if (fieldHousecode == null) {
                break missingId;
            }

            id = R.id.field_orderno;
            TextView fieldOrderno = rootView.findViewById(id);
            if (fieldOrderno == null) {
                break missingId;
            }

            id = R.id.field_ordertype;
            TextView fieldOrdertype = rootView.findViewById(id);
            if (fieldOrdertype == null) {
                break missingId;
            }

            id = R.id.field_qty;
            TextView fieldQty = rootView.findViewById(id);
            if (fieldQty == null) {
                break missingId;
            }

            id = R.id.field_receipt_date_plan;
            TextView fieldReceiptDatePlan = rootView.findViewById(id);
            if (fieldReceiptDatePlan == null) {
                break missingId;
            }

            id = R.id.field_supplierdeliveryno;
            TextView fieldSupplierdeliveryno = rootView.findViewById(id);
            if (fieldSupplierdeliveryno == null) {
                break missingId;
            }

            // The cast assumes the tree's root is a LinearLayout; any other type fails with a
            // ClassCastException.
            return new WmsItemInorderBinding((LinearLayout) rootView, fieldHousecode, fieldOrderno,
                    fieldOrdertype, fieldQty, fieldReceiptDatePlan, fieldSupplierdeliveryno);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
