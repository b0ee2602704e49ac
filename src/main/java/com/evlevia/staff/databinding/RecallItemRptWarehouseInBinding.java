/*
 * Binds the recall_item_rpt_warehouse_in layout to six typed TextView fields so callers can reach
 * each cell without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind, and bind can also be called directly on a tree that already exists. bind looks up
 * each child by id in a fixed order and constructs the instance only when all six are found;
 * otherwise it throws, naming the first id that is absent. An instance holds the same views for
 * its whole life, so it can be kept and reused while those views live.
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

public final class RecallItemRptWarehouseInBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldAwbno;

    @NonNull
    public final TextView fieldCandate;

    @NonNull
    public final TextView fieldInuser;

    @NonNull
    public final TextView fieldPcs;

    @NonNull
    public final TextView fieldVolume;

    @NonNull
    public final TextView fieldWeight;

    private RecallItemRptWarehouseInBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldAwbno,
                                            @NonNull TextView fieldCandate, @NonNull TextView fieldInuser,
                                            @NonNull TextView fieldPcs, @NonNull TextView fieldVolume,
                                            @NonNull TextView fieldWeight) {
        this.rootView = rootView;
        this.fieldAwbno = fieldAwbno;
        this.fieldCandate = fieldCandate;
        this.fieldInuser = fieldInuser;
        this.fieldPcs = fieldPcs;
        this.fieldVolume = fieldVolume;
        this.fieldWeight = fieldWeight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecallItemRptWarehouseInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecallItemRptWarehouseInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed with attach false so the inflater can take layout params from it, and
        // the add below then happens only on request.
        View root = inflater.inflate(R.layout.recall_item_rpt_warehouse_in, parent, false);
        // With attachToParent true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecallItemRptWarehouseInBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Because lookups run in this order, if field_awbno and field_pcs are both missing,
            // only field_awbno is reported.
            id = R.id.field_awbno;
            TextView fieldAwbno = (TextView) rootView.findViewById(id);
            if (fieldAwbno == null) {
                break missingId;
            }

            id = R.id.field_candate;
            TextView fieldCandate = (TextView) rootView.findViewById(id);
            if (fieldCandate == null) {
                break missingId;
            }

            id = R.id.field_inuser;
            TextView fieldInuser = (TextView) rootView.findViewById(id);
            if (fieldInuser == null) {
                break missingId;
            }

            id = R.id.field_pcs;
            TextView fieldPcs = (TextView) rootView.findViewById(id);
            if (fieldPcs == null) {
                break missingId;
            }

            id = R.id.field_volume;
            TextView fieldVolume = (TextView) rootView.findViewById(id);
            if (fieldVolume == null) {
                break missingId;
            }

            id = R.id.field_weight;
            TextView fieldWeight = (TextView) rootView.findViewById(id);
            if (fieldWeight == null) {
                break missingId;
            }

            return new RecallItemRptWarehouseInBinding((LinearLayout) rootView, fieldAwbno, fieldCandate,
                    fieldInuser, fieldPcs, fieldVolume, fieldWeight);
        }
        // getResourceName turns the int id into its readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
