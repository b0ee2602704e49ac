/*
 * Maps the views of the logistic_activity_handover_scan layout onto non-null public fields. These
 * include the rdoAdd and rdoDelete buttons, the groupScanType RadioGroup, a pull-to-refresh list
 * and many read-only TextViews. The inflate overloads inflate the layout unattached, add it to a
 * parent only on request, and then call bind. bind looks up every id in a fixed order and either
 * builds the binding or throws a NullPointerException naming the first missing id. The root must
 * be a LinearLayout and is exposed both through getRoot and as layoutMain.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

/**
 * Only bind can create an instance, and only after every view in the layout has been found.
 */
public final class LogisticActivityHandoverScanBinding implements ViewBinding {
    /**
     * The top-level LinearLayout handed to bind; layoutMain references the same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityTitle;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final Button btnResetpcs;

    @NonNull
    public final TextView fieldAwbnocount;

    @NonNull
    public final EditText fieldBarcode;

    /**
     * Typed as TextView here while the add form binds field_carnumber as an EditText; each binding
     * casts to its own declared type, so the two layouts can use different widgets under the same
     * id.
     */
    @NonNull
    public final TextView fieldCarnumber;

    @NonNull
    public final TextView fieldCurrentpcs;

    @NonNull
    public final TextView fieldDriver;

    @NonNull
    public final TextView fieldFcity;

    @NonNull
    public final TextView fieldFdest;

    @NonNull
    public final TextView fieldPcs;

    @NonNull
    public final TextView fieldPicklinename;

    @NonNull
    public final TextView fieldScanresult;

    @NonNull
    public final TextView fieldShippingid;

    @NonNull
    public final TextView fieldVolume;

    @NonNull
    public final TextView fieldWeight;

    @NonNull
    public final RadioGroup groupScanType;

    /**
     * Unlike layoutMain, this LinearLayout is a descendant found by the layout_hide1 id.
     */
    @NonNull
    public final LinearLayout layoutHide1;

    /**
     * Set to the root itself, with no id lookup.
     */
    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final PullToRefreshListView pullRefreshList;

    @NonNull
    public final RadioButton rdoAdd;

    @NonNull
    public final RadioButton rdoDelete;

