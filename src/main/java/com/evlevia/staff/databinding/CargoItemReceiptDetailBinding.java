/*
 * Holds direct references to the nine TextViews of the R.layout.cargo_item_receipt_detail layout
 * and to its LinearLayout root. Both inflate overloads create the view tree and pass it to bind,
 * which looks up each TextView by ID and builds the binding. If any lookup fails, bind throws an
 * error that names the missing ID. The references are final, so one binding stays tied to one
 * inflated tree.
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
 * Can only be built through bind, since the constructor is private.
 */
public final class CargoItemReceiptDetailBinding implements ViewBinding {

    /**
     * Returned by getRoot; it has the LinearLayout type because bind casts the root it is given.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * The public TextViews are final and each is set by bind from the ID with the same name, e.g.
     * fieldSpeedlevel from R.id.field_speedlevel.
     */
    @NonNull
    public final TextView fieldBrand;
    @NonNull
    public final TextView fieldCustomershortname;
    @NonNull
    public final TextView fieldFigure;
    @NonNull
    public final TextView fieldGoodscode;
    @NonNull
    public final TextView fieldLoadindex;
    @NonNull
    public final TextView fieldModel;
    @NonNull
    public final TextView fieldNumber;
    @NonNull
    public final TextView fieldSpecs;
    @NonNull
    public final TextView fieldSpeedlevel;

    /**
     * Does no checks of its own; bind calls it only after every lookup has returned a view.
     */
    private CargoItemReceiptDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fieldBrand, @NonNull TextView fieldCustomershortname,
            @NonNull TextView fieldFigure, @NonNull TextView fieldGoodscode,
            @NonNull TextView fieldLoadindex, @NonNull TextView fieldModel,
            @NonNull TextView fieldNumber, @NonNull TextView fieldSpecs,
            @NonNull TextView fieldSpeedlevel) {
        this.rootView = rootView;
        this.fieldBrand = fieldBrand;
        this.fieldCustomershortname = fieldCustomershortname;
        this.fieldFigure = fieldFigure;
        this.fieldGoodscode = fieldGoodscode;
        this.fieldLoadindex = fieldLoadindex;
        this.fieldModel = fieldModel;
        this.fieldNumber = fieldNumber;
        this.fieldSpecs = fieldSpecs;
        this.fieldSpeedlevel = fieldSpeedlevel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The view to add to a container or return from a fragment's view creation; it is the root
        // bind received.
        return rootView;
    }

    @NonNull
    public static CargoItemReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so layout params written on the root element are not
        // applied until the caller adds the view to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CargoItemReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the new root rather than
        // parent, and bind can search that root.
        View root = inflater.inflate(R.layout.cargo_item_receipt_detail, parent, false);
        // Attaches only after inflation; a true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CargoItemReceiptDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        // The lookups run in a fixed order. Example: if field_figure and field_model are both
        // absent, the break happens at field_figure, id keeps that value, and only field_figure is
        // reported.
        missingId: {
            // findViewById searches the whole subtree under rootView, not only its direct
            // children.
            id = R.id.field_brand;
            TextView fieldBrand = rootView.findViewById(id);
            if (fieldBrand == null) {
                break missingId;
            }

            id = R.id.field_customershortname;
            TextView fieldCustomershortname = rootView.findViewById(id);
            if (fieldCustomershortname == null) {
                break missingId;
            }

            id = R.id.field_figure;
            TextView fieldFigure = rootView.findViewById(id);
            if (fieldFigure == null) {
                break missingId;
            }

            id = R.id.field_goodscode;
            TextView fieldGoodscode = rootView.findViewById(id);
            if (fieldGoodscode == null) {
                break missingId;
            }

            id = R.id.field_loadindex;
            TextView fieldLoadindex = rootView.findViewById(id);
            if (fieldLoadindex == null) {
                break missingId;
            }

            id = R.id.field_model;
            TextView fieldModel = rootView.findViewById(id);
            if (fieldModel == null) {
                break missingId;
            }

            id = R.id.field_number;
            TextView fieldNumber = rootView.findViewById(id);
            if (fieldNumber == null) {
                break missingId;
            }

            id = R.id.field_specs;
            TextView fieldSpecs = rootView.findViewById(id);
            if (fieldSpecs == null) {
                break missingId;
            }

            id = R.id.field_speedlevel;
            TextView fieldSpeedlevel = rootView.findViewById(id);
            if (fieldSpeedlevel == null) {
                break missingId;
            }

            // Runs only when none of the nine lookups broke out; the cast fails if the root passed
            // to bind is some other view type.
            return new CargoItemReceiptDetailBinding((LinearLayout) rootView, fieldBrand,
                    fieldCustomershortname, fieldFigure, fieldGoodscode, fieldLoadindex, fieldModel,
                    fieldNumber, fieldSpecs, fieldSpeedlevel);
        }
        // Converts the numeric ID left in id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with that name, so the missing entry can be found in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
