/*
 * Wraps one inflated Android layout, parts_activity_collect_scan_free, as an object whose final
 * fields hold typed references to its buttons, check boxes, text views, the range input, the radio
 * controls, the pull-to-refresh list and the root. Both inflate methods build the view tree and
 * pass its root to bind. bind looks up every required child by id and calls the private
 * constructor only after all of them are found, so a caller either gets a fully populated binding
 * or an exception naming the first missing view. Each call to inflate builds a new tree, and each
 * call to bind builds a new wrapper.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class PartsActivityCollectScanFreeBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the very same object stored in layoutMain, because bind
   * passes one view for both.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final Button btnConnect;

  /** 补打签单 */
  @NonNull public final Button btnPrint;

  @NonNull public final Button btnReset;

  @NonNull public final Button btnSave;

  @NonNull public final CheckBox chkAutoprint;

  @NonNull public final CheckBox chkPrintone;

  @NonNull public final TextView fieldAddressid;

  @NonNull public final TextView fieldAwbno;

  @NonNull public final TextView fieldAwbnoclient;

  @NonNull public final TextView fieldCurrentpcs;

  @NonNull public final TextView fieldFdest;

  @NonNull public final TextView fieldInputpcs;

  @NonNull public final TextView fieldPcs;

  /** 补打签单的输入框 */
  @NonNull public final EditText fieldRange;

  @NonNull public final TextView fieldStatus;

  @NonNull public final TextView fieldToname;

  @NonNull public final TextView fieldTotalpcs;

  /**
   * Looked up through R.id.field_Volume, whose capital V differs from the other field ids. The
   * layout must keep that exact spelling or bind fails.
   */
  @NonNull public final TextView fieldVolume;

  @NonNull public final TextView fieldWeight;

  @NonNull public final TextView fieldZfdest;

  /**
   * bind finds this group and the two radio buttons separately from the root, so the binding does
   * not confirm that the buttons sit inside this group.
   */
  @NonNull public final RadioGroup groupRangeType;

  /**
   * Not looked up by id: bind sets it to the root view itself, so this field and getRoot() return
   * one object.
   */
  @NonNull public final LinearLayout layoutMain;

  /** 补打签单的输入布局组 */
  @NonNull public final LinearLayout layoutPrintRange;

  /**
   * Its type comes from the pull-to-refresh library, so the layout must declare that class, or a
   * subclass, at this id; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull public final PullToRefreshListView pullRefreshList;

  /** 按照输入指定补打签单 */
  @NonNull public final RadioButton rdoPrintRange;

  /** 全部补打签单选项 */
  @NonNull public final RadioButton rdoPrintall;

  @NonNull public final TextView title;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field of an instance is
   * ever null. Arguments are stored unchanged.
   */
  private PartsActivityCollectScanFreeBinding(
      @NonNull LinearLayout rootView,
      @NonNull Button btnConnect,
      @NonNull Button btnPrint,
      @NonNull Button btnReset,
      @NonNull Button btnSave,
      @NonNull CheckBox chkAutoprint,
      @NonNull CheckBox chkPrintone,
      @NonNull TextView fieldAddressid,
      @NonNull TextView fieldAwbno,
      @NonNull TextView fieldAwbnoclient,
      @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldFdest,
      @NonNull TextView fieldInputpcs,
      @NonNull TextView fieldPcs,
      @NonNull EditText fieldRange,
      @NonNull TextView fieldStatus,
      @NonNull TextView fieldToname,
      @NonNull TextView fieldTotalpcs,
      @NonNull TextView fieldVolume,
      @NonNull TextView fieldWeight,
      @NonNull TextView fieldZfdest,
      @NonNull RadioGroup groupRangeType,
      @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutPrintRange,
      @NonNull PullToRefreshListView pullRefreshList,
      @NonNull RadioButton rdoPrintRange,
      @NonNull RadioButton rdoPrintall,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.chkAutoprint = chkAutoprint;
    this.chkPrintone = chkPrintone;
    this.fieldAddressid = fieldAddressid;
    this.fieldAwbno = fieldAwbno;
    this.fieldAwbnoclient = fieldAwbnoclient;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldFdest = fieldFdest;
    this.fieldInputpcs = fieldInputpcs;
    this.fieldPcs = fieldPcs;
    this.fieldRange = fieldRange;
    this.fieldStatus = fieldStatus;
    this.fieldToname = fieldToname;
    this.fieldTotalpcs = fieldTotalpcs;
    this.fieldVolume = fieldVolume;
    this.fieldWeight = fieldWeight;
    this.fieldZfdest = fieldZfdest;
    this.groupRangeType = groupRangeType;
    this.layoutMain = layoutMain;
    this.layoutPrintRange = layoutPrintRange;
    this.pullRefreshList = pullRefreshList;
    this.rdoPrintRange = rdoPrintRange;
    this.rdoPrintall = rdoPrintall;
    this.title = title;
  }

  /**
   * Returns the top view of the tree, the same LinearLayout that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes have no parent to build
   * layout params from, and the view is left detached.
   */
  @NonNull
  public static PartsActivityCollectScanFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsActivityCollectScanFreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. Attaching is
    // always false here and done by addView below, so bind receives the inflated root rather than
    // the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.parts_activity_collect_scan_free, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, after inflation
      // has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id in a fixed order and wraps them. rootView must
   * be a LinearLayout, because it is cast and also reused as layoutMain.
   */
  @NonNull
  public static PartsActivityCollectScanFreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this labelled block to the error code after it. Reaching the
    // end of the block means every view was found, and the method returns from inside it.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      // With this order, a layout missing both btn_print and btn_save reports btn_print.
      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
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

      id = R.id.chk_printone;
      CheckBox chkPrintone = rootView.findViewById(id);
      if (chkPrintone == null) {
        break missingId;
      }

      id = R.id.field_addressid;
      TextView fieldAddressid = rootView.findViewById(id);
      if (fieldAddressid == null) {
        break missingId;
      }

      id = R.id.field_awbno;
      TextView fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_awbnoclient;
      TextView fieldAwbnoclient = rootView.findViewById(id);
      if (fieldAwbnoclient == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_inputpcs;
      TextView fieldInputpcs = rootView.findViewById(id);
      if (fieldInputpcs == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      TextView fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_range;
      EditText fieldRange = rootView.findViewById(id);
      if (fieldRange == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_toname;
      TextView fieldToname = rootView.findViewById(id);
      if (fieldToname == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      id = R.id.field_Volume;
      TextView fieldVolume = rootView.findViewById(id);
      if (fieldVolume == null) {
        break missingId;
      }

      id = R.id.field_weight;
      TextView fieldWeight = rootView.findViewById(id);
      if (fieldWeight == null) {
        break missingId;
      }

      id = R.id.field_zfdest;
      TextView fieldZfdest = rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      id = R.id.group_range_type;
      RadioGroup groupRangeType = rootView.findViewById(id);
      if (groupRangeType == null) {
        break missingId;
      }

      // The root itself serves as the main layout. This cast throws ClassCastException if the root
      // is another kind of view, before the remaining lookups run.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_print_range;
      LinearLayout layoutPrintRange = rootView.findViewById(id);
      if (layoutPrintRange == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_print_range;
      RadioButton rdoPrintRange = rootView.findViewById(id);
      if (rdoPrintRange == null) {
        break missingId;
      }

      id = R.id.rdo_printall;
      RadioButton rdoPrintall = rootView.findViewById(id);
      if (rdoPrintall == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast again for the constructor's first parameter.
      return new PartsActivityCollectScanFreeBinding((LinearLayout) rootView, btnConnect, btnPrint,
          btnReset, btnSave, chkAutoprint, chkPrintone, fieldAddressid, fieldAwbno,
          fieldAwbnoclient, fieldCurrentpcs, fieldFdest, fieldInputpcs, fieldPcs, fieldRange,
          fieldStatus, fieldToname, fieldTotalpcs, fieldVolume, fieldWeight, fieldZfdest,
          groupRangeType, layoutMain, layoutPrintRange, pullRefreshList, rdoPrintRange, rdoPrintall,
          title);
    }
    // Converts the numeric id left by the break into its full resource name, of the form
    // package:id/entry. For example, a layout without field_range gives the message "Missing
    // required view with ID: <package>:id/field_range".
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown whichever view is absent, and no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
