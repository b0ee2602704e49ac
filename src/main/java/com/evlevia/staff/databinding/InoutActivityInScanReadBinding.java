/*
 * Binds the inout_activity_in_scan_read layout to eleven public view fields. Ten are looked up by
 * id and layoutMain is the root itself. inflate produces the tree and delegates to bind. bind
 * checks each id in field order, and if all exist it fills the final fields through the private
 * constructor; otherwise it throws a NullPointerException naming the first missing id. Since bind
 * is the only path to an instance, every field of a returned binding is non-null.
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

public final class InoutActivityInScanReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText fieldUid;

  /**
   * Refers to the same LinearLayout as rootView; no id is needed for it.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblUid;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final TextView txtEindate;

  @NonNull
  public final TextView txtEtime;

  @NonNull
  public final TextView txtSindate;

  @NonNull
  public final TextView txtStime;

  private InoutActivityInScanReadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnOk, @NonNull Button btnSearch,
      @NonNull EditText fieldUid, @NonNull LinearLayout layoutMain, @NonNull TextView lblUid,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull TextView txtEindate,
      @NonNull TextView txtEtime, @NonNull TextView txtSindate, @NonNull TextView txtStime) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnOk = btnOk;
    this.btnSearch = btnSearch;
    this.fieldUid = fieldUid;
    this.layoutMain = layoutMain;
    this.lblUid = lblUid;
    this.pullRefreshList = pullRefreshList;
    this.txtEindate = txtEindate;
    this.txtEtime = txtEtime;
    this.txtSindate = txtSindate;
    this.txtStime = txtStime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InoutActivityInScanReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: nothing is added to a parent and the root's layout_ attributes get no
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutActivityInScanReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than the inflater, so a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.inout_activity_in_scan_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InoutActivityInScanReadBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the first view that was not found.
    int id;
    // Every lookup searches from rootView downward, including rootView itself. A view found under
    // an id but of a different class throws ClassCastException at its cast.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = (Button) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.field_uid;
      EditText fieldUid = (EditText) rootView.findViewById(id);
      if (fieldUid == null) {
        break missingId;
      }

      // Cannot fail and does not change id. The lbl_uid step sets id afresh before its own check,
      // so an error message still names the right view.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_uid;
      TextView lblUid = (TextView) rootView.findViewById(id);
      if (lblUid == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.txt_eindate;
      TextView txtEindate = (TextView) rootView.findViewById(id);
      if (txtEindate == null) {
        break missingId;
      }

      id = R.id.txt_etime;
      TextView txtEtime = (TextView) rootView.findViewById(id);
      if (txtEtime == null) {
        break missingId;
      }

      id = R.id.txt_sindate;
      TextView txtSindate = (TextView) rootView.findViewById(id);
      if (txtSindate == null) {
        break missingId;
      }

      id = R.id.txt_stime;
      TextView txtStime = (TextView) rootView.findViewById(id);
      if (txtStime == null) {
        break missingId;
      }

      // layoutMain and rootView are the same object, passed as two arguments.
      return new InoutActivityInScanReadBinding((LinearLayout) rootView, activityTitle, btnOk,
          btnSearch, fieldUid, layoutMain, lblUid, pullRefreshList, txtEindate, txtEtime, txtSindate,
          txtStime);
    }
    // Example: with btn_ok present and btn_search absent, the break leaves id = R.id.btn_search,
    // and the thrown message ends in a name like com.evlevia.staff:id/btn_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
