/*
 * Gives typed, final references to the views of the account layout, whose views are a quit
 * container, a checkbox, a center container and nine text views. Both inflate methods build the
 * tree from R.layout.activity_my_account and pass it to bind, which callers can also use on an
 * existing tree. bind finds the twelve children by id in a fixed order and calls the private
 * constructor only once all are present. Otherwise it throws an exception naming the first id
 * missing.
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

public final class ActivityMyAccountBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept only here and returned by getRoot; it is not looked up by id.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a LinearLayout though named like a button, so callers get only LinearLayout methods
     * on it.
     */
    @NonNull
    public final LinearLayout btnQuit;

    @NonNull
    public final CheckBox chkSoftenter;

    @NonNull
    public final LinearLayout lineCenter;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView txtAppname;

    @NonNull
    public final TextView txtConame;

    @NonNull
    public final TextView txtPdaPixel;

    @NonNull
    public final TextView txtPdaVersion;

    @NonNull
    public final TextView txtServerEnv;

    @NonNull
    public final TextView txtUserId;

    @NonNull
    public final TextView txtUserName;

    @NonNull
    public final TextView txtVersion;

    /**
     * Private, so a holder can come only from bind, which passes views that were all found
     * non-null.
     */
    private ActivityMyAccountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnQuit,
                                     @NonNull CheckBox chkSoftenter, @NonNull LinearLayout lineCenter, @NonNull TextView title,
                                     @NonNull TextView txtAppname, @NonNull TextView txtConame,
                                     @NonNull TextView txtPdaPixel, @NonNull TextView txtPdaVersion,
                                     @NonNull TextView txtServerEnv, @NonNull TextView txtUserId,
                                     @NonNull TextView txtUserName, @NonNull TextView txtVersion) {
        this.rootView = rootView;
        this.btnQuit = btnQuit;
        this.chkSoftenter = chkSoftenter;
        this.lineCenter = lineCenter;
        this.title = title;
        this.txtAppname = txtAppname;
        this.txtConame = txtConame;
        this.txtPdaPixel = txtPdaPixel;
        this.txtPdaVersion = txtPdaVersion;
        this.txtServerEnv = txtServerEnv;
        this.txtUserId = txtUserId;
        this.txtUserName = txtUserName;
        this.txtVersion = txtVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, returning a detached tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passes the parent for layout parameters only. The tree is attached in the following
        // step, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_my_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A view present under an id but of a different class throws ClassCastException when assigned,
     * before any null check.
     */
    @NonNull
    public static ActivityMyAccountBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // For example, if chk_softenter is missing, id is left at chk_softenter and the ten
            // lookups after it never run.
            id = R.id.btn_quit;
            LinearLayout btnQuit = rootView.findViewById(id);
            if (btnQuit == null) {
                break missingId;
            }

            id = R.id.chk_softenter;
            CheckBox chkSoftenter = rootView.findViewById(id);
            if (chkSoftenter == null) {
                break missingId;
            }

            id = R.id.line_center;
            LinearLayout lineCenter = rootView.findViewById(id);
            if (lineCenter == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.txt_appname;
            TextView txtAppname = rootView.findViewById(id);
            if (txtAppname == null) {
                break missingId;
            }

            id = R.id.txt_coname;
            TextView txtConame = rootView.findViewById(id);
            if (txtConame == null) {
                break missingId;
            }

            id = R.id.txt_pda_pixel;
            TextView txtPdaPixel = rootView.findViewById(id);
            if (txtPdaPixel == null) {
                break missingId;
            }

            id = R.id.txt_pda_version;
            TextView txtPdaVersion = rootView.findViewById(id);
            if (txtPdaVersion == null) {
                break missingId;
            }

            id = R.id.txt_server_env;
            TextView txtServerEnv = rootView.findViewById(id);
            if (txtServerEnv == null) {
                break missingId;
            }

            id = R.id.txt_user_id;
            TextView txtUserId = rootView.findViewById(id);
            if (txtUserId == null) {
                break missingId;
            }

            id = R.id.txt_user_name;
            TextView txtUserName = rootView.findViewById(id);
            if (txtUserName == null) {
                break missingId;
            }

            id = R.id.txt_version;
            TextView txtVersion = rootView.findViewById(id);
            if (txtVersion == null) {
                break missingId;
            }

            // The root is cast without a check, so a root of another class throws
            // ClassCastException here rather than the missing-view error.
            return new ActivityMyAccountBinding((LinearLayout) rootView, btnQuit, chkSoftenter, lineCenter, title,
                    txtAppname, txtConame, txtPdaPixel, txtPdaVersion, txtServerEnv, txtUserId, txtUserName, txtVersion);
        }
        // Reached only through a break; getResourceName turns the int id into its package:id/name
        // text, such as com.evlevia.staff:id/chk_softenter for the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
