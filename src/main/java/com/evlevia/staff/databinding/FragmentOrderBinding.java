/*
 * Wraps the fragment_order layout: activity_title, a lbl_uid label, a field_uid EditText, a
 * btn_search Button, the texts txt_eindate, txt_etime, txt_sindate and txt_stime, and a
 * PullToRefreshListView. Both inflate paths end in bind, which finds nine child views by ID and
 * takes layoutMain from the root itself. bind throws on the first missing ID.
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

/**
 * A view binding class for the layout {@code fragment_order.xml}.
 * Provides direct access to all widgets and views with IDs.
 */
public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText fieldUid;

  /**
   * Holds the same LinearLayout as rootView. bind assigns the root directly with no lookup, so
   * getRoot and layoutMain always refer to one object.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblUid;

  /**
   * A type from the pulltorefresh library. bind casts the pull_refresh_list view to it, so the
   * layout must use that class at that ID.
   */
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

  private FragmentOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView activityTitle,
      @NonNull Button btnSearch, @NonNull EditText fieldUid, @NonNull LinearLayout layoutMain,
      @NonNull TextView lblUid, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull TextView txtEindate, @NonNull TextView txtEtime, @NonNull TextView txtSindate,
      @NonNull TextView txtStime) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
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
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees this layout's root. Attachment to parent happens only when
    // asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written below. layoutMain needs no null check because it is the
    // root that the earlier lookups were already called on.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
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

      // No ID is assigned or checked here because the cast reuses the root. A root that is not a
      // LinearLayout throws ClassCastException at this line, after the first three lookups have
      // succeeded.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_uid;
      TextView lblUid = (TextView) rootView.findViewById(id);
      if (lblUid == null) {
        break missingId;
      }

      // If pull_refresh_list is missing, the four text lookups after it are skipped and the error
      // names pull_refresh_list.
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

      return new FragmentOrderBinding((LinearLayout) rootView, activityTitle, btnSearch, fieldUid,
          layoutMain, lblUid, pullRefreshList, txtEindate, txtEtime, txtSindate, txtStime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
