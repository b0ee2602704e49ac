/*
 * Binds the views of the parts_activity_box_detail layout to typed final fields so callers can
 * reach them without doing their own lookups. Callers get an instance in one of two ways: through
 * either inflate method, both of which end in bind, or by passing an already inflated tree
 * straight to bind. bind looks up every required id under the root in a fixed order. It builds the
 * object through the private constructor only when all of them are present, and otherwise throws,
 * naming the first id it could not find. The root must be a LinearLayout, and it also serves as
 * layoutMain.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.widget.AmountView;

public final class PartsActivityBoxDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as layoutMain, because bind
   * passes rootView for both.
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
  public final Button btnSave;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldOrderno;

  /**
   * Widget from the app's own widget package. bind casts whatever view carries the field_qty id to
   * this type, so a different class under that id fails with a ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldTcontainercode;

  @NonNull
  public final TextView fieldTotalQty;

  @NonNull
  public final TextView fieldTotalQtypick;

  @NonNull
  public final LinearLayout layoutAppend1;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide2;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Not looked up by id; it holds the root view itself.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final View lineAppend1;

  @NonNull
  public final View lineHide1;

  @NonNull
  public final View lineHide2;

  @NonNull
  public final View lineHide3;

  /**
   * List view from the pull-to-refresh library, found by the pull_refresh_list id like the other
   * fields.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so bind is the only way to get an instance. Each argument is stored as given, and the
   * fields are final, so a binding keeps referring to the same views for its whole life.
   */
  private PartsActivityBoxDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnResetpcs,
      @NonNull Button btnSave, @NonNull CheckBox chkAutosave, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldOrderno, @NonNull AmountView fieldQty,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldStatus,
      @NonNull TextView fieldTcontainercode, @NonNull TextView fieldTotalQty,
      @NonNull TextView fieldTotalQtypick, @NonNull LinearLayout layoutAppend1,
      @NonNull LinearLayout layoutHide1, @NonNull LinearLayout layoutHide2,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain,
      @NonNull View lineAppend1, @NonNull View lineHide1, @NonNull View lineHide2,
      @NonNull View lineHide3, @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnResetpcs = btnResetpcs;
    this.btnSave = btnSave;
    this.chkAutosave = chkAutosave;
    this.fieldBarcode = fieldBarcode;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOrderno = fieldOrderno;
    this.fieldQty = fieldQty;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.fieldTcontainercode = fieldTcontainercode;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtypick = fieldTotalQtypick;
    this.layoutAppend1 = layoutAppend1;
    this.layoutHide1 = layoutHide1;
    this.layoutHide2 = layoutHide2;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.lineAppend1 = lineAppend1;
    this.lineHide1 = lineHide1;
    this.lineHide2 = lineHide2;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
  }

  /**
   * Returns the object bind received; the return type narrows View to LinearLayout, which the
   * ViewBinding interface permits as a covariant return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsActivityBoxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached, so
    // the caller must attach it, for example with setContentView or addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsActivityBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the root by hand afterwards. The parent
    // still supplies layout params, and bind receives the layout's own root rather than the parent
    // that inflate would return when attaching.
    View root = inflater.inflate(R.layout.parts_activity_box_detail, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      // Adding before bind does not change the lookups, which search only the inflated tree.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order written below and stops at the first one findViewById cannot find
   * under rootView. For example, if btn_save is absent, the ids after it are never checked and the
   * exception names btn_save.
   */
  @NonNull
  public static PartsActivityBoxDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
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

      id = R.id.btn_resetpcs;
      Button btnResetpcs = rootView.findViewById(id);
      if (btnResetpcs == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chk_autosave;
      CheckBox chkAutosave = rootView.findViewById(id);
      if (chkAutosave == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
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

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_qty;
      AmountView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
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

      id = R.id.field_tcontainercode;
      TextView fieldTcontainercode = rootView.findViewById(id);
      if (fieldTcontainercode == null) {
        break missingId;
      }

      id = R.id.field_total_qty;
      TextView fieldTotalQty = rootView.findViewById(id);
      if (fieldTotalQty == null) {
        break missingId;
      }

      id = R.id.field_total_qtypick;
      TextView fieldTotalQtypick = rootView.findViewById(id);
      if (fieldTotalQtypick == null) {
        break missingId;
      }

      id = R.id.layout_append1;
      LinearLayout layoutAppend1 = rootView.findViewById(id);
      if (layoutAppend1 == null) {
        break missingId;
      }

      id = R.id.layout_hide1;
      LinearLayout layoutHide1 = rootView.findViewById(id);
      if (layoutHide1 == null) {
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

      // No lookup here; the root itself is layoutMain. A root that is not a LinearLayout throws
      // ClassCastException at this cast, after the earlier ids have passed but before line_append1
      // and the ids after it are checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_append1;
      View lineAppend1 = rootView.findViewById(id);
      if (lineAppend1 == null) {
        break missingId;
      }

      id = R.id.line_hide1;
      View lineHide1 = rootView.findViewById(id);
      if (lineHide1 == null) {
        break missingId;
      }

      id = R.id.line_hide2;
      View lineHide2 = rootView.findViewById(id);
      if (lineHide2 == null) {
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

      // Reached only when all twenty-four lookups found a view. rootView is cast again for the
      // rootView field, so both fields hold one object.
      return new PartsActivityBoxDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnResetpcs, btnSave, chkAutosave, fieldBarcode, fieldContainercode, fieldCurrentpcs,
          fieldOrderno, fieldQty, fieldScanresult, fieldStatus, fieldTcontainercode, fieldTotalQty,
          fieldTotalQtypick, layoutAppend1, layoutHide1, layoutHide2, layoutHide3, layoutMain,
          lineAppend1, lineHide1, lineHide2, lineHide3, pullRefreshList);
    }
    // Reached only through a break. The message names the view as package:type/entry, for example
    // "com.evlevia.staff:id/btn_save".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see NullPointerException for a layout lacking a required view, even though nothing
    // null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
