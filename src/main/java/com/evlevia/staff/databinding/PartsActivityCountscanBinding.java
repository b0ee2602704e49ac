/*
 * Binds the parts_activity_countscan layout. The inflate methods build the tree and pass its root
 * to bind, which finds the title, two buttons, a check box, the piece-count texts, the barcode
 * input and the list by id before creating the wrapper. If any lookup fails, bind stops at that
 * view and throws an exception naming its id, so every field of an instance is set.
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

/** 库存扫描界面 */
public final class PartsActivityCountscanBinding implements ViewBinding {
  /**
   * Same object as layoutMain; both come from the single root passed to bind.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkDel;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldTotalpcs;

  @NonNull
  public final LinearLayout layoutMain;

  /** 扫描数据列表 */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Called only from bind, once every lookup has succeeded.
   */
  private PartsActivityCountscanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnReset, @NonNull Button btnSave,
      @NonNull CheckBox chkDel, @NonNull TextView fieldCurrentpcs,
      @NonNull EditText fieldScanbarcode, @NonNull TextView fieldTotalpcs,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.chkDel = chkDel;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsActivityCountscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsActivityCountscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the returned view is always the
    // layout root that bind expects. The parent, if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.parts_activity_countscan, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsActivityCountscanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order. The first one that returns null ends the block, and the id of
    // that view is reported below.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      // This id is btn_Save with a capital S, unlike btn_save in the other two bindings. The
      // layout must use that exact spelling.
      id = R.id.btn_Save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chk_del;
      CheckBox chkDel = rootView.findViewById(id);
      if (chkDel == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
      EditText fieldScanbarcode = rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // The root is reused as layoutMain without a lookup. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      return new PartsActivityCountscanBinding((LinearLayout) rootView, activityTitle, btnReset,
          btnSave, chkDel, fieldCurrentpcs, fieldScanbarcode, fieldTotalpcs, layoutMain,
          pullRefreshList);
    }
    // Resolves the failing id to its resource name for the message. For example, a layout without
    // field_scanbarcode yields a message ending in :id/field_scanbarcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
