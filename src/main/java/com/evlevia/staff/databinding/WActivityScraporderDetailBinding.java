/*
 * Holds typed references to the views of the w_activity_scraporder_detail layout, so callers do
 * not have to look each one up by id. Callers get an instance from inflate, which inflates the
 * layout and hands its root to bind, or they call bind on a root that is already inflated. bind
 * looks up every required child by id and then either builds the object through the private
 * constructor or throws, naming the first id it could not find. After that every field is final,
 * so the binding returns the same views for its whole life.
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

public final class WActivityScraporderDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, as ViewBinding requires; bind passes in the same
   * LinearLayout instance that it assigns to layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Typed as TextView even though its id is btn_back, so bind expects a TextView there and callers
   * get only TextView methods.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnRecheck;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final EditText fieldContainercode;

  @NonNull
  public final TextView fieldCordertypename;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldProductname;

  /**
   * Typed as AmountView, so the view with id field_qty must be that class; any other type fails
   * with ClassCastException at the assignment in bind, not with the missing-view exception.
   */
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
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Not found by id: bind assigns the root view itself, so layoutMain and getRoot() refer to one
   * object.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutNopackIn;

  @NonNull
  public final View lineHide1;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Only bind calls this, and only after every lookup has returned non-null; the argument order
   * must match bind's final call exactly, because many neighbouring parameters share a type and a
   * swap would still compile.
   */
  private WActivityScraporderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnFinish,
      @NonNull Button btnRecheck, @NonNull Button btnSave, @NonNull Button btnTest,
      @NonNull CheckBox chkAutosave, @NonNull CheckBox chkDelete, @NonNull EditText fieldBarcode,
      @NonNull EditText fieldContainercode, @NonNull TextView fieldCordertypename,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldPackinfo,
      @NonNull TextView fieldProductname, @NonNull AmountView fieldQty,
      @NonNull TextView fieldQtyCurrent, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldStatus, @NonNull TextView fieldTotalQty,
      @NonNull TextView fieldTotalQtyscan, @NonNull LinearLayout layoutHide1,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutNopackIn, @NonNull View lineHide1,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnFinish = btnFinish;
    this.btnRecheck = btnRecheck;
    this.btnSave = btnSave;
    this.btnTest = btnTest;
    this.chkAutosave = chkAutosave;
    this.chkDelete = chkDelete;
    this.fieldBarcode = fieldBarcode;
    this.fieldContainercode = fieldContainercode;
    this.fieldCordertypename = fieldCordertypename;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldOrderno = fieldOrderno;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldQtyCurrent = fieldQtyCurrent;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtyscan = fieldTotalQtyscan;
    this.layoutHide1 = layoutHide1;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.layoutNopackIn = layoutNopackIn;
    this.lineHide1 = lineHide1;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WActivityScraporderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WActivityScraporderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below, because with true inflate would
    // return the parent rather than the layout root, and bind would then search the wrong view;
    // the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.w_activity_scraporder_detail, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent at this point throws
      // NullPointerException, so callers that ask to attach must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WActivityScraporderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before calling findViewById, so when a lookup returns null
    // the break leaves id naming exactly that view. For example, if the layout lacks
    // field_packinfo, the lookups from activity_title to field_orderno succeed, field_packinfo
    // returns null, and the message ends in ':id/field_packinfo'. Lookups stop at the first miss,
    // so only one absent id is ever reported.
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

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_test;
      Button btnTest = rootView.findViewById(id);
      if (btnTest == null) {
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
      EditText fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_cordertypename;
      TextView fieldCordertypename = rootView.findViewById(id);
      if (fieldCordertypename == null) {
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

      // The root is cast rather than searched, so no missing-id check applies here; a root that is
      // not a LinearLayout fails with ClassCastException instead.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_nopack_in;
      LinearLayout layoutNopackIn = rootView.findViewById(id);
      if (layoutNopackIn == null) {
        break missingId;
      }

      id = R.id.line_hide1;
      View lineHide1 = rootView.findViewById(id);
      if (lineHide1 == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root is cast again for the constructor's
      // rootView parameter, so it is also passed as layoutMain.
      return new WActivityScraporderDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnFinish, btnRecheck, btnSave, btnTest, chkAutosave, chkDelete, fieldBarcode,
          fieldContainercode, fieldCordertypename, fieldCurrentpcs, fieldGoodscode, fieldOrderno,
          fieldPackinfo, fieldProductname, fieldQty, fieldQtyCurrent, fieldScanresult, fieldStatus,
          fieldTotalQty, fieldTotalQtyscan, layoutHide1, layoutHide3, layoutMain, layoutNopackIn,
          lineHide1, pullRefreshList);
    }
    // Reached only through break missingId; getResourceName turns the stored id into its
    // 'package:id/name' form for the message, and it throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
