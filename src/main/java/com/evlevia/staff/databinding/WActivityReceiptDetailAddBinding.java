/*
 * Binds the views of a form for adding a receipt detail line to typed final fields. These include
 * a product-type spinner, two editable quantity fields, a save button and read-only text fields.
 * inflate builds the tree from the layout resource and passes it to bind. bind looks up every
 * required child by id in a fixed order and builds the binding only if all of them are found.
 * layoutMain is the root itself, the same object that getRoot returns.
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

import com.evlevia.staff.R;

public final class WActivityReceiptDetailAddBinding implements ViewBinding {
  /**
   * Shared with layoutMain; bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView fieldBoxtype;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final EditText fieldQtydelivery;

  @NonNull
  public final EditText fieldQtyinuint;

  @NonNull
  public final TextView fieldSuppliercode;

  @NonNull
  public final TextView fieldSuppliername;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Spinner spinnerProducttype;

  /**
   * Reachable only from bind, after each child has passed its null check. Arguments are stored as
   * given.
   */
  private WActivityReceiptDetailAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSave,
      @NonNull TextView fieldBoxtype, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldModel, @NonNull TextView fieldOrderno, @NonNull TextView fieldOutpcs,
      @NonNull EditText fieldQtydelivery, @NonNull EditText fieldQtyinuint,
      @NonNull TextView fieldSuppliercode, @NonNull TextView fieldSuppliername,
      @NonNull LinearLayout layoutMain, @NonNull Spinner spinnerProducttype) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.fieldBoxtype = fieldBoxtype;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldModel = fieldModel;
    this.fieldOrderno = fieldOrderno;
    this.fieldOutpcs = fieldOutpcs;
    this.fieldQtydelivery = fieldQtydelivery;
    this.fieldQtyinuint = fieldQtyinuint;
    this.fieldSuppliercode = fieldSuppliercode;
    this.fieldSuppliername = fieldSuppliername;
    this.layoutMain = layoutMain;
    this.spinnerProducttype = spinnerProducttype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WActivityReceiptDetailAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attaching is used, so the root gets no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WActivityReceiptDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params match its type. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.w_activity_receipt_detail_add, parent, false);
    // The parent must be non-null when this flag is true. Otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding. A later missing-view exception leaves it inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static WActivityReceiptDetailAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // On any break, control skips the return and goes to the code that throws, carrying the failed
    // id. For example, if field_orderno is missing, the six lookups before it succeed and the
    // exception names field_orderno.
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

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_boxtype;
      TextView fieldBoxtype = rootView.findViewById(id);
      if (fieldBoxtype == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_outpcs;
      TextView fieldOutpcs = rootView.findViewById(id);
      if (fieldOutpcs == null) {
        break missingId;
      }

      id = R.id.field_qtydelivery;
      EditText fieldQtydelivery = rootView.findViewById(id);
      if (fieldQtydelivery == null) {
        break missingId;
      }

      id = R.id.field_qtyinuint;
      EditText fieldQtyinuint = rootView.findViewById(id);
      if (fieldQtyinuint == null) {
        break missingId;
      }

      id = R.id.field_suppliercode;
      TextView fieldSuppliercode = rootView.findViewById(id);
      if (fieldSuppliercode == null) {
        break missingId;
      }

      id = R.id.field_suppliername;
      TextView fieldSuppliername = rootView.findViewById(id);
      if (fieldSuppliername == null) {
        break missingId;
      }

      // The root is cast here, before spinner_producttype is checked. A non-LinearLayout root
      // throws ClassCastException even if the spinner is also missing.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_producttype;
      Spinner spinnerProducttype = rootView.findViewById(id);
      if (spinnerProducttype == null) {
        break missingId;
      }

      return new WActivityReceiptDetailAddBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnSave, fieldBoxtype, fieldCurrentpcs, fieldModel, fieldOrderno, fieldOutpcs,
          fieldQtydelivery, fieldQtyinuint, fieldSuppliercode, fieldSuppliername, layoutMain,
          spinnerProducttype);
    }
    // Reached only after a break. The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id appears in the message, even when more are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
