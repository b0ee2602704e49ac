/*
 * Exposes the views of the activity_connmoredivices layout: three buttons, a count EditText and a
 * ListView, alongside the root LinearLayout. bind resolves them in that order and builds the
 * binding only after all five are found. inflate adds creating the tree and, optionally, attaching
 * it to a parent. The public fields are final and fixed at construction.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class ActivityConnmoredivicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnPrintReceipt;

  @NonNull
  public final EditText etPrintCounts;

  @NonNull
  public final ListView lvPrinterLists;

  private ActivityConnmoredivicesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConnect, @NonNull Button btnPrint, @NonNull Button btnPrintReceipt,
      @NonNull EditText etPrintCounts, @NonNull ListView lvPrinterLists) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.btnPrintReceipt = btnPrintReceipt;
    this.etPrintCounts = etPrintCounts;
    this.lvPrinterLists = lvPrinterLists;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnmoredivicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnmoredivicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; here the parent only supplies layout params. The
    // addView below does the attaching, and it throws if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.activity_connmoredivices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnmoredivicesBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of the block with id still set to that view. For example, if
    // btnConnect and btnPrint are found but btnPrintReceipt is missing, the error names
    // btnPrintReceipt and the last two views are never searched.
    missingId: {
      id = R.id.btnConnect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnPrintReceipt;
      Button btnPrintReceipt = rootView.findViewById(id);
      if (btnPrintReceipt == null) {
        break missingId;
      }

      id = R.id.et_print_counts;
      EditText etPrintCounts = rootView.findViewById(id);
      if (etPrintCounts == null) {
        break missingId;
      }

      id = R.id.lv_printer_lists;
      ListView lvPrinterLists = rootView.findViewById(id);
      if (lvPrinterLists == null) {
        break missingId;
      }

      // The root cast succeeds only for a LinearLayout. Any other root type raises
      // ClassCastException, even after all five lookups have passed.
      return new ActivityConnmoredivicesBinding((LinearLayout) rootView, btnConnect, btnPrint,
          btnPrintReceipt, etPrintCounts, lvPrinterLists);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
