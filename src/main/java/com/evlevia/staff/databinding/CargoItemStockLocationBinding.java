/*
 * Keeps final references to the six TextViews of the R.layout.cargo_item_stock_location layout and
 * to its LinearLayout root. Inflating goes through inflate, which then calls bind. bind can also
 * take a view that was inflated elsewhere. bind finds each TextView by ID and throws, naming the
 * ID, as soon as one is missing.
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

/**
 * Instances are made only in bind, after every lookup has succeeded.
 */
public final class CargoItemStockLocationBinding implements ViewBinding {

    /**
     * The root returned by getRoot; it must be a LinearLayout for the cast in bind to pass.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each final TextView is found by the ID of the same name, e.g. fieldMaxvolume from
     * R.id.field_maxvolume.
     */
    @NonNull
    public final TextView fieldContainername;
    @NonNull
    public final TextView fieldContainertype;
    @NonNull
    public final TextView fieldInpiece;
    @NonNull
    public final TextView fieldMaxpiece;
    @NonNull
    public final TextView fieldMaxvolume;
    @NonNull
    public final TextView fieldRemark;

    private CargoItemStockLocationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fieldContainername, @NonNull TextView fieldContainertype,
            @NonNull TextView fieldInpiece, @NonNull TextView fieldMaxpiece,
            @NonNull TextView fieldMaxvolume, @NonNull TextView fieldRemark) {
        this.rootView = rootView;
        this.fieldContainername = fieldContainername;
        this.fieldContainertype = fieldContainertype;
        this.fieldInpiece = fieldInpiece;
        this.fieldMaxpiece = fieldMaxpiece;
        this.fieldMaxvolume = fieldMaxvolume;
        this.fieldRemark = fieldRemark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CargoItemStockLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view with no layout params from a parent; it becomes visible only
        // once the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CargoItemStockLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false returns the inflated root, not parent,
        // which is the view bind has to search.
        View root = inflater.inflate(R.layout.cargo_item_stock_location, parent, false);
        // Adds the view only on request; a true flag with a null parent fails here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CargoItemStockLocationBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        // id always holds the ID being searched, so after a break it names the first missing view,
        // and none of the later ones are looked up.
        missingId: {
            id = R.id.field_containername;
            TextView fieldContainername = rootView.findViewById(id);
            if (fieldContainername == null) {
                break missingId;
            }

            id = R.id.field_containertype;
            TextView fieldContainertype = rootView.findViewById(id);
            if (fieldContainertype == null) {
                break missingId;
            }

            id = R.id.field_inpiece;
            TextView fieldInpiece = rootView.findViewById(id);
            if (fieldInpiece == null) {
                break missingId;
            }

            id = R.id.field_maxpiece;
            TextView fieldMaxpiece = rootView.findViewById(id);
            if (fieldMaxpiece == null) {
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

            // Runs once all six views are found; a root of another type than LinearLayout throws
            // ClassCastException here.
            return new CargoItemStockLocationBinding((LinearLayout) rootView, fieldContainername,
                    fieldContainertype, fieldInpiece, fieldMaxpiece, fieldMaxvolume, fieldRemark);
        }
        // The resource name, rather than the integer ID, goes into the thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
