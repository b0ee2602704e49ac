/*
 * Binds the views of the w_activity_moveorder_detail_in layout to typed final fields, so callers
 * reach each widget without repeating lookups. Callers either use inflate, which inflates that
 * layout and hands its root to bind, or call bind on a view tree that is already inflated. bind
 * looks up every required child by id in a fixed order and throws on the first one that is absent.
 * If all are found, it passes them to the private constructor. The root itself must be a
 * LinearLayout and is kept twice, as rootView for getRoot and as layoutMain.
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

public final class WActivityMoveorderDetailInBinding implements ViewBinding {
  /**
   * Only bind sets this, to the same object it stores in layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldFareacode;

  @NonNull
  public final TextView fieldFcontainercode;

  @NonNull
  public final TextView fieldFhousecode;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldScanQty;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldTareacode;

  @NonNull
  public final TextView fieldTcontainercode;

  @NonNull
  public final TextView fieldThousecode;

  @NonNull
  public final LinearLayout layoutBarcode;

  @NonNull
  public final LinearLayout layoutBarcode1;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * A view from the pull-to-refresh library; bind requires it under pull_refresh_list just as it
   * requires the plain widgets.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so instances only come from bind after each argument has been checked for null;
   * nothing is validated here.
   */
  private WActivityMoveorderDetailInBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnResetpcs,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldFareacode, @NonNull TextView fieldFcontainercode,
      @NonNull TextView fieldFhousecode, @NonNull TextView fieldOrderdate,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldQty, @NonNull TextView fieldScanQty,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldStatus,
      @NonNull TextView fieldTareacode, @NonNull TextView fieldTcontainercode,
      @NonNull TextView fieldThousecode, @NonNull LinearLayout layoutBarcode,
      @NonNull LinearLayout layoutBarcode1, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnResetpcs = btnResetpcs;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldFareacode = fieldFareacode;
    this.fieldFcontainercode = fieldFcontainercode;
    this.fieldFhousecode = fieldFhousecode;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldQty = fieldQty;
    this.fieldScanQty = fieldScanQty;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.fieldTareacode = fieldTareacode;
    this.fieldTcontainercode = fieldTcontainercode;
    this.fieldThousecode = fieldThousecode;
    this.layoutBarcode = layoutBarcode;
    this.layoutBarcode1 = layoutBarcode1;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
  }

  /**
   * Returns the stored root, which is the same object as layoutMain.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static WActivityMoveorderDetailInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, parent may be null.
   */
  @NonNull
  public static WActivityMoveorderDetailInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout's own root, not parent, which is
    // what bind needs; a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.w_activity_moveorder_detail_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WActivityMoveorderDetailInBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each failed check breaks out to the error code after the block; the success path returns
    // from inside and never reaches it.
    missingId: {
      id = R.id.activity_title;
      // findViewById searches rootView and its descendants; its result is cast to the local type,
      // so a view of a different class under this id throws ClassCastException instead of being
      // reported as missing.
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_resetpcs;
      Button btnResetpcs = rootView.findViewById(id);
      if (btnResetpcs == null) {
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

      id = R.id.field_fareacode;
      TextView fieldFareacode = rootView.findViewById(id);
      if (fieldFareacode == null) {
        break missingId;
      }

      id = R.id.field_fcontainercode;
      TextView fieldFcontainercode = rootView.findViewById(id);
      if (fieldFcontainercode == null) {
        break missingId;
      }

      id = R.id.field_fhousecode;
      TextView fieldFhousecode = rootView.findViewById(id);
      if (fieldFhousecode == null) {
        break missingId;
      }

      id = R.id.field_orderdate;
      TextView fieldOrderdate = rootView.findViewById(id);
      if (fieldOrderdate == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_scan_qty;
      TextView fieldScanQty = rootView.findViewById(id);
      if (fieldScanQty == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_tareacode;
      TextView fieldTareacode = rootView.findViewById(id);
      if (fieldTareacode == null) {
        break missingId;
      }

      id = R.id.field_tcontainercode;
      TextView fieldTcontainercode = rootView.findViewById(id);
      if (fieldTcontainercode == null) {
        break missingId;
      }

      id = R.id.field_thousecode;
      TextView fieldThousecode = rootView.findViewById(id);
      if (fieldThousecode == null) {
        break missingId;
      }

      id = R.id.layout_barcode;
      LinearLayout layoutBarcode = rootView.findViewById(id);
      if (layoutBarcode == null) {
        break missingId;
      }

      id = R.id.layout_barcode1;
      LinearLayout layoutBarcode1 = rootView.findViewById(id);
      if (layoutBarcode1 == null) {
        break missingId;
      }

      // layoutMain is taken from the root, not found by id, so it has no missing-view path; this
      // cast throws ClassCastException if the top view is not a LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // Checked last: with both layout_barcode1 and pull_refresh_list absent, the error names
      // layout_barcode1.
      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only when all lookups returned a view; the root is cast again and goes in as both
      // rootView and layoutMain.
      return new WActivityMoveorderDetailInBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnResetpcs, fieldBarcode, fieldCurrentpcs, fieldFareacode, fieldFcontainercode,
          fieldFhousecode, fieldOrderdate, fieldOrderno, fieldQty, fieldScanQty, fieldScanresult,
          fieldStatus, fieldTareacode, fieldTcontainercode, fieldThousecode, layoutBarcode,
          layoutBarcode1, layoutMain, pullRefreshList);
    }
    // Turns the numeric id into its full resource name, such as "com.evlevia.staff:id/btn_back", so
    // the message names the view. Any later views that are also missing go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException although nothing was dereferenced, so only the message
    // tells this case apart from an ordinary null access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
