/*
 * Gives code typed, non-null references to every view in the logistic_activity_handover_add
 * layout, so callers need no lookups of their own. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each required id in a fixed order and builds an instance
 * only when all of them are found. The root must be a LinearLayout, and it is stored both as the
 * getRoot result and as layoutMain. A missing view makes bind throw a NullPointerException naming
 * the first absent id, so no partly filled binding is ever created.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is set
 * to a view that was actually found.
 */
public final class LogisticActivityHandoverAddBinding implements ViewBinding {
    /**
     * Holds the top-level view that bind received; it is the same object later stored in
     * layoutMain.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as TextView rather than Button, so the layout may use any TextView subclass under
     * btn_back; a view of an unrelated type fails the cast in bind.
     */
    @NonNull
    public final TextView btnBack;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText fieldAllmoney;

    @NonNull
    public final TextView fieldAwbnodate;

    @NonNull
    public final EditText fieldCarnumber;

    @NonNull
    public final EditText fieldDphone;

    @NonNull
    public final EditText fieldDriver;

    @NonNull
    public final TextView fieldFcity;

    @NonNull
    public final TextView fieldFdest;

    @NonNull
    public final EditText fieldOrderno;

    @NonNull
    public final TextView fieldReceivecompany;

    @NonNull
    public final TextView fieldReceivecompanycode;

    @NonNull
    public final RadioGroup groupActionMoney;

    /**
     * Not found by id: bind stores the root view itself here.
     */
    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final LinearLayout lineCenter;

    @NonNull
    public final RadioButton rdoAttmoney;

    @NonNull
    public final RadioButton rdoMon;

    @NonNull
    public final RadioButton rdoMoney;

    @NonNull
    public final Spinner spinnerDtype;

    @NonNull
    public final Spinner spinnerFreightcompany;

    @NonNull
    public final Spinner spinnerRoute;

    @NonNull
    public final TextView title;

