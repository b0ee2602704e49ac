/*
 * Binds the activity_bydscanawbno layout to typed fields: a back text view, a scan button and an
 * editable barcode field. It also holds text views for address, route, error message, destination,
 * guest name and scan text, plus two LinearLayouts and a title. inflate builds the tree and hands
 * it to bind, which checks each view in a fixed order. bind either returns a complete binding or
 * throws, naming the first view it could not find. All fields are final, so each instance stays
 * tied to the one view tree it was built from.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class ActivityBydscanawbnoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final TextView fieldAddress;

  @NonNull
  public final TextView fieldDeliveryroute;

  @NonNull
  public final TextView fieldErrmsg;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldGuestname;

  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldScantxt;

  /**
   * This is the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final TextView title;

  private ActivityBydscanawbnoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull Button btnScan, @NonNull TextView fieldAddress, @NonNull TextView fieldDeliveryroute,
      @NonNull TextView fieldErrmsg, @NonNull TextView fieldFdest, @NonNull TextView fieldGuestname,
      @NonNull EditText fieldScanbarcode, @NonNull TextView fieldScantxt,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout lineCenter, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnScan = btnScan;
    this.fieldAddress = fieldAddress;
    this.fieldDeliveryroute = fieldDeliveryroute;
    this.fieldErrmsg = fieldErrmsg;
    this.fieldFdest = fieldFdest;
    this.fieldGuestname = fieldGuestname;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldScantxt = fieldScantxt;
    this.layoutMain = layoutMain;
    this.lineCenter = lineCenter;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBydscanawbnoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBydscanawbnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout params. When attachToParent is true the parent
    // must be non-null, because addView below is called on it directly.
    View root = inflater.inflate(R.layout.activity_bydscanawbno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBydscanawbnoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one sets id first. If field_errmsg were absent, the
    // block would exit with id equal to R.id.field_errmsg after btn_back through
    // field_deliveryroute were found. Nothing after that point is looked up.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      Button btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.field_address;
      TextView fieldAddress = rootView.findViewById(id);
      if (fieldAddress == null) {
        break missingId;
      }

      id = R.id.field_deliveryroute;
      TextView fieldDeliveryroute = rootView.findViewById(id);
      if (fieldDeliveryroute == null) {
        break missingId;
      }

      id = R.id.field_errmsg;
      TextView fieldErrmsg = rootView.findViewById(id);
      if (fieldErrmsg == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_guestname;
      TextView fieldGuestname = rootView.findViewById(id);
      if (fieldGuestname == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
      EditText fieldScanbarcode = rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_scantxt;
      TextView fieldScantxt = rootView.findViewById(id);
      if (fieldScantxt == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root itself becomes layoutMain. So a layout
      // without a layout_main id still binds, but a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_center;
      LinearLayout lineCenter = rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityBydscanawbnoBinding((LinearLayout) rootView, btnBack, btnScan,
          fieldAddress, fieldDeliveryroute, fieldErrmsg, fieldFdest, fieldGuestname,
          fieldScanbarcode, fieldScantxt, layoutMain, lineCenter, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
