/*
 * Wraps one inflated whgtu_item_stocklocation layout and keeps its six TextViews as final fields
 * for direct access. The inflate overloads create the view tree and pass its root to bind. bind
 * locates each child by id in a fixed order, and only after all six are found does it call the
 * private constructor. If any view is absent, bind throws an exception naming the first missing
 * id, so no caller ever receives a binding with a null field.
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

public final class WhgtuItemStocklocationBinding implements ViewBinding {
    /**
     * Holds the root given to bind, cast to LinearLayout. getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldContainercode;

    @NonNull
    public final TextView fieldContainertype;

    @NonNull
    public final TextView fieldInqty;

    @NonNull
    public final TextView fieldMaxqty;

    @NonNull
    public final TextView fieldMaxvolume;

    @NonNull
    public final TextView fieldRemark;

    /**
     * Private, so instances come only from bind after every lookup succeeded. Arguments are stored
     * without checks.
     */
    private WhgtuItemStocklocationBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldContainercode,
                                          @NonNull TextView fieldContainertype, @NonNull TextView fieldInqty,
                                          @NonNull TextView fieldMaxqty, @NonNull TextView fieldMaxvolume,
                                          @NonNull TextView fieldRemark) {
        this.rootView = rootView;
        this.fieldContainercode = fieldContainercode;
        this.fieldContainertype = fieldContainertype;
        this.fieldInqty = fieldInqty;
        this.fieldMaxqty = fieldMaxqty;
        this.fieldMaxvolume = fieldMaxvolume;
        this.fieldRemark = fieldRemark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WhgtuItemStocklocationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root is returned on its own and gets LayoutParams only
        // when the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhgtuItemStocklocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent lets the inflater build LayoutParams from the root's layout attributes.
        // Attach is false so that inflate returns the layout root, which bind requires.
        View root = inflater.inflate(R.layout.whgtu_item_stocklocation, parent, false);
        // Manual attaching calls addView on parent, so a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WhgtuItemStocklocationBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out and is reported by its resource name.
        int id;
        // Breaking out of this block skips the return and leaves id at the failed lookup. With
        // field_containercode, field_containertype and field_inqty present but field_maxqty
        // missing, the message names field_maxqty, and field_maxvolume and field_remark are not
        // searched.
        missingId:
        {
            id = R.id.field_containercode;
            // findViewById searches rootView and its descendants. A non-TextView carrying this id
            // causes a ClassCastException here rather than the missing-view exception.
            TextView fieldContainercode = rootView.findViewById(id);
            if (fieldContainercode == null) {
                break missingId;
            }

            id = R.id.field_containertype;
            TextView fieldContainertype = rootView.findViewById(id);
            if (fieldContainertype == null) {
                break missingId;
            }

            id = R.id.field_inqty;
            TextView fieldInqty = rootView.findViewById(id);
            if (fieldInqty == null) {
                break missingId;
            }

            id = R.id.field_maxqty;
            TextView fieldMaxqty = rootView.findViewById(id);
            if (fieldMaxqty == null) {
                break missingId;
            }

            id = R.id.field_maxvolume;
            TextView fieldMaxvolume = rootView.findViewById(id);
            if (fieldMaxvolume == null) {
                break missingId;
            }

            id = R.id.field_remark;
            TextView fieldRemark = rootView.findViewById(id);
            if (fieldRemark == null) {
                break missingId;
            }

            // Runs only after all six views were found. The cast throws a ClassCastException if
            // the root is not a LinearLayout.
            return new WhgtuItemStocklocationBinding((LinearLayout) rootView, fieldContainercode, fieldContainertype,
                    fieldInqty, fieldMaxqty, fieldMaxvolume, fieldRemark);
        }
        // Turns the failing numeric id into its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
