/*
 * Binds the views of the parts_activity_box_merge layout to typed final fields. inflate creates
 * the tree and hands it to bind. bind checks nine required ids in a fixed order and builds the
 * binding through the private constructor, or throws naming the first id it cannot find. The
 * LinearLayout root doubles as layoutMain.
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

public final class PartsActivityBoxMergeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as layoutMain.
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
  public final Button btnSave;

  @NonNull
  public final EditText fieldBoxno;

  @NonNull
  public final TextView fieldBoxtypecode;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * List view from the pull-to-refresh library, the last id bind checks.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Reachable only from bind; stores each found view in a final field.
   */
  private PartsActivityBoxMergeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack,
      @NonNull Button btnConnect, @NonNull Button btnSave,
      @NonNull EditText fieldBoxno, @NonNull TextView fieldBoxtypecode, @NonNull TextView fieldOutpcs,
      @NonNull TextView fieldScanresult, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnSave = btnSave;
    this.fieldBoxno = fieldBoxno;
    this.fieldBoxtypecode = fieldBoxtypecode;
    this.fieldOutpcs = fieldOutpcs;
    this.fieldScanresult = fieldScanresult;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsActivityBoxMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsActivityBoxMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the parent only supplies layout params. Attaching then goes
    // through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.parts_activity_box_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id findViewById cannot find. For example, without field_boxtypecode the
   * later ids are skipped and that id is reported.
   */
  @NonNull
  public static PartsActivityBoxMergeBinding bind(@NonNull View rootView) {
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

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_boxno;
      EditText fieldBoxno = rootView.findViewById(id);
      if (fieldBoxno == null) {
        break missingId;
      }

      id = R.id.field_boxtypecode;
      TextView fieldBoxtypecode = rootView.findViewById(id);
      if (fieldBoxtypecode == null) {
        break missingId;
      }

      id = R.id.field_outpcs;
      TextView fieldOutpcs = rootView.findViewById(id);
      if (fieldOutpcs == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      // The root itself becomes layoutMain. A non-LinearLayout root throws ClassCastException
      // before pull_refresh_list is checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed.
      return new PartsActivityBoxMergeBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnConnect, btnSave, fieldBoxno, fieldBoxtypecode, fieldOutpcs, fieldScanresult,
          layoutMain, pullRefreshList);
    }
    // The name comes out as package:type/entry, for example "com.evlevia.staff:id/pull_refresh_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
