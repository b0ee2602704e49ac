/*
 * Binds the five TextViews of the item_address_info layout to public final fields under a
 * LinearLayout root. inflate builds the tree from the layout and passes it to bind, which can also
 * wrap an existing tree; bind returns an instance only when all five ids resolve, and otherwise
 * throws a NullPointerException naming the first missing one.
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

/** Binding object for {@code item_address_info.xml} */
public final class ItemAddressInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null on any instance returned by bind, like the other four fields.
     */
    public final TextView fieldAddress;

    public final TextView fieldAwbno;

    public final TextView fieldPcs;

    public final TextView fieldState;

    public final TextView fieldToname;

    private ItemAddressInfoBinding(@NonNull LinearLayout rootView, TextView fieldAddress,
            TextView fieldAwbno, TextView fieldPcs, TextView fieldState, TextView fieldToname) {
        this.rootView = rootView;
        this.fieldAddress = fieldAddress;
        this.fieldAwbno = fieldAwbno;
        this.fieldPcs = fieldPcs;
        this.fieldState = fieldState;
        this.fieldToname = fieldToname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the result is the layout root; attaching then uses addView
        // and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_address_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddressInfoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run address, awbno, pcs, state, toname; the first null breaks out with id set to
        // it, so only that one is reported.
        missingId: {
            id = R.id.field_address;
            TextView fieldAddress = (TextView) rootView.findViewById(id);
            if (fieldAddress == null) {
                break missingId;
            }

            id = R.id.field_awbno;
            TextView fieldAwbno = (TextView) rootView.findViewById(id);
            if (fieldAwbno == null) {
                break missingId;
            }

            id = R.id.field_pcs;
            TextView fieldPcs = (TextView) rootView.findViewById(id);
            if (fieldPcs == null) {
                break missingId;
            }

            id = R.id.field_state;
            TextView fieldState = (TextView) rootView.findViewById(id);
            if (fieldState == null) {
                break missingId;
            }

            id = R.id.field_toname;
            TextView fieldToname = (TextView) rootView.findViewById(id);
            if (fieldToname == null) {
                break missingId;
            }

            return new ItemAddressInfoBinding((LinearLayout) rootView, fieldAddress, fieldAwbno,
                    fieldPcs, fieldState, fieldToname);
        }
        // Example: a layout missing field_state yields a message ending in its resource name, of
        // the form package:id/field_state.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
