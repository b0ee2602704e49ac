/*
 * Binds the activity_server_setting layout's views to typed fields: two EditText entries, a
 * RadioGroup with two RadioButtons, a save Button and a title. inflate creates the layout without
 * attaching, optionally adds it to a parent, then calls bind, which looks up every required id
 * under the root in a fixed order and builds the instance only if all are found. A missing id
 * throws a NullPointerException naming that id.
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

import com.evlevia.staff.R;

public final class ActivityServerSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityTitle;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText fieldProd;

    @NonNull
    public final EditText fieldTest;

    @NonNull
    public final RadioGroup groupServer;

    /**
     * Not found by id: bind assigns the root view itself, so this is the same object getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout layoutMain;

    /**
     * rdoProd and rdoTest are looked up from the root, not from groupServer, so bind does not
     * check that they sit inside that group.
     */
    @NonNull
    public final RadioButton rdoProd;

    @NonNull
    public final RadioButton rdoTest;

    private ActivityServerSettingBinding(@NonNull LinearLayout rootView,
            @NonNull TextView activityTitle, @NonNull Button btnSave, @NonNull EditText fieldProd,
            @NonNull EditText fieldTest, @NonNull RadioGroup groupServer,
            @NonNull LinearLayout layoutMain, @NonNull RadioButton rdoProd,
            @NonNull RadioButton rdoTest) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.btnSave = btnSave;
        this.fieldProd = fieldProd;
        this.fieldTest = fieldTest;
        this.groupServer = groupServer;
        this.layoutMain = layoutMain;
        this.rdoProd = rdoProd;
        this.rdoTest = rdoTest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityServerSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true parent must be non-null, since addView is called on it; the
     * inflater itself never attaches, so the view handed to bind is always the layout root.
     */
    @NonNull
    public static ActivityServerSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_server_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServerSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The labeled block lets any failed lookup jump straight to the throw below with id
            // still holding the value that failed.
            id = R.id.activity_title;
            TextView activityTitle = (TextView) rootView.findViewById(id);
            if (activityTitle == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = (Button) rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.field_prod;
            EditText fieldProd = (EditText) rootView.findViewById(id);
            if (fieldProd == null) {
                break missingId;
            }

            id = R.id.field_test;
            EditText fieldTest = (EditText) rootView.findViewById(id);
            if (fieldTest == null) {
                break missingId;
            }

            id = R.id.group_server;
            RadioGroup groupServer = (RadioGroup) rootView.findViewById(id);
            if (groupServer == null) {
                break missingId;
            }

            // Placed between lookups, this cast runs only after the five views above are found; a
            // root that is not a LinearLayout then throws ClassCastException.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.rdo_prod;
            RadioButton rdoProd = (RadioButton) rootView.findViewById(id);
            if (rdoProd == null) {
                break missingId;
            }

            id = R.id.rdo_test;
            RadioButton rdoTest = (RadioButton) rootView.findViewById(id);
            if (rdoTest == null) {
                break missingId;
            }

            return new ActivityServerSettingBinding((LinearLayout) rootView, activityTitle, btnSave,
                    fieldProd, fieldTest, groupServer, layoutMain, rdoProd, rdoTest);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
