/*
 * Holds typed references to the views of the w_activity_boxsearch_detail layout: the root plus
 * fourteen public fields. A caller either calls inflate, which builds a new tree from the layout
 * and passes it to bind, or calls bind on a tree it already has. bind looks up each view by ID in
 * a fixed order and builds the object only when every lookup succeeds. As a result, every public
 * field of an existing instance is non-null. All fields are final, so a binding stays tied to the
 * single tree it was built from.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class WActivityBoxsearchDetailBinding implements ViewBinding {
  /**
   * Top of the tree. bind casts the root to LinearLayout, so a layout with any other root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView fieldBoxno;

  @NonNull
  public final TextView fieldBoxtypecode;

  @NonNull
  public final TextView fieldBoxweight;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldHousecode;

  @NonNull
  public final TextView fieldHousename;

  @NonNull
  public final TextView fieldOutvolume;

  @NonNull
  public final TextView fieldOutweight;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final LinearLayout layoutAppend1;

  /**
   * Not found by ID: bind assigns the root view itself, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private WActivityBoxsearchDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull TextView fieldBoxno,
      @NonNull TextView fieldBoxtypecode, @NonNull TextView fieldBoxweight,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldHousecode,
      @NonNull TextView fieldHousename, @NonNull TextView fieldOutvolume,
      @NonNull TextView fieldOutweight, @NonNull TextView fieldQty,
      @NonNull LinearLayout layoutAppend1, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.fieldBoxno = fieldBoxno;
    this.fieldBoxtypecode = fieldBoxtypecode;
    this.fieldBoxweight = fieldBoxweight;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldHousecode = fieldHousecode;
    this.fieldHousename = fieldHousename;
    this.fieldOutvolume = fieldOutvolume;
    this.fieldOutweight = fieldOutweight;
    this.fieldQty = fieldQty;
    this.layoutAppend1 = layoutAppend1;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
  }

  /**
   * Returns the view to hand to setContentView or to add to a container. It is the same object as
   * layoutMain.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root has no layout params from a container until it
   * is added to one.
   */
  @NonNull
  public static WActivityBoxsearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WActivityBoxsearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build the root's
    // layout params, and any attaching happens on the next lines. A null parent is accepted while
    // attachToParent is false. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.w_activity_boxsearch_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so if a required view is missing, the exception comes after the
    // root is already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout and that contains all required IDs. findViewById
   * searches the root and its descendants. Its generic result is cast to each variable's declared
   * type, so a view with the right ID but the wrong class raises a ClassCastException.
   */
  @NonNull
  public static WActivityBoxsearchDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break out of this block it still holds the ID that
    // failed. Lookups run in a fixed order and the first failure stops the search. For example, if
    // field_boxno and field_qty are both absent, only field_boxno is named.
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

      id = R.id.field_boxno;
      TextView fieldBoxno = rootView.findViewById(id);
      if (fieldBoxno == null) {
        break missingId;
      }

      id = R.id.field_boxtypecode;
      TextView fieldBoxtypecode = rootView.findViewById(id);
      if (fieldBoxtypecode == null) {
        break missingId;
      }

      id = R.id.field_boxweight;
      TextView fieldBoxweight = rootView.findViewById(id);
      if (fieldBoxweight == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_housecode;
      TextView fieldHousecode = rootView.findViewById(id);
      if (fieldHousecode == null) {
        break missingId;
      }

      id = R.id.field_housename;
      TextView fieldHousename = rootView.findViewById(id);
      if (fieldHousename == null) {
        break missingId;
      }

      id = R.id.field_outvolume;
      TextView fieldOutvolume = rootView.findViewById(id);
      if (fieldOutvolume == null) {
        break missingId;
      }

      id = R.id.field_outweight;
      TextView fieldOutweight = rootView.findViewById(id);
      if (fieldOutweight == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.layout_append1;
      LinearLayout layoutAppend1 = rootView.findViewById(id);
      if (layoutAppend1 == null) {
        break missingId;
      }

      // The root itself serves as layoutMain, so there is no lookup or null check, and id is left
      // unchanged here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      return new WActivityBoxsearchDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          fieldBoxno, fieldBoxtypecode, fieldBoxweight, fieldCurrentpcs, fieldHousecode,
          fieldHousename, fieldOutvolume, fieldOutweight, fieldQty, layoutAppend1, layoutMain,
          pullRefreshList);
    }
    // Reached only through a break. getResourceName turns the failing id into a full name of the
    // form package:id/entry, such as one ending in id/field_housecode, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
