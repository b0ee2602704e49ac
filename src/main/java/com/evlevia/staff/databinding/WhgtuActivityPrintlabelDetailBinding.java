/*
 * Wraps the views of the whgtu_activity_printlabel_detail layout in one object, with a typed,
 * final, non-null field for each view. A caller can pass a LayoutInflater to inflate, which builds
 * the tree and hands its root to bind. A caller can also pass an already inflated root straight to
 * bind. bind looks up each required id in a fixed order and either returns a complete binding or
 * throws, naming the first id it could not find.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class WhgtuActivityPrintlabelDetailBinding implements ViewBinding {
    /**
     * This is the same object bind received. getRoot returns it, and layoutMain points to it as
     * well.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityTitle;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final Button btnConnect;

    /**
     * This is the only EditText in this binding. If the layout declares field_barcode as a plain
     * TextView, bind fails with a ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final EditText fieldBarcode;

    @NonNull
    public final TextView fieldBatch;

    @NonNull
    public final TextView fieldBoxtype;

    @NonNull
    public final TextView fieldCurrentpcs;

    @NonNull
    public final TextView fieldModel;

    @NonNull
    public final TextView fieldOrderno;

    @NonNull
    public final TextView fieldProductcode;

    @NonNull
    public final TextView fieldQtyInUnit;

    @NonNull
    public final TextView fieldScanresult;

    @NonNull
    public final LinearLayout layoutHide1;

    @NonNull
    public final LinearLayout layoutHide3;

    /**
     * This field is not found by id: bind assigns the root itself, so layoutMain and rootView are
     * always the same object.
     */
    @NonNull
    public final LinearLayout layoutMain;

    /**
     * The view under pull_refresh_list must be a PullToRefreshListView or a subclass, or the cast
     * in bind fails.
     */
    @NonNull
    public final PullToRefreshListView pullRefreshList;

    private WhgtuActivityPrintlabelDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView activityTitle,
            @NonNull TextView btnBack, @NonNull Button btnConnect, @NonNull EditText fieldBarcode,
            @NonNull TextView fieldBatch, @NonNull TextView fieldBoxtype, @NonNull TextView fieldCurrentpcs,
            @NonNull TextView fieldModel, @NonNull TextView fieldOrderno, @NonNull TextView fieldProductcode,
            @NonNull TextView fieldQtyInUnit, @NonNull TextView fieldScanresult, @NonNull LinearLayout layoutHide1,
            @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain,
            @NonNull PullToRefreshListView pullRefreshList) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.btnBack = btnBack;
        this.btnConnect = btnConnect;
        this.fieldBarcode = fieldBarcode;
        this.fieldBatch = fieldBatch;
        this.fieldBoxtype = fieldBoxtype;
        this.fieldCurrentpcs = fieldCurrentpcs;
        this.fieldModel = fieldModel;
        this.fieldOrderno = fieldOrderno;
        this.fieldProductcode = fieldProductcode;
        this.fieldQtyInUnit = fieldQtyInUnit;
        this.fieldScanresult = fieldScanresult;
        this.layoutHide1 = layoutHide1;
        this.layoutHide3 = layoutHide3;
        this.layoutMain = layoutMain;
        this.pullRefreshList = pullRefreshList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WhgtuActivityPrintlabelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so the root's
        // layout_width and layout_height are not applied until the caller adds the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhgtuActivityPrintlabelDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, inflate would return the parent instead of
        // the new root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.whgtu_activity_printlabel_detail, parent, false);
        // Attaching is done by hand, after inflating. A true flag needs a non-null parent, because
        // addView on a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WhgtuActivityPrintlabelDetailBinding bind(@NonNull View rootView) {
        // On a missing view, leaves the block with its id for the error message.
        int id;
        // Lookups run in field order and stop at the first miss. For example, if activity_title
        // and btn_back exist but btn_connect does not, id stays at R.id.btn_connect and the error
        // names btn_connect, even if later ids are missing too.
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

            id = R.id.btn_connect;
            Button btnConnect = (Button) rootView.findViewById(id);
            if (btnConnect == null) {
                break missingId;
            }

            id = R.id.field_barcode;
            EditText fieldBarcode = (EditText) rootView.findViewById(id);
            if (fieldBarcode == null) {
                break missingId;
            }

            id = R.id.field_batch;
            TextView fieldBatch = (TextView) rootView.findViewById(id);
            if (fieldBatch == null) {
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

            id = R.id.field_orderno;
            TextView fieldOrderno = (TextView) rootView.findViewById(id);
            if (fieldOrderno == null) {
                break missingId;
            }

            id = R.id.field_productcode;
            TextView fieldProductcode = (TextView) rootView.findViewById(id);
            if (fieldProductcode == null) {
                break missingId;
            }

            id = R.id.field_qty_in_unit;
            TextView fieldQtyInUnit = (TextView) rootView.findViewById(id);
            if (fieldQtyInUnit == null) {
                break missingId;
            }

            id = R.id.field_scanresult;
            TextView fieldScanresult = (TextView) rootView.findViewById(id);
            if (fieldScanresult == null) {
                break missingId;
            }

            id = R.id.layout_hide1;
            LinearLayout layoutHide1 = (LinearLayout) rootView.findViewById(id);
            if (layoutHide1 == null) {
                break missingId;
            }

            id = R.id.layout_hide3;
            LinearLayout layoutHide3 = (LinearLayout) rootView.findViewById(id);
            if (layoutHide3 == null) {
                break missingId;
            }

            // The root is cast rather than searched. A root that is not a LinearLayout throws
            // ClassCastException here, before pull_refresh_list is ever checked.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.pull_refresh_list;
            PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
            if (pullRefreshList == null) {
                break missingId;
            }

            return new WhgtuActivityPrintlabelDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
                    btnConnect, fieldBarcode, fieldBatch, fieldBoxtype, fieldCurrentpcs, fieldModel, fieldOrderno,
                    fieldProductcode, fieldQtyInUnit, fieldScanresult, layoutHide1, layoutHide3, layoutMain,
                    pullRefreshList);
        }
        // getResourceName gives the package:type/entry form, so the message reads like "Missing
        // required view with ID: <package>:id/btn_connect".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
