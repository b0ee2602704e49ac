/*
 * Binds the stock-in mapai layout to typed view references. inflate creates the view tree with an
 * optional parent and passes the root to bind. bind checks each required id in turn and builds an
 * immutable holder of the found views. It throws a NullPointerException naming the first id that
 * is absent.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

/**
 * Every public field is non-null once an instance exists, because the constructor is only reached
 * after all lookups succeed.
 */
public final class CargoActivityStockinMapaiBinding implements ViewBinding {
  /**
   * This is the same LinearLayout as layoutMain; bind casts the root to this type and fails with
   * ClassCastException if it is anything else.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldQrtext;

  @NonNull
  public final TextView fieldTagcode;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * The radio group and its two buttons are looked up separately by their own ids, so all three
   * must exist. Finding the group does not guarantee the buttons are present.
   */
  @NonNull
  public final RadioGroup groupBorn;

  /**
   * Taken from the root view itself rather than looked up by id.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoBorn0;

  @NonNull
  public final RadioButton rdoBorn1;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  @NonNull
  public final Spinner spinnerSource;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private CargoActivityStockinMapaiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnReset, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldQrtext, @NonNull TextView fieldTagcode,
      @NonNull TextView fieldTotalpcs, @NonNull RadioGroup groupBorn,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull RadioButton rdoBorn0, @NonNull RadioButton rdoBorn1,
      @NonNull Spinner spinnerBussiness, @NonNull Spinner spinnerHouse,
      @NonNull Spinner spinnerSource) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnReset = btnReset;
    this.fieldBarcode = fieldBarcode;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldQrtext = fieldQrtext;
    this.fieldTagcode = fieldTagcode;
    this.fieldTotalpcs = fieldTotalpcs;
    this.groupBorn = groupBorn;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.rdoBorn0 = rdoBorn0;
    this.rdoBorn1 = rdoBorn1;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
    this.spinnerSource = spinnerSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoActivityStockinMapaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. With attachToParent true, parent must
   * be non-null, since addView is then called on it.
   */
  @NonNull
  public static CargoActivityStockinMapaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent. bind
    // depends on receiving the root.
    View root = inflater.inflate(R.layout.cargo_activity_stockin_mapai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order, and the first null stops the method. For example, with both
   * rdo_born1 and spinner_source absent, only rdo_born1 is reported.
   */
  @NonNull
  public static CargoActivityStockinMapaiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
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

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_qrtext;
      TextView fieldQrtext = (TextView) rootView.findViewById(id);
      if (fieldQrtext == null) {
        break missingId;
      }

      id = R.id.field_tagcode;
      TextView fieldTagcode = (TextView) rootView.findViewById(id);
      if (fieldTagcode == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = (TextView) rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      id = R.id.group_born;
      RadioGroup groupBorn = (RadioGroup) rootView.findViewById(id);
      if (groupBorn == null) {
        break missingId;
      }

      // This cast comes after group_born is found. A non-LinearLayout root therefore fails here
      // with ClassCastException, unless an earlier id was already missing.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_born0;
      RadioButton rdoBorn0 = (RadioButton) rootView.findViewById(id);
      if (rdoBorn0 == null) {
        break missingId;
      }

      id = R.id.rdo_born1;
      RadioButton rdoBorn1 = (RadioButton) rootView.findViewById(id);
      if (rdoBorn1 == null) {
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

      id = R.id.spinner_source;
      Spinner spinnerSource = (Spinner) rootView.findViewById(id);
      if (spinnerSource == null) {
        break missingId;
      }

      // The root appears twice in the argument list: as the private rootView and as the public
      // layoutMain.
      return new CargoActivityStockinMapaiBinding((LinearLayout) rootView, activityTitle, btnReset,
          fieldBarcode, fieldContainercode, fieldCurrentpcs, fieldQrtext, fieldTagcode,
          fieldTotalpcs, groupBorn, layoutMain, pullRefreshList, rdoBorn0, rdoBorn1,
          spinnerBussiness, spinnerHouse, spinnerSource);
    }
    // id still holds the last id tried, which is the one whose lookup returned null. Its resource
    // name is written into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
