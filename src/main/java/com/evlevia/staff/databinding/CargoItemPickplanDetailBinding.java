/*
 * Provides typed fields for the cargo_item_pickplan_detail layout. inflate builds the view tree
 * and passes the root to bind. bind requires six TextView children, found by ID in a fixed order.
 * If all are present, they are wrapped with the LinearLayout root; otherwise bind throws, naming
 * the first ID it could not find.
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

public final class CargoItemPickplanDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAcceptinfo;

  @NonNull
  public final TextView fieldAwbnoinfo;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldPiece;

  private CargoItemPickplanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldAcceptinfo, @NonNull TextView fieldAwbnoinfo,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldPiece) {
    this.rootView = rootView;
    this.fieldAcceptinfo = fieldAcceptinfo;
    this.fieldAwbnoinfo = fieldAwbnoinfo;
    this.fieldContainercode = fieldContainercode;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldOrderno = fieldOrderno;
    this.fieldPiece = fieldPiece;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoItemPickplanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoItemPickplanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root itself, while parent
    // still determines the layout parameters; addView then attaches it if requested.
    View root = inflater.inflate(R.layout.cargo_item_pickplan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoItemPickplanDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out with id still set to that view's ID, so only the
    // first unfound view is reported; if field_awbnoinfo and field_piece are both absent, only
    // field_awbnoinfo is named.
    missingId: {
      id = R.id.field_acceptinfo;
      TextView fieldAcceptinfo = rootView.findViewById(id);
      if (fieldAcceptinfo == null) {
        break missingId;
      }

      id = R.id.field_awbnoinfo;
      TextView fieldAwbnoinfo = rootView.findViewById(id);
      if (fieldAwbnoinfo == null) {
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

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_piece;
      TextView fieldPiece = rootView.findViewById(id);
      if (fieldPiece == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new CargoItemPickplanDetailBinding((LinearLayout) rootView, fieldAcceptinfo,
          fieldAwbnoinfo, fieldContainercode, fieldGoodscode, fieldOrderno, fieldPiece);
    }
    // getResourceName turns the integer ID into a name such as com.evlevia.staff:id/field_orderno
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
