/*
 * Wraps the cargo_activity_print_loc layout so its title, its connect and print buttons, a
 * pull-to-refresh list and four spinners can be reached as typed, non-null fields. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up the eight required ids under
 * the root and either returns a filled binding or throws, naming the first id it could not find.
 * The root LinearLayout is held twice, as rootView behind getRoot and as layoutMain.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class CargoActivityPrintLocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final Spinner spinnerHouse;

  @NonNull
  public final Spinner spinnerParent;

  @NonNull
  public final Spinner spinnerParentSmall;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private CargoActivityPrintLocBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnConnect, @NonNull Button btnPrint,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull Spinner spinnerArea, @NonNull Spinner spinnerHouse, @NonNull Spinner spinnerParent,
      @NonNull Spinner spinnerParentSmall) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.spinnerArea = spinnerArea;
    this.spinnerHouse = spinnerHouse;
    this.spinnerParent = spinnerParent;
    this.spinnerParentSmall = spinnerParentSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoActivityPrintLocBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoActivityPrintLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachment is kept false, so the inflater can take layout params
    // from the parent without adding the view; the attaching happens separately below. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.cargo_activity_print_loc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoActivityPrintLocBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a null result followed by break leaves id naming exactly
    // that view, and the code after the block turns it into the exception message.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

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

      // This is not a lookup: the root itself is cast, so a layout whose root is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-id message.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_area;
      Spinner spinnerArea = rootView.findViewById(id);
      if (spinnerArea == null) {
        break missingId;
      }

      id = R.id.spinner_house;
      Spinner spinnerHouse = rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      id = R.id.spinner_parent;
      Spinner spinnerParent = rootView.findViewById(id);
      if (spinnerParent == null) {
        break missingId;
      }

      id = R.id.spinner_parent_small;
      Spinner spinnerParentSmall = rootView.findViewById(id);
      if (spinnerParentSmall == null) {
        break missingId;
      }

      return new CargoActivityPrintLocBinding((LinearLayout) rootView, activityTitle, btnConnect,
          btnPrint, layoutMain, pullRefreshList, spinnerArea, spinnerHouse, spinnerParent,
          spinnerParentSmall);
    }
    // Example: if btn_print is absent, id still holds R.id.btn_print and the message ends with its
    // full resource name, in the form package:id/btn_print.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
