/*
 * Holds typed references to the views of the parts_activity_search_box layout, so an activity can
 * reach each widget without its own lookups. Both inflate overloads build the tree and pass it to
 * bind. bind resolves each id in field order and builds the object only when all are present;
 * otherwise it throws a NullPointerException naming the first missing id. The root must be a
 * LinearLayout, returned by getRoot and also held as layoutMain.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class PartsActivitySearchBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldScanresult;

  /**
   * The group and both radio buttons are bound by separate ids; bind only checks that each id
   * exists somewhere in the tree, not that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshListBox;

  @NonNull
  public final RadioButton rdoTypeBoxno;

  @NonNull
  public final RadioButton rdoTypeGoodscode;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  /**
   * Several parameters share the TextView type, such as txtEdate and txtSdate. The argument order
   * in bind must match this list exactly, since a swap would compile and silently bind the wrong
   * widget.
   */
  private PartsActivitySearchBoxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnEnter,
      @NonNull Button btnSearch, @NonNull EditText fieldBarcode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldQty, @NonNull TextView fieldScanresult, @NonNull RadioGroup groupType,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshListBox,
      @NonNull RadioButton rdoTypeBoxno, @NonNull RadioButton rdoTypeGoodscode,
      @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnEnter = btnEnter;
    this.btnSearch = btnSearch;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldQty = fieldQty;
    this.fieldScanresult = fieldScanresult;
    this.groupType = groupType;
    this.layoutMain = layoutMain;
    this.pullRefreshListBox = pullRefreshListBox;
    this.rdoTypeBoxno = rdoTypeBoxno;
    this.rdoTypeGoodscode = rdoTypeGoodscode;
    this.txtEdate = txtEdate;
    this.txtSdate = txtSdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsActivitySearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes have nothing to resolve against until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsActivitySearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the inflated root rather than
    // the parent while still using parent for LayoutParams. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.parts_activity_search_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsActivitySearchBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it holds the id of the first view that
    // could not be found.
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

      id = R.id.btn_enter;
      Button btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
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

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      // The root doubles as layoutMain without a lookup; a root of any other class throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list_box;
      PullToRefreshListView pullRefreshListBox = rootView.findViewById(id);
      if (pullRefreshListBox == null) {
        break missingId;
      }

      id = R.id.rdo_type_boxno;
      RadioButton rdoTypeBoxno = rootView.findViewById(id);
      if (rdoTypeBoxno == null) {
        break missingId;
      }

      id = R.id.rdo_type_goodscode;
      RadioButton rdoTypeGoodscode = rootView.findViewById(id);
      if (rdoTypeGoodscode == null) {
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

      // Only reached after all lookups succeed, so every field of the result is non-null.
      return new PartsActivitySearchBoxBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnEnter, btnSearch, fieldBarcode, fieldCurrentpcs, fieldQty, fieldScanresult, groupType,
          layoutMain, pullRefreshListBox, rdoTypeBoxno, rdoTypeGoodscode, txtEdate, txtSdate);
    }
    // Example: a layout without txt_sdate leaves id at R.id.txt_sdate, and the message ends with a
    // name of the form package:id/txt_sdate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
