/*
 * Gives typed, final references to the views of the login layout so callers need no id lookups of
 * their own. Both inflate methods build the tree from R.layout.activity_login and pass it to bind,
 * which callers may also use on a tree they already hold. bind checks every required id in a fixed
 * order and only then calls the private constructor, so a returned holder never has a null field.
 * A layout lacking any required id fails with an exception naming the first id missing.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Root of the bound tree as handed to bind, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton ImageButton02;

    @NonNull
    public final TextView TextView01;

    @NonNull
    public final TextView TextView02;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final EditText editPwd;

    @NonNull
    public final EditText editUsername;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final TextView lblMessage;

    /**
     * Set from the root itself rather than by an id lookup, so it is the same view that getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout loginRoot;

    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ImageButton02,
                                 @NonNull TextView TextView01, @NonNull TextView TextView02, @NonNull Button btnLogin,
                                 @NonNull EditText editPwd, @NonNull EditText editUsername, @NonNull ImageView imgLogo,
                                 @NonNull TextView lblMessage, @NonNull LinearLayout loginRoot) {
        this.rootView = rootView;
        this.ImageButton02 = ImageButton02;
        this.TextView01 = TextView01;
        this.TextView02 = TextView02;
        this.btnLogin = btnLogin;
        this.editPwd = editPwd;
        this.editUsername = editUsername;
        this.imgLogo = imgLogo;
        this.lblMessage = lblMessage;
        this.loginRoot = loginRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the caller gets a detached tree to place itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The parent goes to the inflater only for layout parameters, and attaching is done
        // separately below, so attachToParent true needs a non-null parent or addView fails.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A view found under an id but of another class throws ClassCastException at its assignment,
     * not the missing-view error.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in this fixed order: if both edit_pwd and img_logo are absent, id still
            // holds edit_pwd when the block is left, so only that one is named.
            id = R.id.ImageButton02;
            ImageButton ImageButton02 = rootView.findViewById(id);
            if (ImageButton02 == null) {
                break missingId;
            }

            id = R.id.TextView01;
            TextView TextView01 = rootView.findViewById(id);
            if (TextView01 == null) {
                break missingId;
            }

            id = R.id.TextView02;
            TextView TextView02 = rootView.findViewById(id);
            if (TextView02 == null) {
                break missingId;
            }

            id = R.id.btn_login;
            Button btnLogin = rootView.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.edit_pwd;
            EditText editPwd = rootView.findViewById(id);
            if (editPwd == null) {
                break missingId;
            }

            id = R.id.edit_username;
            EditText editUsername = rootView.findViewById(id);
            if (editUsername == null) {
                break missingId;
            }

            id = R.id.img_logo;
            ImageView imgLogo = rootView.findViewById(id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.lbl_message;
            TextView lblMessage = rootView.findViewById(id);
            if (lblMessage == null) {
                break missingId;
            }

            // The root is cast instead of looked up, so a root that is not a LinearLayout throws
            // ClassCastException here, after all eight lookups have passed.
            LinearLayout loginRoot = (LinearLayout) rootView;

            return new ActivityLoginBinding((LinearLayout) rootView, ImageButton02, TextView01, TextView02, btnLogin,
                    editPwd, editUsername, imgLogo, lblMessage, loginRoot);
        }
        // Reached only through a break; getResourceName turns the int id into its package:id/name
        // text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
