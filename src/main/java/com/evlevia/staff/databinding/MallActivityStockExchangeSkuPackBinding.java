/*
 * Gives typed access to the widgets of the layout mall_activity_stock_exchange_sku_pack, including
 * seven numbered rows, each made of an SKU text field, a container-code text field and an
 * AmountView quantity. The inflate methods build that layout and hand its root to bind, which can
 * also be called on an existing view tree. bind finds thirty-seven children by id in a fixed
 * order, casts each one, and constructs the object only when all are present, so every field of a
 * result is non-null. The LinearLayout root is stored privately for getRoot and again as
 * layoutMain.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;
import com.evlevia.staff.widget.AmountView;

public final class MallActivityStockExchangeSkuPackBinding implements ViewBinding {
  /**
   * Root of the bound tree and the same object later stored in layoutMain; bind requires it to be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named exactly after its id TableLayout2, hence the capital first letter, unlike the other
   * fields.
   */
  @NonNull
  public final TableLayout TableLayout2;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnBarcodeEnter;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  /**
   * Bound to chk_samecontainer; this binding only exposes the CheckBox and reads or sets no state
   * on it.
   */
  @NonNull
  public final CheckBox chkSamecontainer;

  @NonNull
  public final EditText fieldBarcode;

  /**
   * This layout has only the To-side views: fieldSkuFrm, fieldSkunameFrm, fieldPackinfoFrm and
   * fieldFcontainercode of MallActivityStockExchangeSkuBinding have no counterpart here, so code
   * shared between both bindings cannot rely on them.
   */
  @NonNull
  public final TextView fieldPackinfoTo;

  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final TextView fieldScanresult;

  /**
   * Start of the numbered slots: fieldSkuN, fieldSkuContainercodeN and fieldSkuQtyN share the
   * suffix N from 1 to 7, and each is bound to the id ending in that number; there is no array, so
   * code that walks the slots must pair them by that suffix.
   */
  @NonNull
  public final EditText fieldSku1;

  @NonNull
  public final EditText fieldSku2;

  @NonNull
  public final EditText fieldSku3;

  @NonNull
  public final EditText fieldSku4;

  @NonNull
  public final EditText fieldSku5;

  @NonNull
  public final EditText fieldSku6;

  @NonNull
  public final EditText fieldSku7;

  /**
   * Container-code fields, one per numbered slot, declared as EditText, unlike the TextView
   * fieldTcontainercode.
   */
  @NonNull
  public final EditText fieldSkuContainercode1;

  @NonNull
  public final EditText fieldSkuContainercode2;

  @NonNull
  public final EditText fieldSkuContainercode3;

  @NonNull
  public final EditText fieldSkuContainercode4;

  @NonNull
  public final EditText fieldSkuContainercode5;

  @NonNull
  public final EditText fieldSkuContainercode6;

  @NonNull
  public final EditText fieldSkuContainercode7;

  /**
   * Per-slot quantities of the project AmountView type, the same type as fieldQty; a view of
   * another class under field_sku_qtyN makes bind throw ClassCastException.
   */
  @NonNull
  public final AmountView fieldSkuQty1;

  @NonNull
  public final AmountView fieldSkuQty2;

  @NonNull
  public final AmountView fieldSkuQty3;

  @NonNull
  public final AmountView fieldSkuQty4;

  @NonNull
  public final AmountView fieldSkuQty5;

  @NonNull
  public final AmountView fieldSkuQty6;

  @NonNull
  public final AmountView fieldSkuQty7;

  @NonNull
  public final TextView fieldSkuTo;

  @NonNull
  public final TextView fieldSkunameTo;

  @NonNull
  public final TextView fieldTcontainercode;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * Not looked up by id: bind assigns the root itself, so layoutMain and getRoot() return one
   * object.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  /**
   * Private, so only bind builds instances; many parameters share a type, so swapping two of them
   * in the call from bind, such as fieldSku3 and fieldSku4, would still compile and bind the wrong
   * views.
   */
  private MallActivityStockExchangeSkuPackBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TableLayout2, @NonNull TextView activityTitle,
      @NonNull Button btnBarcodeEnter, @NonNull Button btnReset, @NonNull Button btnSave,
      @NonNull CheckBox chkSamecontainer, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldPackinfoTo, @NonNull AmountView fieldQty,
      @NonNull TextView fieldScanresult, @NonNull EditText fieldSku1, @NonNull EditText fieldSku2,
      @NonNull EditText fieldSku3, @NonNull EditText fieldSku4, @NonNull EditText fieldSku5,
      @NonNull EditText fieldSku6, @NonNull EditText fieldSku7,
      @NonNull EditText fieldSkuContainercode1, @NonNull EditText fieldSkuContainercode2,
      @NonNull EditText fieldSkuContainercode3, @NonNull EditText fieldSkuContainercode4,
      @NonNull EditText fieldSkuContainercode5, @NonNull EditText fieldSkuContainercode6,
      @NonNull EditText fieldSkuContainercode7, @NonNull AmountView fieldSkuQty1,
      @NonNull AmountView fieldSkuQty2, @NonNull AmountView fieldSkuQty3,
      @NonNull AmountView fieldSkuQty4, @NonNull AmountView fieldSkuQty5,
      @NonNull AmountView fieldSkuQty6, @NonNull AmountView fieldSkuQty7,
      @NonNull TextView fieldSkuTo, @NonNull TextView fieldSkunameTo,
      @NonNull TextView fieldTcontainercode, @NonNull TextView fieldTotalpcs,
      @NonNull LinearLayout layoutMain, @NonNull Spinner spinnerBussiness,
      @NonNull Spinner spinnerHouse) {
    this.rootView = rootView;
    this.TableLayout2 = TableLayout2;
    this.activityTitle = activityTitle;
    this.btnBarcodeEnter = btnBarcodeEnter;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.chkSamecontainer = chkSamecontainer;
    this.fieldBarcode = fieldBarcode;
    this.fieldPackinfoTo = fieldPackinfoTo;
    this.fieldQty = fieldQty;
    this.fieldScanresult = fieldScanresult;
    this.fieldSku1 = fieldSku1;
    this.fieldSku2 = fieldSku2;
    this.fieldSku3 = fieldSku3;
    this.fieldSku4 = fieldSku4;
    this.fieldSku5 = fieldSku5;
    this.fieldSku6 = fieldSku6;
    this.fieldSku7 = fieldSku7;
    this.fieldSkuContainercode1 = fieldSkuContainercode1;
    this.fieldSkuContainercode2 = fieldSkuContainercode2;
    this.fieldSkuContainercode3 = fieldSkuContainercode3;
    this.fieldSkuContainercode4 = fieldSkuContainercode4;
    this.fieldSkuContainercode5 = fieldSkuContainercode5;
    this.fieldSkuContainercode6 = fieldSkuContainercode6;
    this.fieldSkuContainercode7 = fieldSkuContainercode7;
    this.fieldSkuQty1 = fieldSkuQty1;
    this.fieldSkuQty2 = fieldSkuQty2;
    this.fieldSkuQty3 = fieldSkuQty3;
    this.fieldSkuQty4 = fieldSkuQty4;
    this.fieldSkuQty5 = fieldSkuQty5;
    this.fieldSkuQty6 = fieldSkuQty6;
    this.fieldSkuQty7 = fieldSkuQty7;
    this.fieldSkuTo = fieldSkuTo;
    this.fieldSkunameTo = fieldSkunameTo;
    this.fieldTcontainercode = fieldTcontainercode;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityStockExchangeSkuPackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a parent, so the caller
    // must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityStockExchangeSkuPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root that bind expects;
    // parent is passed only so the inflater can build matching layout params.
    View root = inflater.inflate(R.layout.mall_activity_stock_exchange_sku_pack, parent, false);
    // Attaching is done by hand when asked, which requires a non-null parent; a null parent here
    // throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so a missing id throws after the view has been
    // added.
    return bind(root);
  }

  @NonNull
  public static MallActivityStockExchangeSkuPackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Any lookup that returns null breaks out of this block, skipping the return, with id still
    // set to the id that failed.
    missingId: {
      id = R.id.TableLayout2;
      // findViewById searches rootView and its descendants; each cast throws ClassCastException if
      // a view of another class holds the id.
      TableLayout TableLayout2 = (TableLayout) rootView.findViewById(id);
      if (TableLayout2 == null) {
        break missingId;
      }

      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_barcode_enter;
      Button btnBarcodeEnter = (Button) rootView.findViewById(id);
      if (btnBarcodeEnter == null) {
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

      id = R.id.chk_samecontainer;
      CheckBox chkSamecontainer = (CheckBox) rootView.findViewById(id);
      if (chkSamecontainer == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_packinfo_to;
      TextView fieldPackinfoTo = (TextView) rootView.findViewById(id);
      if (fieldPackinfoTo == null) {
        break missingId;
      }

      id = R.id.field_qty;
      AmountView fieldQty = (AmountView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = (TextView) rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      // The seven SKU fields are looked up first, then the seven container codes, then the seven
      // quantities; so a layout missing both field_sku2 and field_sku_qty1 reports field_sku2.
      id = R.id.field_sku1;
      EditText fieldSku1 = (EditText) rootView.findViewById(id);
      if (fieldSku1 == null) {
        break missingId;
      }

      id = R.id.field_sku2;
      EditText fieldSku2 = (EditText) rootView.findViewById(id);
      if (fieldSku2 == null) {
        break missingId;
      }

      id = R.id.field_sku3;
      EditText fieldSku3 = (EditText) rootView.findViewById(id);
      if (fieldSku3 == null) {
        break missingId;
      }

      id = R.id.field_sku4;
      EditText fieldSku4 = (EditText) rootView.findViewById(id);
      if (fieldSku4 == null) {
        break missingId;
      }

      id = R.id.field_sku5;
      EditText fieldSku5 = (EditText) rootView.findViewById(id);
      if (fieldSku5 == null) {
        break missingId;
      }

      id = R.id.field_sku6;
      EditText fieldSku6 = (EditText) rootView.findViewById(id);
      if (fieldSku6 == null) {
        break missingId;
      }

      id = R.id.field_sku7;
      EditText fieldSku7 = (EditText) rootView.findViewById(id);
      if (fieldSku7 == null) {
        break missingId;
      }

      id = R.id.field_sku_containercode1;
      EditText fieldSkuContainercode1 = (EditText) rootView.findViewById(id);
      if (fieldSkuContainercode1 == null) {
        break missingId;
      }

      id = R.id.field_sku_containercode2;
      EditText fieldSkuContainercode2 = (EditText) rootView.findViewById(id);
      if (fieldSkuContainercode2 == null) {
        break missingId;
      }

      id = R.id.field_sku_containercode3;
      EditText fieldSkuContainercode3 = (EditText) rootView.findViewById(id);
      if (fieldSkuContainercode3 == null) {
        break missingId;
      }

      id = R.id.field_sku_containercode4;
      EditText fieldSkuContainercode4 = (EditText) rootView.findViewById(id);
      if (fieldSkuContainercode4 == null) {
        break missingId;
      }

      id = R.id.field_sku_containercode5;
      EditText fieldSkuContainercode5 = (EditText) rootView.findViewById(id);
      if (fieldSkuContainercode5 == null) {
        break missingId;
      }

      id = R.id.field_sku_containercode6;
      EditText fieldSkuContainercode6 = (EditText) rootView.findViewById(id);
      if (fieldSkuContainercode6 == null) {
        break missingId;
      }

      id = R.id.field_sku_containercode7;
      EditText fieldSkuContainercode7 = (EditText) rootView.findViewById(id);
      if (fieldSkuContainercode7 == null) {
        break missingId;
      }

      id = R.id.field_sku_qty1;
      AmountView fieldSkuQty1 = (AmountView) rootView.findViewById(id);
      if (fieldSkuQty1 == null) {
        break missingId;
      }

      id = R.id.field_sku_qty2;
      AmountView fieldSkuQty2 = (AmountView) rootView.findViewById(id);
      if (fieldSkuQty2 == null) {
        break missingId;
      }

      id = R.id.field_sku_qty3;
      AmountView fieldSkuQty3 = (AmountView) rootView.findViewById(id);
      if (fieldSkuQty3 == null) {
        break missingId;
      }

      id = R.id.field_sku_qty4;
      AmountView fieldSkuQty4 = (AmountView) rootView.findViewById(id);
      if (fieldSkuQty4 == null) {
        break missingId;
      }

      id = R.id.field_sku_qty5;
      AmountView fieldSkuQty5 = (AmountView) rootView.findViewById(id);
      if (fieldSkuQty5 == null) {
        break missingId;
      }

      id = R.id.field_sku_qty6;
      AmountView fieldSkuQty6 = (AmountView) rootView.findViewById(id);
      if (fieldSkuQty6 == null) {
        break missingId;
      }

      id = R.id.field_sku_qty7;
      AmountView fieldSkuQty7 = (AmountView) rootView.findViewById(id);
      if (fieldSkuQty7 == null) {
        break missingId;
      }

      id = R.id.field_sku_to;
      TextView fieldSkuTo = (TextView) rootView.findViewById(id);
      if (fieldSkuTo == null) {
        break missingId;
      }

      id = R.id.field_skuname_to;
      TextView fieldSkunameTo = (TextView) rootView.findViewById(id);
      if (fieldSkunameTo == null) {
        break missingId;
      }

      id = R.id.field_tcontainercode;
      TextView fieldTcontainercode = (TextView) rootView.findViewById(id);
      if (fieldTcontainercode == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = (TextView) rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // The root itself fills layoutMain; if it is not a LinearLayout, this cast throws
      // ClassCastException after the thirty-five lookups above have passed and before the spinners
      // are checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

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

      // Reached only when all thirty-seven lookups found a view; the arguments must follow the
      // constructor's parameter order exactly.
      return new MallActivityStockExchangeSkuPackBinding((LinearLayout) rootView, TableLayout2,
          activityTitle, btnBarcodeEnter, btnReset, btnSave, chkSamecontainer, fieldBarcode,
          fieldPackinfoTo, fieldQty, fieldScanresult, fieldSku1, fieldSku2, fieldSku3, fieldSku4,
          fieldSku5, fieldSku6, fieldSku7, fieldSkuContainercode1, fieldSkuContainercode2,
          fieldSkuContainercode3, fieldSkuContainercode4, fieldSkuContainercode5,
          fieldSkuContainercode6, fieldSkuContainercode7, fieldSkuQty1, fieldSkuQty2, fieldSkuQty3,
          fieldSkuQty4, fieldSkuQty5, fieldSkuQty6, fieldSkuQty7, fieldSkuTo, fieldSkunameTo,
          fieldTcontainercode, fieldTotalpcs, layoutMain, spinnerBussiness, spinnerHouse);
    }
    // Converts the failed numeric id to its resource name: with field_sku_containercode5 absent,
    // id equals R.id.field_sku_containercode5 and the message ends in id/field_sku_containercode5.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps every field non-null; callers get the failure at bind time rather than
    // at the first use of a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
