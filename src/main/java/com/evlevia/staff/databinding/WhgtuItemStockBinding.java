/*
 * Wraps one inflated whgtu_item_stock layout and holds its six TextViews as final fields, so a
 * caller can write text into them without further lookups. Each inflate overload builds the tree
 * and hands its root to bind. bind resolves the children by id in a fixed order and constructs the
 * binding only when all six exist. When a view is missing, bind throws an exception naming the
 * first absent id instead of returning a partial binding.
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

public final class WhgtuItemStockBinding implements ViewBinding {
    /**
     * Assigned from the view passed to bind after it is cast to LinearLayout. getRoot returns this
     * object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldBatch;

    @NonNull
    public final TextView fieldModel;

    @NonNull
    public final TextView fieldProductcode;

    @NonNull
    public final TextView fieldProductname;

    @NonNull
    public final TextView fieldStockQty;

    @NonNull
    public final TextView fieldSuppliercode;

    /**
     * Only bind calls this, after every lookup has succeeded, so none of these arguments is null.
     */
    private WhgtuItemStockBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBatch,
                                  @NonNull TextView fieldModel, @NonNull TextView fieldProductcode,
                                  @NonNull TextView fieldProductname, @NonNull TextView fieldStockQty,
                                  @NonNull TextView fieldSuppliercode) {
        this.rootView = rootView;
        this.fieldBatch = fieldBatch;
        this.fieldModel = fieldModel;
        this.fieldProductcode = fieldProductcode;
        this.fieldProductname = fieldProductname;
        this.fieldStockQty = fieldStockQty;
        this.fieldSuppliercode = fieldSuppliercode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WhgtuItemStockBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach. The root is returned detached, without LayoutParams from a
        // container, for the caller to add later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhgtuItemStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving inflate the parent with attach false lets the parent create LayoutParams from the
        // root's layout attributes. The method still returns the layout root, which bind needs,
        // rather than the parent.
        View root = inflater.inflate(R.layout.whgtu_item_stock, parent, false);
        // The manual addView requires a non-null parent whenever attaching is requested.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WhgtuItemStockBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out and is reported by its resource name.
        int id;
        // A break skips the return, and id keeps the value of the failed lookup. If field_batch
        // and field_model resolve but field_productcode does not, the exception names
        // field_productcode, and the three ids after it are never searched.
        missingId:
        {
            id = R.id.field_batch;
            // findViewById matches rootView itself or any descendant. A view with this id that is
            // not a TextView causes a ClassCastException at this assignment.
            TextView fieldBatch = rootView.findViewById(id);
            if (fieldBatch == null) {
                break missingId;
            }

            id = R.id.field_model;
            TextView fieldModel = rootView.findViewById(id);
            if (fieldModel == null) {
                break missingId;
            }

            id = R.id.field_productcode;
            TextView fieldProductcode = rootView.findViewById(id);
            if (fieldProductcode == null) {
                break missingId;
            }

            id = R.id.field_productname;
            TextView fieldProductname = rootView.findViewById(id);
            if (fieldProductname == null) {
                break missingId;
            }

            id = R.id.field_stock_qty;
            TextView fieldStockQty = rootView.findViewById(id);
            if (fieldStockQty == null) {
                break missingId;
            }

            id = R.id.field_suppliercode;
            TextView fieldSuppliercode = rootView.findViewById(id);
            if (fieldSuppliercode == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The cast fails with a
            // ClassCastException if the root is not a LinearLayout.
            return new WhgtuItemStockBinding((LinearLayout) rootView, fieldBatch, fieldModel, fieldProductcode,
                    fieldProductname, fieldStockQty, fieldSuppliercode);
        }
        // Converts the failing id into its package:type/entry name so the message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
