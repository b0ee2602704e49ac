/*
 * Holds the six TextViews of one w_item_box_detail row, built by bind or either inflate overload.
 * bind looks up each id under the root, in field order, and throws on the first one that is
 * missing. The root must be a LinearLayout, and the constructor only stores what bind found. Each
 * binding is therefore tied to one row's views, so a list adapter can keep it with the row it
 * reuses instead of looking the views up again.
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

public final class WItemBoxDetailBinding implements ViewBinding {
    /**
     * The row's root; getRoot returns this same LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldGoodscode;

    @NonNull
    public final TextView fieldPackinfo;

    @NonNull
    public final TextView fieldPickorderno;

    @NonNull
    public final TextView fieldProductname;

    /**
     * A plain TextView here, unlike the AmountView bound to the same id in the state order detail
     * binding.
     */
    @NonNull
    public final TextView fieldQty;

    @NonNull
    public final TextView fieldRefno;

    private WItemBoxDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldGoodscode,
            @NonNull TextView fieldPackinfo, @NonNull TextView fieldPickorderno, @NonNull TextView fieldProductname,
            @NonNull TextView fieldQty, @NonNull TextView fieldRefno) {
        this.rootView = rootView;
        this.fieldGoodscode = fieldGoodscode;
        this.fieldPackinfo = fieldPackinfo;
        this.fieldPickorderno = fieldPickorderno;
        this.fieldProductname = fieldProductname;
        this.fieldQty = fieldQty;
        this.fieldRefno = fieldRefno;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WItemBoxDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WItemBoxDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent only supplies layout params; attach stays false so the row root comes back for
        // bind. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.w_item_box_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WItemBoxDetailBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below, with its id still in "id".
        int id;
        missingId: {
            // Each lookup searches the root and its descendants. A view of another class under the
            // id throws ClassCastException on assignment rather than reaching the missing-view
            // error.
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

            id = R.id.field_pickorderno;
            TextView fieldPickorderno = rootView.findViewById(id);
            if (fieldPickorderno == null) {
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

            id = R.id.field_refno;
            TextView fieldRefno = rootView.findViewById(id);
            if (fieldRefno == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new WItemBoxDetailBinding((LinearLayout) rootView, fieldGoodscode, fieldPackinfo, fieldPickorderno,
                    fieldProductname, fieldQty, fieldRefno);
        }
        // id holds the first failed lookup, shown by its package:type/entry name; for example, an
        // absent field_refno gives com.evlevia.staff:id/field_refno.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
