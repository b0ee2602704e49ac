/*
 * Keeps direct references to every view of the stock-in screen, so calling code works through
 * fields instead of ID lookups. inflate creates the layout, optionally adds it to a parent, and
 * then calls bind. bind resolves the required children by ID one after another and builds the
 * instance through the private constructor only once all have been found. When a lookup fails,
 * bind reports the ID it was trying through a NullPointerException, so a returned instance always
 * has all of its views.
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

/**
 * All view references are final and non-null once an instance exists, because the only way to one
 * is through bind's complete set of checks.
 */
public final class CargoActivityMStockinBinding implements ViewBinding {
  /**
   * Same object as layoutMain; bind supplies the cast root for both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldPackagenum;

  @NonNull
  public final EditText fieldPcs;

  @NonNull
  public final EditText fieldSearch;

  /**
   * Declared as TextView, so the layout may put a TextView or any subclass under this ID. A view
   * of another class throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final TextView fieldSpecs;

  @NonNull
  public final TextView fieldSupplierdeliveryno;

  @NonNull
  public final TextView fieldUnit;

  /**
   * Not resolved by ID: bind stores the root view itself here.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblBussiness;

  @NonNull
  public final TextView lblPartname;

  @NonNull
  public final TextView lblUid;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  @NonNull
  public final Spinner spinnerUid;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  /**
   * Private, so instances come only from bind. Parameters must stay in the same order as bind's
   * call, since most neighbouring parameters are TextViews and a swap would compile and mix up the
   * screen's fields.
   */
  private CargoActivityMStockinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnReset, @NonNull Button btnSave,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldBatch, @NonNull TextView fieldBrand,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldModel, @NonNull TextView fieldPackagenum, @NonNull EditText fieldPcs,
      @NonNull EditText fieldSearch, @NonNull TextView fieldSpecs,
      @NonNull TextView fieldSupplierdeliveryno, @NonNull TextView fieldUnit,
      @NonNull LinearLayout layoutMain, @NonNull TextView lblBussiness,
      @NonNull TextView lblPartname, @NonNull TextView lblUid,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerBussiness,
      @NonNull Spinner spinnerHouse, @NonNull Spinner spinnerUid, @NonNull TextView txtEdate,
      @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldBrand = fieldBrand;
    this.fieldContainercode = fieldContainercode;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldModel = fieldModel;
    this.fieldPackagenum = fieldPackagenum;
    this.fieldPcs = fieldPcs;
    this.fieldSearch = fieldSearch;
    this.fieldSpecs = fieldSpecs;
    this.fieldSupplierdeliveryno = fieldSupplierdeliveryno;
    this.fieldUnit = fieldUnit;
    this.layoutMain = layoutMain;
    this.lblBussiness = lblBussiness;
    this.lblPartname = lblPartname;
    this.lblUid = lblUid;
    this.pullRefreshList = pullRefreshList;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
    this.spinnerUid = spinnerUid;
    this.txtEdate = txtEdate;
    this.txtSdate = txtSdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoActivityMStockinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout
    // parameters and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoActivityMStockinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout parameters; adding to it is done
    // separately below.
    View root = inflater.inflate(R.layout.cargo_activity_m_stockin, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding starts from the inflated root, so lookups stay within this layout's tree even when
    // it sits under a parent.
    return bind(root);
  }

  /**
   * Works with any view whose tree contains the required IDs. findViewById searches the root and
   * its descendants and returns the first match, so a repeated ID binds whichever view comes
   * first.
   */
  @NonNull
  public static CargoActivityMStockinBinding bind(@NonNull View rootView) {
    // Last ID tried, read after the block to name the view that was missing.
    int id;
    // A null lookup breaks out of this labeled block and skips the return, so leaving the block is
    // possible only on failure. For example, if spinner_house is absent, every view through
    // spinner_bussiness is found, then id becomes R.id.spinner_house, its lookup returns null and
    // control goes straight to the exception with that ID.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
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
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_batch;
      TextView fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_brand;
      TextView fieldBrand = rootView.findViewById(id);
      if (fieldBrand == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_packagenum;
      TextView fieldPackagenum = rootView.findViewById(id);
      if (fieldPackagenum == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      EditText fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_search;
      EditText fieldSearch = rootView.findViewById(id);
      if (fieldSearch == null) {
        break missingId;
      }

      id = R.id.field_specs;
      TextView fieldSpecs = rootView.findViewById(id);
      if (fieldSpecs == null) {
        break missingId;
      }

      id = R.id.field_supplierdeliveryno;
      TextView fieldSupplierdeliveryno = rootView.findViewById(id);
      if (fieldSupplierdeliveryno == null) {
        break missingId;
      }

      id = R.id.field_unit;
      TextView fieldUnit = rootView.findViewById(id);
      if (fieldUnit == null) {
        break missingId;
      }

      // Cast instead of looked up. A root that is not a LinearLayout throws ClassCastException
      // here, but only after the lookups through field_unit have succeeded; a view missing before
      // that point is reported first.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_bussiness;
      TextView lblBussiness = rootView.findViewById(id);
      if (lblBussiness == null) {
        break missingId;
      }

      id = R.id.lbl_partname;
      TextView lblPartname = rootView.findViewById(id);
      if (lblPartname == null) {
        break missingId;
      }

      id = R.id.lbl_uid;
      TextView lblUid = rootView.findViewById(id);
      if (lblUid == null) {
        break missingId;
      }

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

      id = R.id.spinner_uid;
      Spinner spinnerUid = rootView.findViewById(id);
      if (spinnerUid == null) {
        break missingId;
      }

      id = R.id.txt_edate;
      TextView txtEdate = rootView.findViewById(id);
      if (txtEdate == null) {
        break missingId;
      }

      id = R.id.txt_sdate;
      TextView txtSdate = rootView.findViewById(id);
      if (txtSdate == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast again for the rootView
      // parameter.
      return new CargoActivityMStockinBinding((LinearLayout) rootView, activityTitle, btnReset,
          btnSave, fieldBarcode, fieldBatch, fieldBrand, fieldContainercode, fieldGoodscode,
          fieldModel, fieldPackagenum, fieldPcs, fieldSearch, fieldSpecs, fieldSupplierdeliveryno,
          fieldUnit, layoutMain, lblBussiness, lblPartname, lblUid, pullRefreshList,
          spinnerBussiness, spinnerHouse, spinnerUid, txtEdate, txtSdate);
    }
    // getResourceName converts the numeric ID into its full package:type/entry name, so the
    // message names the ID as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported at bind time instead of as a null field during later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
