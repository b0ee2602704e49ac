/*
 * Binds the views of the whgtu_activity_receipt_detail_barcode layout, which holds text fields,
 * three buttons and a PullToRefreshListView, into one object of final fields. Either inflate
 * overload ends by passing the inflated root to bind. bind resolves 17 views by id one after
 * another and reuses the root itself as layoutMain. If a view is absent, bind stops at the first
 * gap and throws with that id's name, so an instance exists only when every field could be filled.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

/**
 * ViewBinding for {@code whgtu_activity_receipt_detail_barcode.xml}.
 */
public final class WhgtuActivityReceiptDetailBarcodeBinding implements ViewBinding {
    /**
     * Same object as layoutMain; getRoot hands it out.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityTitle;
    /**
     * Typed TextView although named as a button, so a plain TextView or a Button can sit under
     * btn_back.
     */
    @NonNull
    public final TextView btnBack;
    /**
     * The three buttons must be Button or a subclass; any other view under these ids makes bind's
     * assignment throw ClassCastException.
     */
    @NonNull
    public final Button btnConnect;
    @NonNull
    public final Button btnPrint;
    @NonNull
    public final Button btnPrintall;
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
    public final TextView fieldProductname;
    @NonNull
    public final TextView fieldQty;
    @NonNull
    public final TextView fieldQtyInUnit;
    @NonNull
    public final TextView fieldSuppliercode;
    @NonNull
    public final TextView fieldSuppliername;
    /**
     * Filled by casting the root rather than by a lookup, so it cannot be null and always equals
     * rootView.
     */
    @NonNull
    public final LinearLayout layoutMain;
    /**
     * Kept as a plain View, so any view class under line_hide0 is accepted.
     */
    @NonNull
    public final View lineHide0;
    /**
     * Comes from the pull-to-refresh library; the view under pull_refresh_list must be this class
     * or a subclass for bind to succeed.
     */
    @NonNull
    public final PullToRefreshListView pullRefreshList;

