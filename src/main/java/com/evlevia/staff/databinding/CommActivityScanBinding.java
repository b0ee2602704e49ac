/*
 * Holds typed references to the views of the comm_activity_scan layout so screen code reads them
 * as fields. inflate creates the tree and delegates to bind. bind looks up each child by ID in a
 * fixed order, takes the root itself as layoutMain, and passes the results to the private
 * constructor. Every lookup is checked before construction, so an instance exists only when all
 * required views were found; otherwise bind throws naming the first missing ID.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class CommActivityScanBinding implements ViewBinding {
  /**
   * Set once from bind and returned unchanged by getRoot; layoutMain refers to the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final EditText fieldRefno;

  @NonNull
  public final LinearLayout layoutAdd1;

  @NonNull
  public final LinearLayout layoutAdd2;

  @NonNull
  public final LinearLayout layoutAdd3;

  /**
   * Not resolved by ID: bind assigns the root, so this field and getRoot() return one object.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerStype;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  private CommActivityScanBinding(@NonNull LinearLayout rootView, @NonNull TextView activityTitle,
      @NonNull Button btnAdd, @NonNull TextView btnBack, @NonNull Button btnSave,
      @NonNull Button btnSearch, @NonNull EditText fieldBarcode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldOutpcs, @NonNull EditText fieldRefno,
      @NonNull LinearLayout layoutAdd1, @NonNull LinearLayout layoutAdd2,
      @NonNull LinearLayout layoutAdd3, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerStype,
      @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.btnSearch = btnSearch;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOutpcs = fieldOutpcs;
    this.fieldRefno = fieldRefno;
    this.layoutAdd1 = layoutAdd1;
    this.layoutAdd2 = layoutAdd2;
    this.layoutAdd3 = layoutAdd3;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.spinnerStype = spinnerStype;
    this.txtEdate = txtEdate;
    this.txtSdate = txtSdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root has no parent-derived layout params until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the returned view is the layout root. Passing parent
    // still lets the inflater build layout params from the root's XML attributes.
    View root = inflater.inflate(R.layout.comm_activity_scan, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommActivityScanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.activity_title;
      // Each result is cast to its variable's type on assignment. A view under this ID of an
      // incompatible class therefore throws ClassCastException instead of breaking out.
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

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      // This must be an EditText, not a TextView: a plain TextView with field_barcode would fail
      // the cast.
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

      id = R.id.field_refno;
      EditText fieldRefno = rootView.findViewById(id);
      if (fieldRefno == null) {
        break missingId;
      }

      id = R.id.layout_add1;
      LinearLayout layoutAdd1 = rootView.findViewById(id);
      if (layoutAdd1 == null) {
        break missingId;
      }

      id = R.id.layout_add2;
      LinearLayout layoutAdd2 = rootView.findViewById(id);
      if (layoutAdd2 == null) {
        break missingId;
      }

      id = R.id.layout_add3;
      LinearLayout layoutAdd3 = rootView.findViewById(id);
      if (layoutAdd3 == null) {
        break missingId;
      }

      // The root doubles as layoutMain, so there is no ID check. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_stype;
      Spinner spinnerStype = rootView.findViewById(id);
      if (spinnerStype == null) {
        break missingId;
      }

      id = R.id.txt_edate;
      // txt_edate is checked before txt_sdate, so if both are absent the message names txt_edate.
      TextView txtEdate = rootView.findViewById(id);
      if (txtEdate == null) {
        break missingId;
      }

      id = R.id.txt_sdate;
      TextView txtSdate = rootView.findViewById(id);
      if (txtSdate == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root is passed twice, as rootView and
      // as layoutMain.
      return new CommActivityScanBinding((LinearLayout) rootView, activityTitle, btnAdd, btnBack,
          btnSave, btnSearch, fieldBarcode, fieldCurrentpcs, fieldOutpcs, fieldRefno, layoutAdd1,
          layoutAdd2, layoutAdd3, layoutMain, pullRefreshList, spinnerStype, txtEdate, txtSdate);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/entry for the
    // exception message, for example one ending :id/btn_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
