/*
 * Binds the views of the cargo_activity_stockout_reprint layout to typed final fields. These
 * include a barcode entry box, three buttons, count and result labels, and a pull-to-refresh list.
 * Callers get an instance either through inflate, which inflates the layout and delegates to bind,
 * or by calling bind on an existing root view. bind resolves ten children by id in a fixed order
 * and treats the root itself as layoutMain. It stops with a NullPointerException that names the
 * first id it cannot resolve.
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
 * All fields are final and set only through bind, so a binding's view references stay fixed for
 * its lifetime.
 */
public final class CargoActivityStockoutReprintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayNumber;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSearch;

  /**
   * The only editable widget in this binding. bind casts the found view to EditText, so the layout
   * must hold an EditText or a subclass under field_barcode.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Typed as the pull-to-refresh library's list view, so the view under pull_refresh_list must be
   * that class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private CargoActivityStockoutReprintBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayNumber, @NonNull TextView activityTitle, @NonNull Button btnConnect,
      @NonNull Button btnPrint, @NonNull Button btnSearch, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldOutpcs,
      @NonNull TextView fieldScanresult, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.LayNumber = LayNumber;
    this.activityTitle = activityTitle;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.btnSearch = btnSearch;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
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
  public static CargoActivityStockoutReprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoActivityStockoutReprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when a parent is given. inflate would otherwise return the parent
    // rather than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.cargo_activity_stockout_reprint, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoActivityStockoutReprintBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: any failed lookup breaks out with id still set to
    // that lookup's id, and the code after the block reports it.
    missingId: {
      id = R.id.Lay_number;
      LinearLayout LayNumber = (LinearLayout) rootView.findViewById(id);
      if (LayNumber == null) {
        break missingId;
      }

      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = (Button) rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = (Button) rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_outpcs;
      TextView fieldOutpcs = (TextView) rootView.findViewById(id);
      if (fieldOutpcs == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = (TextView) rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      // The root is cast only after nine lookups have passed, so a missing earlier view is
      // reported before a wrong root type would raise ClassCastException.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as layoutMain, so both
      // fields refer to the same LinearLayout.
      return new CargoActivityStockoutReprintBinding((LinearLayout) rootView, LayNumber,
          activityTitle, btnConnect, btnPrint, btnSearch, fieldBarcode, fieldCurrentpcs,
          fieldOutpcs, fieldScanresult, layoutMain, pullRefreshList);
    }
    // Example: if btn_print is the first missing view, id equals R.id.btn_print at the break, and
    // the message ends in id/btn_print.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
