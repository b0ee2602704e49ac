/*
 * Gives typed, final references to the views of the main layout, whose views include two content
 * containers, a tab container and five tab entries made of a container, an image and a text each.
 * Both inflate methods build the tree from R.layout.activity_main and hand it to bind, which can
 * also be called on an existing tree. bind looks up all eighteen child views by id in a fixed
 * order and calls the private constructor only when every one is found, so no field of a returned
 * holder is null. Otherwise it throws an exception naming the first id missing.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Held only here and returned by getRoot; the root itself is never looked up by id.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final LinearLayout tab;

    /**
     * Each tab entry is three fields found under matching ids; for tab1 these are tab1, tab1_img
     * and tab1_text, and the same pattern repeats up to tab5.
     */
    @NonNull
    public final LinearLayout tab1;

    @NonNull
    public final ImageView tab1Img;

    @NonNull
    public final TextView tab1Text;

    @NonNull
    public final LinearLayout tab2;

    @NonNull
    public final ImageView tab2Img;

    @NonNull
    public final TextView tab2Text;

    @NonNull
    public final LinearLayout tab3;

    @NonNull
    public final ImageView tab3Img;

    @NonNull
    public final TextView tab3Text;

    @NonNull
    public final LinearLayout tab4;

    @NonNull
    public final ImageView tab4Img;

    @NonNull
    public final TextView tab4Text;

    @NonNull
    public final LinearLayout tab5;

    @NonNull
    public final ImageView tab5Img;

    @NonNull
    public final TextView tab5Text;

    /**
     * Only bind calls this, after every lookup has succeeded, so each argument is a non-null view
     * from the same tree.
     */
    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
                                @NonNull FrameLayout contentLayout, @NonNull LinearLayout tab, @NonNull LinearLayout tab1,
                                @NonNull ImageView tab1Img, @NonNull TextView tab1Text, @NonNull LinearLayout tab2,
                                @NonNull ImageView tab2Img, @NonNull TextView tab2Text, @NonNull LinearLayout tab3,
                                @NonNull ImageView tab3Img, @NonNull TextView tab3Text, @NonNull LinearLayout tab4,
                                @NonNull ImageView tab4Img, @NonNull TextView tab4Text, @NonNull LinearLayout tab5,
                                @NonNull ImageView tab5Img, @NonNull TextView tab5Text) {
        this.rootView = rootView;
        this.content = content;
        this.contentLayout = contentLayout;
        this.tab = tab;
        this.tab1 = tab1;
        this.tab1Img = tab1Img;
        this.tab1Text = tab1Text;
        this.tab2 = tab2;
        this.tab2Img = tab2Img;
        this.tab2Text = tab2Text;
        this.tab3 = tab3;
        this.tab3Img = tab3Img;
        this.tab3Text = tab3Text;
        this.tab4 = tab4;
        this.tab4Img = tab4Img;
        this.tab4Text = tab4Text;
        this.tab5 = tab5;
        this.tab5Img = tab5Img;
        this.tab5Text = tab5Text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching, so the tree comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent only informs layout parameters here. Attaching happens in the next step,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches the root and all its descendants. A view found under an id but of
     * another class throws ClassCastException at its assignment instead of reaching the
     * missing-view error.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Order decides which id is reported: with tab3_img and tab5 both absent, the block is
            // left at tab3_img and tab5 is never checked.
            id = R.id.content;
            LinearLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            FrameLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tab;
            LinearLayout tab = rootView.findViewById(id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.tab1;
            LinearLayout tab1 = rootView.findViewById(id);
            if (tab1 == null) {
                break missingId;
            }

            id = R.id.tab1_img;
            ImageView tab1Img = rootView.findViewById(id);
            if (tab1Img == null) {
                break missingId;
            }

            id = R.id.tab1_text;
            TextView tab1Text = rootView.findViewById(id);
            if (tab1Text == null) {
                break missingId;
            }

            id = R.id.tab2;
            LinearLayout tab2 = rootView.findViewById(id);
            if (tab2 == null) {
                break missingId;
            }

            id = R.id.tab2_img;
            ImageView tab2Img = rootView.findViewById(id);
            if (tab2Img == null) {
                break missingId;
            }

            id = R.id.tab2_text;
            TextView tab2Text = rootView.findViewById(id);
            if (tab2Text == null) {
                break missingId;
            }

            id = R.id.tab3;
            LinearLayout tab3 = rootView.findViewById(id);
            if (tab3 == null) {
                break missingId;
            }

            id = R.id.tab3_img;
            ImageView tab3Img = rootView.findViewById(id);
            if (tab3Img == null) {
                break missingId;
            }

            id = R.id.tab3_text;
            TextView tab3Text = rootView.findViewById(id);
            if (tab3Text == null) {
                break missingId;
            }

            id = R.id.tab4;
            LinearLayout tab4 = rootView.findViewById(id);
            if (tab4 == null) {
                break missingId;
            }

            id = R.id.tab4_img;
            ImageView tab4Img = rootView.findViewById(id);
            if (tab4Img == null) {
                break missingId;
            }

            id = R.id.tab4_text;
            TextView tab4Text = rootView.findViewById(id);
            if (tab4Text == null) {
                break missingId;
            }

            id = R.id.tab5;
            LinearLayout tab5 = rootView.findViewById(id);
            if (tab5 == null) {
                break missingId;
            }

            id = R.id.tab5_img;
            ImageView tab5Img = rootView.findViewById(id);
            if (tab5Img == null) {
                break missingId;
            }

            id = R.id.tab5_text;
            TextView tab5Text = rootView.findViewById(id);
            if (tab5Text == null) {
                break missingId;
            }

            // The root is cast last, so a root that is not a RelativeLayout fails with
            // ClassCastException only once all eighteen lookups have passed.
            return new ActivityMainBinding((RelativeLayout) rootView, content, contentLayout, tab, tab1, tab1Img,
                    tab1Text, tab2, tab2Img, tab2Text, tab3, tab3Img, tab3Text, tab4, tab4Img, tab4Text, tab5, tab5Img,
                    tab5Text);
        }
        // Reached only through a break; getResourceName gives the package:id/name form of the id,
        // for example com.evlevia.staff:id/tab3_img in the case traced above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
