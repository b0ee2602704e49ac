/*
 * Binds the LinearLayout root of R.layout.cargo_item_stock_printed and its twelve TextViews to
 * final fields, so code can set their text without repeated lookups. Both inflate variants create
 * the tree and then call bind. bind can also work on a view that has already been inflated. bind
 * looks up the twelve IDs in a fixed order. It returns a binding only when all are found and
 * otherwise throws with the first missing ID's resource name. The binding keeps only these
 * references and no other state.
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
 * Built only through bind; once it exists, none of its twelve TextView fields is null.
 */
public final class CargoItemStockPrintedBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so the layout's top element must
     * be of that type.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Every public TextView is final and is set from the ID of the same name, e.g. fieldIndate
     * from R.id.field_indate and fieldUid from R.id.field_uid.
     */
    @NonNull
    public final TextView fieldBarcode;
    @NonNull
    public final TextView fieldBatch;
    @NonNull
    public final TextView fieldBrand;
    @NonNull
    public final TextView fieldFigure;
    @NonNull
    public final TextView fieldGoodscode;
    @NonNull
    public final TextView fieldId;
    @NonNull
    public final TextView fieldIndate;
    @NonNull
    public final TextView fieldModel;
    @NonNull
    public final TextView fieldNumber;
    @NonNull
    public final TextView fieldSeqno;
    @NonNull
    public final TextView fieldSpecs;
    @NonNull
    public final TextView fieldUid;

    /**
     * Just stores the thirteen references; bind has checked each TextView before calling it.
     */
    private CargoItemStockPrintedBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fieldBarcode, @NonNull TextView fieldBatch,
            @NonNull TextView fieldBrand, @NonNull TextView fieldFigure,
            @NonNull TextView fieldGoodscode, @NonNull TextView fieldId,
            @NonNull TextView fieldIndate, @NonNull TextView fieldModel,
            @NonNull TextView fieldNumber, @NonNull TextView fieldSeqno,
            @NonNull TextView fieldSpecs, @NonNull TextView fieldUid) {
        this.rootView = rootView;
        this.fieldBarcode = fieldBarcode;
        this.fieldBatch = fieldBatch;
        this.fieldBrand = fieldBrand;
        this.fieldFigure = fieldFigure;
        this.fieldGoodscode = fieldGoodscode;
        this.fieldId = fieldId;
        this.fieldIndate = fieldIndate;
        this.fieldModel = fieldModel;
        this.fieldNumber = fieldNumber;
        this.fieldSeqno = fieldSeqno;
        this.fieldSpecs = fieldSpecs;
        this.fieldUid = fieldUid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The root from bind, which is the view to place in a container or hand to the framework.
        return rootView;
    }

    @NonNull
    public static CargoItemStockPrintedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is unattached and layout params declared on it
        // are not applied until it is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CargoItemStockPrintedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the inflated root rather than parent, and
        // parent serves only to build layout params.
        View root = inflater.inflate(R.layout.cargo_item_stock_printed, parent, false);
        // The caller may ask for attachment afterwards; a true flag requires a non-null parent
        // because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CargoItemStockPrintedBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        // The lookups run in order and stop at the first failure. Example: if field_id and
        // field_uid are both absent, the break comes at field_id, id keeps that value, and
        // field_uid is never searched.
        missingId: {
            // findViewById searches rootView and everything beneath it, so nesting inside the
            // layout does not matter.
            id = R.id.field_barcode;
            TextView fieldBarcode = rootView.findViewById(id);
            if (fieldBarcode == null) {
                break missingId;
            }

            id = R.id.field_batch;
            TextView fieldBatch = rootView.findViewById(id);
            if (fieldBatch == null) {
                break missingId;
            }

            id = R.id.field_brand;
            TextView fieldBrand = rootView.findViewById(id);
            if (fieldBrand == null) {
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

            id = R.id.field_id;
            TextView fieldId = rootView.findViewById(id);
            if (fieldId == null) {
                break missingId;
            }

            id = R.id.field_indate;
            TextView fieldIndate = rootView.findViewById(id);
            if (fieldIndate == null) {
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

            id = R.id.field_seqno;
            TextView fieldSeqno = rootView.findViewById(id);
            if (fieldSeqno == null) {
                break missingId;
            }

            id = R.id.field_specs;
            TextView fieldSpecs = rootView.findViewById(id);
            if (fieldSpecs == null) {
                break missingId;
            }

            id = R.id.field_uid;
            TextView fieldUid = rootView.findViewById(id);
            if (fieldUid == null) {
                break missingId;
            }

            // Reached only after all twelve lookups return a view; the cast throws if bind was
            // given a root that is not a LinearLayout.
            return new CargoItemStockPrintedBinding((LinearLayout) rootView, fieldBarcode,
                    fieldBatch, fieldBrand, fieldFigure, fieldGoodscode, fieldId, fieldIndate,
                    fieldModel, fieldNumber, fieldSeqno, fieldSpecs, fieldUid);
        }
        // Turns the integer left in id into a resource name of the form package:id/entry for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no binding ever carries a null TextView for callers to use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
