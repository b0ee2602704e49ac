/*
 * Binds the views of the w_activity_pickorder_detail layout to typed final fields: buttons,
 * checkboxes, two EditText inputs, many TextViews, an AmountView, four LinearLayout sections with
 * four plain View lines, and a pull-to-refresh list. inflate creates the tree, optionally adds it
 * to a parent, and passes the root to bind. bind resolves thirty ids one after another and builds
 * the instance only when every one is found; on the first miss it throws with that id's name. The
 * root must be a LinearLayout, held by both getRoot() and layoutMain.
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

public final class WActivityPickorderDetailBinding implements ViewBinding {
  /**
   * The same object as layoutMain, since bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkAutoprint;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final EditText fieldContainercode;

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
   * Typed as the project's AmountView, so the view with id field_qty must be that class or a
   * subclass.
   */
  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final TextView fieldQtyOrder;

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

  /**
   * layout_append1 and the three layout_hide ids must each resolve to a LinearLayout; another
   * class fails bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutAppend1;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide2;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Filled with the root itself; no id is looked up for it.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Plain View, so the line_ ids accept any view class, and their lookups can only fail by being
   * absent.
   */
  @NonNull
  public final View lineAppend1;

  @NonNull
  public final View lineHide1;

  @NonNull
  public final View lineHide2;

  @NonNull
  public final View lineHide3;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Only bind calls this, after all thirty lookups succeed, so every stored reference is non-null.
   */
  private WActivityPickorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnResetpcs, @NonNull Button btnSave, @NonNull CheckBox chkAutoprint,
      @NonNull CheckBox chkAutosave, @NonNull EditText fieldBarcode,
      @NonNull EditText fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldPackinfo, @NonNull TextView fieldProductname,
      @NonNull AmountView fieldQty, @NonNull TextView fieldQtyOrder,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldStatus,
      @NonNull TextView fieldTcontainercode, @NonNull TextView fieldTotalQty,
      @NonNull TextView fieldTotalQtypick, @NonNull LinearLayout layoutAppend1,
      @NonNull LinearLayout layoutHide1, @NonNull LinearLayout layoutHide2,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain,
      @NonNull View lineAppend1, @NonNull View lineHide1, @NonNull View lineHide2,
      @NonNull View lineHide3, @NonNull PullToRefreshListView pullRefreshList) {
    // Stores references only; no view is configured or changed here.
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnResetpcs = btnResetpcs;
    this.btnSave = btnSave;
    this.chkAutoprint = chkAutoprint;
    this.chkAutosave = chkAutosave;
    this.fieldBarcode = fieldBarcode;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldOrderno = fieldOrderno;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldQtyOrder = fieldQtyOrder;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static WActivityPickorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WActivityPickorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is requested; parent here only supplies layout params,
    // and adding happens next.
    View root = inflater.inflate(R.layout.w_activity_pickorder_detail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a layout missing a view throws while its root is already a child
    // of parent.
    return bind(root);
  }

  @NonNull
  public static WActivityPickorderDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // A break leaves this block, skips the return and reaches the throw with id set to the failed
    // lookup; ids after it are not searched.
    missingId: {
      id = R.id.activity_title;
      // findViewById checks the root and its descendants and, with duplicate ids, yields the first
      // match; the result is cast to the declared type, so a view of another class throws
      // ClassCastException rather than breaking out.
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

      id = R.id.chk_autoprint;
      CheckBox chkAutoprint = rootView.findViewById(id);
      if (chkAutoprint == null) {
        break missingId;
      }

      id = R.id.chk_autosave;
      CheckBox chkAutosave = rootView.findViewById(id);
      if (chkAutosave == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      // field_barcode and field_containercode are the two lookups that need an EditText.
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      EditText fieldContainercode = rootView.findViewById(id);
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
      // The cast to AmountView happens here, so a view of any other class with id field_qty ends
      // bind with ClassCastException, not the missing-view message.
      AmountView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qty_order;
      TextView fieldQtyOrder = rootView.findViewById(id);
      if (fieldQtyOrder == null) {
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

      // The root is cast after twenty-five lookups, so a root that is not a LinearLayout but is
      // missing, say, btn_save still reports that id first.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_append1;
      // Assigned as View, so no cast can fail; only a null result stops bind.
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

      // Reached when all thirty lookups found a view. Arguments are positional and many share the
      // TextView type, so reordering them would still compile but bind views to the wrong fields;
      // keep this list in the constructor's order.
      return new WActivityPickorderDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnConnect, btnResetpcs, btnSave, chkAutoprint, chkAutosave, fieldBarcode,
          fieldContainercode, fieldCurrentpcs, fieldGoodscode, fieldOrderno, fieldPackinfo,
          fieldProductname, fieldQty, fieldQtyOrder, fieldScanresult, fieldStatus,
          fieldTcontainercode, fieldTotalQty, fieldTotalQtypick, layoutAppend1, layoutHide1,
          layoutHide2, layoutHide3, layoutMain, lineAppend1, lineHide1, lineHide2, lineHide3,
          pullRefreshList);
    }
    // The numeric id is turned into its resource name so the message names the view; for example,
    // a layout without pull_refresh_list fails here only after the other twenty-nine lookups pass.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a plain NullPointerException, not a dedicated type, and no partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
