/*
 * Binds the wh_activity_printlabel_detail layout to typed fields, among them an EditText for a
 * barcode, a connect button, several product text views, two LinearLayouts with hide ids and a
 * pull-to-refresh list. Both inflate overloads end in bind, which finds every required child by id
 * and builds the instance only if all are present. An absent child stops the lookups and produces
 * a NullPointerException carrying its resource name. A layout edit that drops or renames one of
 * these ids therefore fails at bind time rather than at a later field access.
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

public final class WhActivityPrintlabelDetailBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  /**
   * An EditText, so the view with the field_barcode id must be one. The generic findViewById casts
   * at the assignment, so a view of another class with this id fails with ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldBoxtype;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldOrderno;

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
   * The same object as rootView; it needs no lookup of its own.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private WhActivityPrintlabelDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldBatch, @NonNull TextView fieldBoxtype,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldModel, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldQtyInUnit,
      @NonNull TextView fieldScanresult, @NonNull LinearLayout layoutHide1,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldBoxtype = fieldBoxtype;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldModel = fieldModel;
    this.fieldOrderno = fieldOrderno;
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
  public static WhActivityPrintlabelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityPrintlabelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent adds the root by hand, so the parent must
    // be non-null in that case; otherwise it only supplies layout params.
    View root = inflater.inflate(R.layout.wh_activity_printlabel_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhActivityPrintlabelDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Every lookup first writes its id, so after a break id names the first absent view; the code
    // after the block runs only through a break.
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

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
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

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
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

      // layoutMain is the root, so it is cast rather than looked up; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is passed both as rootView and
      // as layoutMain.
      return new WhActivityPrintlabelDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnConnect, fieldBarcode, fieldBatch, fieldBoxtype, fieldCurrentpcs, fieldModel,
          fieldOrderno, fieldProductcode, fieldQtyInUnit, fieldScanresult, layoutHide1, layoutHide3,
          layoutMain, pullRefreshList);
    }
    // For example, if layout_hide3 is absent while every earlier view exists, id is
    // R.id.layout_hide3 at the break, and getResourceName yields a name of the form
    // package:id/layout_hide3 for the message. With several absent, only the first in lookup order
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
