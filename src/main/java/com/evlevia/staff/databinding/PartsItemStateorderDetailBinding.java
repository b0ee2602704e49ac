/*
 * Gives typed access to the six TextViews of the parts_item_stateorder_detail layout, whose root
 * is a LinearLayout. Both inflate overloads inflate the layout and then call bind, which does the
 * lookups; bind can also be called on a view that is already inflated. Each child is looked up
 * once by ID and stored in a final field, and bind throws rather than return a binding with a
 * missing view. getRoot hands back the root that bind received.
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

/**
 * A view-binding for the resource layout file {@code parts_item_stateorder_detail.xml}.<br>
 * Root view: {@link android.widget.LinearLayout}.
 *
 * <ul>
 * <li>InflatedIds:<ul>
 *     <li>{@link #fieldContainercode fieldContainercode}: {@link android.widget.TextView}</li>
 *     <li>{@link #fieldGoodscode fieldGoodscode}: {@link android.widget.TextView}</li>
 *     <li>{@link #fieldPackinfo fieldPackinfo}: {@link android.widget.TextView}</li>
 *     <li>{@link #fieldProductcode fieldProductcode}: {@link android.widget.TextView}</li>
 *     <li>{@link #fieldProductname fieldProductname}: {@link android.widget.TextView}</li>
 *     <li>{@link #fieldQty fieldQty}: {@link android.widget.TextView}</li>
 * </ul></li>
 * </ul>
 */
public final class PartsItemStateorderDetailBinding implements ViewBinding {
  /**
   * The view given to bind, kept with its concrete type so getRoot can return a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldQty;

  /**
   * Private; instances are built only by bind after all six lookups have returned non-null views.
   */
  private PartsItemStateorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldPackinfo, @NonNull TextView fieldProductcode,
      @NonNull TextView fieldProductname, @NonNull TextView fieldQty) {
    this.rootView = rootView;
    this.fieldContainercode = fieldContainercode;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsItemStateorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemStateorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root instead of the parent; the parent, when
    // given, still supplies layout parameters for the new view.
    View root = inflater.inflate(R.layout.parts_item_stateorder_detail, parent, false);
    // Attaching is done here by hand, so a true flag with a null parent throws when addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemStateorderDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // The checks run from field_containercode to field_qty; if field_packinfo and
    // field_productname are both absent, the third check breaks out and id is left at
    // R.id.field_packinfo, so only that view is named.
    missingId: {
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

      id = R.id.field_packinfo;
      TextView fieldPackinfo = rootView.findViewById(id);
      if (fieldPackinfo == null) {
        break missingId;
      }

      id = R.id.field_productcode;
      TextView fieldProductcode = rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_productname;
      TextView fieldProductname = rootView.findViewById(id);
      if (fieldProductname == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      // The cast is reached only when every lookup succeeded; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new PartsItemStateorderDetailBinding((LinearLayout) rootView, fieldContainercode,
          fieldGoodscode, fieldPackinfo, fieldProductcode, fieldProductname, fieldQty);
    }
    // getResourceName yields a readable name, e.g. com.evlevia.staff:id/field_containercode, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
