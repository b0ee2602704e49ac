/*
 * Holds direct references to the eight TextViews of one inflated whgtu_item_receipt_sign layout,
 * so callers can set their text without searching the view tree again. Both inflate overloads end
 * in bind, which looks up each child by id in a fixed order and calls the private constructor only
 * after every lookup has returned a view. An instance therefore exists only for a tree that has
 * every required view. getRoot returns the LinearLayout for the caller to place in the hierarchy,
 * and the final fields keep the binding tied to that one tree.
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

public final class WhgtuItemReceiptSignBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the passed view to LinearLayout, so a root of any
     * other type fails there with a ClassCastException before this field is set.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldBianci;

    @NonNull
    public final TextView fieldCarnumber;

    @NonNull
    public final TextView fieldOrderno;

    @NonNull
    public final TextView fieldQty;

    @NonNull
    public final TextView fieldReceiptDateActual;

    @NonNull
    public final TextView fieldReceiptpersone;

    @NonNull
    public final TextView fieldSupplierdeliveryno;

    @NonNull
    public final TextView fieldSuppliername;

    /**
     * Private, so the only way to get an instance is bind, after all eight lookups succeeded. Each
     * argument is stored as given, with no further checks.
     */
    private WhgtuItemReceiptSignBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBianci,
                                        @NonNull TextView fieldCarnumber, @NonNull TextView fieldOrderno,
                                        @NonNull TextView fieldQty, @NonNull TextView fieldReceiptDateActual,
                                        @NonNull TextView fieldReceiptpersone,
                                        @NonNull TextView fieldSupplierdeliveryno,
                                        @NonNull TextView fieldSuppliername) {
        this.rootView = rootView;
        this.fieldBianci = fieldBianci;
        this.fieldCarnumber = fieldCarnumber;
        this.fieldOrderno = fieldOrderno;
        this.fieldQty = fieldQty;
        this.fieldReceiptDateActual = fieldReceiptDateActual;
        this.fieldReceiptpersone = fieldReceiptpersone;
        this.fieldSupplierdeliveryno = fieldSupplierdeliveryno;
        this.fieldSuppliername = fieldSuppliername;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that bind received, which is also the view inflate attached to the
        // parent when asked to.
        return rootView;
    }

    @NonNull
    public static WhgtuItemReceiptSignBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach request. The root comes back detached, and its layout
        // attributes get no LayoutParams until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhgtuItemReceiptSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attach set to false lets the parent build LayoutParams
        // from the root's layout attributes. inflate still returns the layout's own root rather
        // than the parent, and bind needs that root.
        View root = inflater.inflate(R.layout.whgtu_item_receipt_sign, parent, false);
        // Attaching happens by hand after inflation. A true flag needs a non-null parent, because
        // addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WhgtuItemReceiptSignBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out and is reported by its resource name.
        int id;
        // A break skips the return at the end of the block, so control reaches the exception code
        // with id still holding the lookup that failed. For example, if field_bianci and
        // field_carnumber are found but field_orderno is not, id holds the field_orderno id when
        // the break runs, and later ids are never checked.
        missingId:
        {
            id = R.id.field_bianci;
            // findViewById searches rootView and its descendants. If the id belongs to a view that
            // is not a TextView, the assignment throws a ClassCastException instead of the
            // missing-view message.
            TextView fieldBianci = rootView.findViewById(id);
            if (fieldBianci == null) {
                break missingId;
            }

            id = R.id.field_carnumber;
            TextView fieldCarnumber = rootView.findViewById(id);
            if (fieldCarnumber == null) {
                break missingId;
            }

            id = R.id.field_orderno;
            TextView fieldOrderno = rootView.findViewById(id);
            if (fieldOrderno == null) {
                break missingId;
            }

            id = R.id.field_qty;
            TextView fieldQty = rootView.findViewById(id);
            if (fieldQty == null) {
                break missingId;
            }

            id = R.id.field_receipt_date_actual;
            TextView fieldReceiptDateActual = rootView.findViewById(id);
            if (fieldReceiptDateActual == null) {
                break missingId;
            }

            id = R.id.field_receiptpersone;
            TextView fieldReceiptpersone = rootView.findViewById(id);
            if (fieldReceiptpersone == null) {
                break missingId;
            }

            id = R.id.field_supplierdeliveryno;
            TextView fieldSupplierdeliveryno = rootView.findViewById(id);
            if (fieldSupplierdeliveryno == null) {
                break missingId;
            }

            id = R.id.field_suppliername;
            TextView fieldSuppliername = rootView.findViewById(id);
            if (fieldSuppliername == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned views. The cast throws a
            // ClassCastException if the root is not a LinearLayout.
            return new WhgtuItemReceiptSignBinding((LinearLayout) rootView, fieldBianci, fieldCarnumber, fieldOrderno,
                    fieldQty, fieldReceiptDateActual, fieldReceiptpersone, fieldSupplierdeliveryno,
                    fieldSuppliername);
        }
        // getResourceName gives the full package:type/entry name, so the message says exactly
        // which id the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
