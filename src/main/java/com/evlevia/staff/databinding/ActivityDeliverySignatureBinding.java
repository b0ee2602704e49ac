/*
 * Binds the activity_delivery_signature layout, including a custom SignView, to typed final
 * fields. inflate builds the tree from that layout and passes its root to bind, and bind can also
 * be called on an existing tree. bind checks each required id in turn and either builds the
 * binding or throws, naming the first id it could not find.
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
import com.evlevia.staff.widget.SignView;

public final class ActivityDeliverySignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  /**
   * Same object as rootView: bind takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout lcontainer;

  @NonNull
  public final TextView line1;

  /**
   * signview uses the custom SignView from com.evlevia.staff.widget. The layout entry under
   * R.id.signview must be that class or a subclass, or bind() fails with a ClassCastException.
   */
  @NonNull
  public final SignView signview;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtAwbno;

  @NonNull
  public final TextView txtFdep;

  @NonNull
  public final TextView txtFdest;

  /**
   * The only EditText in this binding. bind casts it as such, while the other text fields are
   * plain TextViews.
   */
  @NonNull
  public final EditText txtNotes;

  @NonNull
  public final TextView txtPcs;

  @NonNull
  public final TextView txtSignDate;

  @NonNull
  public final TextView txtToname;

  private ActivityDeliverySignatureBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClose, @NonNull Button btnReset, @NonNull Button btnSave,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout lcontainer, @NonNull TextView line1,
      @NonNull SignView signview, @NonNull TextView title, @NonNull TextView txtAwbno,
      @NonNull TextView txtFdep, @NonNull TextView txtFdest, @NonNull EditText txtNotes,
      @NonNull TextView txtPcs, @NonNull TextView txtSignDate, @NonNull TextView txtToname) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.layoutMain = layoutMain;
    this.lcontainer = lcontainer;
    this.line1 = line1;
    this.signview = signview;
    this.title = title;
    this.txtAwbno = txtAwbno;
    this.txtFdep = txtFdep;
    this.txtFdest = txtFdest;
    this.txtNotes = txtNotes;
    this.txtPcs = txtPcs;
    this.txtSignDate = txtSignDate;
    this.txtToname = txtToname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliverySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliverySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than parent.
    // Attaching, if asked for, happens separately on the next line, so bind always gets the root.
    View root = inflater.inflate(R.layout.activity_delivery_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliverySignatureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.btn_close;
      Button btnClose = (Button) rootView.findViewById(id);
      if (btnClose == null) {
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

      // The root doubles as layoutMain. A root that is not a LinearLayout fails here with
      // ClassCastException, but only after the three button lookups above have succeeded.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lcontainer;
      LinearLayout lcontainer = (LinearLayout) rootView.findViewById(id);
      if (lcontainer == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = (TextView) rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.signview;
      SignView signview = (SignView) rootView.findViewById(id);
      if (signview == null) {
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

      id = R.id.txt_fdep;
      TextView txtFdep = (TextView) rootView.findViewById(id);
      if (txtFdep == null) {
        break missingId;
      }

      id = R.id.txt_fdest;
      TextView txtFdest = (TextView) rootView.findViewById(id);
      if (txtFdest == null) {
        break missingId;
      }

      id = R.id.txt_notes;
      EditText txtNotes = (EditText) rootView.findViewById(id);
      if (txtNotes == null) {
        break missingId;
      }

      id = R.id.txt_pcs;
      TextView txtPcs = (TextView) rootView.findViewById(id);
      if (txtPcs == null) {
        break missingId;
      }

      id = R.id.txt_sign_date;
      TextView txtSignDate = (TextView) rootView.findViewById(id);
      if (txtSignDate == null) {
        break missingId;
      }

      id = R.id.txt_toname;
      TextView txtToname = (TextView) rootView.findViewById(id);
      if (txtToname == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded.
      return new ActivityDeliverySignatureBinding((LinearLayout) rootView, btnClose, btnReset,
          btnSave, layoutMain, lcontainer, line1, signview, title, txtAwbno, txtFdep, txtFdest,
          txtNotes, txtPcs, txtSignDate, txtToname);
    }
    // id holds the first missing id in lookup order. For example, with btn_close present but
    // btn_reset absent, the message ends with the full resource name of btn_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
