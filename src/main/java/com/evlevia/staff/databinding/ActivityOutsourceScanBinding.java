/*
 * Binds the views of the outsource scan layout to typed fields so that callers can reach them
 * without repeated lookups. A caller either uses inflate, which builds the layout and passes its
 * root to bind, or calls bind on a root it already has. bind looks up each required id in a fixed
 * order and creates an instance only when every view is found. The root must be a LinearLayout,
 * and it is returned by getRoot and also stored as layoutMain.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class ActivityOutsourceScanBinding implements ViewBinding {
  /**
   * This is the same object as layoutMain. It stays private so that getRoot is the only route to
   * it that the ViewBinding interface needs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnAdd;

  /**
   * This field is declared as a TextView, so the view with this id may be any TextView subclass.
   * If the view is not a TextView, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  private ActivityOutsourceScanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnAdd, @NonNull TextView btnBack,
      @NonNull Button btnSearch, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldOutpcs,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOutpcs = fieldOutpcs;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.txtEdate = txtEdate;
    this.txtSdate = txtSdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutsourceScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutsourceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflater returns the layout's own root rather
    // than the parent. A given parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_outsource_scan, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutsourceScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each lookup sets id before it searches. For example, if activity_title is found but btn_add
    // is not, the break leaves id equal to R.id.btn_add, and the exception names that view.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_outpcs;
      TextView fieldOutpcs = rootView.findViewById(id);
      if (fieldOutpcs == null) {
        break missingId;
      }

      // The root itself serves as layoutMain, so there is no lookup for it. The cast throws
      // ClassCastException if the root is not a LinearLayout, and it does so before the later
      // views are searched.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.txt_edate;
      TextView txtEdate = rootView.findViewById(id);
      if (txtEdate == null) {
        break missingId;
      }

      id = R.id.txt_sdate;
      TextView txtSdate = rootView.findViewById(id);
      if (txtSdate == null) {
        break missingId;
      }

      // This is reached only after all ten looked-up views are found.
      return new ActivityOutsourceScanBinding((LinearLayout) rootView, activityTitle, btnAdd,
          btnBack, btnSearch, fieldBarcode, fieldCurrentpcs, fieldOutpcs, layoutMain,
          pullRefreshList, txtEdate, txtSdate);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
