/*
 * Inflates or wraps the whgtu_activity_plan_outorder_detail layout and exposes its views as final
 * fields: a title, a back control, fourteen TextViews whose names start with field, two views
 * named for hiding, and a pull-to-refresh list. Control flows from either inflate overload into
 * bind. bind resolves nineteen ids one after another and treats the root as layoutMain. It
 * constructs the binding only when all lookups succeed. Otherwise it throws a NullPointerException
 * naming the first missing id, so a layout edit that drops or renames any of these ids breaks
 * every caller at bind time.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

/**
 * Use the {@link #inflate} factory methods to create the binding.
 */
public final class WhgtuActivityPlanOutorderDetailBinding implements ViewBinding {
    /**
     * Same object as layoutMain; both come from the single root view given to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityTitle;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final TextView fieldCurrentpcs;

    @NonNull
    public final TextView fieldCustomername;

    @NonNull
    public final TextView fieldDeparttime;

    @NonNull
    public final TextView fieldFrequentno;

    @NonNull
    public final TextView fieldPlanorderno;

    @NonNull
    public final TextView fieldRoute;

    @NonNull
    public final TextView fieldStatus;

    @NonNull
    public final TextView fieldSuppliercode;

    @NonNull
    public final TextView fieldSuppliername;

    @NonNull
    public final TextView fieldTakeno;

    @NonNull
    public final TextView fieldTaketime;

    @NonNull
    public final TextView fieldTotalPiece;

    @NonNull
    public final TextView fieldTotalPiecePrepare;

    @NonNull
    public final TextView fieldTotalPieceScan;

    /**
     * Found by id and cast to LinearLayout, so a layout_hide1 view of another class makes bind
     * fail with ClassCastException, not the missing-view message.
     */
    @NonNull
    public final LinearLayout layoutHide1;

    /**
     * Unlike layoutHide1, this has no id lookup; bind assigns the root view itself.
     */
    @NonNull
    public final LinearLayout layoutMain;

    /**
     * Declared as plain View, so any view class is accepted for line_hide1.
     */
    @NonNull
    public final View lineHide1;

    @NonNull
    public final PullToRefreshListView pullRefreshList;

    private WhgtuActivityPlanOutorderDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView activityTitle, @NonNull TextView btnBack,
            @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldCustomername,
            @NonNull TextView fieldDeparttime, @NonNull TextView fieldFrequentno,
            @NonNull TextView fieldPlanorderno, @NonNull TextView fieldRoute,
            @NonNull TextView fieldStatus, @NonNull TextView fieldSuppliercode,
            @NonNull TextView fieldSuppliername, @NonNull TextView fieldTakeno,
            @NonNull TextView fieldTaketime, @NonNull TextView fieldTotalPiece,
            @NonNull TextView fieldTotalPiecePrepare, @NonNull TextView fieldTotalPieceScan,
            @NonNull LinearLayout layoutHide1, @NonNull LinearLayout layoutMain,
            @NonNull View lineHide1, @NonNull PullToRefreshListView pullRefreshList) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.btnBack = btnBack;
        this.fieldCurrentpcs = fieldCurrentpcs;
        this.fieldCustomername = fieldCustomername;
        this.fieldDeparttime = fieldDeparttime;
        this.fieldFrequentno = fieldFrequentno;
        this.fieldPlanorderno = fieldPlanorderno;
        this.fieldRoute = fieldRoute;
        this.fieldStatus = fieldStatus;
        this.fieldSuppliercode = fieldSuppliercode;
        this.fieldSuppliername = fieldSuppliername;
        this.fieldTakeno = fieldTakeno;
        this.fieldTaketime = fieldTaketime;
        this.fieldTotalPiece = fieldTotalPiece;
        this.fieldTotalPiecePrepare = fieldTotalPiecePrepare;
        this.fieldTotalPieceScan = fieldTotalPieceScan;
        this.layoutHide1 = layoutHide1;
        this.layoutMain = layoutMain;
        this.lineHide1 = lineHide1;
        this.pullRefreshList = pullRefreshList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument form with a null parent and no attach, so the root gets no
     * parent-derived layout params.
     */
    @NonNull
    public static WhgtuActivityPlanOutorderDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhgtuActivityPlanOutorderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A false attach flag with a real parent still lets the inflater size the root from the
        // parent's layout params type; attaching is left to the following check.
        View root = inflater.inflate(R.layout.whgtu_activity_plan_outorder_detail, parent, false);
        // parent must be non-null when attachToParent is true, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here after an attach, the half-set-up root stays inside parent.
        return bind(root);
    }

    @NonNull
    public static WhgtuActivityPlanOutorderDetailBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so when a check fails this already names the offending id;
        // for example, it names R.id.field_route when that view is missing.
        int id;
        // A null result breaks to the throw after the block; no statement reaches the block's end
        // without returning.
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

            id = R.id.field_currentpcs;
            TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
            if (fieldCurrentpcs == null) {
                break missingId;
            }

            id = R.id.field_customername;
            TextView fieldCustomername = (TextView) rootView.findViewById(id);
            if (fieldCustomername == null) {
                break missingId;
            }

            id = R.id.field_departtime;
            TextView fieldDeparttime = (TextView) rootView.findViewById(id);
            if (fieldDeparttime == null) {
                break missingId;
            }

            id = R.id.field_frequentno;
            TextView fieldFrequentno = (TextView) rootView.findViewById(id);
            if (fieldFrequentno == null) {
                break missingId;
            }

            id = R.id.field_planorderno;
            TextView fieldPlanorderno = (TextView) rootView.findViewById(id);
            if (fieldPlanorderno == null) {
                break missingId;
            }

            id = R.id.field_route;
            TextView fieldRoute = (TextView) rootView.findViewById(id);
            if (fieldRoute == null) {
                break missingId;
            }

            id = R.id.field_status;
            TextView fieldStatus = (TextView) rootView.findViewById(id);
            if (fieldStatus == null) {
                break missingId;
            }

            id = R.id.field_suppliercode;
            TextView fieldSuppliercode = (TextView) rootView.findViewById(id);
            if (fieldSuppliercode == null) {
                break missingId;
            }

            id = R.id.field_suppliername;
            TextView fieldSuppliername = (TextView) rootView.findViewById(id);
            if (fieldSuppliername == null) {
                break missingId;
            }

            id = R.id.field_takeno;
            TextView fieldTakeno = (TextView) rootView.findViewById(id);
            if (fieldTakeno == null) {
                break missingId;
            }

            id = R.id.field_taketime;
            TextView fieldTaketime = (TextView) rootView.findViewById(id);
            if (fieldTaketime == null) {
                break missingId;
            }

            id = R.id.field_total_piece;
            TextView fieldTotalPiece = (TextView) rootView.findViewById(id);
            if (fieldTotalPiece == null) {
                break missingId;
            }

            id = R.id.field_total_piece_prepare;
            TextView fieldTotalPiecePrepare = (TextView) rootView.findViewById(id);
            if (fieldTotalPiecePrepare == null) {
                break missingId;
            }

            id = R.id.field_total_piece_scan;
            TextView fieldTotalPieceScan = (TextView) rootView.findViewById(id);
            if (fieldTotalPieceScan == null) {
                break missingId;
            }

            id = R.id.layout_hide1;
            LinearLayout layoutHide1 = (LinearLayout) rootView.findViewById(id);
            if (layoutHide1 == null) {
                break missingId;
            }

            // Cast without touching id, so a non-LinearLayout root fails here with
            // ClassCastException before the lookups that follow.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.line_hide1;
            // No cast is needed, since findViewById returns a View; for this id, only absence can
            // fail.
            View lineHide1 = rootView.findViewById(id);
            if (lineHide1 == null) {
                break missingId;
            }

            id = R.id.pull_refresh_list;
            PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
            if (pullRefreshList == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups returned views; argument order matches the
            // constructor, which lists the fields alphabetically.
            return new WhgtuActivityPlanOutorderDetailBinding((LinearLayout) rootView, activityTitle,
                    btnBack, fieldCurrentpcs, fieldCustomername, fieldDeparttime, fieldFrequentno, fieldPlanorderno,
                    fieldRoute, fieldStatus, fieldSuppliercode, fieldSuppliername, fieldTakeno, fieldTaketime,
                    fieldTotalPiece, fieldTotalPiecePrepare, fieldTotalPieceScan, layoutHide1, layoutMain, lineHide1,
                    pullRefreshList);
        }
        // The name has the package:type/entry form, so a missing pull_refresh_list yields a
        // message ending in id/pull_refresh_list. Callers see an unchecked NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
