/*
 * Binds the single TextView of the item_chose_dict layout, held in fieldDict under a LinearLayout
 * root; inflate builds the layout and passes it to bind.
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

/** Binding object for {@code item_chose_dict.xml} */
public final class ItemChoseDictBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final TextView fieldDict;

    private ItemChoseDictBinding(@NonNull LinearLayout rootView, TextView fieldDict) {
        this.rootView = rootView;
        this.fieldDict = fieldDict;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChoseDictBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChoseDictBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root; attaching happens through
        // addView and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_chose_dict, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChoseDictBinding bind(@NonNull View rootView) {
        int id = R.id.field_dict;
        TextView fieldDict = (TextView) rootView.findViewById(id);
        // With only one view there is no labeled block: a null lookup throws at once, its message
        // ending in the resource name of field_dict, such as package:id/field_dict.
        if (fieldDict == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if rootView is not a LinearLayout.
        return new ItemChoseDictBinding((LinearLayout) rootView, fieldDict);
    }
}
