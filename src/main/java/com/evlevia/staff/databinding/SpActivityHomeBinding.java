/*
 * Binds the sp_activity_home layout to three typed views under a LinearLayout root: two TextViews
 * and a GridView. inflate builds the tree and passes the root to bind, which finds btn_back,
 * gridView1 and title by id in that order and either returns the instance or throws a
 * NullPointerException naming the first id not found.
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

public final class SpActivityHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as TextView, so the btn_back element must be a TextView or a subclass of it for the
     * cast in bind to pass.
     */
    @NonNull
    public final TextView btnBack;

    @NonNull
    public final GridView gridView1;

    @NonNull
    public final TextView title;

    private SpActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
                                  @NonNull GridView gridView1, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.gridView1 = gridView1;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; attaching happens below and only when asked, and
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.sp_activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpActivityHomeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.btn_back;
            TextView btnBack = (TextView) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.gridView1;
            // Cast to GridView; a view with this id of another type throws ClassCastException
            // instead of the missing-view error.
            GridView gridView1 = (GridView) rootView.findViewById(id);
            if (gridView1 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new SpActivityHomeBinding((LinearLayout) rootView, btnBack, gridView1, title);
        }
        // id still holds the failed lookup's id, which is named here in full.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
