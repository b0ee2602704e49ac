/*
 * Binds the activity_delivery_sign_quick layout to typed fields so callers reach its views without
 * their own findViewById calls. Callers get an instance through one of the inflate overloads, or
 * by calling bind directly on a view tree they already have; inflate builds the layout and passes
 * its root to bind. bind looks up each required id in a fixed order and casts it to its declared
 * widget type. It then either hands every view to the private constructor or throws, naming the
 * first id it could not find. Once built, the fields are final, so the object refers to one view
 * tree for its whole life.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

/**
 * Implements ViewBinding, whose getRoot contract lets shared code reach the top-level view without
 * knowing this concrete class. Instances only come from bind, since the constructor is private.
 */
public final class ActivityDeliverySignQuickBinding implements ViewBinding {
  /**
   * Top-level view of the bound tree. bind casts the passed root to LinearLayout, so a layout
   * whose root is another type fails with a ClassCastException rather than with the missing-view
   * error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a TextView, not a Button like the other btn fields, so only TextView members are
   * available on it without a further cast.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final Button btnSpecail;

  @NonNull
  public final CheckBox chkPrintdetail;

  @NonNull
  public final TextView fieldPayment1;

  /**
   * Looked up by its own id. bind does not check that the four rdoSignType buttons sit inside this
   * group, only that each exists somewhere in the tree.
   */
  @NonNull
  public final RadioGroup groupSignType;

  @NonNull
  public final ImageView imgCapture;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot() refer to
   * the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutSign1;

  @NonNull
  public final LinearLayout layoutSign11;

  @NonNull
  public final LinearLayout layoutSign2;

  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final TextView lineSign1;

  @NonNull
  public final TextView lineSign2;

  @NonNull
  public final RadioButton rdoSignType1;

  @NonNull
  public final RadioButton rdoSignType2;

  @NonNull
  public final RadioButton rdoSignType3;

  @NonNull
  public final RadioButton rdoSignType4;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtAwbno;

  @NonNull
  public final TextView txtBookfee;

  @NonNull
  public final TextView txtCharge;

  @NonNull
  public final TextView txtDeliverfee;

  @NonNull
  public final TextView txtFdest;

  @NonNull
  public final TextView txtGrossfee;

  @NonNull
  public final TextView txtGroundfee;

  @NonNull
  public final TextView txtInsurancefee;

  @NonNull
  public final TextView txtOilfee;

  @NonNull
  public final TextView txtOthercharge;

  @NonNull
  public final TextView txtPackfee;

  @NonNull
  public final TextView txtPcs;

  /**
   * One of two EditText fields, with txtSignname. bind casts both to EditText, so the layout must
   * supply an EditText or a subclass under these ids.
   */
  @NonNull
  public final EditText txtSearch;

  @NonNull
  public final TextView txtSignature;

  @NonNull
  public final EditText txtSignname;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtToaddress;

  @NonNull
  public final TextView txtToguestname;

  @NonNull
  public final TextView txtTomobile;

  @NonNull
  public final TextView txtToname;

  @NonNull
  public final TextView txtTotel;

  @NonNull
  public final TextView txtZfdest;

  private ActivityDeliverySignQuickBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack, @NonNull Button btnConnect, @NonNull Button btnEnter,
      @NonNull Button btnPrint, @NonNull Button btnSave, @NonNull Button btnScan,
      @NonNull Button btnSpecail, @NonNull CheckBox chkPrintdetail,
      @NonNull TextView fieldPayment1, @NonNull RadioGroup groupSignType,
      @NonNull ImageView imgCapture, @NonNull LinearLayout layoutMain,
      @NonNull RelativeLayout layoutSign1, @NonNull LinearLayout layoutSign11,
      @NonNull LinearLayout layoutSign2, @NonNull LinearLayout lineCenter,
      @NonNull TextView lineSign1, @NonNull TextView lineSign2, @NonNull RadioButton rdoSignType1,
      @NonNull RadioButton rdoSignType2, @NonNull RadioButton rdoSignType3,
      @NonNull RadioButton rdoSignType4, @NonNull TextView title, @NonNull TextView txtAwbno,
      @NonNull TextView txtBookfee, @NonNull TextView txtCharge, @NonNull TextView txtDeliverfee,
      @NonNull TextView txtFdest, @NonNull TextView txtGrossfee, @NonNull TextView txtGroundfee,
      @NonNull TextView txtInsurancefee, @NonNull TextView txtOilfee,
      @NonNull TextView txtOthercharge, @NonNull TextView txtPackfee, @NonNull TextView txtPcs,
      @NonNull EditText txtSearch, @NonNull TextView txtSignature, @NonNull EditText txtSignname,
      @NonNull TextView txtStatus, @NonNull TextView txtToaddress, @NonNull TextView txtToguestname,
      @NonNull TextView txtTomobile, @NonNull TextView txtToname, @NonNull TextView txtTotel,
      @NonNull TextView txtZfdest) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnEnter = btnEnter;
    this.btnPrint = btnPrint;
    this.btnSave = btnSave;
    this.btnScan = btnScan;
    this.btnSpecail = btnSpecail;
    this.chkPrintdetail = chkPrintdetail;
    this.fieldPayment1 = fieldPayment1;
    this.groupSignType = groupSignType;
    this.imgCapture = imgCapture;
    this.layoutMain = layoutMain;
    this.layoutSign1 = layoutSign1;
    this.layoutSign11 = layoutSign11;
    this.layoutSign2 = layoutSign2;
    this.lineCenter = lineCenter;
    this.lineSign1 = lineSign1;
    this.lineSign2 = lineSign2;
    this.rdoSignType1 = rdoSignType1;
    this.rdoSignType2 = rdoSignType2;
    this.rdoSignType3 = rdoSignType3;
    this.rdoSignType4 = rdoSignType4;
    this.title = title;
    this.txtAwbno = txtAwbno;
    this.txtBookfee = txtBookfee;
    this.txtCharge = txtCharge;
    this.txtDeliverfee = txtDeliverfee;
    this.txtFdest = txtFdest;
    this.txtGrossfee = txtGrossfee;
    this.txtGroundfee = txtGroundfee;
    this.txtInsurancefee = txtInsurancefee;
    this.txtOilfee = txtOilfee;
    this.txtOthercharge = txtOthercharge;
    this.txtPackfee = txtPackfee;
    this.txtPcs = txtPcs;
    this.txtSearch = txtSearch;
    this.txtSignature = txtSignature;
    this.txtSignname = txtSignname;
    this.txtStatus = txtStatus;
    this.txtToaddress = txtToaddress;
    this.txtToguestname = txtToguestname;
    this.txtTomobile = txtTomobile;
    this.txtToname = txtToname;
    this.txtTotel = txtTotel;
    this.txtZfdest = txtZfdest;
  }

  /**
   * Returns the same object that was passed as rootView to bind, narrowed to LinearLayout by the
   * covariant return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without parent layout parameters and
   * left detached for the caller to place.
   */
  @NonNull
  public static ActivityDeliverySignQuickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivityDeliverySignQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflate would otherwise return
    // parent instead of the layout root. A given parent therefore only supplies layout parameters
    // here; the add is done on the next line, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_delivery_sign_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If an id is missing, bind throws after root has already been added to parent in the
    // attachToParent case.
    return bind(root);
  }

  /**
   * Works on any view tree, not just one from inflate. The root must be a LinearLayout, and the
   * tree must hold each listed id with a view castable to the field's type. Lookups stop at the
   * first missing id.
   */
  @NonNull
  public static ActivityDeliverySignQuickBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Labeled block: a null lookup breaks out of it and skips the return. Control then reaches the
    // throw with id still holding the id that failed.
    missingId: {
      // Lookup order decides which id is reported. If btn_back is found but btn_connect is not, id
      // is R.id.btn_connect when the break runs. The message then names btn_connect even if later
      // views are missing as well.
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

      id = R.id.btn_enter;
      Button btnEnter = (Button) rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = (Button) rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      Button btnScan = (Button) rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_Specail;
      Button btnSpecail = (Button) rootView.findViewById(id);
      if (btnSpecail == null) {
        break missingId;
      }

      id = R.id.chk_printdetail;
      CheckBox chkPrintdetail = (CheckBox) rootView.findViewById(id);
      if (chkPrintdetail == null) {
        break missingId;
      }

      id = R.id.field_payment1;
      TextView fieldPayment1 = (TextView) rootView.findViewById(id);
      if (fieldPayment1 == null) {
        break missingId;
      }

      id = R.id.group_sign_type;
      RadioGroup groupSignType = (RadioGroup) rootView.findViewById(id);
      if (groupSignType == null) {
        break missingId;
      }

      id = R.id.img_capture;
      ImageView imgCapture = (ImageView) rootView.findViewById(id);
      if (imgCapture == null) {
        break missingId;
      }

      // No null check is needed: rootView is non-null by contract and is the layout root itself,
      // so this is only a cast, not a search.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_sign_1;
      RelativeLayout layoutSign1 = (RelativeLayout) rootView.findViewById(id);
      if (layoutSign1 == null) {
        break missingId;
      }

      id = R.id.layout_sign_1_1;
      LinearLayout layoutSign11 = (LinearLayout) rootView.findViewById(id);
      if (layoutSign11 == null) {
        break missingId;
      }

      id = R.id.layout_sign_2;
      LinearLayout layoutSign2 = (LinearLayout) rootView.findViewById(id);
      if (layoutSign2 == null) {
        break missingId;
      }

      id = R.id.line_center;
      LinearLayout lineCenter = (LinearLayout) rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.line_sign_1;
      TextView lineSign1 = (TextView) rootView.findViewById(id);
      if (lineSign1 == null) {
        break missingId;
      }

      id = R.id.line_sign_2;
      TextView lineSign2 = (TextView) rootView.findViewById(id);
      if (lineSign2 == null) {
        break missingId;
      }

      id = R.id.rdo_sign_type_1;
      RadioButton rdoSignType1 = (RadioButton) rootView.findViewById(id);
      if (rdoSignType1 == null) {
        break missingId;
      }

      id = R.id.rdo_sign_type_2;
      RadioButton rdoSignType2 = (RadioButton) rootView.findViewById(id);
      if (rdoSignType2 == null) {
        break missingId;
      }

      id = R.id.rdo_sign_type_3;
      RadioButton rdoSignType3 = (RadioButton) rootView.findViewById(id);
      if (rdoSignType3 == null) {
        break missingId;
      }

      id = R.id.rdo_sign_type_4;
      RadioButton rdoSignType4 = (RadioButton) rootView.findViewById(id);
      if (rdoSignType4 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_awbno;
      TextView txtAwbno = (TextView) rootView.findViewById(id);
      if (txtAwbno == null) {
        break missingId;
      }

      id = R.id.txt_bookfee;
      TextView txtBookfee = (TextView) rootView.findViewById(id);
      if (txtBookfee == null) {
        break missingId;
      }

      id = R.id.txt_charge;
      TextView txtCharge = (TextView) rootView.findViewById(id);
      if (txtCharge == null) {
        break missingId;
      }

      id = R.id.txt_deliverfee;
      TextView txtDeliverfee = (TextView) rootView.findViewById(id);
      if (txtDeliverfee == null) {
        break missingId;
      }

      id = R.id.txt_fdest;
      TextView txtFdest = (TextView) rootView.findViewById(id);
      if (txtFdest == null) {
        break missingId;
      }

      id = R.id.txt_grossfee;
      TextView txtGrossfee = (TextView) rootView.findViewById(id);
      if (txtGrossfee == null) {
        break missingId;
      }

      id = R.id.txt_groundfee;
      TextView txtGroundfee = (TextView) rootView.findViewById(id);
      if (txtGroundfee == null) {
        break missingId;
      }

      id = R.id.txt_insurancefee;
      TextView txtInsurancefee = (TextView) rootView.findViewById(id);
      if (txtInsurancefee == null) {
        break missingId;
      }

      id = R.id.txt_oilfee;
      TextView txtOilfee = (TextView) rootView.findViewById(id);
      if (txtOilfee == null) {
        break missingId;
      }

      id = R.id.txt_othercharge;
      TextView txtOthercharge = (TextView) rootView.findViewById(id);
      if (txtOthercharge == null) {
        break missingId;
      }

      id = R.id.txt_packfee;
      TextView txtPackfee = (TextView) rootView.findViewById(id);
      if (txtPackfee == null) {
        break missingId;
      }

      id = R.id.txt_pcs;
      TextView txtPcs = (TextView) rootView.findViewById(id);
      if (txtPcs == null) {
        break missingId;
      }

      id = R.id.txt_search;
      EditText txtSearch = (EditText) rootView.findViewById(id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txt_signature;
      TextView txtSignature = (TextView) rootView.findViewById(id);
      if (txtSignature == null) {
        break missingId;
      }

      id = R.id.txt_signname;
      EditText txtSignname = (EditText) rootView.findViewById(id);
      if (txtSignname == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = (TextView) rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_toaddress;
      TextView txtToaddress = (TextView) rootView.findViewById(id);
      if (txtToaddress == null) {
        break missingId;
      }

      id = R.id.txt_toguestname;
      TextView txtToguestname = (TextView) rootView.findViewById(id);
      if (txtToguestname == null) {
        break missingId;
      }

      id = R.id.txt_tomobile;
      TextView txtTomobile = (TextView) rootView.findViewById(id);
      if (txtTomobile == null) {
        break missingId;
      }

      id = R.id.txt_toname;
      TextView txtToname = (TextView) rootView.findViewById(id);
      if (txtToname == null) {
        break missingId;
      }

      id = R.id.txt_totel;
      TextView txtTotel = (TextView) rootView.findViewById(id);
      if (txtTotel == null) {
        break missingId;
      }

      id = R.id.txt_zfdest;
      TextView txtZfdest = (TextView) rootView.findViewById(id);
      if (txtZfdest == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast again for the
      // constructor's LinearLayout parameter; it is the same object already held in layoutMain.
      return new ActivityDeliverySignQuickBinding((LinearLayout) rootView, btnBack, btnConnect,
          btnEnter, btnPrint, btnSave, btnScan, btnSpecail, chkPrintdetail, fieldPayment1,
          groupSignType, imgCapture, layoutMain, layoutSign1, layoutSign11, layoutSign2, lineCenter,
          lineSign1, lineSign2, rdoSignType1, rdoSignType2, rdoSignType3, rdoSignType4, title,
          txtAwbno, txtBookfee, txtCharge, txtDeliverfee, txtFdest, txtGrossfee, txtGroundfee,
          txtInsurancefee, txtOilfee, txtOthercharge, txtPackfee, txtPcs, txtSearch, txtSignature,
          txtSignname, txtStatus, txtToaddress, txtToguestname, txtTomobile, txtToname, txtTotel,
          txtZfdest);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows an id name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers catching NullPointerException will also catch this failure. The message is the fixed
    // prefix followed by the name from the previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