    /**
     * Only bind calls this, after every lookup has succeeded, so the arguments are stored without
     * further null checks.
     */
    private LogisticActivityHandoverAddBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnBack, @NonNull Button btnSave, @NonNull EditText fieldAllmoney,
            @NonNull TextView fieldAwbnodate, @NonNull EditText fieldCarnumber,
            @NonNull EditText fieldDphone, @NonNull EditText fieldDriver,
            @NonNull TextView fieldFcity, @NonNull TextView fieldFdest,
            @NonNull EditText fieldOrderno, @NonNull TextView fieldReceivecompany,
            @NonNull TextView fieldReceivecompanycode, @NonNull RadioGroup groupActionMoney,
            @NonNull LinearLayout layoutMain, @NonNull LinearLayout lineCenter,
            @NonNull RadioButton rdoAttmoney, @NonNull RadioButton rdoMon,
            @NonNull RadioButton rdoMoney, @NonNull Spinner spinnerDtype,
            @NonNull Spinner spinnerFreightcompany, @NonNull Spinner spinnerRoute,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.fieldAllmoney = fieldAllmoney;
        this.fieldAwbnodate = fieldAwbnodate;
        this.fieldCarnumber = fieldCarnumber;
        this.fieldDphone = fieldDphone;
        this.fieldDriver = fieldDriver;
        this.fieldFcity = fieldFcity;
        this.fieldFdest = fieldFdest;
        this.fieldOrderno = fieldOrderno;
        this.fieldReceivecompany = fieldReceivecompany;
        this.fieldReceivecompanycode = fieldReceivecompanycode;
        this.groupActionMoney = groupActionMoney;
        // layoutMain gets the same reference as rootView, because bind passes the root for both.
        this.layoutMain = layoutMain;
        this.lineCenter = lineCenter;
        this.rdoAttmoney = rdoAttmoney;
        this.rdoMon = rdoMon;
        this.rdoMoney = rdoMoney;
        this.spinnerDtype = spinnerDtype;
        this.spinnerFreightcompany = spinnerFreightcompany;
        this.spinnerRoute = spinnerRoute;
        this.title = title;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, the type bind already cast the root
     * to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no layout params from a container and stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static LogisticActivityHandoverAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only to supply layout params. The inflater is always
     * told not to attach, and attaching is done by hand. That way bind gets the layout's own root,
     * not the parent that an attaching inflate would return.
     */
    @NonNull
    public static LogisticActivityHandoverAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.logistic_activity_handover_add, parent, false);
        // attachToParent true needs a non-null parent; with a null parent, this addView call
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is added, so if a view is missing, the exception is thrown
        // while the root is already inside parent.
        return bind(root);
    }

    /**
     * Accepts any view tree that holds the required ids, whether or not it was inflated here; the
     * root itself must be a LinearLayout.
     */
    @NonNull
    public static LogisticActivityHandoverAddBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        // id always holds the id currently being checked, so after a break it names the missing
        // view. Because the checks run in a fixed order, only the first gap is reported: with both
        // field_dphone and title absent, the message names field_dphone.
        missingId: {
            id = R.id.btn_back;
            // findViewById searches rootView and its descendants. The generic result is cast to
            // TextView at this assignment, so a view of another type under btn_back throws
            // ClassCastException instead of breaking out.
            TextView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.field_allmoney;
            EditText fieldAllmoney = rootView.findViewById(id);
            if (fieldAllmoney == null) {
                break missingId;
            }

            id = R.id.field_awbnodate;
            TextView fieldAwbnodate = rootView.findViewById(id);
            if (fieldAwbnodate == null) {
                break missingId;
            }

            id = R.id.field_carnumber;
            EditText fieldCarnumber = rootView.findViewById(id);
            if (fieldCarnumber == null) {
                break missingId;
            }

            id = R.id.field_dphone;
            EditText fieldDphone = rootView.findViewById(id);
            if (fieldDphone == null) {
                break missingId;
            }

            id = R.id.field_driver;
            EditText fieldDriver = rootView.findViewById(id);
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

            id = R.id.field_orderno;
            EditText fieldOrderno = rootView.findViewById(id);
            if (fieldOrderno == null) {
                break missingId;
            }

            id = R.id.field_receivecompany;
            TextView fieldReceivecompany = rootView.findViewById(id);
            if (fieldReceivecompany == null) {
                break missingId;
            }

            id = R.id.field_receivecompanycode;
            TextView fieldReceivecompanycode = rootView.findViewById(id);
            if (fieldReceivecompanycode == null) {
                break missingId;
            }

            id = R.id.group_action_money;
            RadioGroup groupActionMoney = rootView.findViewById(id);
            if (groupActionMoney == null) {
                break missingId;
            }

            // The root is used directly and id is left unchanged, so this step can never break
            // out; a root that is not a LinearLayout throws ClassCastException here.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.line_center;
            LinearLayout lineCenter = rootView.findViewById(id);
            if (lineCenter == null) {
                break missingId;
            }

            id = R.id.rdo_attmoney;
            RadioButton rdoAttmoney = rootView.findViewById(id);
            if (rdoAttmoney == null) {
                break missingId;
            }

            id = R.id.rdo_mon;
            RadioButton rdoMon = rootView.findViewById(id);
            if (rdoMon == null) {
                break missingId;
            }

            id = R.id.rdo_money;
            RadioButton rdoMoney = rootView.findViewById(id);
            if (rdoMoney == null) {
                break missingId;
            }

            id = R.id.spinner_dtype;
            Spinner spinnerDtype = rootView.findViewById(id);
            if (spinnerDtype == null) {
                break missingId;
            }

            id = R.id.spinner_freightcompany;
            Spinner spinnerFreightcompany = rootView.findViewById(id);
            if (spinnerFreightcompany == null) {
                break missingId;
            }

            id = R.id.spinner_route;
            Spinner spinnerRoute = rootView.findViewById(id);
            if (spinnerRoute == null) {
                break missingId;
            }

            // title is the last lookup; reaching it means every earlier view was found.
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only when every lookup has succeeded. The root is cast once more for the
            // rootView field, so rootView and layoutMain end up as one object.
            return new LogisticActivityHandoverAddBinding((LinearLayout) rootView, btnBack, btnSave,
                    fieldAllmoney, fieldAwbnodate, fieldCarnumber, fieldDphone, fieldDriver,
                    fieldFcity, fieldFdest, fieldOrderno, fieldReceivecompany,
                    fieldReceivecompanycode, groupActionMoney, layoutMain, lineCenter,
                    rdoAttmoney, rdoMon, rdoMoney, spinnerDtype, spinnerFreightcompany,
                    spinnerRoute, title);
        }
        // Converts the numeric id left by the break into its resource name, in the
        // package:id/entry form, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, not a dedicated type, so a caller that
        // wants to handle it must catch that exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
