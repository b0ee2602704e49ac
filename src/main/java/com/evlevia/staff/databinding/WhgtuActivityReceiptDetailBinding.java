/*
 * Binds the views of the whgtu_activity_receipt_detail layout into one object of final fields.
 * This is the largest binding shown, with 28 widgets: buttons, an EditText, many TextViews, five
 * LinearLayouts under layout_hide ids, a plain View and a PullToRefreshListView. Both inflate
 * overloads lead to bind, which walks 27 ids in a fixed order and stops at the first one not found
 * under the root, throwing an exception that names it. The root itself fills layoutMain, so
 * rootView and layoutMain hold one object. Instances come only from bind, and their fields never
 * change.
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

/**
 * ViewBinding for {@code whgtu_activity_receipt_detail.xml}.
 */
public final class WhgtuActivityReceiptDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same LinearLayout is also stored in layoutMain.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityTitle;
    /**
     * A TextView field, so the view under btn_back may be a TextView or any subclass such as
     * Button.
     */
    @NonNull
    public final TextView btnBack;
    @NonNull
    public final Button btnSign;
    @NonNull
    public final Button btnSignAll;
    /**
     * The one EditText here; the view under field_barcode must be an EditText or a subclass, or
     * bind throws ClassCastException on assignment.
     */
    @NonNull
    public final EditText fieldBarcode;
    @NonNull
    public final TextView fieldBatch;
    @NonNull
    public final TextView fieldBoxtype;
    @NonNull
    public final TextView fieldConfirmQty;
    @NonNull
    public final TextView fieldContainercode;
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
    public final TextView fieldStatus;
    @NonNull
    public final TextView fieldSupplierDeliveryno;
    @NonNull
    public final TextView fieldSuppliercode;
    @NonNull
    public final TextView fieldSuppliername;
    @NonNull
    public final TextView fieldTotalQty;
    /**
     * Unlike layoutMain, these five are looked up by id below the root, so each needs its own
     * LinearLayout in the layout, and each can be the reason bind fails.
     */
    @NonNull
    public final LinearLayout layoutHide0;
    @NonNull
    public final LinearLayout layoutHide1;
    @NonNull
    public final LinearLayout layoutHide2;
    @NonNull
    public final LinearLayout layoutHide3;
    @NonNull
    public final LinearLayout layoutHide4;
    /**
     * Set from the root by a cast in bind, never by a lookup, so it is never null and is the very
     * object rootView holds.
     */
    @NonNull
    public final LinearLayout layoutMain;
    /**
     * Declared as a plain View, so any view class with id line_hide0 satisfies bind.
     */
    @NonNull
    public final View lineHide0;
    /**
     * Must be the pull-to-refresh library's list view or a subclass; any other view under
     * pull_refresh_list fails bind's assignment.
     */
    @NonNull
    public final PullToRefreshListView pullRefreshList;

    /**
     * Private and called only from bind once all 27 lookups succeed. Its 29 positional parameters
     * mirror the field order; many share the TextView or LinearLayout type, so a swap would
     * compile yet wire the wrong widget.
     */
    private WhgtuActivityReceiptDetailBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView activityTitle,
            @NonNull TextView btnBack,
            @NonNull Button btnSign,
            @NonNull Button btnSignAll,
            @NonNull EditText fieldBarcode,
            @NonNull TextView fieldBatch,
            @NonNull TextView fieldBoxtype,
            @NonNull TextView fieldConfirmQty,
            @NonNull TextView fieldContainercode,
            @NonNull TextView fieldCurrentpcs,
            @NonNull TextView fieldModel,
            @NonNull TextView fieldOrderno,
            @NonNull TextView fieldProductcode,
            @NonNull TextView fieldQtyInUnit,
            @NonNull TextView fieldScanresult,
            @NonNull TextView fieldStatus,
            @NonNull TextView fieldSupplierDeliveryno,
            @NonNull TextView fieldSuppliercode,
            @NonNull TextView fieldSuppliername,
            @NonNull TextView fieldTotalQty,
            @NonNull LinearLayout layoutHide0,
            @NonNull LinearLayout layoutHide1,
            @NonNull LinearLayout layoutHide2,
            @NonNull LinearLayout layoutHide3,
            @NonNull LinearLayout layoutHide4,
            @NonNull LinearLayout layoutMain,
            @NonNull View lineHide0,
            @NonNull PullToRefreshListView pullRefreshList) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.btnBack = btnBack;
        this.btnSign = btnSign;
        this.btnSignAll = btnSignAll;
        this.fieldBarcode = fieldBarcode;
        this.fieldBatch = fieldBatch;
        this.fieldBoxtype = fieldBoxtype;
        this.fieldConfirmQty = fieldConfirmQty;
        this.fieldContainercode = fieldContainercode;
        this.fieldCurrentpcs = fieldCurrentpcs;
        this.fieldModel = fieldModel;
        this.fieldOrderno = fieldOrderno;
        this.fieldProductcode = fieldProductcode;
        this.fieldQtyInUnit = fieldQtyInUnit;
        this.fieldScanresult = fieldScanresult;
        this.fieldStatus = fieldStatus;
        this.fieldSupplierDeliveryno = fieldSupplierDeliveryno;
        this.fieldSuppliercode = fieldSuppliercode;
        this.fieldSuppliername = fieldSuppliername;
        this.fieldTotalQty = fieldTotalQty;
        this.layoutHide0 = layoutHide0;
        this.layoutHide1 = layoutHide1;
        this.layoutHide2 = layoutHide2;
        this.layoutHide3 = layoutHide3;
        this.layoutHide4 = layoutHide4;
        this.layoutMain = layoutMain;
        this.lineHide0 = lineHide0;
        this.pullRefreshList = pullRefreshList;
    }

    /**
     * Satisfies ViewBinding and, through the covariant LinearLayout return type, spares callers a
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no container: the root gets no parent-derived layout params and stays
     * detached.
     */
    @NonNull
    public static WhgtuActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false for attaching; the parent only supplies layout params, and
     * attaching is done by the addView below. A null parent with attachToParent true fails at that
     * addView call.
     */
    @NonNull
    public static WhgtuActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.whgtu_activity_receipt_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Either path ends here, so a layout missing any required id fails inside inflate as well.
        return bind(root);
    }

    /**
     * Each of the 27 lookups stores its id before searching the root's subtree, so when one
     * returns null, id still names it. Example: if every id through field_total_qty resolves but
     * layout_hide0 does not, control breaks there with id equal to R.id.layout_hide0, layout_hide1
     * onward are never searched, and the message ends with layout_hide0's resource name.
     */
    @NonNull
    public static WhgtuActivityReceiptDetailBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id still in "id".
        int id;
        // A break is the only way out of this block other than the final return, and it lands on
        // the throw below.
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
            id = R.id.btn_sign;
            Button btnSign = rootView.findViewById(id);
            if (btnSign == null) {
                break missingId;
            }
            id = R.id.btn_sign_all;
            Button btnSignAll = rootView.findViewById(id);
            if (btnSignAll == null) {
                break missingId;
            }
            id = R.id.field_barcode;
            EditText fieldBarcode = rootView.findViewById(id);
            if (fieldBarcode == null) {
                break missingId;
            }
            id = R.id.field_batch;
            TextView fieldBatch = rootView.findViewById(id);
            if (fieldBatch == null) {
                break missingId;
            }
            id = R.id.field_boxtype;
            TextView fieldBoxtype = rootView.findViewById(id);
            if (fieldBoxtype == null) {
                break missingId;
            }
            id = R.id.field_confirm_qty;
            TextView fieldConfirmQty = rootView.findViewById(id);
            if (fieldConfirmQty == null) {
                break missingId;
            }
            id = R.id.field_containercode;
            TextView fieldContainercode = rootView.findViewById(id);
            if (fieldContainercode == null) {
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
            id = R.id.field_qty_in_unit;
            TextView fieldQtyInUnit = rootView.findViewById(id);
            if (fieldQtyInUnit == null) {
                break missingId;
            }
            id = R.id.field_scanresult;
            TextView fieldScanresult = rootView.findViewById(id);
            if (fieldScanresult == null) {
                break missingId;
            }
            id = R.id.field_status;
            TextView fieldStatus = rootView.findViewById(id);
            if (fieldStatus == null) {
                break missingId;
            }
            id = R.id.field_supplier_deliveryno;
            TextView fieldSupplierDeliveryno = rootView.findViewById(id);
            if (fieldSupplierDeliveryno == null) {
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
            id = R.id.field_total_qty;
            TextView fieldTotalQty = rootView.findViewById(id);
            if (fieldTotalQty == null) {
                break missingId;
            }
            // The five layout_hide lookups run in index order, so when several are absent the
            // lowest-numbered one is reported.
            id = R.id.layout_hide0;
            LinearLayout layoutHide0 = rootView.findViewById(id);
            if (layoutHide0 == null) {
                break missingId;
            }
            id = R.id.layout_hide1;
            LinearLayout layoutHide1 = rootView.findViewById(id);
            if (layoutHide1 == null) {
                break missingId;
            }
            id = R.id.layout_hide2;
            LinearLayout layoutHide2 = rootView.findViewById(id);
            if (layoutHide2 == null) {
                break missingId;
            }
            id = R.id.layout_hide3;
            LinearLayout layoutHide3 = rootView.findViewById(id);
            if (layoutHide3 == null) {
                break missingId;
            }
            id = R.id.layout_hide4;
            LinearLayout layoutHide4 = rootView.findViewById(id);
            if (layoutHide4 == null) {
                break missingId;
            }
            // layoutMain is set after all five layout_hide lookups have passed but before
            // line_hide0; a root that is not a LinearLayout throws ClassCastException at this
            // cast.
            LinearLayout layoutMain = (LinearLayout) rootView;
            id = R.id.line_hide0;
            View lineHide0 = rootView.findViewById(id);
            if (lineHide0 == null) {
                break missingId;
            }
            // Final lookup; success here means all 27 ids resolved and the return below runs.
            id = R.id.pull_refresh_list;
            PullToRefreshListView pullRefreshList = rootView.findViewById(id);
            if (pullRefreshList == null) {
                break missingId;
            }
            // The root is cast again for the rootView argument; by this point the cast at
            // layoutMain has already succeeded, so both arguments are the same object.
            return new WhgtuActivityReceiptDetailBinding((LinearLayout) rootView, activityTitle,
                    btnBack, btnSign, btnSignAll, fieldBarcode, fieldBatch, fieldBoxtype,
                    fieldConfirmQty, fieldContainercode, fieldCurrentpcs, fieldModel, fieldOrderno,
                    fieldProductcode, fieldQtyInUnit, fieldScanresult, fieldStatus,
                    fieldSupplierDeliveryno, fieldSuppliercode, fieldSuppliername, fieldTotalQty,
                    layoutHide0, layoutHide1, layoutHide2, layoutHide3, layoutHide4, layoutMain,
                    lineHide0, pullRefreshList);
        }
        // The int id is turned into its package-qualified resource name so the message shows which
        // view was not found.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
