/*
 * Holds typed, final, non-null references to the views of the
 * whgtu_activity_printlabel_splitbox_add layout. inflate builds the tree from that layout and
 * hands the root to bind, which can also be called directly on an existing tree. bind looks up
 * each required id in order and either builds the binding or throws with the name of the first id
 * it cannot find.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class WhgtuActivityPrintlabelSplitboxAddBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityTitle;

    @NonNull
    public final TextView btnBack;

    /**
     * btn_save must be a Button or a subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final Button btnSave;

    /**
     * field_barcode is bound as a TextView here, so any TextView subclass in the layout passes the
     * cast.
     */
    @NonNull
    public final TextView fieldBarcode;

    @NonNull
    public final TextView fieldBoxtype;

    @NonNull
    public final TextView fieldCurrentpcs;

    @NonNull
    public final TextView fieldModel;

    @NonNull
    public final TextView fieldOutpcs;

    @NonNull
    public final TextView fieldQtyinuint;

    /**
     * bind sets this to the root itself, so it is always the same object as rootView and getRoot.
     */
    @NonNull
    public final LinearLayout layoutMain;

    /**
     * spinner_boxtypendunit must be a Spinner or a subclass. It is the last lookup, so it is
     * checked only after the root has passed its LinearLayout cast.
     */
    @NonNull
    public final Spinner spinnerBoxtypendunit;

    /**
     * Only bind calls this, and only after every lookup has returned non-null.
     */
    private WhgtuActivityPrintlabelSplitboxAddBinding(@NonNull LinearLayout rootView, @NonNull TextView activityTitle,
            @NonNull TextView btnBack, @NonNull Button btnSave, @NonNull TextView fieldBarcode,
            @NonNull TextView fieldBoxtype, @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldModel,
            @NonNull TextView fieldOutpcs, @NonNull TextView fieldQtyinuint, @NonNull LinearLayout layoutMain,
            @NonNull Spinner spinnerBoxtypendunit) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.fieldBarcode = fieldBarcode;
        this.fieldBoxtype = fieldBoxtype;
        this.fieldCurrentpcs = fieldCurrentpcs;
        this.fieldModel = fieldModel;
        this.fieldOutpcs = fieldOutpcs;
        this.fieldQtyinuint = fieldQtyinuint;
        this.layoutMain = layoutMain;
        this.spinnerBoxtypendunit = spinnerBoxtypendunit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WhgtuActivityPrintlabelSplitboxAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhgtuActivityPrintlabelSplitboxAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new root rather than the parent.
        // Attaching, if asked for, happens on the next lines.
        View root = inflater.inflate(R.layout.whgtu_activity_printlabel_splitbox_add, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WhgtuActivityPrintlabelSplitboxAddBinding bind(@NonNull View rootView) {
        // On a missing view, leaves the block with its id for the error message.
        int id;
        // The lookups stop at the first miss. For example, if field_outpcs is absent, id is left
        // at R.id.field_outpcs, and field_qtyinuint and spinner_boxtypendunit are never searched.
        missingId: {
            id = R.id.activity_title;
            TextView activityTitle = (TextView) rootView.findViewById(id);
            if (activityTitle == null) {
                break missingId;
            }

            id = R.id.btn_back;
            TextView btnBack = (TextView) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = (Button) rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.field_barcode;
            TextView fieldBarcode = (TextView) rootView.findViewById(id);
            if (fieldBarcode == null) {
                break missingId;
            }

            id = R.id.field_boxtype;
            TextView fieldBoxtype = (TextView) rootView.findViewById(id);
            if (fieldBoxtype == null) {
                break missingId;
            }

            id = R.id.field_currentpcs;
            TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
            if (fieldCurrentpcs == null) {
                break missingId;
            }

            id = R.id.field_model;
            TextView fieldModel = (TextView) rootView.findViewById(id);
            if (fieldModel == null) {
                break missingId;
            }

            id = R.id.field_outpcs;
            TextView fieldOutpcs = (TextView) rootView.findViewById(id);
            if (fieldOutpcs == null) {
                break missingId;
            }

            id = R.id.field_qtyinuint;
            TextView fieldQtyinuint = (TextView) rootView.findViewById(id);
            if (fieldQtyinuint == null) {
                break missingId;
            }

            // The root is cast, not searched. A root that is not a LinearLayout throws
            // ClassCastException here, before spinner_boxtypendunit is checked.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.spinner_boxtypendunit;
            Spinner spinnerBoxtypendunit = (Spinner) rootView.findViewById(id);
            if (spinnerBoxtypendunit == null) {
                break missingId;
            }

            return new WhgtuActivityPrintlabelSplitboxAddBinding((LinearLayout) rootView, activityTitle, btnBack,
                    btnSave, fieldBarcode, fieldBoxtype, fieldCurrentpcs, fieldModel, fieldOutpcs, fieldQtyinuint,
                    layoutMain, spinnerBoxtypendunit);
        }
        // The name comes back in package:type/entry form, for example "<package>:id/field_outpcs",
        // and is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