    /**
     * Reached only from bind, after all 17 lookups have succeeded; the 19 positional arguments
     * must follow the field order, since two TextViews swapped here would still compile.
     */
    private WhgtuActivityReceiptDetailBarcodeBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView activityTitle,
            @NonNull TextView btnBack,
            @NonNull Button btnConnect,
            @NonNull Button btnPrint,
            @NonNull Button btnPrintall,
            @NonNull TextView fieldBoxtype,
            @NonNull TextView fieldCurrentpcs,
            @NonNull TextView fieldModel,
            @NonNull TextView fieldOrderno,
            @NonNull TextView fieldProductcode,
            @NonNull TextView fieldProductname,
            @NonNull TextView fieldQty,
            @NonNull TextView fieldQtyInUnit,
            @NonNull TextView fieldSuppliercode,
            @NonNull TextView fieldSuppliername,
            @NonNull LinearLayout layoutMain,
            @NonNull View lineHide0,
            @NonNull PullToRefreshListView pullRefreshList) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.btnBack = btnBack;
        this.btnConnect = btnConnect;
        this.btnPrint = btnPrint;
        this.btnPrintall = btnPrintall;
        this.fieldBoxtype = fieldBoxtype;
        this.fieldCurrentpcs = fieldCurrentpcs;
        this.fieldModel = fieldModel;
        this.fieldOrderno = fieldOrderno;
        this.fieldProductcode = fieldProductcode;
        this.fieldProductname = fieldProductname;
        this.fieldQty = fieldQty;
        this.fieldQtyInUnit = fieldQtyInUnit;
        this.fieldSuppliercode = fieldSuppliercode;
        this.fieldSuppliername = fieldSuppliername;
        this.layoutMain = layoutMain;
        this.lineHide0 = lineHide0;
        this.pullRefreshList = pullRefreshList;
    }

    /**
     * The covariant return type lets callers use the root as a LinearLayout without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a container, so the root has no parent-derived layout params and is not
     * attached anywhere.
     */
    @NonNull
    public static WhgtuActivityReceiptDetailBarcodeBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is never passed on to the inflater: the root is inflated detached and, when
     * asked, added with addView. A null parent with attachToParent true fails at that call.
     */
    @NonNull
    public static WhgtuActivityReceiptDetailBarcodeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.whgtu_activity_receipt_detail_barcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores the id first and then searches the tree under the root, so at any break id
     * names the view that was not found. Example: with all ids up to btn_print present and
     * btn_printall absent, the message names btn_printall and no later id is searched.
     */
    @NonNull
    public static WhgtuActivityReceiptDetailBarcodeBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id still in "id".
        int id;
        // The label's only exit other than the return is a break, which falls through to the throw
        // below.
        missingId: {
            id = R.id.activity_title;
            TextView activityTitle = rootView.findViewById(id);
            if (activityTitle == null) {
                break missingId;
            }
            id = R.id.btn_back;
            TextView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_connect;
            Button btnConnect = rootView.findViewById(id);
            if (btnConnect == null) {
                break missingId;
            }
            id = R.id.btn_print;
            Button btnPrint = rootView.findViewById(id);
            if (btnPrint == null) {
                break missingId;
            }
            id = R.id.btn_printall;
            Button btnPrintall = rootView.findViewById(id);
            if (btnPrintall == null) {
                break missingId;
            }
            id = R.id.field_boxtype;
            TextView fieldBoxtype = rootView.findViewById(id);
            if (fieldBoxtype == null) {
                break missingId;
            }
            id = R.id.field_currentpcs;
            TextView fieldCurrentpcs = rootView.findViewById(id);
            if (fieldCurrentpcs == null) {
                break missingId;
            }
            id = R.id.field_model;
            TextView fieldModel = rootView.findViewById(id);
            if (fieldModel == null) {
                break missingId;
            }
            id = R.id.field_orderno;
            TextView fieldOrderno = rootView.findViewById(id);
            if (fieldOrderno == null) {
                break missingId;
            }
            id = R.id.field_productcode;
            TextView fieldProductcode = rootView.findViewById(id);
            if (fieldProductcode == null) {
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
            id = R.id.field_qty_in_unit;
            TextView fieldQtyInUnit = rootView.findViewById(id);
            if (fieldQtyInUnit == null) {
                break missingId;
            }
            id = R.id.field_suppliercode;
            TextView fieldSuppliercode = rootView.findViewById(id);
            if (fieldSuppliercode == null) {
                break missingId;
            }
            id = R.id.field_suppliername;
            TextView fieldSuppliername = rootView.findViewById(id);
            if (fieldSuppliername == null) {
                break missingId;
            }
            // The cast comes before the line_hide0 lookup, so a root of another view type fails
            // with ClassCastException rather than the missing-view message.
            LinearLayout layoutMain = (LinearLayout) rootView;
            id = R.id.line_hide0;
            View lineHide0 = rootView.findViewById(id);
            if (lineHide0 == null) {
                break missingId;
            }
            // Last lookup; if it resolves, no break has happened and the block ends in the return
            // below.
            id = R.id.pull_refresh_list;
            PullToRefreshListView pullRefreshList = rootView.findViewById(id);
            if (pullRefreshList == null) {
                break missingId;
            }
            return new WhgtuActivityReceiptDetailBarcodeBinding((LinearLayout) rootView,
                    activityTitle, btnBack, btnConnect, btnPrint, btnPrintall, fieldBoxtype,
                    fieldCurrentpcs, fieldModel, fieldOrderno, fieldProductcode, fieldProductname,
                    fieldQty, fieldQtyInUnit, fieldSuppliercode, fieldSuppliername, layoutMain,
                    lineHide0, pullRefreshList);
        }
        // Reached only through a break, with id still set to the first view that could not be
        // found.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
