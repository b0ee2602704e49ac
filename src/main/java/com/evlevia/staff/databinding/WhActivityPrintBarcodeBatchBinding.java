/*
 * Binds the views of the wh_activity_print_barcode_batch layout to typed public fields, so callers
 * can reach each widget without repeated lookups. A caller can use either inflate method, which
 * creates the layout and passes the new root to bind. A caller can also hand an already inflated
 * root straight to bind. bind looks up each required child by ID in a fixed order and throws on
 * the first one it cannot find, so an instance only exists with all of its fields non-null. The
 * root must be a LinearLayout, and it is stored both as the private root returned by getRoot and
 * as layoutMain.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.staff.R;

public final class WhActivityPrintBarcodeBatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final EditText fieldBatch;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final EditText fieldGoodscode;

  @NonNull
  public final EditText fieldQty;

  @NonNull
  public final EditText fieldQtyInUnit;

  @NonNull
  public final EditText fieldQtyStart;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Spinner spinnerSupplier;

  private WhActivityPrintBarcodeBatchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnPrint, @NonNull EditText fieldBatch, @NonNull TextView fieldCurrentpcs,
      @NonNull EditText fieldGoodscode, @NonNull EditText fieldQty, @NonNull EditText fieldQtyInUnit,
      @NonNull EditText fieldQtyStart, @NonNull LinearLayout layoutMain,
      @NonNull Spinner spinnerSupplier) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.fieldBatch = fieldBatch;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldQty = fieldQty;
    this.fieldQtyInUnit = fieldQtyInUnit;
    this.fieldQtyStart = fieldQtyStart;
    this.layoutMain = layoutMain;
    this.spinnerSupplier = spinnerSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhActivityPrintBarcodeBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityPrintBarcodeBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params and the
    // addView below does the attaching. Passing attachToParent as true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.wh_activity_print_barcode_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhActivityPrintBarcodeBatchBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      // The lookup order decides which ID is reported. For example, if btn_back and btn_print are
      // both absent, id still holds btn_back when the block is left, and btn_print is never
      // checked.
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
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

      id = R.id.field_batch;
      EditText fieldBatch = (EditText) rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      EditText fieldGoodscode = (EditText) rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_qty;
      EditText fieldQty = (EditText) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qty_in_unit;
      EditText fieldQtyInUnit = (EditText) rootView.findViewById(id);
      if (fieldQtyInUnit == null) {
        break missingId;
      }

      id = R.id.field_qty_start;
      EditText fieldQtyStart = (EditText) rootView.findViewById(id);
      if (fieldQtyStart == null) {
        break missingId;
      }

      // Needs no lookup or null check, so its place between the lookups does not change which
      // missing ID is reported.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_supplier;
      Spinner spinnerSupplier = (Spinner) rootView.findViewById(id);
      if (spinnerSupplier == null) {
        break missingId;
      }

      return new WhActivityPrintBarcodeBatchBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnConnect, btnPrint, fieldBatch, fieldCurrentpcs, fieldGoodscode, fieldQty,
          fieldQtyInUnit, fieldQtyStart, layoutMain, spinnerSupplier);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
