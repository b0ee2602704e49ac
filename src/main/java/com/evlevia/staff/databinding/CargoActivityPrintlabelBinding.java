/*
 * Exposes the cargo_activity_printlabel layout as 34 typed, non-null view fields: a title, connect
 * and print buttons, EditText and TextView field views, TextViews with lbl ids, a radio group with
 * two radio buttons, two pull-to-refresh lists, two spinners and two more TextViews. Both inflate
 * overloads end in bind. bind resolves the 33 required ids under the given root in a fixed order
 * and either returns a complete binding or throws a NullPointerException naming the first id it
 * could not find. The root LinearLayout is stored twice, as rootView behind getRoot and as
 * layoutMain.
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

public final class CargoActivityPrintlabelBinding implements ViewBinding {
  /**
   * This is the same object as layoutMain; bind fills both from the one root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPrint;

  /**
   * Typed EditText, as are fieldPackagenum, fieldPcs and fieldTyrecode, while the other field
   * views are plain TextViews. If the widget type in the layout changes, this declaration and its
   * lookup in bind must change with it.
   */
  @NonNull
  public final EditText fieldBatch;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldFigure;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldLoadindex;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final EditText fieldPackagenum;

  @NonNull
  public final EditText fieldPcs;

  @NonNull
  public final TextView fieldSpecs;

  @NonNull
  public final TextView fieldSpeedlevel;

  @NonNull
  public final EditText fieldTyrecode;

  /**
   * Found from the root on its own, as rdoTypePrint and rdoTypeReprint are; bind reads each by its
   * own id.
   */
  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblBatch;

  @NonNull
  public final TextView lblBrand;

  @NonNull
  public final TextView lblBussiness;

  @NonNull
  public final TextView lblFigure;

  @NonNull
  public final TextView lblLoadindex;

  @NonNull
  public final TextView lblModel;

  @NonNull
  public final TextView lblSc;

  @NonNull
  public final TextView lblSpec;

  @NonNull
  public final TextView lblSpeedlevel;

  @NonNull
  public final TextView lblUid;

  /**
   * There are two separate lists with distinct ids, pull_refresh_list and
   * pull_refresh_list_barcode. Swapping the fields would drive the wrong list without any error.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final PullToRefreshListView pullRefreshListBarcode;

  @NonNull
  public final RadioButton rdoTypePrint;

  @NonNull
  public final RadioButton rdoTypeReprint;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerUid;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  /**
   * This is reached only from bind after all 33 lookups have passed, so every argument is
   * non-null.
   */
  private CargoActivityPrintlabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnConnect, @NonNull Button btnPrint,
      @NonNull EditText fieldBatch, @NonNull TextView fieldBrand, @NonNull TextView fieldFigure,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldLoadindex,
      @NonNull TextView fieldModel, @NonNull EditText fieldPackagenum, @NonNull EditText fieldPcs,
      @NonNull TextView fieldSpecs, @NonNull TextView fieldSpeedlevel,
      @NonNull EditText fieldTyrecode, @NonNull RadioGroup groupType,
      @NonNull LinearLayout layoutMain, @NonNull TextView lblBatch, @NonNull TextView lblBrand,
      @NonNull TextView lblBussiness, @NonNull TextView lblFigure, @NonNull TextView lblLoadindex,
      @NonNull TextView lblModel, @NonNull TextView lblSc, @NonNull TextView lblSpec,
      @NonNull TextView lblSpeedlevel, @NonNull TextView lblUid,
      @NonNull PullToRefreshListView pullRefreshList,
      @NonNull PullToRefreshListView pullRefreshListBarcode,
      @NonNull RadioButton rdoTypePrint, @NonNull RadioButton rdoTypeReprint,
      @NonNull Spinner spinnerBussiness, @NonNull Spinner spinnerUid,
      @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.fieldBatch = fieldBatch;
    this.fieldBrand = fieldBrand;
    this.fieldFigure = fieldFigure;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldLoadindex = fieldLoadindex;
    this.fieldModel = fieldModel;
    this.fieldPackagenum = fieldPackagenum;
    this.fieldPcs = fieldPcs;
    this.fieldSpecs = fieldSpecs;
    this.fieldSpeedlevel = fieldSpeedlevel;
    this.fieldTyrecode = fieldTyrecode;
    this.groupType = groupType;
    this.layoutMain = layoutMain;
    this.lblBatch = lblBatch;
    this.lblBrand = lblBrand;
    this.lblBussiness = lblBussiness;
    this.lblFigure = lblFigure;
    this.lblLoadindex = lblLoadindex;
    this.lblModel = lblModel;
    this.lblSc = lblSc;
    this.lblSpec = lblSpec;
    this.lblSpeedlevel = lblSpeedlevel;
    this.lblUid = lblUid;
    this.pullRefreshList = pullRefreshList;
    this.pullRefreshListBarcode = pullRefreshListBarcode;
    this.rdoTypePrint = rdoTypePrint;
    this.rdoTypeReprint = rdoTypeReprint;
    this.spinnerBussiness = spinnerBussiness;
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
  public static CargoActivityPrintlabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoActivityPrintlabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params, with attachment forced off; the
    // explicit addView below does the attaching. attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.cargo_activity_printlabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoActivityPrintlabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before calling findViewById, so a break out of this labelled block
    // leaves id pointing at the view that was not found. Lookups run in this order, and only the
    // first missing view is reported, even if several are absent.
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

      // The generic findViewById result is cast on assignment. If field_batch in the layout is not
      // an EditText, this throws ClassCastException instead of reaching the missing-id path.
      id = R.id.field_batch;
      EditText fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_brand;
      TextView fieldBrand = rootView.findViewById(id);
      if (fieldBrand == null) {
        break missingId;
      }

      id = R.id.field_figure;
      TextView fieldFigure = rootView.findViewById(id);
      if (fieldFigure == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_loadindex;
      TextView fieldLoadindex = rootView.findViewById(id);
      if (fieldLoadindex == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_packagenum;
      EditText fieldPackagenum = rootView.findViewById(id);
      if (fieldPackagenum == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      EditText fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_specs;
      TextView fieldSpecs = rootView.findViewById(id);
      if (fieldSpecs == null) {
        break missingId;
      }

      id = R.id.field_speedlevel;
      TextView fieldSpeedlevel = rootView.findViewById(id);
      if (fieldSpeedlevel == null) {
        break missingId;
      }

      id = R.id.field_tyrecode;
      EditText fieldTyrecode = rootView.findViewById(id);
      if (fieldTyrecode == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. A non-LinearLayout root fails here with
      // ClassCastException before any of the later lookups run.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_batch;
      TextView lblBatch = rootView.findViewById(id);
      if (lblBatch == null) {
        break missingId;
      }

      id = R.id.lbl_brand;
      TextView lblBrand = rootView.findViewById(id);
      if (lblBrand == null) {
        break missingId;
      }

      id = R.id.lbl_bussiness;
      TextView lblBussiness = rootView.findViewById(id);
      if (lblBussiness == null) {
        break missingId;
      }

      id = R.id.lbl_figure;
      TextView lblFigure = rootView.findViewById(id);
      if (lblFigure == null) {
        break missingId;
      }

      id = R.id.lbl_loadindex;
      TextView lblLoadindex = rootView.findViewById(id);
      if (lblLoadindex == null) {
        break missingId;
      }

      id = R.id.lbl_model;
      TextView lblModel = rootView.findViewById(id);
      if (lblModel == null) {
        break missingId;
      }

      id = R.id.lbl_sc;
      TextView lblSc = rootView.findViewById(id);
      if (lblSc == null) {
        break missingId;
      }

      id = R.id.lbl_spec;
      TextView lblSpec = rootView.findViewById(id);
      if (lblSpec == null) {
        break missingId;
      }

      id = R.id.lbl_speedlevel;
      TextView lblSpeedlevel = rootView.findViewById(id);
      if (lblSpeedlevel == null) {
        break missingId;
      }

      id = R.id.lbl_uid;
      TextView lblUid = rootView.findViewById(id);
      if (lblUid == null) {
        break missingId;
      }

      // pull_refresh_list, spinner_bussiness, txt_edate and txt_sdate also appear in other
      // bindings. The search only covers this root's tree, so matches in other screens do not
      // count.
      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list_barcode;
      PullToRefreshListView pullRefreshListBarcode = rootView.findViewById(id);
      if (pullRefreshListBarcode == null) {
        break missingId;
      }

      id = R.id.rdo_type_print;
      RadioButton rdoTypePrint = rootView.findViewById(id);
      if (rdoTypePrint == null) {
        break missingId;
      }

      id = R.id.rdo_type_reprint;
      RadioButton rdoTypeReprint = rootView.findViewById(id);
      if (rdoTypeReprint == null) {
        break missingId;
      }

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = rootView.findViewById(id);
      if (spinnerBussiness == null) {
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

      // This cast repeats the one already done for layoutMain, so it cannot fail here; rootView
      // and layoutMain end up as the same object.
      return new CargoActivityPrintlabelBinding((LinearLayout) rootView, activityTitle, btnConnect,
          btnPrint, fieldBatch, fieldBrand, fieldFigure, fieldGoodscode, fieldLoadindex, fieldModel,
          fieldPackagenum, fieldPcs, fieldSpecs, fieldSpeedlevel, fieldTyrecode, groupType,
          layoutMain, lblBatch, lblBrand, lblBussiness, lblFigure, lblLoadindex, lblModel, lblSc,
          lblSpec, lblSpeedlevel, lblUid, pullRefreshList, pullRefreshListBarcode, rdoTypePrint,
          rdoTypeReprint, spinnerBussiness, spinnerUid, txtEdate, txtSdate);
    }
    // Example: if lbl_uid is the first missing view, id holds R.id.lbl_uid and the exception text
    // ends with its resource name in the form package:id/lbl_uid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
