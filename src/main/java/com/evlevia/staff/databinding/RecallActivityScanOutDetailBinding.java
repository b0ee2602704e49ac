/*
 * Wraps the recall scan-out detail screen's layout in an object holding typed references to the
 * root and twenty-eight of its views, so callers use fields instead of repeated lookups. An
 * instance comes from inflate, which builds the tree from R.layout.recall_activity_scan_out_detail
 * and passes it to bind, or from bind called on a tree the caller already has. bind resolves
 * twenty-seven views by id in a fixed order and reuses the root as the twenty-eighth. It throws on
 * the first view it cannot find, so every instance it returns has all its fields set.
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

/**
 * Instances can only be made through bind or the inflate overloads, because the constructor is
 * private. The fields are final, so each binding stays tied to the one view tree it was built
 * from.
 */
public final class RecallActivityScanOutDetailBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout; bind casts it, and a root of any other type fails with
   * ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldSuppliercode;

  @NonNull
  public final TextView fieldSuppliername;

  @NonNull
  public final TextView fieldTotalQty;

  @NonNull
  public final TextView fieldTotalQtyprepare;

  @NonNull
  public final TextView fieldTotalQtyscan;

  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide2;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * The very object stored in rootView, not a child view: bind fills it by casting the root rather
   * than by a lookup.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final View lineHide1;

  @NonNull
  public final View lineHide2;

  @NonNull
  public final View lineHide3;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoType;

  @NonNull
  public final RadioButton rdoTypeDelete;

  /**
   * Only stores its arguments and does no checks of its own; bind has already confirmed every view
   * exists before calling it.
   */
  private RecallActivityScanOutDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnEnter,
      @NonNull Button btnReset, @NonNull Button btnResetpcs, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldOrderdate, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldStatus,
      @NonNull TextView fieldSuppliercode, @NonNull TextView fieldSuppliername,
      @NonNull TextView fieldTotalQty, @NonNull TextView fieldTotalQtyprepare,
      @NonNull TextView fieldTotalQtyscan, @NonNull RadioGroup groupType,
      @NonNull LinearLayout layoutHide1, @NonNull LinearLayout layoutHide2,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain, @NonNull View lineHide1,
      @NonNull View lineHide2, @NonNull View lineHide3,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoType,
      @NonNull RadioButton rdoTypeDelete) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnEnter = btnEnter;
    this.btnReset = btnReset;
    this.btnResetpcs = btnResetpcs;
    this.fieldBarcode = fieldBarcode;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.fieldSuppliercode = fieldSuppliercode;
    this.fieldSuppliername = fieldSuppliername;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtyprepare = fieldTotalQtyprepare;
    this.fieldTotalQtyscan = fieldTotalQtyscan;
    this.groupType = groupType;
    this.layoutHide1 = layoutHide1;
    this.layoutHide2 = layoutHide2;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.lineHide1 = lineHide1;
    this.lineHide2 = lineHide2;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
    this.rdoType = rdoType;
    this.rdoTypeDelete = rdoTypeDelete;
  }

  /**
   * Returns the LinearLayout that bind received, which an activity would pass to setContentView to
   * show this screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent and does not attach it, so the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static RecallActivityScanOutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallActivityScanOutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true; the parent is passed
    // only so the root's layout attributes resolve against it.
    View root = inflater.inflate(R.layout.recall_activity_scan_out_detail, parent, false);
    // Attaching is a separate addView step, so attachToParent true with a null parent fails here
    // with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout and that contains every required id somewhere
   * below it, since findViewById searches the root and all its descendants. A view found under an
   * id but of a different class than its field fails with ClassCastException at its assignment.
   */
  @NonNull
  public static RecallActivityScanOutDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block to the throw below, skipping the constructor,
    // so no binding is ever built with a null field.
    missingId: {
      // id is set before each lookup and left unchanged on a break, so after the block it names
      // exactly the view that was missing.
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        // Only the first missing view in this order is reported. If both btn_back and field_status
        // were absent, the message would name btn_back alone, since the later lookups never run.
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

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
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

      id = R.id.field_suppliercode;
      TextView fieldSuppliercode = rootView.findViewById(id);
      if (fieldSuppliercode == null) {
        break missingId;
      }

      id = R.id.field_suppliername;
      TextView fieldSuppliername = rootView.findViewById(id);
      if (fieldSuppliername == null) {
        break missingId;
      }

      id = R.id.field_total_qty;
      TextView fieldTotalQty = rootView.findViewById(id);
      if (fieldTotalQty == null) {
        break missingId;
      }

      id = R.id.field_total_qtyprepare;
      TextView fieldTotalQtyprepare = rootView.findViewById(id);
      if (fieldTotalQtyprepare == null) {
        break missingId;
      }

      id = R.id.field_total_qtyscan;
      TextView fieldTotalQtyscan = rootView.findViewById(id);
      if (fieldTotalQtyscan == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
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

      // Needs no null check because the root is the view; it sits between layout_hide3 and
      // line_hide1 only to keep the field order.
      LinearLayout layoutMain = (LinearLayout) rootView;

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

      id = R.id.rdo_type;
      RadioButton rdoType = rootView.findViewById(id);
      if (rdoType == null) {
        break missingId;
      }

      id = R.id.rdo_type_delete;
      RadioButton rdoTypeDelete = rootView.findViewById(id);
      if (rdoTypeDelete == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded; the root is passed twice, once as
      // rootView and once as layoutMain.
      return new RecallActivityScanOutDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnEnter, btnReset, btnResetpcs, fieldBarcode, fieldContainercode, fieldCurrentpcs,
          fieldOrderdate, fieldOrderno, fieldScanresult, fieldStatus, fieldSuppliercode,
          fieldSuppliername, fieldTotalQty, fieldTotalQtyprepare, fieldTotalQtyscan, groupType,
          layoutHide1, layoutHide2, layoutHide3, layoutMain, lineHide1, lineHide2, lineHide3,
          pullRefreshList, rdoType, rdoTypeDelete);
    }
    // getResourceName gives the package:type/entry form, so a missing field_orderdate gives a name
    // ending in ":id/field_orderdate".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by that resource name, which
    // points a maintainer to the id absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
