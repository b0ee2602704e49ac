/*
 * Binds the views of the rec_activity_pre_receive_detail layout to typed final fields, so callers
 * reach each button, check box, text field, decimal field, container and the spinner without their
 * own lookups. Instances come only from the static factories. inflate builds the layout and hands
 * its root to bind, and bind also works on a view inflated elsewhere. bind looks up each id in a
 * fixed order under the root and stops at the first one absent, throwing with that id's resource
 * name; otherwise the private constructor just stores what bind found. The root doubles as
 * layoutMain, so it must be a LinearLayout.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;
import com.evlevia.staff.widget.DecimalEditText;

/**
 * Every field is final and set once by the constructor, so a binding always refers to the views of
 * the single root it was built from; a freshly inflated layout needs a new binding.
 */
public final class RecActivityPreReceiveDetailBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; bind also assigns this same object to
   * layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnGetAwbno;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox cbkLabel;

  @NonNull
  public final CheckBox cbkPrintone;

  @NonNull
  public final CheckBox cbkReceipt;

  @NonNull
  public final CheckBox chkWithbarcodes;

  /**
   * Typed TextView while fieldArrive, fieldFdep and others are EditText; the declared type decides
   * what callers can call without a cast, and the layout's view must be that class or a subclass.
   */
  @NonNull
  public final TextView fieldArea;

  @NonNull
  public final EditText fieldArrive;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldBarcode;

  /**
   * Declared as DecimalEditText, so the lookup in bind casts to that widget; any other view class
   * under field_charge throws ClassCastException instead of breaking out.
   */
  @NonNull
  public final DecimalEditText fieldCharge;

  @NonNull
  public final TextView fieldCreateby;

  @NonNull
  public final TextView fieldCreatedate;

  @NonNull
  public final TextView fieldDfee;

  @NonNull
  public final EditText fieldFdep;

  @NonNull
  public final EditText fieldFdest;

  @NonNull
  public final TextView fieldFrmaddress;

  @NonNull
  public final TextView fieldFrmguestname;

  @NonNull
  public final TextView fieldFrmname;

  @NonNull
  public final TextView fieldFrmtel;

  @NonNull
  public final EditText fieldFweight;

  @NonNull
  public final TextView fieldGrossfee;

  @NonNull
  public final TextView fieldHangtag;

  @NonNull
  public final TextView fieldIdcard;

  @NonNull
  public final DecimalEditText fieldInsurancefee;

  @NonNull
  public final TextView fieldInsuranceval;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldPacking;

  @NonNull
  public final TextView fieldPaytype;

  @NonNull
  public final TextView fieldPcs;

  @NonNull
  public final TextView fieldState;

  @NonNull
  public final TextView fieldToaddress;

  @NonNull
  public final TextView fieldToguestname;

  @NonNull
  public final TextView fieldToname;

  @NonNull
  public final TextView fieldTotel;

  @NonNull
  public final DecimalEditText fieldVolume;

  @NonNull
  public final EditText fieldWeight;

  @NonNull
  public final LinearLayout layout5;

  /**
   * Not looked up by id: bind assigns the root view itself, so layoutMain and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutUsedBlth;

  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final Spinner spinnerTransport;

  /**
   * Private, so the only caller is bind, which passes each view already checked non-null; nothing
   * is validated here, and the argument order must match the list bind passes on return.
   */
  private RecActivityPreReceiveDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConnect, @NonNull Button btnGetAwbno, @NonNull Button btnPrint,
      @NonNull Button btnSave, @NonNull CheckBox cbkLabel, @NonNull CheckBox cbkPrintone,
      @NonNull CheckBox cbkReceipt, @NonNull CheckBox chkWithbarcodes, @NonNull TextView fieldArea,
      @NonNull EditText fieldArrive, @NonNull TextView fieldAwbno, @NonNull TextView fieldBarcode,
      @NonNull DecimalEditText fieldCharge, @NonNull TextView fieldCreateby,
      @NonNull TextView fieldCreatedate, @NonNull TextView fieldDfee, @NonNull EditText fieldFdep,
      @NonNull EditText fieldFdest, @NonNull TextView fieldFrmaddress,
      @NonNull TextView fieldFrmguestname, @NonNull TextView fieldFrmname,
      @NonNull TextView fieldFrmtel, @NonNull EditText fieldFweight,
      @NonNull TextView fieldGrossfee, @NonNull TextView fieldHangtag, @NonNull TextView fieldIdcard,
      @NonNull DecimalEditText fieldInsurancefee, @NonNull TextView fieldInsuranceval,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldPacking, @NonNull TextView fieldPaytype,
      @NonNull TextView fieldPcs, @NonNull TextView fieldState, @NonNull TextView fieldToaddress,
      @NonNull TextView fieldToguestname, @NonNull TextView fieldToname,
      @NonNull TextView fieldTotel, @NonNull DecimalEditText fieldVolume,
      @NonNull EditText fieldWeight, @NonNull LinearLayout layout5, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutUsedBlth, @NonNull LinearLayout lineCenter,
      @NonNull Spinner spinnerTransport) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnGetAwbno = btnGetAwbno;
    this.btnPrint = btnPrint;
    this.btnSave = btnSave;
    this.cbkLabel = cbkLabel;
    this.cbkPrintone = cbkPrintone;
    this.cbkReceipt = cbkReceipt;
    this.chkWithbarcodes = chkWithbarcodes;
    this.fieldArea = fieldArea;
    this.fieldArrive = fieldArrive;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldCharge = fieldCharge;
    this.fieldCreateby = fieldCreateby;
    this.fieldCreatedate = fieldCreatedate;
    this.fieldDfee = fieldDfee;
    this.fieldFdep = fieldFdep;
    this.fieldFdest = fieldFdest;
    this.fieldFrmaddress = fieldFrmaddress;
    this.fieldFrmguestname = fieldFrmguestname;
    this.fieldFrmname = fieldFrmname;
    this.fieldFrmtel = fieldFrmtel;
    this.fieldFweight = fieldFweight;
    this.fieldGrossfee = fieldGrossfee;
    this.fieldHangtag = fieldHangtag;
    this.fieldIdcard = fieldIdcard;
    this.fieldInsurancefee = fieldInsurancefee;
    this.fieldInsuranceval = fieldInsuranceval;
    this.fieldOrderno = fieldOrderno;
    this.fieldPacking = fieldPacking;
    this.fieldPaytype = fieldPaytype;
    this.fieldPcs = fieldPcs;
    this.fieldState = fieldState;
    this.fieldToaddress = fieldToaddress;
    this.fieldToguestname = fieldToguestname;
    this.fieldToname = fieldToname;
    this.fieldTotel = fieldTotel;
    this.fieldVolume = fieldVolume;
    this.fieldWeight = fieldWeight;
    this.layout5 = layout5;
    this.layoutMain = layoutMain;
    this.layoutUsedBlth = layoutUsedBlth;
    this.lineCenter = lineCenter;
    this.spinnerTransport = spinnerTransport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Required by ViewBinding; returns the exact LinearLayout that bind received, not a copy or a
    // child.
    return rootView;
  }

  @NonNull
  public static RecActivityPreReceiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no parent-derived layout params and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecActivityPreReceiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true: the parent is passed only
    // so the inflater can build matching layout params, and the explicit add below keeps the
    // returned view the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.rec_activity_pre_receive_detail, parent, false);
    // attachToParent true requires a non-null parent, because the add dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any add, so a missing id throws only once the root has already been
    // placed in the parent.
    return bind(root);
  }

  @NonNull
  public static RecActivityPreReceiveDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the one that failed;
    // e.g. if btn_connect and btn_get_awbno are found but btn_print is not, the break leaves id =
    // R.id.btn_print and the exception names it.
    missingId: {
      id = R.id.btn_connect;
      // findViewById searches rootView and its descendants; its generic result is cast to the
      // declared type, so a view of the wrong class throws ClassCastException here rather than
      // taking the missing-id path.
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_get_awbno;
      Button btnGetAwbno = rootView.findViewById(id);
      if (btnGetAwbno == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbk_label;
      CheckBox cbkLabel = rootView.findViewById(id);
      if (cbkLabel == null) {
        break missingId;
      }

      id = R.id.cbk_printone;
      CheckBox cbkPrintone = rootView.findViewById(id);
      if (cbkPrintone == null) {
        break missingId;
      }

      id = R.id.cbk_receipt;
      CheckBox cbkReceipt = rootView.findViewById(id);
      if (cbkReceipt == null) {
        break missingId;
      }

      id = R.id.chk_withbarcodes;
      CheckBox chkWithbarcodes = rootView.findViewById(id);
      if (chkWithbarcodes == null) {
        break missingId;
      }

      id = R.id.field_area;
      TextView fieldArea = rootView.findViewById(id);
      if (fieldArea == null) {
        break missingId;
      }

      id = R.id.field_arrive;
      EditText fieldArrive = rootView.findViewById(id);
      if (fieldArrive == null) {
        break missingId;
      }

      id = R.id.field_awbno;
      TextView fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_charge;
      // Second DecimalEditText lookup; like field_charge, a plain EditText with this id would fail
      // the cast.
      DecimalEditText fieldCharge = rootView.findViewById(id);
      if (fieldCharge == null) {
        break missingId;
      }

      id = R.id.field_createby;
      TextView fieldCreateby = rootView.findViewById(id);
      if (fieldCreateby == null) {
        break missingId;
      }

      id = R.id.field_createdate;
      TextView fieldCreatedate = rootView.findViewById(id);
      if (fieldCreatedate == null) {
        break missingId;
      }

      id = R.id.field_dfee;
      TextView fieldDfee = rootView.findViewById(id);
      if (fieldDfee == null) {
        break missingId;
      }

      id = R.id.field_fdep;
      EditText fieldFdep = rootView.findViewById(id);
      if (fieldFdep == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      EditText fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_frmaddress;
      TextView fieldFrmaddress = rootView.findViewById(id);
      if (fieldFrmaddress == null) {
        break missingId;
      }

      id = R.id.field_frmguestname;
      TextView fieldFrmguestname = rootView.findViewById(id);
      if (fieldFrmguestname == null) {
        break missingId;
      }

      id = R.id.field_frmname;
      TextView fieldFrmname = rootView.findViewById(id);
      if (fieldFrmname == null) {
        break missingId;
      }

      id = R.id.field_frmtel;
      TextView fieldFrmtel = rootView.findViewById(id);
      if (fieldFrmtel == null) {
        break missingId;
      }

      id = R.id.field_fweight;
      EditText fieldFweight = rootView.findViewById(id);
      if (fieldFweight == null) {
        break missingId;
      }

      id = R.id.field_grossfee;
      TextView fieldGrossfee = rootView.findViewById(id);
      if (fieldGrossfee == null) {
        break missingId;
      }

      id = R.id.field_hangtag;
      TextView fieldHangtag = rootView.findViewById(id);
      if (fieldHangtag == null) {
        break missingId;
      }

      id = R.id.field_idcard;
      TextView fieldIdcard = rootView.findViewById(id);
      if (fieldIdcard == null) {
        break missingId;
      }

      id = R.id.field_insurancefee;
      DecimalEditText fieldInsurancefee = rootView.findViewById(id);
      if (fieldInsurancefee == null) {
        break missingId;
      }

      id = R.id.field_insuranceval;
      TextView fieldInsuranceval = rootView.findViewById(id);
      if (fieldInsuranceval == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_packing;
      TextView fieldPacking = rootView.findViewById(id);
      if (fieldPacking == null) {
        break missingId;
      }

      id = R.id.field_paytype;
      TextView fieldPaytype = rootView.findViewById(id);
      if (fieldPaytype == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      TextView fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_state;
      TextView fieldState = rootView.findViewById(id);
      if (fieldState == null) {
        break missingId;
      }

      id = R.id.field_toaddress;
      TextView fieldToaddress = rootView.findViewById(id);
      if (fieldToaddress == null) {
        break missingId;
      }

      id = R.id.field_toguestname;
      TextView fieldToguestname = rootView.findViewById(id);
      if (fieldToguestname == null) {
        break missingId;
      }

      id = R.id.field_toname;
      TextView fieldToname = rootView.findViewById(id);
      if (fieldToname == null) {
        break missingId;
      }

      id = R.id.field_totel;
      TextView fieldTotel = rootView.findViewById(id);
      if (fieldTotel == null) {
        break missingId;
      }

      id = R.id.field_volume;
      DecimalEditText fieldVolume = rootView.findViewById(id);
      if (fieldVolume == null) {
        break missingId;
      }

      id = R.id.field_weight;
      EditText fieldWeight = rootView.findViewById(id);
      if (fieldWeight == null) {
        break missingId;
      }

      // layout_5 must be a LinearLayout in the layout, since the result is cast to that type on
      // assignment.
      id = R.id.layout_5;
      LinearLayout layout5 = rootView.findViewById(id);
      if (layout5 == null) {
        break missingId;
      }

      // Taken straight from the root rather than by id, so it has no null check; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_used_blth;
      LinearLayout layoutUsedBlth = rootView.findViewById(id);
      if (layoutUsedBlth == null) {
        break missingId;
      }

      id = R.id.line_center;
      LinearLayout lineCenter = rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.spinner_transport;
      Spinner spinnerTransport = rootView.findViewById(id);
      if (spinnerTransport == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null as the
      // constructor's annotations require.
      return new RecActivityPreReceiveDetailBinding((LinearLayout) rootView, btnConnect,
          btnGetAwbno, btnPrint, btnSave, cbkLabel, cbkPrintone, cbkReceipt, chkWithbarcodes,
          fieldArea, fieldArrive, fieldAwbno, fieldBarcode, fieldCharge, fieldCreateby,
          fieldCreatedate, fieldDfee, fieldFdep, fieldFdest, fieldFrmaddress, fieldFrmguestname,
          fieldFrmname, fieldFrmtel, fieldFweight, fieldGrossfee, fieldHangtag, fieldIdcard,
          fieldInsurancefee, fieldInsuranceval, fieldOrderno, fieldPacking, fieldPaytype, fieldPcs,
          fieldState, fieldToaddress, fieldToguestname, fieldToname, fieldTotel, fieldVolume,
          fieldWeight, layout5, layoutMain, layoutUsedBlth, lineCenter, spinnerTransport);
    }
    // Turns the failing numeric id into its resource name, in package:type/entry form such as
    // com.evlevia.staff:id/btn_print, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException to match the null lookup; callers of inflate see it too,
    // since inflate ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
