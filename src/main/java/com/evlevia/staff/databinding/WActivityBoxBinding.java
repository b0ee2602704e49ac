/*
 * Gives typed access to the views of the w_activity_box layout. Its root LinearLayout holds
 * buttons, check boxes, edit fields, text fields, an AmountView, a pull-to-refresh list and five
 * spinners. Both inflate overloads build the tree from that layout and pass its root to bind. bind
 * looks up thirty-two children by id in a fixed order and calls the private constructor only when
 * all are found. One field, layoutMain, is the root itself rather than a looked-up child. Callers
 * either inflate a new tree or bind an existing one, then reach the views through the public final
 * fields.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.widget.AmountView;

/**
 * Every field is final and set only by the private constructor, which bind calls after every
 * lookup succeeds, so none is ever null.
 */
public final class WActivityBoxBinding implements ViewBinding {
  /**
   * Same object as layoutMain; both are the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Declared as TextView, so a view of that class or any subclass, Button included, under btn_back
   * satisfies bind.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnNewBox;

  @NonNull
  public final Button btnPrintbox;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final EditText fieldBoxno;

  @NonNull
  public final TextView fieldCustomerorderno;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldGuestcode;

  @NonNull
  public final TextView fieldGuestinfo;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldProductname;

  /**
   * Typed as the AmountView from the app's widget package. bind fails with ClassCastException if
   * the view under field_qty is of another class.
   */
  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final TextView fieldQtyOrder;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Not a child: bind assigns the root itself here, so this is always the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Typed as plain View, so any kind of view under line_hide3 passes the lookup.
   */
  @NonNull
  public final View lineHide3;

  /**
   * Comes from the handmark pull-to-refresh library rather than the platform widgets.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerAddressid;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  @NonNull
  public final Spinner spinnerOrdertype;

  @NonNull
  public final Spinner spinnerOutorder;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  /**
   * Stores each reference as given, without checks. bind is the only caller and passes only
   * non-null views.
   */
  private WActivityBoxBinding(@NonNull LinearLayout rootView, @NonNull TextView activityTitle,
      @NonNull TextView btnBack, @NonNull Button btnConnect, @NonNull Button btnNewBox,
      @NonNull Button btnPrintbox, @NonNull Button btnReset, @NonNull Button btnSave,
      @NonNull CheckBox chkAutosave, @NonNull CheckBox chkDelete, @NonNull EditText fieldBarcode,
      @NonNull EditText fieldBoxno, @NonNull TextView fieldCustomerorderno,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldGuestcode,
      @NonNull TextView fieldGuestinfo, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldOutpcs, @NonNull TextView fieldPackinfo,
      @NonNull TextView fieldProductname, @NonNull AmountView fieldQty,
      @NonNull TextView fieldQtyOrder, @NonNull TextView fieldScanresult,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain, @NonNull View lineHide3,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerAddressid,
      @NonNull Spinner spinnerBussiness, @NonNull Spinner spinnerHouse,
      @NonNull Spinner spinnerOrdertype, @NonNull Spinner spinnerOutorder,
      @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnNewBox = btnNewBox;
    this.btnPrintbox = btnPrintbox;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.chkAutosave = chkAutosave;
    this.chkDelete = chkDelete;
    this.fieldBarcode = fieldBarcode;
    this.fieldBoxno = fieldBoxno;
    this.fieldCustomerorderno = fieldCustomerorderno;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldGuestcode = fieldGuestcode;
    this.fieldGuestinfo = fieldGuestinfo;
    this.fieldOrderno = fieldOrderno;
    this.fieldOutpcs = fieldOutpcs;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldQtyOrder = fieldQtyOrder;
    this.fieldScanresult = fieldScanresult;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
    this.spinnerAddressid = spinnerAddressid;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
    this.spinnerOrdertype = spinnerOrdertype;
    this.spinnerOutorder = spinnerOutorder;
    this.txtEdate = txtEdate;
    this.txtSdate = txtSdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object as layoutMain, typed as LinearLayout instead of ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static WActivityBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WActivityBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's root rather than
    // parent. The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.w_activity_box, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null. Attaching
      // happens before bind, so if a view is missing, the exception comes after the root is
      // already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WActivityBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the code after this labeled block with id set to that lookup's id.
    // Because lookups run top to bottom, a layout missing both btn_save and txt_sdate is reported
    // as missing btn_save.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      // The generic findViewById infers its result type from this variable. A view of an unrelated
      // class under btn_back therefore fails with ClassCastException rather than reading as null.
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_newBox;
      Button btnNewBox = rootView.findViewById(id);
      if (btnNewBox == null) {
        break missingId;
      }

      id = R.id.btn_printbox;
      Button btnPrintbox = rootView.findViewById(id);
      if (btnPrintbox == null) {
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

      id = R.id.chk_autosave;
      CheckBox chkAutosave = rootView.findViewById(id);
      if (chkAutosave == null) {
        break missingId;
      }

      id = R.id.chk_delete;
      CheckBox chkDelete = rootView.findViewById(id);
      if (chkDelete == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_boxno;
      EditText fieldBoxno = rootView.findViewById(id);
      if (fieldBoxno == null) {
        break missingId;
      }

      id = R.id.field_customerorderno;
      TextView fieldCustomerorderno = rootView.findViewById(id);
      if (fieldCustomerorderno == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_guestcode;
      TextView fieldGuestcode = rootView.findViewById(id);
      if (fieldGuestcode == null) {
        break missingId;
      }

      id = R.id.field_guestinfo;
      TextView fieldGuestinfo = rootView.findViewById(id);
      if (fieldGuestinfo == null) {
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

      id = R.id.field_packinfo;
      TextView fieldPackinfo = rootView.findViewById(id);
      if (fieldPackinfo == null) {
        break missingId;
      }

      id = R.id.field_productname;
      TextView fieldProductname = rootView.findViewById(id);
      if (fieldProductname == null) {
        break missingId;
      }

      id = R.id.field_qty;
      AmountView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qty_order;
      TextView fieldQtyOrder = rootView.findViewById(id);
      if (fieldQtyOrder == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // No lookup and no change to id: layoutMain is the root itself, so this step cannot break
      // out. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_hide3;
      View lineHide3 = rootView.findViewById(id);
      if (lineHide3 == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_addressid;
      Spinner spinnerAddressid = rootView.findViewById(id);
      if (spinnerAddressid == null) {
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

      id = R.id.spinner_ordertype;
      Spinner spinnerOrdertype = rootView.findViewById(id);
      if (spinnerOrdertype == null) {
        break missingId;
      }

      id = R.id.spinner_outorder;
      Spinner spinnerOutorder = rootView.findViewById(id);
      if (spinnerOutorder == null) {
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

      // The root is cast again for rootView, so rootView and layoutMain end up as the same
      // reference.
      return new WActivityBoxBinding((LinearLayout) rootView, activityTitle, btnBack, btnConnect,
          btnNewBox, btnPrintbox, btnReset, btnSave, chkAutosave, chkDelete, fieldBarcode,
          fieldBoxno, fieldCustomerorderno, fieldGoodscode, fieldGuestcode, fieldGuestinfo,
          fieldOrderno, fieldOutpcs, fieldPackinfo, fieldProductname, fieldQty, fieldQtyOrder,
          fieldScanresult, layoutHide3, layoutMain, lineHide3, pullRefreshList, spinnerAddressid,
          spinnerBussiness, spinnerHouse, spinnerOrdertype, spinnerOutorder, txtEdate, txtSdate);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