    /**
     * Called only from bind, with every argument already checked for null.
     */
    private LogisticActivityHandoverScanBinding(@NonNull LinearLayout rootView,
            @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnResetpcs,
            @NonNull TextView fieldAwbnocount, @NonNull EditText fieldBarcode,
            @NonNull TextView fieldCarnumber, @NonNull TextView fieldCurrentpcs,
            @NonNull TextView fieldDriver, @NonNull TextView fieldFcity,
            @NonNull TextView fieldFdest, @NonNull TextView fieldPcs,
            @NonNull TextView fieldPicklinename, @NonNull TextView fieldScanresult,
            @NonNull TextView fieldShippingid, @NonNull TextView fieldVolume,
            @NonNull TextView fieldWeight, @NonNull RadioGroup groupScanType,
            @NonNull LinearLayout layoutHide1, @NonNull LinearLayout layoutMain,
            @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoAdd,
            @NonNull RadioButton rdoDelete) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.btnBack = btnBack;
        this.btnResetpcs = btnResetpcs;
        this.fieldAwbnocount = fieldAwbnocount;
        this.fieldBarcode = fieldBarcode;
        this.fieldCarnumber = fieldCarnumber;
        this.fieldCurrentpcs = fieldCurrentpcs;
        this.fieldDriver = fieldDriver;
        this.fieldFcity = fieldFcity;
        this.fieldFdest = fieldFdest;
        this.fieldPcs = fieldPcs;
        this.fieldPicklinename = fieldPicklinename;
        this.fieldScanresult = fieldScanresult;
        this.fieldShippingid = fieldShippingid;
        this.fieldVolume = fieldVolume;
        this.fieldWeight = fieldWeight;
        this.groupScanType = groupScanType;
        this.layoutHide1 = layoutHide1;
        this.layoutMain = layoutMain;
        this.pullRefreshList = pullRefreshList;
        this.rdoAdd = rdoAdd;
        this.rdoDelete = rdoDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root with its LinearLayout type, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static LogisticActivityHandoverScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false leaves the root detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LogisticActivityHandoverScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout root itself rather than
        // the parent, which is the view bind must search.
        View root = inflater.inflate(R.layout.logistic_activity_handover_scan, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, and the root is added before bind
            // checks its views.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree that holds these ids; if a lookup fails, an already attached root
     * stays in its parent.
     */
    @NonNull
    public static LogisticActivityHandoverScanBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        // id is reassigned before every lookup, so when a check breaks out, it names exactly the
        // view that was absent. Only the first missing view in the order below is reported.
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

            id = R.id.btn_resetpcs;
            Button btnResetpcs = rootView.findViewById(id);
            if (btnResetpcs == null) {
                break missingId;
            }

            id = R.id.field_awbnocount;
            TextView fieldAwbnocount = rootView.findViewById(id);
            if (fieldAwbnocount == null) {
                break missingId;
            }

            id = R.id.field_barcode;
            // findViewById also matches the root itself, but this id must belong to an EditText,
            // or the assignment throws ClassCastException.
            EditText fieldBarcode = rootView.findViewById(id);
            if (fieldBarcode == null) {
                break missingId;
            }

            id = R.id.field_carnumber;
            // A view of any TextView subclass passes this cast; an unrelated widget type throws
            // ClassCastException.
            TextView fieldCarnumber = rootView.findViewById(id);
            if (fieldCarnumber == null) {
                break missingId;
            }

            id = R.id.field_currentpcs;
            TextView fieldCurrentpcs = rootView.findViewById(id);
            if (fieldCurrentpcs == null) {
                break missingId;
            }

            id = R.id.field_driver;
            TextView fieldDriver = rootView.findViewById(id);
            if (fieldDriver == null) {
                break missingId;
            }

            id = R.id.field_fcity;
            TextView fieldFcity = rootView.findViewById(id);
            if (fieldFcity == null) {
                break missingId;
            }

            id = R.id.field_fdest;
            TextView fieldFdest = rootView.findViewById(id);
            if (fieldFdest == null) {
                break missingId;
            }

            id = R.id.field_pcs;
            TextView fieldPcs = rootView.findViewById(id);
            if (fieldPcs == null) {
                break missingId;
            }

            id = R.id.field_picklinename;
            TextView fieldPicklinename = rootView.findViewById(id);
            if (fieldPicklinename == null) {
                break missingId;
            }

            id = R.id.field_scanresult;
            TextView fieldScanresult = rootView.findViewById(id);
            if (fieldScanresult == null) {
                break missingId;
            }

            id = R.id.field_shippingid;
            TextView fieldShippingid = rootView.findViewById(id);
            if (fieldShippingid == null) {
                break missingId;
            }

            id = R.id.field_volume;
            TextView fieldVolume = rootView.findViewById(id);
            if (fieldVolume == null) {
                break missingId;
            }

            id = R.id.field_weight;
            TextView fieldWeight = rootView.findViewById(id);
            if (fieldWeight == null) {
                break missingId;
            }

            id = R.id.group_scan_type;
            RadioGroup groupScanType = rootView.findViewById(id);
            if (groupScanType == null) {
                break missingId;
            }

            id = R.id.layout_hide1;
            // A missing layout_hide1 aborts binding like any other view, so the layout cannot
            // leave it out.
            LinearLayout layoutHide1 = rootView.findViewById(id);
            if (layoutHide1 == null) {
                break missingId;
            }

            // No id check applies here and id keeps the previous value, so a root of the wrong
            // type fails with ClassCastException rather than the missing-view message.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.pull_refresh_list;
            // Searched within the root's tree, so the same pull_refresh_list id used in other
            // layouts does not collide.
            PullToRefreshListView pullRefreshList = rootView.findViewById(id);
            if (pullRefreshList == null) {
                break missingId;
            }

            id = R.id.rdo_add;
            RadioButton rdoAdd = rootView.findViewById(id);
            if (rdoAdd == null) {
                break missingId;
            }

            id = R.id.rdo_delete;
            RadioButton rdoDelete = rootView.findViewById(id);
            if (rdoDelete == null) {
                break missingId;
            }

            // Reached only after all 22 id lookups pass; rootView and layoutMain receive one
            // shared root.
            return new LogisticActivityHandoverScanBinding((LinearLayout) rootView, activityTitle,
                    btnBack, btnResetpcs, fieldAwbnocount, fieldBarcode, fieldCarnumber,
                    fieldCurrentpcs, fieldDriver, fieldFcity, fieldFdest, fieldPcs,
                    fieldPicklinename, fieldScanresult, fieldShippingid, fieldVolume, fieldWeight,
                    groupScanType, layoutHide1, layoutMain, pullRefreshList, rdoAdd, rdoDelete);
        }
        // Turns the numeric id from the failed check into its package:id/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Binding fails with a NullPointerException, so a caller that wants to handle a mismatched
        // layout must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
