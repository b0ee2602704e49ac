/*
 * Holds typed references to the views of the parts_activity_boxsearch_detail layout, so callers
 * can reach them without their own findViewById calls. Both inflate overloads end in bind, or a
 * caller can pass an already inflated root to bind directly. bind looks up each required id under
 * the root in a fixed order and builds an instance only when every lookup succeeds. The first
 * missing id ends the search and is reported by its resource name in a NullPointerException. The
 * root must be a LinearLayout, because rootView and layoutMain are both that same root cast to it.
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
 * Implements ViewBinding so generic code can get the root through getRoot. Every field is final
 * and set once in the private constructor, so an instance keeps pointing at the views bind found.
 */
public final class PartsActivityBoxsearchDetailBinding implements ViewBinding {
  /**
   * The view handed to bind; getRoot returns it, and it is the same object as layoutMain.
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
   * Not looked up by id: bind stores the root itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * The binding only holds this list view; any adapter or refresh listener must be set by the
   * caller.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PartsActivityBoxsearchDetailBinding(@NonNull LinearLayout rootView,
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

  /**
   * Same as inflate(inflater, null, false): the view gets no parent, so the caller must add
   * getRoot() to a container or set it as content itself.
   */
  @NonNull
  public static PartsActivityBoxsearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsActivityBoxsearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the result is the
    // layout's own top view rather than the parent. Passing parent still lets the root's layout
    // parameters be built for that parent.
    View root = inflater.inflate(R.layout.parts_activity_boxsearch_detail, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsActivityBoxsearchDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before calling findViewById, so after break missingId the id
    // of the view not found is still held there. The search stops at the first null: if
    // activity_title is found but btn_back is not, id holds R.id.btn_back and no later id is
    // checked.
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

      // No lookup or null check is needed because the root serves as layoutMain. A root that is
      // not a LinearLayout throws ClassCastException here instead of the missing-view error.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only when all twelve lookups above returned non-null.
      return new PartsActivityBoxsearchDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, fieldBoxno, fieldBoxtypecode, fieldBoxweight, fieldCurrentpcs, fieldHousecode,
          fieldHousename, fieldOutvolume, fieldOutweight, fieldQty, layoutAppend1, layoutMain,
          pullRefreshList);
    }
    // Turns the numeric id into its full resource name, so the message names the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
