/*
 * Holds typed references to the views of the w_activity_stock_search layout, built by bind or
 * either inflate overload. bind looks up each required id under the root, in field order, and
 * throws on the first one absent. The root must be a LinearLayout and also serves as layoutMain.
 * The binding only stores the views, so filling the two Spinners and reading the text fields is
 * left to the caller.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * All fields are final and set once by the private constructor, so a binding always refers to the
 * one tree passed to bind.
 */
public final class WActivityStockSearchBinding implements ViewBinding {
    /**
     * Top of the inflated tree; getRoot returns it, and layoutMain is the same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityTitle;

    /**
     * Held as a TextView rather than a Button, so only TextView methods are available without a
     * cast.
     */
    @NonNull
    public final TextView btnBack;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final CheckBox chkOnlyScanIn;

    @NonNull
    public final EditText fieldBarcode;

    @NonNull
    public final EditText fieldContainercode;

    @NonNull
    public final TextView fieldCurrentpcs;

    /**
     * Editable here, unlike the read-only TextView bound to the same id in the state order detail
     * binding.
     */
    @NonNull
    public final EditText fieldGoodscode;

    @NonNull
    public final TextView fieldScanresult;

    @NonNull
    public final TextView fieldSumqty;

    /**
     * Assigned from the root itself in bind rather than found by id.
     */
    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final PullToRefreshListView pullRefreshList;

    /**
     * bind attaches no adapter to either Spinner; it only stores the reference.
     */
    @NonNull
    public final Spinner spinnerBussiness;

    @NonNull
    public final Spinner spinnerHouse;

    private WActivityStockSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView activityTitle,
            @NonNull TextView btnBack, @NonNull Button btnReset, @NonNull Button btnSearch,
            @NonNull CheckBox chkOnlyScanIn, @NonNull EditText fieldBarcode, @NonNull EditText fieldContainercode,
            @NonNull TextView fieldCurrentpcs, @NonNull EditText fieldGoodscode, @NonNull TextView fieldScanresult,
            @NonNull TextView fieldSumqty, @NonNull LinearLayout layoutMain,
            @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerBussiness,
            @NonNull Spinner spinnerHouse) {
        // Plain assignments with no checks; bind is the only caller and has already found every
        // view.
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.btnBack = btnBack;
        this.btnReset = btnReset;
        this.btnSearch = btnSearch;
        this.chkOnlyScanIn = chkOnlyScanIn;
        this.fieldBarcode = fieldBarcode;
        this.fieldContainercode = fieldContainercode;
        this.fieldCurrentpcs = fieldCurrentpcs;
        this.fieldGoodscode = fieldGoodscode;
        this.fieldScanresult = fieldScanresult;
        this.fieldSumqty = fieldSumqty;
        this.layoutMain = layoutMain;
        this.pullRefreshList = pullRefreshList;
        this.spinnerBussiness = spinnerBussiness;
        this.spinnerHouse = spinnerHouse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout on every call, ready for setContentView or a container.
        return rootView;
    }

    @NonNull
    public static WActivityStockSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout params come from a container and the root is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WActivityStockSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent only supplies layout params here; attach stays false so the layout root, not the
        // parent, comes back for bind.
        View root = inflater.inflate(R.layout.w_activity_stock_search, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree inflated from this layout; each lookup searches rootView and its
     * descendants.
     */
    @NonNull
    public static WActivityStockSearchBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below, with its id still in "id".
        int id;
        missingId: {
            // The lookups run in field order, so only the first absent id reaches the error.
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

            id = R.id.btn_reset;
            Button btnReset = rootView.findViewById(id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btn_search;
            Button btnSearch = rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.chk_only_scan_in;
            CheckBox chkOnlyScanIn = rootView.findViewById(id);
            if (chkOnlyScanIn == null) {
                break missingId;
            }

            id = R.id.field_barcode;
            EditText fieldBarcode = rootView.findViewById(id);
            if (fieldBarcode == null) {
                break missingId;
            }

            id = R.id.field_containercode;
            EditText fieldContainercode = rootView.findViewById(id);
            if (fieldContainercode == null) {
                break missingId;
            }

            id = R.id.field_currentpcs;
            TextView fieldCurrentpcs = rootView.findViewById(id);
            if (fieldCurrentpcs == null) {
                break missingId;
            }

            id = R.id.field_goodscode;
            EditText fieldGoodscode = rootView.findViewById(id);
            if (fieldGoodscode == null) {
                break missingId;
            }

            id = R.id.field_scanresult;
            TextView fieldScanresult = rootView.findViewById(id);
            if (fieldScanresult == null) {
                break missingId;
            }

            id = R.id.field_sumqty;
            TextView fieldSumqty = rootView.findViewById(id);
            if (fieldSumqty == null) {
                break missingId;
            }

            // There is no null check, because the root is the main layout. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.pull_refresh_list;
            PullToRefreshListView pullRefreshList = rootView.findViewById(id);
            if (pullRefreshList == null) {
                break missingId;
            }

            id = R.id.spinner_bussiness;
            Spinner spinnerBussiness = rootView.findViewById(id);
            if (spinnerBussiness == null) {
                break missingId;
            }

            id = R.id.spinner_house;
            Spinner spinnerHouse = rootView.findViewById(id);
            if (spinnerHouse == null) {
                break missingId;
            }

            // Reached only when all lookups succeed; the root is passed as both rootView and
            // layoutMain.
            return new WActivityStockSearchBinding((LinearLayout) rootView, activityTitle, btnBack, btnReset,
                    btnSearch, chkOnlyScanIn, fieldBarcode, fieldContainercode, fieldCurrentpcs, fieldGoodscode,
                    fieldScanresult, fieldSumqty, layoutMain, pullRefreshList, spinnerBussiness, spinnerHouse);
        }
        // id still holds the failed lookup, and getResourceName gives its package:type/entry name,
        // such as com.evlevia.staff:id/spinner_house for an absent spinner_house.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
