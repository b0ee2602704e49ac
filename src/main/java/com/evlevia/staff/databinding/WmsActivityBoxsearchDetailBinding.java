/*
 * Holds typed references to the views of the wms_activity_boxsearch_detail layout, so callers do
 * not look them up by id again. There are two ways in: either inflate overload inflates the layout
 * and hands its root to bind, or a caller passes an already inflated root straight to bind. bind
 * looks up each required id under that root in a fixed order and throws on the first id it cannot
 * find. An instance therefore exists only when every field is non-null. The root LinearLayout
 * serves as both rootView and layoutMain, and getRoot returns it.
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

public final class WmsActivityBoxsearchDetailBinding implements ViewBinding {
  /**
   * Holds the same object as layoutMain, because bind casts the one root view to LinearLayout for
   * both constructor arguments.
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

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * The pull-to-refresh library supplies this type, not the platform. bind casts to it, so the
   * view at pull_refresh_list must be this class or a subclass.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind has
   * already checked every argument for null.
   */
  private WmsActivityBoxsearchDetailBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsActivityBoxsearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityBoxsearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build LayoutParams that suit
    // the parent's type. Attaching is left to the next step, so root is the layout's own root and
    // never the parent.
    View root = inflater.inflate(R.layout.wms_activity_boxsearch_detail, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsActivityBoxsearchDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    // The lookups run in declaration order, so when several views are missing only the first is
    // reported.
    missingId: {
      id = R.id.activity_title;
      // findViewById searches the root and all its descendants. If the view at this id is of
      // another class, the cast throws ClassCastException here instead of reaching the
      // missing-view message.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.field_boxno;
      TextView fieldBoxno = (TextView) rootView.findViewById(id);
      if (fieldBoxno == null) {
        break missingId;
      }

      id = R.id.field_boxtypecode;
      TextView fieldBoxtypecode = (TextView) rootView.findViewById(id);
      if (fieldBoxtypecode == null) {
        break missingId;
      }

      id = R.id.field_boxweight;
      TextView fieldBoxweight = (TextView) rootView.findViewById(id);
      if (fieldBoxweight == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_housecode;
      TextView fieldHousecode = (TextView) rootView.findViewById(id);
      if (fieldHousecode == null) {
        break missingId;
      }

      id = R.id.field_housename;
      TextView fieldHousename = (TextView) rootView.findViewById(id);
      if (fieldHousename == null) {
        break missingId;
      }

      id = R.id.field_outvolume;
      TextView fieldOutvolume = (TextView) rootView.findViewById(id);
      if (fieldOutvolume == null) {
        break missingId;
      }

      id = R.id.field_outweight;
      TextView fieldOutweight = (TextView) rootView.findViewById(id);
      if (fieldOutweight == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = (TextView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.layout_append1;
      LinearLayout layoutAppend1 = (LinearLayout) rootView.findViewById(id);
      if (layoutAppend1 == null) {
        break missingId;
      }

      // There is no lookup here. The root itself is layoutMain, so it can never be missing, but a
      // root that is not a LinearLayout fails with ClassCastException.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // This point is reached only after all thirteen lookups have succeeded. The constructor then
      // takes fifteen arguments: those views, plus the root twice, once as rootView and once as
      // layoutMain.
      return new WmsActivityBoxsearchDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          fieldBoxno, fieldBoxtypecode, fieldBoxweight, fieldCurrentpcs, fieldHousecode,
          fieldHousename, fieldOutvolume, fieldOutweight, fieldQty, layoutAppend1, layoutMain,
          pullRefreshList);
    }
    // getResourceName gives the full name, e.g. "com.evlevia.staff:id/field_qty" when field_qty is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return promise, since bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
