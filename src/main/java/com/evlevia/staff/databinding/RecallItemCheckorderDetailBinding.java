/*
 * Binds the six TextViews of the recall_item_checkorder_detail layout, whose root is a
 * LinearLayout, to final fields. inflate creates the view tree and hands the root to bind, and
 * bind can also be applied to a tree inflated elsewhere. bind checks the ids one after another and
 * throws NullPointerException naming the first missing one. Only if all six are present does it
 * call the private constructor.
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

public final class RecallItemCheckorderDetailBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView fieldContainercode;
    @NonNull public final TextView fieldGoodscode;
    @NonNull public final TextView fieldPackinfo;
    @NonNull public final TextView fieldProductcode;
    @NonNull public final TextView fieldProductname;
    @NonNull public final TextView fieldQty;

    /**
     * Called only from bind, after all six lookups have returned non-null views; the fields are
     * never reassigned.
     */
    private RecallItemCheckorderDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fieldContainercode, @NonNull TextView fieldGoodscode,
            @NonNull TextView fieldPackinfo, @NonNull TextView fieldProductcode,
            @NonNull TextView fieldProductname, @NonNull TextView fieldQty) {
        this.rootView = rootView;
        this.fieldContainercode = fieldContainercode;
        this.fieldGoodscode = fieldGoodscode;
        this.fieldPackinfo = fieldPackinfo;
        this.fieldProductcode = fieldProductcode;
        this.fieldProductname = fieldProductname;
        this.fieldQty = fieldQty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecallItemCheckorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root keeps no LayoutParams from its XML layout_
        // attributes until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecallItemCheckorderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is requested, so the inflater returns the
        // layout root for bind. The parent still shapes its LayoutParams.
        View root = inflater.inflate(R.layout.recall_item_checkorder_detail, parent, false);
        // Attaching is manual; a null parent with a true flag throws NullPointerException here
        // before binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecallItemCheckorderDetailBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds the id that was not found.
        int id;
        // Any break leaves this block early, skipping the return, so reaching the code after it
        // means a lookup failed.
        missingId: {
            id = R.id.field_containercode;
            TextView fieldContainercode = rootView.findViewById(id);
            if (fieldContainercode == null) {
                break missingId;
            }

            id = R.id.field_goodscode;
            TextView fieldGoodscode = rootView.findViewById(id);
            if (fieldGoodscode == null) {
                break missingId;
            }

            id = R.id.field_packinfo;
            TextView fieldPackinfo = rootView.findViewById(id);
            if (fieldPackinfo == null) {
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

            id = R.id.field_qty;
            TextView fieldQty = rootView.findViewById(id);
            if (fieldQty == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after every lookup, so a root of another type
            // throws ClassCastException here.
            return new RecallItemCheckorderDetailBinding((LinearLayout) rootView, fieldContainercode,
                    fieldGoodscode, fieldPackinfo, fieldProductcode, fieldProductname, fieldQty);
        }
        // id still holds the failed lookup. For example, if field_packinfo is absent,
        // field_containercode and field_goodscode are found and the message names field_packinfo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
