/*
 * Wraps the view tree inflated from the w_activity_checkorder_detail layout and keeps a typed,
 * final reference to each child the screen works with, so callers read fields instead of repeating
 * findViewById. Both inflate overloads inflate the layout unattached, optionally add the root to a
 * parent, and then hand the root to bind. bind can also be called on a tree inflated elsewhere.
 * bind looks up every id in a fixed sequence and builds the object only when all of them are
 * found; otherwise it throws with the resource name of the first id that failed. Every field is
 * set once in the private constructor, so a binding never changes after it is created.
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

/**
 * Instances come only from bind, because the constructor is private, so any instance holds a
 * complete set of non-null views.
 */
public final class WActivityCheckorderDetailBinding implements ViewBinding {
  /**
   * Outermost view of the tree; bind casts the root into both this field and layoutMain, so the
   * two refer to the same object.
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
  public final Button btnFinish;

  @NonNull
  public final Button btnRecheck;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final TextView fieldQtyCurrent;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldTotalQty;

  @NonNull
  public final TextView fieldTotalQtyscan;

  @NonNull
  public final LinearLayout layoutHide0;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Not found by id: bind uses the root view itself here, so this is the object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutNopackIn;

  @NonNull
  public final View lineHide0;

  @NonNull
  public final View lineHide1;

  @NonNull
  public final View lineHide2;

  @NonNull
  public final View lineHide3;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Only stores its arguments and does no checks; it relies on bind having rejected every null
   * lookup before calling it.
   */
  private WActivityCheckorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnEnter,
      @NonNull Button btnFinish, @NonNull Button btnRecheck, @NonNull Button btnResetpcs,
      @NonNull Button btnSave, @NonNull CheckBox chkAutosave, @NonNull CheckBox chkDelete,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldOrderdate, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldPackinfo, @NonNull TextView fieldProductname,
      @NonNull AmountView fieldQty, @NonNull TextView fieldQtyCurrent,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldStatus,
      @NonNull TextView fieldTotalQty, @NonNull TextView fieldTotalQtyscan,
      @NonNull LinearLayout layoutHide0, @NonNull LinearLayout layoutHide1,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutNopackIn, @NonNull View lineHide0, @NonNull View lineHide1,
      @NonNull View lineHide2, @NonNull View lineHide3,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnEnter = btnEnter;
    this.btnFinish = btnFinish;
    this.btnRecheck = btnRecheck;
    this.btnResetpcs = btnResetpcs;
    this.btnSave = btnSave;
    this.chkAutosave = chkAutosave;
    this.chkDelete = chkDelete;
    this.fieldBarcode = fieldBarcode;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldQtyCurrent = fieldQtyCurrent;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtyscan = fieldTotalQtyscan;
    this.layoutHide0 = layoutHide0;
    this.layoutHide1 = layoutHide1;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.layoutNopackIn = layoutNopackIn;
    this.lineHide0 = lineHide0;
    this.lineHide1 = lineHide1;
    this.lineHide2 = lineHide2;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top of the tree, which is the view to place on screen or add to a container.
    return rootView;
  }

  @NonNull
  public static WActivityCheckorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes produce no LayoutParams and the caller
    // must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WActivityCheckorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent; a non-null parent still lets the root's layout_* attributes become LayoutParams for
    // that parent.
    View root = inflater.inflate(R.layout.w_activity_checkorder_detail, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception leaves the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains all the required ids and whose root is a LinearLayout.
   * findViewById searches the root and its descendants, and with duplicate ids it returns the
   * first match it meets, which may not be the view intended.
   */
  @NonNull
  public static WActivityCheckorderDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Each break leaves this labeled block and falls through to the throw after it; only a lookup
    // pass in which every view is found reaches the return inside.
    missingId: {
      // id is assigned before each lookup so that the throw can name the right view; a new lookup
      // added without updating id would report the id that was set before it.
      id = R.id.activity_title;
      // findViewById is generic, so the cast to the variable's type happens at this assignment; a
      // view of another class under this id throws ClassCastException instead of taking the break.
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

      id = R.id.btn_finish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_recheck;
      Button btnRecheck = rootView.findViewById(id);
      if (btnRecheck == null) {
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

      id = R.id.chk_delete;
      CheckBox chkDelete = rootView.findViewById(id);
      if (chkDelete == null) {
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

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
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

      id = R.id.field_packinfo;
      TextView fieldPackinfo = rootView.findViewById(id);
      if (fieldPackinfo == null) {
        break missingId;
      }

      id = R.id.field_productname;
      TextView fieldProductname = rootView.findViewById(id);
      if (fieldProductname == null) {
        break missingId;
      }

      id = R.id.field_qty;
      AmountView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qty_current;
      TextView fieldQtyCurrent = rootView.findViewById(id);
      if (fieldQtyCurrent == null) {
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

      id = R.id.field_total_qty;
      TextView fieldTotalQty = rootView.findViewById(id);
      if (fieldTotalQty == null) {
        break missingId;
      }

      id = R.id.field_total_qtyscan;
      TextView fieldTotalQtyscan = rootView.findViewById(id);
      if (fieldTotalQtyscan == null) {
        break missingId;
      }

      id = R.id.layout_hide0;
      LinearLayout layoutHide0 = rootView.findViewById(id);
      if (layoutHide0 == null) {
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

      // The root stands in for layoutMain, so id is not updated and there is no null check; a root
      // that is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_nopack_in;
      LinearLayout layoutNopackIn = rootView.findViewById(id);
      if (layoutNopackIn == null) {
        break missingId;
      }

      id = R.id.line_hide0;
      View lineHide0 = rootView.findViewById(id);
      if (lineHide0 == null) {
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

      // Reached only after every lookup succeeded. The root is passed twice, once as rootView and
      // once as layoutMain.
      return new WActivityCheckorderDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnEnter, btnFinish, btnRecheck, btnResetpcs, btnSave, chkAutosave, chkDelete,
          fieldBarcode, fieldContainercode, fieldCurrentpcs, fieldGoodscode, fieldOrderdate,
          fieldOrderno, fieldPackinfo, fieldProductname, fieldQty, fieldQtyCurrent, fieldScanresult,
          fieldStatus, fieldTotalQty, fieldTotalQtyscan, layoutHide0, layoutHide1, layoutHide3,
          layoutMain, layoutNopackIn, lineHide0, lineHide1, lineHide2, lineHide3, pullRefreshList);
    }
    // Turns the numeric id into its full resource name; for example, a missing field_qty is
    // reported as the app package followed by :id/field_qty. An id unknown to these resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this class is reported as a NullPointerException whose message
    // names the view; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
