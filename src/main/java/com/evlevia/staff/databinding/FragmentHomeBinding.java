/*
 * Wraps the fragment_home layout: a title, add and set icons, a current-user image and text, a
 * layout_banner FrameLayout, a ViewPager, three dot views and a GridView. inflate builds the tree
 * and passes its root to bind. bind resolves all eleven child views by ID and builds the holder
 * only when every one is found.
 */
package com.evlevia.staff.databinding;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

/**
 * A view binding class for the layout {@code fragment_home.xml}.
 * Provides direct access to all widgets and views with IDs.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  /**
   * Typed as plain View because bind does no cast for the three dot IDs. Any view class in the
   * layout is accepted, and callers must cast it themselves to use subclass methods.
   */
  @NonNull
  public final View dot0;

  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final GridView gridView1;

  @NonNull
  public final ImageView imgCurrentUser;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final ImageView set;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtCurrentUser;

  /**
   * The support-library ViewPager. bind casts the vp view to this class, so a layout that uses a
   * different pager class fails at the cast.
   */
  @NonNull
  public final ViewPager vp;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull View dot0, @NonNull View dot1, @NonNull View dot2, @NonNull GridView gridView1,
      @NonNull ImageView imgCurrentUser, @NonNull FrameLayout layoutBanner, @NonNull ImageView set,
      @NonNull TextView title, @NonNull TextView txtCurrentUser, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.add = add;
    this.dot0 = dot0;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.gridView1 = gridView1;
    this.imgCurrentUser = imgCurrentUser;
    this.layoutBanner = layoutBanner;
    this.set = set;
    this.title = title;
    this.txtCurrentUser = txtCurrentUser;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached only on request, so bind always receives the
    // fragment_home root rather than parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from add through vp and stop at the first null. For example, if dot_1 is absent,
    // add and dot_0 are found and id is set to dot_1's ID. The break then skips the remaining
    // eight lookups, and the exception names dot_1.
    missingId: {
      id = R.id.add;
      ImageView add = (ImageView) rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.dot_0;
      View dot0 = rootView.findViewById(id);
      if (dot0 == null) {
        break missingId;
      }

      id = R.id.dot_1;
      View dot1 = rootView.findViewById(id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot_2;
      View dot2 = rootView.findViewById(id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.gridView1;
      GridView gridView1 = (GridView) rootView.findViewById(id);
      if (gridView1 == null) {
        break missingId;
      }

      id = R.id.img_currentUser;
      ImageView imgCurrentUser = (ImageView) rootView.findViewById(id);
      if (imgCurrentUser == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = (FrameLayout) rootView.findViewById(id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.set;
      ImageView set = (ImageView) rootView.findViewById(id);
      if (set == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_currentUser;
      TextView txtCurrentUser = (TextView) rootView.findViewById(id);
      if (txtCurrentUser == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = (ViewPager) rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, add, dot0, dot1, dot2, gridView1,
          imgCurrentUser, layoutBanner, set, title, txtCurrentUser, vp);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. This
    // point is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
