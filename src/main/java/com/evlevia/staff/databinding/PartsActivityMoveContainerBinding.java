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

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class PartsActivityMoveContainerBinding implements ViewBinding {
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

  @NonNull
  public final TextView fieldQty;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * The list widget comes from the handmark pull-to-refresh library.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * The name keeps the layout id spelling spinner_bussiness; renaming the field without the id
   * breaks the generated mapping.
   */
  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  private PartsActivityMoveContainerBinding(@NonNull LinearLayout rootView,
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
  public static PartsActivityMoveContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root by hand only when asked. A null parent with
   * attachToParent true fails with a NullPointerException at addView.
   */
  @NonNull
  public static PartsActivityMoveContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root from its layout_
    // attributes, even though attaching is deferred.
    View root = inflater.inflate(R.layout.parts_activity_move_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every required view is checked before the binding is built, so no public field can be null
   * once bind returns.
   */
  @NonNull
  public static PartsActivityMoveContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Breaking out of this block skips the return and reaches the throw below, with id still
    // holding the lookup that failed.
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

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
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

      id = R.id.field_containercode_new;
      TextView fieldContainercodeNew = rootView.findViewById(id);
      if (fieldContainercodeNew == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      // No null check is needed here because the root is never null; a root of another class makes
      // this cast throw ClassCastException. id keeps R.id.field_qty, but no break follows before
      // the next assignment.
      LinearLayout layoutMain = (LinearLayout) rootView;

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

      id = R.id.spinner_house;
      Spinner spinnerHouse = rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      return new PartsActivityMoveContainerBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnReset, btnSave, fieldBarcode, fieldContainercode, fieldContainercodeNew, fieldQty,
          layoutMain, pullRefreshList, spinnerBussiness, spinnerHouse);
    }
    // Only the first missing view in lookup order is reported; later ones are never checked. If
    // spinner_house is absent, the message ends in a name such as package:id/spinner_house.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
