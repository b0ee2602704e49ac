/*
 * Maps the cargo_activity_pickplan_detail layout onto one object holding typed references to
 * twenty-one views. These are a title, a back control, two buttons, two editable text fields,
 * eleven read-only text fields, two inner LinearLayouts, a plain View and the pull-to-refresh
 * list. inflate builds the tree and passes it to bind. bind resolves each id in field order and
 * returns an instance only when all of them are found, otherwise throwing with the first missing
 * id. Callers keep the binding and use its fields directly, and getRoot and layoutMain both lead
 * to the root view.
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

public final class CargoActivityPickplanDetailBinding implements ViewBinding {
  /**
   * Tree root returned by getRoot; layoutMain refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final EditText fieldContainercode;

  @NonNull
  public final TextView fieldCreatedate;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldHousename;

  @NonNull
  public final TextView fieldPicknum;

  @NonNull
  public final TextView fieldPickplanno;

  @NonNull
  public final TextView fieldPickstatus;

  @NonNull
  public final TextView fieldScannum;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldTotalnum;

  @NonNull
  public final LinearLayout layoutHide2;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * This is the root itself, not a nested layout found by id.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Typed as a plain View, so any widget class under line_hide3 is accepted.
   */
  @NonNull
  public final View lineHide3;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private CargoActivityPickplanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnResetpcs, @NonNull EditText fieldBarcode,
      @NonNull EditText fieldContainercode, @NonNull TextView fieldCreatedate,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldHousename,
      @NonNull TextView fieldPicknum, @NonNull TextView fieldPickplanno,
      @NonNull TextView fieldPickstatus, @NonNull TextView fieldScannum,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldStatus,
      @NonNull TextView fieldTotalnum, @NonNull LinearLayout layoutHide2,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain, @NonNull View lineHide3,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnResetpcs = btnResetpcs;
    this.fieldBarcode = fieldBarcode;
    this.fieldContainercode = fieldContainercode;
    this.fieldCreatedate = fieldCreatedate;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldHousename = fieldHousename;
    this.fieldPicknum = fieldPicknum;
    this.fieldPickplanno = fieldPickplanno;
    this.fieldPickstatus = fieldPickstatus;
    this.fieldScannum = fieldScannum;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.fieldTotalnum = fieldTotalnum;
    this.layoutHide2 = layoutHide2;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoActivityPickplanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must insert the returned root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoActivityPickplanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root; with true it would
    // return parent. Attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.cargo_activity_pickplan_detail, parent, false);
    // Relies on parent being non-null whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoActivityPickplanDetailBinding bind(@NonNull View rootView) {
    // Keeps the id last looked up; after a break it names the view that was not found.
    int id;
    // Each lookup is checked for null and breaks out on failure. Falling through to the
    // constructor call means all twenty lookups succeeded.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = (Button) rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_resetpcs;
      Button btnResetpcs = (Button) rootView.findViewById(id);
      if (btnResetpcs == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      // Typed as EditText, so a view under field_containercode that is not an EditText makes the
      // cast throw ClassCastException.
      EditText fieldContainercode = (EditText) rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_createdate;
      TextView fieldCreatedate = (TextView) rootView.findViewById(id);
      if (fieldCreatedate == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_housename;
      TextView fieldHousename = (TextView) rootView.findViewById(id);
      if (fieldHousename == null) {
        break missingId;
      }

      id = R.id.field_picknum;
      TextView fieldPicknum = (TextView) rootView.findViewById(id);
      if (fieldPicknum == null) {
        break missingId;
      }

      id = R.id.field_pickplanno;
      TextView fieldPickplanno = (TextView) rootView.findViewById(id);
      if (fieldPickplanno == null) {
        break missingId;
      }

      id = R.id.field_pickstatus;
      TextView fieldPickstatus = (TextView) rootView.findViewById(id);
      if (fieldPickstatus == null) {
        break missingId;
      }

      id = R.id.field_scannum;
      TextView fieldScannum = (TextView) rootView.findViewById(id);
      if (fieldScannum == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = (TextView) rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = (TextView) rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_totalnum;
      TextView fieldTotalnum = (TextView) rootView.findViewById(id);
      if (fieldTotalnum == null) {
        break missingId;
      }

      id = R.id.layout_hide2;
      // Looked up by id, unlike layoutMain. This layout must exist as a descendant of the root, or
      // as the root itself if the root carries this id.
      LinearLayout layoutHide2 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide2 == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // Taken directly from the root. A root that is not a LinearLayout throws ClassCastException
      // at this point, before line_hide3 and pull_refresh_list are checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_hide3;
      // No cast is applied, so only absence can fail this lookup.
      View lineHide3 = rootView.findViewById(id);
      if (lineHide3 == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // rootView and layoutMain both receive the same root object, so changes made through either
      // one affect the same view.
      return new CargoActivityPickplanDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnConnect, btnResetpcs, fieldBarcode, fieldContainercode, fieldCreatedate,
          fieldCurrentpcs, fieldHousename, fieldPicknum, fieldPickplanno, fieldPickstatus,
          fieldScannum, fieldScanresult, fieldStatus, fieldTotalnum, layoutHide2, layoutHide3,
          layoutMain, lineHide3, pullRefreshList);
    }
    // Example: if layout_hide3 is missing, id still equals R.id.layout_hide3, and the message ends
    // with com.evlevia.staff:id/layout_hide3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
