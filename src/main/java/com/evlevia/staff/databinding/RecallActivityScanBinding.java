/*
 * Binds the views of the recall_activity_scan layout to typed, final fields, so callers can reach
 * them without repeated lookups. Callers get an instance through inflate, or they call bind
 * directly on a view tree that already exists. inflate builds the view tree from the layout
 * resource, attaches it to a parent if asked, and then hands it to bind. bind looks up each
 * required view by id under the root. It either returns a binding that holds all of them or throws
 * a NullPointerException naming the first id it could not find. The root itself must be a
 * LinearLayout.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

/**
 * Instances are immutable holders: every field is final and is set once in the private
 * constructor, so a binding always describes the one tree it was bound from, and re-inflating the
 * layout needs a new binding.
 */
public final class RecallActivityScanBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it, and layoutMain refers to
     * this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityTitle;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final Button btnResetpcs;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final EditText fieldBarcode;

    @NonNull
    public final TextView fieldCurrentpcs;

    @NonNull
    public final EditText fieldCustomercode;

    @NonNull
    public final EditText fieldMonth;

    @NonNull
    public final TextView fieldQty;

    @NonNull
    public final TextView fieldQtyNobarcode;

    @NonNull
    public final TextView fieldQtyOutmonth;

    @NonNull
    public final TextView fieldQtyScan;

    @NonNull
    public final TextView fieldScanresult;

    @NonNull
    public final LinearLayout layoutHide1;

    @NonNull
    public final LinearLayout layoutHide3;

    /**
     * Not found by id: bind assigns the root view itself here, so this field and getRoot() return
     * the same LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final PullToRefreshListView pullRefreshList;

    @NonNull
    public final Spinner spinnerCustomer;

    /**
     * Private so that an instance can only be made by bind after every lookup has succeeded; the
     * constructor only stores references and does no checks of its own.
     */
    private RecallActivityScanBinding(@NonNull LinearLayout rootView, @NonNull TextView activityTitle,
            @NonNull TextView btnBack, @NonNull Button btnReset, @NonNull Button btnResetpcs,
            @NonNull Button btnSearch, @NonNull EditText fieldBarcode, @NonNull TextView fieldCurrentpcs,
            @NonNull EditText fieldCustomercode, @NonNull EditText fieldMonth, @NonNull TextView fieldQty,
            @NonNull TextView fieldQtyNobarcode, @NonNull TextView fieldQtyOutmonth, @NonNull TextView fieldQtyScan,
            @NonNull TextView fieldScanresult, @NonNull LinearLayout layoutHide1,
            @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain,
            @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerCustomer) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.btnBack = btnBack;
        this.btnReset = btnReset;
        this.btnResetpcs = btnResetpcs;
        this.btnSearch = btnSearch;
        this.fieldBarcode = fieldBarcode;
        this.fieldCurrentpcs = fieldCurrentpcs;
        this.fieldCustomercode = fieldCustomercode;
        this.fieldMonth = fieldMonth;
        this.fieldQty = fieldQty;
        this.fieldQtyNobarcode = fieldQtyNobarcode;
        this.fieldQtyOutmonth = fieldQtyOutmonth;
        this.fieldQtyScan = fieldQtyScan;
        this.fieldScanresult = fieldScanresult;
        this.layoutHide1 = layoutHide1;
        this.layoutHide3 = layoutHide3;
        this.layoutMain = layoutMain;
        this.pullRefreshList = pullRefreshList;
        this.spinnerCustomer = spinnerCustomer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecallActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecallActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false, so the inflater can build layout params
        // suited to the parent's type without adding the view; attaching, if wanted, happens in
        // the next step.
        View root = inflater.inflate(R.layout.recall_activity_scan, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if a view is missing the exception is thrown while the
        // root stays added to parent.
        return bind(root);
    }

    @NonNull
    public static RecallActivityScanBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block and reassigned before each lookup, so after a break
        // it still holds the id whose view was missing, and the code after the block can name it.
        int id;
        // Each break leaves this block early, and only the return at its end exits the method
        // normally, so any code reached after the block means some lookup returned null.
        missingId: {
            id = R.id.activity_title;
            // findViewById searches the root and all its descendants; if the id belongs to a view
            // of a different type, the cast throws ClassCastException instead of breaking out.
            TextView activityTitle = (TextView) rootView.findViewById(id);
            if (activityTitle == null) {
                break missingId;
            }

            id = R.id.btn_back;
            TextView btnBack = (TextView) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so when several views are missing only the first is
            // reported; for example, if btn_reset and field_month are both absent, the first two
            // lookups succeed, id is left at R.id.btn_reset, and the message ends in id/btn_reset.
            id = R.id.btn_reset;
            Button btnReset = (Button) rootView.findViewById(id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btn_resetpcs;
            Button btnResetpcs = (Button) rootView.findViewById(id);
            if (btnResetpcs == null) {
                break missingId;
            }

            id = R.id.btn_search;
            Button btnSearch = (Button) rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.field_barcode;
            EditText fieldBarcode = (EditText) rootView.findViewById(id);
            if (fieldBarcode == null) {
                break missingId;
            }

            id = R.id.field_currentpcs;
            TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
            if (fieldCurrentpcs == null) {
                break missingId;
            }

            id = R.id.field_customercode;
            EditText fieldCustomercode = (EditText) rootView.findViewById(id);
            if (fieldCustomercode == null) {
                break missingId;
            }

            id = R.id.field_month;
            EditText fieldMonth = (EditText) rootView.findViewById(id);
            if (fieldMonth == null) {
                break missingId;
            }

            id = R.id.field_qty;
            TextView fieldQty = (TextView) rootView.findViewById(id);
            if (fieldQty == null) {
                break missingId;
            }

            id = R.id.field_qty_nobarcode;
            TextView fieldQtyNobarcode = (TextView) rootView.findViewById(id);
            if (fieldQtyNobarcode == null) {
                break missingId;
            }

            id = R.id.field_qty_outmonth;
            TextView fieldQtyOutmonth = (TextView) rootView.findViewById(id);
            if (fieldQtyOutmonth == null) {
                break missingId;
            }

            id = R.id.field_qty_scan;
            TextView fieldQtyScan = (TextView) rootView.findViewById(id);
            if (fieldQtyScan == null) {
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

            // The root is reused without a lookup or null check; this cast throws
            // ClassCastException if rootView is not a LinearLayout, even though every earlier
            // lookup succeeded.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.pull_refresh_list;
            PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
            if (pullRefreshList == null) {
                break missingId;
            }

            id = R.id.spinner_customer;
            Spinner spinnerCustomer = (Spinner) rootView.findViewById(id);
            if (spinnerCustomer == null) {
                break missingId;
            }

            return new RecallActivityScanBinding((LinearLayout) rootView, activityTitle, btnBack, btnReset,
                    btnResetpcs, btnSearch, fieldBarcode, fieldCurrentpcs, fieldCustomercode, fieldMonth, fieldQty,
                    fieldQtyNobarcode, fieldQtyOutmonth, fieldQtyScan, fieldScanresult, layoutHide1, layoutHide3,
                    layoutMain, pullRefreshList, spinnerCustomer);
        }
        // Produces the full resource name in "package:type/entry" form, for example
        // "com.evlevia.staff:id/btn_back". This makes the message identify the view without needing
        // the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, means that neither bind nor inflate ever
        // hands back a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
