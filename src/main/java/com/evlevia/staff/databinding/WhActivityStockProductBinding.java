/*
 * Binds the views of the wh_activity_stock_product layout to typed final fields, so callers reach
 * each child without doing their own lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds every required child by id and passes them all to the private
 * constructor. bind can also be called directly on a tree that is already inflated. The root must
 * be a LinearLayout, and it is exposed twice: through getRoot and as layoutMain. A missing child
 * stops binding with a NullPointerException that names its id.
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

public final class WhActivityStockProductBinding implements ViewBinding {
  /**
   * Holds the same object as layoutMain; it stays private and is returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView fieldBoxtype;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldQtyInUnit;

  @NonNull
  public final TextView fieldSumqty;

  @NonNull
  public final LinearLayout layoutHide0;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot refer
   * to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private WhActivityStockProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull TextView fieldBoxtype,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldModel,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldQtyInUnit,
      @NonNull TextView fieldSumqty, @NonNull LinearLayout layoutHide0,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.fieldBoxtype = fieldBoxtype;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldModel = fieldModel;
    this.fieldProductcode = fieldProductcode;
    this.fieldQtyInUnit = fieldQtyInUnit;
    this.fieldSumqty = fieldSumqty;
    this.layoutHide0 = layoutHide0;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhActivityStockProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes in the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityStockProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. If it attached, it
    // would return the parent instead of the inflated root, and bind would search the wrong view.
    // The parent is still passed so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.wh_activity_stock_product, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and returns only when all of them are found. When
   * several are missing, that order decides which id appears in the exception.
   */
  @NonNull
  public static WhActivityStockProductBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_title;
      // findViewById searches rootView and its descendants. A view with this id but an
      // incompatible class throws ClassCastException at the assignment instead of reaching the
      // null check.
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.field_boxtype;
      TextView fieldBoxtype = rootView.findViewById(id);
      if (fieldBoxtype == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_productcode;
      TextView fieldProductcode = rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_qty_in_unit;
      TextView fieldQtyInUnit = rootView.findViewById(id);
      if (fieldQtyInUnit == null) {
        break missingId;
      }

      id = R.id.field_sumqty;
      TextView fieldSumqty = rootView.findViewById(id);
      if (fieldSumqty == null) {
        break missingId;
      }

      id = R.id.layout_hide0;
      LinearLayout layoutHide0 = rootView.findViewById(id);
      if (layoutHide0 == null) {
        break missingId;
      }

      // The cast runs before pull_refresh_list is checked, so a root that is not a LinearLayout
      // fails here with ClassCastException, whatever else is missing.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      return new WhActivityStockProductBinding((LinearLayout) rootView, activityTitle, btnBack,
          fieldBoxtype, fieldCurrentpcs, fieldModel, fieldProductcode, fieldQtyInUnit, fieldSumqty,
          layoutHide0, layoutMain, pullRefreshList);
    }
    // Reached only through a break, so id holds the first missing id. For example, if field_model
    // is absent, the four earlier lookups succeeded, and the message carries field_model's full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
