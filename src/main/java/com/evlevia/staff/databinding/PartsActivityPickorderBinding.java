/*
 * Gives typed access to the views of the parts_activity_pickorder layout. The inflate overloads
 * create the tree and pass its root to bind. bind looks up twelve child views by ID in declaration
 * order and throws, naming the first missing one, before any binding is built. The root must be a
 * LinearLayout and serves both as rootView and as layoutMain.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class PartsActivityPickorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSearch;

  /**
   * Typed as CheckBox, so the layout must put a CheckBox, or a subclass of it, under chk_myself,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final CheckBox chkMyself;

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

  /**
   * Both spinners are held as Spinner; bind only finds them and sets neither an adapter nor a
   * selection.
   */
  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  /**
   * txtEdate and txtSdate are plain TextView references; bind stores the found views and sets no
   * text on them.
   */
  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  /**
   * Reached only from bind, after all twelve lookups have returned non-null.
   */
  private PartsActivityPickorderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSearch,
      @NonNull CheckBox chkMyself, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldOutpcs,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull Spinner spinnerBussiness, @NonNull Spinner spinnerHouse, @NonNull TextView txtEdate,
      @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.chkMyself = chkMyself;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOutpcs = fieldOutpcs;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
    this.txtEdate = txtEdate;
    this.txtSdate = txtSdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsActivityPickorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root element's own layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsActivityPickorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is requested, then adds the root itself below. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.parts_activity_pickorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsActivityPickorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out to the throw below, with id still holding the ID that was not
    // found.
    missingId: {
      // IDs are checked in this order, so when several are absent the message names the earliest.
      // For example, if both btn_search and txt_sdate are missing, only btn_search is reported.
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

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chk_myself;
      CheckBox chkMyself = rootView.findViewById(id);
      if (chkMyself == null) {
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

      // The root is cast rather than searched for. A root that is not a LinearLayout throws
      // ClassCastException here, after the first seven lookups have already passed.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      id = R.id.spinner_house;
      Spinner spinnerHouse = rootView.findViewById(id);
      if (spinnerHouse == null) {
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

      // layoutMain and rootView are the same LinearLayout object.
      return new PartsActivityPickorderBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnSearch, chkMyself, fieldBarcode, fieldCurrentpcs, fieldOutpcs, layoutMain,
          pullRefreshList, spinnerBussiness, spinnerHouse, txtEdate, txtSdate);
    }
    // The resource name has the form "package:type/entry", e.g. "com.evlevia.staff:id/txt_sdate".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws before any binding exists, so no caller ever receives one with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
