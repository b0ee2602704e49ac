/*
 * Binds the activity_printcommon_home layout's grid and title views to typed fields; both inflate
 * methods end in bind, which finds each required id under the root and throws a
 * NullPointerException naming the first one missing.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class ActivityPrintcommonHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GridView gridView1;

    @NonNull
    public final TextView title;

    /**
     * Called only from bind, after both views are found, so its fields are never null.
     */
    private ActivityPrintcommonHomeBinding(@NonNull LinearLayout rootView,
            @NonNull GridView gridView1, @NonNull TextView title) {
        this.rootView = rootView;
        this.gridView1 = gridView1;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrintcommonHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrintcommonHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root rather than parent, which bind
        // needs; attaching, when asked, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_printcommon_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrintcommonHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.gridView1;
            GridView gridView1 = (GridView) rootView.findViewById(id);
            if (gridView1 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // There is no layoutMain field here; the root is cast to LinearLayout only at this
            // point, after both lookups, so a wrong root type surfaces as ClassCastException only
            // when the grid and title exist.
            return new ActivityPrintcommonHomeBinding((LinearLayout) rootView, gridView1, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
