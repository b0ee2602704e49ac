/*
 * Binds the activity_sync_base_data layout's two check boxes, a title, a center container and a
 * save container to typed fields. inflate builds the layout detached, optionally adds it to a
 * parent, and calls bind, which finds each id under the root, casts it and fails with a
 * NullPointerException naming the first id not found. The root must be a LinearLayout and doubles
 * as layoutMain.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class ActivitySyncBaseDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * btnSave is held as a LinearLayout rather than a Button, so any click listener is set through
     * the View methods it inherits.
     */
    @NonNull
    public final LinearLayout btnSave;

    @NonNull
    public final CheckBox chkDest;

    @NonNull
    public final CheckBox chkPassget;

    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final LinearLayout lineCenter;

    @NonNull
    public final TextView title;

    private ActivitySyncBaseDataBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout btnSave, @NonNull CheckBox chkDest, @NonNull CheckBox chkPassget,
            @NonNull LinearLayout layoutMain, @NonNull LinearLayout lineCenter,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.chkDest = chkDest;
        this.chkPassget = chkPassget;
        this.layoutMain = layoutMain;
        this.lineCenter = lineCenter;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySyncBaseDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent throws a NullPointerException at addView.
     */
    @NonNull
    public static ActivitySyncBaseDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sync_base_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySyncBaseDataBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_save;
            // A view with id btn_save that is not a LinearLayout, such as a Button, makes this
            // cast throw ClassCastException.
            LinearLayout btnSave = (LinearLayout) rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.chk_dest;
            CheckBox chkDest = (CheckBox) rootView.findViewById(id);
            if (chkDest == null) {
                break missingId;
            }

            id = R.id.chk_passget;
            CheckBox chkPassget = (CheckBox) rootView.findViewById(id);
            if (chkPassget == null) {
                break missingId;
            }

            // Cast only after the first three lookups succeed; the same root object is stored both
            // here and as rootView.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.line_center;
            LinearLayout lineCenter = (LinearLayout) rootView.findViewById(id);
            if (lineCenter == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views.
            return new ActivitySyncBaseDataBinding((LinearLayout) rootView, btnSave, chkDest,
                    chkPassget, layoutMain, lineCenter, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
