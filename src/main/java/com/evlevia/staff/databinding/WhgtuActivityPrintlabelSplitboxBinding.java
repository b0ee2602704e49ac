/*
 * Wraps the views of the whgtu_activity_printlabel_splitbox layout in final, typed fields, among
 * them four action buttons, an editable barcode field, read-only text fields, two hideable
 * LinearLayout sections and a PullToRefreshListView. Callers get an instance through either
 * inflate overload or by passing an existing view to bind; inflate only builds the view tree and
 * hands its root on. bind finds eighteen child views by ID in a fixed order and builds the object
 * only when every one is present, otherwise it throws naming the first missing ID. The root must
 * be a LinearLayout and serves both getRoot and layoutMain.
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

public final class WhgtuActivityPrintlabelSplitboxBinding implements ViewBinding {
  /**
   * Same object as layoutMain; exposed through getRoot for the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Typed as TextView, so a Button or any other TextView under btn_back satisfies bind.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPrintall;

  @NonNull
  public final Button btnSplit;

  /**
   * Here field_barcode must be an EditText, while WhgtuActivityPrintlabelSplitboxBindBinding reads
   * the same ID as a TextView; each binding casts to the type its own layout uses.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldBarcodeOld;

  @NonNull
  public final TextView fieldBatch;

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
  public final TextView fieldScanresult;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Not found by ID: bind sets it to the root view itself.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Typed as the library's PullToRefreshListView, so the view under pull_refresh_list must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so the only way to build an instance is through bind, after every view has been
   * checked.
   */
  private WhgtuActivityPrintlabelSplitboxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnBind,
      @NonNull Button btnConnect, @NonNull Button btnPrintall, @NonNull Button btnSplit,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldBarcodeOld, @NonNull TextView fieldBatch,
      @NonNull TextView fieldBoxtype, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldModel, @NonNull TextView fieldProductcode,
      @NonNull TextView fieldQtyInUnit, @NonNull TextView fieldScanresult,
      @NonNull LinearLayout layoutHide1, @NonNull LinearLayout layoutHide3,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnBind = btnBind;
    this.btnConnect = btnConnect;
    this.btnPrintall = btnPrintall;
    this.btnSplit = btnSplit;
    this.fieldBarcode = fieldBarcode;
    this.fieldBarcodeOld = fieldBarcodeOld;
    this.fieldBatch = fieldBatch;
    this.fieldBoxtype = fieldBoxtype;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldModel = fieldModel;
    this.fieldProductcode = fieldProductcode;
    this.fieldQtyInUnit = fieldQtyInUnit;
    this.fieldScanresult = fieldScanresult;
    this.layoutHide1 = layoutHide1;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhgtuActivityPrintlabelSplitboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuActivityPrintlabelSplitboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the parent's layout parameters are used while the inflated
    // root is what bind receives; attaching is done by hand below.
    View root = inflater.inflate(R.layout.whgtu_activity_printlabel_splitbox, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhgtuActivityPrintlabelSplitboxBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one breaks out and its ID is reported.
    int id;
    // Each lookup first stores its ID in id, so on exit id names the view that failed; with both
    // btn_split and field_batch absent, btn_split comes first and is the only one reported.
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

      id = R.id.btn_bind;
      Button btnBind = rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_printall;
      Button btnPrintall = rootView.findViewById(id);
      if (btnPrintall == null) {
        break missingId;
      }

      id = R.id.btn_split;
      Button btnSplit = rootView.findViewById(id);
      if (btnSplit == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_barcode_old;
      TextView fieldBarcodeOld = rootView.findViewById(id);
      if (fieldBarcodeOld == null) {
        break missingId;
      }

      id = R.id.field_batch;
      TextView fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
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

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.layout_hide1;
      LinearLayout layoutHide1 = rootView.findViewById(id);
      if (layoutHide1 == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // This cast runs before the pull_refresh_list lookup, so a root that is not a LinearLayout
      // fails with ClassCastException even if that list view is also missing.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument and is the same object as layoutMain.
      return new WhgtuActivityPrintlabelSplitboxBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnBind, btnConnect, btnPrintall, btnSplit, fieldBarcode, fieldBarcodeOld,
          fieldBatch, fieldBoxtype, fieldCurrentpcs, fieldModel, fieldProductcode, fieldQtyInUnit,
          fieldScanresult, layoutHide1, layoutHide3, layoutMain, pullRefreshList);
    }
    // Converts the numeric ID into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
