/*
 * Wraps the views of the wh_activity_product_updatebatch layout in one object, so callers read
 * typed fields instead of searching the tree themselves. Callers either call inflate, which builds
 * the tree from that layout and passes it to bind, or call bind on a tree they already have. bind
 * looks up every required child, throws if any is absent, and only then runs the private
 * constructor. The finished object holds final references and never looks views up again, and
 * getRoot returns the same LinearLayout that is also exposed as layoutMain.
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

public final class WhActivityProductUpdatebatchBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind passes the same object here and as layoutMain, so getRoot and
   * layoutMain always refer to one view.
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
  public final Button btnUpdate;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final EditText fieldBatchNew;

  @NonNull
  public final TextView fieldBatchOld;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final LinearLayout layoutHide0;

  @NonNull
  public final LinearLayout layoutHide2;

  @NonNull
  public final LinearLayout layoutHide3;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblSupplier;

  @NonNull
  public final View lineHide3;

  /**
   * Typed as the handmark pull-to-refresh list, so bind requires a view of that class, or a
   * subclass, under pull_refresh_list.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerSupplier;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private WhActivityProductUpdatebatchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnResetpcs,
      @NonNull Button btnUpdate, @NonNull TextView fieldBarcode, @NonNull EditText fieldBatchNew,
      @NonNull TextView fieldBatchOld, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldModel,
      @NonNull TextView fieldProductcode, @NonNull EditText fieldScanbarcode,
      @NonNull TextView fieldScanresult, @NonNull LinearLayout layoutHide0,
      @NonNull LinearLayout layoutHide2, @NonNull LinearLayout layoutHide3,
      @NonNull LinearLayout layoutMain, @NonNull TextView lblSupplier, @NonNull View lineHide3,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerSupplier) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnResetpcs = btnResetpcs;
    this.btnUpdate = btnUpdate;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatchNew = fieldBatchNew;
    this.fieldBatchOld = fieldBatchOld;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldModel = fieldModel;
    this.fieldProductcode = fieldProductcode;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldScanresult = fieldScanresult;
    this.layoutHide0 = layoutHide0;
    this.layoutHide2 = layoutHide2;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.lblSupplier = lblSupplier;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
    this.spinnerSupplier = spinnerSupplier;
  }

  /**
   * Satisfies ViewBinding; this is the view to place on screen or add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhActivityProductUpdatebatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root gets no layout parameters from a
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityProductUpdatebatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false whatever attachToParent says lets a non-null parent supply layout parameters
    // while the root stays unattached, so attaching is decided only by the check below.
    View root = inflater.inflate(R.layout.wh_activity_product_updatebatch, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static WhActivityProductUpdatebatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives every failed lookup a single exit: breaking out skips the
    // constructor and falls through to the throw below.
    missingId: {
      // id is set before each lookup so that after a break it still holds the identifier of the
      // first view not found; with two missing views, only the earlier one in this order is
      // reported.
      id = R.id.activity_title;
      // findViewById searches the root and its descendants; a match of an incompatible class fails
      // with ClassCastException on assignment instead of reaching the missing-view path.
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

      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_batch_new;
      EditText fieldBatchNew = rootView.findViewById(id);
      if (fieldBatchNew == null) {
        break missingId;
      }

      id = R.id.field_batch_old;
      TextView fieldBatchOld = rootView.findViewById(id);
      if (fieldBatchOld == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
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

      id = R.id.field_scanbarcode;
      EditText fieldScanbarcode = rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.layout_hide0;
      LinearLayout layoutHide0 = rootView.findViewById(id);
      if (layoutHide0 == null) {
        break missingId;
      }

      id = R.id.layout_hide2;
      LinearLayout layoutHide2 = rootView.findViewById(id);
      if (layoutHide2 == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // No lookup here: layoutMain is the root itself, so a root that is not a LinearLayout fails
      // at this cast.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_supplier;
      TextView lblSupplier = rootView.findViewById(id);
      if (lblSupplier == null) {
        break missingId;
      }

      id = R.id.line_hide3;
      View lineHide3 = rootView.findViewById(id);
      if (lineHide3 == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_supplier;
      Spinner spinnerSupplier = rootView.findViewById(id);
      if (spinnerSupplier == null) {
        break missingId;
      }

      return new WhActivityProductUpdatebatchBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnResetpcs, btnUpdate, fieldBarcode, fieldBatchNew, fieldBatchOld,
          fieldContainercode, fieldCurrentpcs, fieldModel, fieldProductcode, fieldScanbarcode,
          fieldScanresult, layoutHide0, layoutHide2, layoutHide3, layoutMain, lblSupplier,
          lineHide3, pullRefreshList, spinnerSupplier);
    }
    // Turns the numeric id into its resource name, such as com.evlevia.staff:id/btn_update, so the
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
