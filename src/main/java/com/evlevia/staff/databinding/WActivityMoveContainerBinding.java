/*
 * Gives typed, non-null references to the views of the w_activity_move_container layout: buttons,
 * a barcode input, text fields, two spinners and a pull-to-refresh list. inflate builds the tree
 * from that layout and hands the root to bind, which looks up each view by id, throws on the first
 * one missing, and otherwise passes all of them to the private constructor; the resulting object
 * only holds them.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class WActivityMoveContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldContainercodeNew;

  /**
   * A plain TextView here; bind casts the view under field_qty to TextView, so any TextView
   * subclass in the layout also passes.
   */
  @NonNull
  public final TextView fieldQty;

  /**
   * Not looked up by id: bind uses the root itself, so this always refers to the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  private WActivityMoveContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnReset,
      @NonNull Button btnSave, @NonNull EditText fieldBarcode, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldContainercodeNew, @NonNull TextView fieldQty,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull Spinner spinnerBussiness, @NonNull Spinner spinnerHouse) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.fieldBarcode = fieldBarcode;
    this.fieldContainercode = fieldContainercode;
    this.fieldContainercodeNew = fieldContainercodeNew;
    this.fieldQty = fieldQty;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WActivityMoveContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WActivityMoveContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root receives layout parameters for that
    // parent's type, then attaches it separately so that bind gets the layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.w_activity_move_container, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WActivityMoveContainerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the id of the view that
    // was not found, which the code after the block reports.
    missingId: {
      id = R.id.activity_title;
      // A view found under this id but of another type fails the cast with ClassCastException
      // instead of reaching the missing-view message.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = (TextView) rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_containercode_new;
      TextView fieldContainercodeNew = (TextView) rootView.findViewById(id);
      if (fieldContainercodeNew == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = (TextView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      // Cast without a null check because the root is never null here, but the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = (Spinner) rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      id = R.id.spinner_house;
      Spinner spinnerHouse = (Spinner) rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; rootView and layoutMain end up as the same
      // object.
      return new WActivityMoveContainerBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnReset, btnSave, fieldBarcode, fieldContainercode, fieldContainercodeNew, fieldQty,
          layoutMain, pullRefreshList, spinnerBussiness, spinnerHouse);
    }
    // Converts the numeric id into its full resource name so the exception message names the view,
    // for example btn_reset, rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
