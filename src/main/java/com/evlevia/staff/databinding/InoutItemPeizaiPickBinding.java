/*
 * Binds the eleven TextViews of the inout_item_peizai_pick layout to final public fields under a
 * LinearLayout root. Either inflate overload inflates that layout and delegates to bind. bind
 * looks the children up by id one at a time and constructs the object only after every lookup
 * succeeds. Otherwise it throws a NullPointerException carrying the resource name of the first id
 * it could not find. getRoot returns the root view bind was given.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class InoutItemPeizaiPickBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldArea;

  @NonNull
  public final TextView fieldFno;

  @NonNull
  public final TextView fieldFnodate;

  @NonNull
  public final TextView fieldIndate;

  @NonNull
  public final TextView fieldPass;

  @NonNull
  public final TextView fieldPcs;

  @NonNull
  public final TextView fieldPdep;

  @NonNull
  public final TextView fieldPickno;

  @NonNull
  public final TextView fieldState;

  @NonNull
  public final TextView fieldUid;

  @NonNull
  public final TextView fieldWeight;

  /**
   * Private: bind is the only caller, and it passes only views it has already checked for null.
   */
  private InoutItemPeizaiPickBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldArea, @NonNull TextView fieldFno, @NonNull TextView fieldFnodate,
      @NonNull TextView fieldIndate, @NonNull TextView fieldPass, @NonNull TextView fieldPcs,
      @NonNull TextView fieldPdep, @NonNull TextView fieldPickno, @NonNull TextView fieldState,
      @NonNull TextView fieldUid, @NonNull TextView fieldWeight) {
    this.rootView = rootView;
    this.fieldArea = fieldArea;
    this.fieldFno = fieldFno;
    this.fieldFnodate = fieldFnodate;
    this.fieldIndate = fieldIndate;
    this.fieldPass = fieldPass;
    this.fieldPcs = fieldPcs;
    this.fieldPdep = fieldPdep;
    this.fieldPickno = fieldPickno;
    this.fieldState = fieldState;
    this.fieldUid = fieldUid;
    this.fieldWeight = fieldWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InoutItemPeizaiPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutItemPeizaiPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the call returns the inflated root rather than the
    // parent; the parent still lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.inout_item_peizai_pick, parent, false);
    // Adding to parent happens only on request and requires a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InoutItemPeizaiPickBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The shared id variable is reassigned before each lookup so that, on a break, it holds the
      // id that failed. For example, if field_pass is the first absent view, the checks for area,
      // fno, fnodate and indate pass and id is field_pass when the block exits.
      id = R.id.field_area;
      TextView fieldArea = rootView.findViewById(id);
      if (fieldArea == null) {
        break missingId;
      }

      id = R.id.field_fno;
      TextView fieldFno = rootView.findViewById(id);
      if (fieldFno == null) {
        break missingId;
      }

      id = R.id.field_fnodate;
      TextView fieldFnodate = rootView.findViewById(id);
      if (fieldFnodate == null) {
        break missingId;
      }

      id = R.id.field_indate;
      TextView fieldIndate = rootView.findViewById(id);
      if (fieldIndate == null) {
        break missingId;
      }

      id = R.id.field_pass;
      TextView fieldPass = rootView.findViewById(id);
      if (fieldPass == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      TextView fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_pdep;
      TextView fieldPdep = rootView.findViewById(id);
      if (fieldPdep == null) {
        break missingId;
      }

      id = R.id.field_pickno;
      TextView fieldPickno = rootView.findViewById(id);
      if (fieldPickno == null) {
        break missingId;
      }

      id = R.id.field_state;
      TextView fieldState = rootView.findViewById(id);
      if (fieldState == null) {
        break missingId;
      }

      id = R.id.field_uid;
      TextView fieldUid = rootView.findViewById(id);
      if (fieldUid == null) {
        break missingId;
      }

      id = R.id.field_weight;
      TextView fieldWeight = rootView.findViewById(id);
      if (fieldWeight == null) {
        break missingId;
      }

      // Reached only with all eleven views found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new InoutItemPeizaiPickBinding((LinearLayout) rootView, fieldArea, fieldFno,
          fieldFnodate, fieldIndate, fieldPass, fieldPcs, fieldPdep, fieldPickno, fieldState,
          fieldUid, fieldWeight);
    }
    // The name lookup goes through the root's Resources and throws Resources.NotFoundException for
    // an id those resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
