/*
 * Looks up the views of the activity_delivery_sign layout once and holds them in typed final
 * fields, so callers can reach them without calling findViewById again. An instance is built in
 * one of two ways: inflate inflates the layout resource and hands its root to bind, or bind is
 * called directly on a tree that is already inflated. bind resolves each id in a fixed order and
 * stops at the first view it cannot find, throwing an error that names that id's resource. The
 * root itself must be a LinearLayout, and it fills both rootView and layoutMain. Instances only
 * hold references to views and keep no other state.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Every field is final and set once by the private constructor, so an instance always points into
 * the view tree it was bound to. If that tree is rebuilt, a new bind call is needed to get fresh
 * references.
 */
public final class ActivityDeliverySignBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout. getRoot returns it, and it is the same
   * object that layoutMain holds.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnSave is typed as a LinearLayout rather than a Button, so click listeners for it go on that
   * container.
   */
  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final Button btnScanZx;

  @NonNull
  public final TextView fieldPayment1;

  @NonNull
  public final RadioGroup groupPayment;

  @NonNull
  public final RadioGroup groupSignType;

  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final ImageView imgCapture;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  /**
   * layoutMain is not found by id. bind assigns the root view itself, so this field and rootView
   * refer to one object.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * layoutSign1 is the only RelativeLayout field. If the view's type in the layout changes, the
   * generic findViewById assignment in bind throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public final RelativeLayout layoutSign1;

  @NonNull
  public final LinearLayout layoutSign11;

  @NonNull
  public final LinearLayout layoutSign2;

  @NonNull
  public final TextView lblSawbno;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final TextView line4;

  @NonNull
  public final TextView line5;

  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final TextView lineSign1;

  @NonNull
  public final TextView lineSign2;

  /**
   * bind checks only that each radio button exists somewhere under the root, not which RadioGroup
   * contains it. Selection state is never copied here and must be read from the views themselves.
   */
  @NonNull
  public final RadioButton rdoPayment1;

  @NonNull
  public final RadioButton rdoPayment2;

  @NonNull
  public final RadioButton rdoPayment3;

  @NonNull
  public final RadioButton rdoSignType1;

  @NonNull
  public final RadioButton rdoSignType2;

  @NonNull
  public final RadioButton rdoSignType3;

  @NonNull
  public final RadioButton rdoSignType4;

  @NonNull
  public final RadioButton rdoType1;

  @NonNull
  public final RadioButton rdoType2;

  @NonNull
  public final RadioButton rdoType3;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtAwbno;

  /**
   * txtCompany is one of five EditText fields, with txtCost, txtSawbno, txtSignname and
   * txtZzfdest. The other txt fields are plain TextViews, so on this screen only these five take
   * typed input.
   */
  @NonNull
  public final EditText txtCompany;

  @NonNull
  public final EditText txtCost;

  @NonNull
  public final TextView txtFdest;

  @NonNull
  public final TextView txtFee;

  @NonNull
  public final TextView txtPcs;

  @NonNull
  public final EditText txtSawbno;

  @NonNull
  public final EditText txtSignname;

  @NonNull
  public final TextView txtToaddress;

  @NonNull
  public final TextView txtTomobile;

  @NonNull
  public final TextView txtToname;

  @NonNull
  public final TextView txtTotel;

  @NonNull
  public final TextView txtZfdest;

  @NonNull
  public final EditText txtZzfdest;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. bind passes its arguments by position in this exact order. Many
   * neighbouring parameters share a type (for example the eleven RadioButtons), so swapping two of
   * them still compiles but wires the wrong view to a field.
   */
  private ActivityDeliverySignBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnSave,
      @NonNull Button btnScanZx, @NonNull TextView fieldPayment1, @NonNull RadioGroup groupPayment,
      @NonNull RadioGroup groupSignType, @NonNull RadioGroup groupType,
      @NonNull ImageView imgCapture, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3, @NonNull LinearLayout layout4, @NonNull LinearLayout layout5,
      @NonNull LinearLayout layoutMain, @NonNull RelativeLayout layoutSign1,
      @NonNull LinearLayout layoutSign11, @NonNull LinearLayout layoutSign2,
      @NonNull TextView lblSawbno, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull TextView line3, @NonNull TextView line4, @NonNull TextView line5,
      @NonNull LinearLayout lineCenter, @NonNull TextView lineSign1, @NonNull TextView lineSign2,
      @NonNull RadioButton rdoPayment1, @NonNull RadioButton rdoPayment2,
      @NonNull RadioButton rdoPayment3, @NonNull RadioButton rdoSignType1,
      @NonNull RadioButton rdoSignType2, @NonNull RadioButton rdoSignType3,
      @NonNull RadioButton rdoSignType4, @NonNull RadioButton rdoType1,
      @NonNull RadioButton rdoType2, @NonNull RadioButton rdoType3, @NonNull TextView title,
      @NonNull TextView txtAwbno, @NonNull EditText txtCompany, @NonNull EditText txtCost,
      @NonNull TextView txtFdest, @NonNull TextView txtFee, @NonNull TextView txtPcs,
      @NonNull EditText txtSawbno, @NonNull EditText txtSignname, @NonNull TextView txtToaddress,
      @NonNull TextView txtTomobile, @NonNull TextView txtToname, @NonNull TextView txtTotel,
      @NonNull TextView txtZfdest, @NonNull EditText txtZzfdest) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnScanZx = btnScanZx;
    this.fieldPayment1 = fieldPayment1;
    this.groupPayment = groupPayment;
    this.groupSignType = groupSignType;
    this.groupType = groupType;
    this.imgCapture = imgCapture;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layoutMain = layoutMain;
    this.layoutSign1 = layoutSign1;
    this.layoutSign11 = layoutSign11;
    this.layoutSign2 = layoutSign2;
    this.lblSawbno = lblSawbno;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.lineCenter = lineCenter;
    this.lineSign1 = lineSign1;
    this.lineSign2 = lineSign2;
    this.rdoPayment1 = rdoPayment1;
    this.rdoPayment2 = rdoPayment2;
    this.rdoPayment3 = rdoPayment3;
    this.rdoSignType1 = rdoSignType1;
    this.rdoSignType2 = rdoSignType2;
    this.rdoSignType3 = rdoSignType3;
    this.rdoSignType4 = rdoSignType4;
    this.rdoType1 = rdoType1;
    this.rdoType2 = rdoType2;
    this.rdoType3 = rdoType3;
    this.title = title;
    this.txtAwbno = txtAwbno;
    this.txtCompany = txtCompany;
    this.txtCost = txtCost;
    this.txtFdest = txtFdest;
    this.txtFee = txtFee;
    this.txtPcs = txtPcs;
    this.txtSawbno = txtSawbno;
    this.txtSignname = txtSignname;
    this.txtToaddress = txtToaddress;
    this.txtTomobile = txtTomobile;
    this.txtToname = txtToname;
    this.txtTotel = txtTotel;
    this.txtZfdest = txtZfdest;
    this.txtZzfdest = txtZzfdest;
  }

  /**
   * This implements ViewBinding and returns the root typed as a LinearLayout. It is the view to
   * pass to setContentView or to add to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The shortcut passes a null parent and false. The layout's root params are therefore not
   * resolved against any parent, and nothing is attached.
   */
  @NonNull
  public static ActivityDeliverySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliverySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, and the view is added by hand afterwards. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind would then
    // look for the ids under the wrong root.
    View root = inflater.inflate(R.layout.activity_delivery_sign, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException. Callers
    // that pass true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The result of bind, or its exception, passes straight through. A layout variant that lacks
    // any required id therefore fails here at inflation time.
    return bind(root);
  }

  /**
   * bind works on any tree whose root is a LinearLayout. findViewById searches the root and all
   * its descendants, so the ids may sit at any depth. For example, if txt_cost is absent, every
   * lookup through txt_company succeeds, id still holds R.id.txt_cost when the block breaks, and
   * the exception names that resource.
   */
  @NonNull
  public static ActivityDeliverySignBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The labelled block lets every null check jump past the constructor call to the shared error
    // path. The statements after the block therefore run only when a lookup fails.
    missingId: {
      // id is reassigned just before each lookup, so when a check breaks it names exactly the view
      // that was missing and not the previous one.
      id = R.id.btn_save;
      LinearLayout btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_scan_zx;
      Button btnScanZx = rootView.findViewById(id);
      if (btnScanZx == null) {
        break missingId;
      }

      id = R.id.field_payment1;
      TextView fieldPayment1 = rootView.findViewById(id);
      if (fieldPayment1 == null) {
        break missingId;
      }

      id = R.id.group_payment;
      RadioGroup groupPayment = rootView.findViewById(id);
      if (groupPayment == null) {
        break missingId;
      }

      id = R.id.group_sign_type;
      RadioGroup groupSignType = rootView.findViewById(id);
      if (groupSignType == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.img_capture;
      ImageView imgCapture = rootView.findViewById(id);
      if (imgCapture == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      LinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      LinearLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout_5;
      LinearLayout layout5 = rootView.findViewById(id);
      if (layout5 == null) {
        break missingId;
      }

      // layoutMain has no lookup or null check; it reuses the root through a cast. If the root is
      // not a LinearLayout, this throws ClassCastException and none of the later lookups run.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_sign_1;
      RelativeLayout layoutSign1 = rootView.findViewById(id);
      if (layoutSign1 == null) {
        break missingId;
      }

      id = R.id.layout_sign_1_1;
      LinearLayout layoutSign11 = rootView.findViewById(id);
      if (layoutSign11 == null) {
        break missingId;
      }

      id = R.id.layout_sign_2;
      LinearLayout layoutSign2 = rootView.findViewById(id);
      if (layoutSign2 == null) {
        break missingId;
      }

      id = R.id.lbl_sawbno;
      TextView lblSawbno = rootView.findViewById(id);
      if (lblSawbno == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      TextView line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      TextView line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      TextView line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line_center;
      LinearLayout lineCenter = rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.line_sign_1;
      TextView lineSign1 = rootView.findViewById(id);
      if (lineSign1 == null) {
        break missingId;
      }

      id = R.id.line_sign_2;
      TextView lineSign2 = rootView.findViewById(id);
      if (lineSign2 == null) {
        break missingId;
      }

      id = R.id.rdo_payment_1;
      RadioButton rdoPayment1 = rootView.findViewById(id);
      if (rdoPayment1 == null) {
        break missingId;
      }

      id = R.id.rdo_payment_2;
      RadioButton rdoPayment2 = rootView.findViewById(id);
      if (rdoPayment2 == null) {
        break missingId;
      }

      id = R.id.rdo_payment_3;
      RadioButton rdoPayment3 = rootView.findViewById(id);
      if (rdoPayment3 == null) {
        break missingId;
      }

      id = R.id.rdo_sign_type_1;
      RadioButton rdoSignType1 = rootView.findViewById(id);
      if (rdoSignType1 == null) {
        break missingId;
      }

      id = R.id.rdo_sign_type_2;
      RadioButton rdoSignType2 = rootView.findViewById(id);
      if (rdoSignType2 == null) {
        break missingId;
      }

      id = R.id.rdo_sign_type_3;
      RadioButton rdoSignType3 = rootView.findViewById(id);
      if (rdoSignType3 == null) {
        break missingId;
      }

      id = R.id.rdo_sign_type_4;
      RadioButton rdoSignType4 = rootView.findViewById(id);
      if (rdoSignType4 == null) {
        break missingId;
      }

      id = R.id.rdo_type_1;
      RadioButton rdoType1 = rootView.findViewById(id);
      if (rdoType1 == null) {
        break missingId;
      }

      id = R.id.rdo_type_2;
      RadioButton rdoType2 = rootView.findViewById(id);
      if (rdoType2 == null) {
        break missingId;
      }

      id = R.id.rdo_type_3;
      RadioButton rdoType3 = rootView.findViewById(id);
      if (rdoType3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_awbno;
      TextView txtAwbno = rootView.findViewById(id);
      if (txtAwbno == null) {
        break missingId;
      }

      id = R.id.txt_company;
      EditText txtCompany = rootView.findViewById(id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_cost;
      EditText txtCost = rootView.findViewById(id);
      if (txtCost == null) {
        break missingId;
      }

      id = R.id.txt_fdest;
      TextView txtFdest = rootView.findViewById(id);
      if (txtFdest == null) {
        break missingId;
      }

      id = R.id.txt_fee;
      TextView txtFee = rootView.findViewById(id);
      if (txtFee == null) {
        break missingId;
      }

      id = R.id.txt_pcs;
      TextView txtPcs = rootView.findViewById(id);
      if (txtPcs == null) {
        break missingId;
      }

      id = R.id.txt_sawbno;
      EditText txtSawbno = rootView.findViewById(id);
      if (txtSawbno == null) {
        break missingId;
      }

      id = R.id.txt_signname;
      EditText txtSignname = rootView.findViewById(id);
      if (txtSignname == null) {
        break missingId;
      }

      id = R.id.txt_toaddress;
      TextView txtToaddress = rootView.findViewById(id);
      if (txtToaddress == null) {
        break missingId;
      }

      id = R.id.txt_tomobile;
      TextView txtTomobile = rootView.findViewById(id);
      if (txtTomobile == null) {
        break missingId;
      }

      id = R.id.txt_toname;
      TextView txtToname = rootView.findViewById(id);
      if (txtToname == null) {
        break missingId;
      }

      id = R.id.txt_totel;
      TextView txtTotel = rootView.findViewById(id);
      if (txtTotel == null) {
        break missingId;
      }

      id = R.id.txt_zfdest;
      TextView txtZfdest = rootView.findViewById(id);
      if (txtZfdest == null) {
        break missingId;
      }

      id = R.id.txt_zzfdest;
      EditText txtZzfdest = rootView.findViewById(id);
      if (txtZzfdest == null) {
        break missingId;
      }

      // The root is cast again here for rootView, the same object already held in layoutMain. This
      // is reached only after all the lookups above have returned non-null views.
      return new ActivityDeliverySignBinding((LinearLayout) rootView, btnSave, btnScanZx,
          fieldPayment1, groupPayment, groupSignType, groupType, imgCapture, layout1, layout2,
          layout3, layout4, layout5, layoutMain, layoutSign1, layoutSign11, layoutSign2, lblSawbno,
          line1, line2, line3, line4, line5, lineCenter, lineSign1, lineSign2, rdoPayment1,
          rdoPayment2, rdoPayment3, rdoSignType1, rdoSignType2, rdoSignType3, rdoSignType4, rdoType1,
          rdoType2, rdoType3, title, txtAwbno, txtCompany, txtCost, txtFdest, txtFee, txtPcs,
          txtSawbno, txtSignname, txtToaddress, txtTomobile, txtToname, txtTotel, txtZfdest,
          txtZzfdest);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id does not resolve in this view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message ends with the resource name.
    // No binding instance is returned for a partly matching tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
