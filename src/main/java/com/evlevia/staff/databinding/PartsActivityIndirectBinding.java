/*
 * Binds the views of the parts_activity_indirect layout to typed final fields, so callers reach
 * each widget without their own lookups. A caller either uses inflate, which inflates the layout
 * and hands its root to bind, or calls bind directly on a view it already holds. bind looks up
 * each required id under the root in a fixed order. It stops at the first id that is absent and
 * throws a NullPointerException naming it. Otherwise it passes every view to the private
 * constructor, so no public field of a returned instance is null, and the root, which must be a
 * LinearLayout, is stored both as the root and as layoutMain.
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
import com.evlevia.staff.widget.AmountView;

public final class PartsActivityIndirectBinding implements ViewBinding {
  /**
   * The root of the inflated layout; getRoot returns it, and bind stores the same object in
   * layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnReset;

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
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide2;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Not looked up by id: bind casts the root itself into this field, so layoutMain and getRoot()
   * return one object.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutNopackIn;

  /**
   * Held as plain View, so callers get only View methods here, such as visibility, without a cast.
   */
  @NonNull
  public final View lineHide1;

  @NonNull
  public final View lineHide2;

  @NonNull
  public final View lineHide4;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerBussiness;

  /**
   * Private, so bind is the only way to build an instance; it stores its arguments as they come
   * and checks nothing, relying on bind having already rejected every null.
   */
  private PartsActivityIndirectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnReset,
      @NonNull Button btnResetpcs, @NonNull Button btnSave, @NonNull CheckBox chkAutosave,
      @NonNull CheckBox chkDelete, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldPackinfo,
      @NonNull TextView fieldProductname, @NonNull AmountView fieldQty,
      @NonNull TextView fieldScanresult, @NonNull LinearLayout layoutHide1,
      @NonNull LinearLayout layoutHide2, @NonNull LinearLayout layoutHide3,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutNopackIn, @NonNull View lineHide1,
      @NonNull View lineHide2, @NonNull View lineHide4,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerBussiness) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.btnResetpcs = btnResetpcs;
    this.btnSave = btnSave;
    this.chkAutosave = chkAutosave;
    this.chkDelete = chkDelete;
    this.fieldBarcode = fieldBarcode;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldScanresult = fieldScanresult;
    this.layoutHide1 = layoutHide1;
    this.layoutHide2 = layoutHide2;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.layoutNopackIn = layoutNopackIn;
    this.lineHide1 = lineHide1;
    this.lineHide2 = lineHide2;
    this.lineHide4 = lineHide4;
    this.pullRefreshList = pullRefreshList;
    this.spinnerBussiness = spinnerBussiness;
  }

  /**
   * Satisfies ViewBinding by returning the LinearLayout given to bind; no lookup happens here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere; the caller must still add getRoot() to a view tree, for example through
   * setContentView.
   */
  @NonNull
  public static PartsActivityIndirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static PartsActivityIndirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // attaching, so the root keeps its layout attributes; attaching separately below means the
    // inflater returns the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.parts_activity_indirect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one from inflate; findViewById matches
   * the root or any descendant, and each result is cast at assignment, so an id bound to a widget
   * of another class throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static PartsActivityIndirectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path; id is assigned
    // before each lookup, so after a break it holds the first missing id in this order.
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

      // The root is cast, not looked up; if it is not a LinearLayout this throws
      // ClassCastException, and only after the lookups above have passed.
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

      id = R.id.line_hide2;
      View lineHide2 = rootView.findViewById(id);
      if (lineHide2 == null) {
        break missingId;
      }

      id = R.id.line_hide4;
      View lineHide4 = rootView.findViewById(id);
      if (lineHide4 == null) {
        break missingId;
      }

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

      // Reached only when every lookup succeeded; the root is passed twice, once as the root and
      // once as layoutMain.
      return new PartsActivityIndirectBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnReset, btnResetpcs, btnSave, chkAutosave, chkDelete, fieldBarcode, fieldContainercode,
          fieldCurrentpcs, fieldGoodscode, fieldPackinfo, fieldProductname, fieldQty,
          fieldScanresult, layoutHide1, layoutHide2, layoutHide3, layoutMain, layoutNopackIn,
          lineHide1, lineHide2, lineHide4, pullRefreshList, spinnerBussiness);
    }
    // Example: if btn_reset is absent but activity_title and btn_back exist, the break leaves id
    // at R.id.btn_reset, and getResourceName gives a name such as com.evlevia.staff:id/btn_reset,
    // which the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
