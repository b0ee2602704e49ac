/*
 * Gives typed, non-null references to the views of the recall_activity_part_product_search layout,
 * so screen code can reach the title, back and enter controls, barcode input, read-out text
 * fields, hideable rows and spinner without its own lookups. Either inflate method builds the
 * layout and passes the root to bind. bind finds each required view by id and builds the binding
 * only if all of them are present. A missing view ends binding with a NullPointerException naming
 * its resource, and a root that is not a LinearLayout fails its cast. Every field is final, so a
 * binding stays tied to the one view tree it was built from.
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

public final class RecallActivityPartProductSearchBinding implements ViewBinding {
  /**
   * bind passes the same cast root for this field and for layoutMain, so getRoot and layoutMain
   * always return one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final TextView fieldAwbno;

  /**
   * This is the only EditText in this binding; every other field_ view is typed only as TextView
   * here.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCagenum;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldProducttype;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldSuppliercode;

  @NonNull
  public final TextView fieldSuppliername;

  @NonNull
  public final LinearLayout layoutHide2;

  @NonNull
  public final LinearLayout layoutHide3;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * lineHide2 and lineHide3 are typed as plain View, so only View methods are reachable on them
   * without a cast.
   */
  @NonNull
  public final View lineHide2;

  @NonNull
  public final View lineHide3;

  @NonNull
  public final Spinner spinnerBussiness;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so each argument is
   * non-null; the constructor just stores each argument in its field.
   */
  private RecallActivityPartProductSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnEnter,
      @NonNull TextView fieldAwbno, @NonNull EditText fieldBarcode, @NonNull TextView fieldCagenum,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldProductcode,
      @NonNull TextView fieldProductname, @NonNull TextView fieldProducttype,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldSuppliercode,
      @NonNull TextView fieldSuppliername, @NonNull LinearLayout layoutHide2,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain, @NonNull View lineHide2,
      @NonNull View lineHide3, @NonNull Spinner spinnerBussiness) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnEnter = btnEnter;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldCagenum = fieldCagenum;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldProducttype = fieldProducttype;
    this.fieldScanresult = fieldScanresult;
    this.fieldSuppliercode = fieldSuppliercode;
    this.fieldSuppliername = fieldSuppliername;
    this.layoutHide2 = layoutHide2;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.lineHide2 = lineHide2;
    this.lineHide3 = lineHide3;
    this.spinnerBussiness = spinnerBussiness;
  }

  /**
   * Returns the top of the bound tree, which a caller can hand to setContentView or add to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout params from a container and
   * the caller must place it.
   */
  @NonNull
  public static RecallActivityPartProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the new root is handed to
   * parent.addView.
   */
  @NonNull
  public static RecallActivityPartProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // the view bind expects; parent is still passed so the root's layout params suit that
    // container.
    View root = inflater.inflate(R.layout.recall_activity_part_product_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any tree holding these ids, not only one from inflate; findViewById searches
   * rootView and its descendants and returns the first match for each id.
   */
  @NonNull
  public static RecallActivityPartProductSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the throw,
    // with id still holding the id that was not found.
    missingId: {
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

      // If btn_enter and field_barcode are both absent, the block breaks here and field_barcode is
      // never searched for.
      id = R.id.btn_enter;
      Button btnEnter = (Button) rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.field_awbno;
      TextView fieldAwbno = (TextView) rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_cagenum;
      TextView fieldCagenum = (TextView) rootView.findViewById(id);
      if (fieldCagenum == null) {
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

      id = R.id.field_goodscode;
      TextView fieldGoodscode = (TextView) rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_productcode;
      TextView fieldProductcode = (TextView) rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_productname;
      TextView fieldProductname = (TextView) rootView.findViewById(id);
      if (fieldProductname == null) {
        break missingId;
      }

      id = R.id.field_producttype;
      TextView fieldProducttype = (TextView) rootView.findViewById(id);
      if (fieldProducttype == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = (TextView) rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_suppliercode;
      TextView fieldSuppliercode = (TextView) rootView.findViewById(id);
      if (fieldSuppliercode == null) {
        break missingId;
      }

      id = R.id.field_suppliername;
      TextView fieldSuppliername = (TextView) rootView.findViewById(id);
      if (fieldSuppliername == null) {
        break missingId;
      }

      id = R.id.layout_hide2;
      LinearLayout layoutHide2 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide2 == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // The root itself serves as layoutMain, so this step cannot break the block and leaves id
      // unchanged; a root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_hide2;
      View lineHide2 = rootView.findViewById(id);
      if (lineHide2 == null) {
        break missingId;
      }

      id = R.id.line_hide3;
      View lineHide3 = rootView.findViewById(id);
      if (lineHide3 == null) {
        break missingId;
      }

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = (Spinner) rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      // This is reached only when every lookup returned a view; the root is cast again for the
      // private rootView field.
      return new RecallActivityPartProductSearchBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnEnter, fieldAwbno, fieldBarcode, fieldCagenum, fieldContainercode,
          fieldCurrentpcs, fieldGoodscode, fieldProductcode, fieldProductname, fieldProducttype,
          fieldScanresult, fieldSuppliercode, fieldSuppliername, layoutHide2, layoutHide3,
          layoutMain, lineHide2, lineHide3, spinnerBussiness);
    }
    // Lookups stop at the first null, so only the earliest missing id in this order is named. An
    // example is "com.evlevia.staff:id/btn_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
