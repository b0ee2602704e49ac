/*
 * Gives typed access to the five TextViews of the parts_item_search_receiptbox layout, whose root
 * is a LinearLayout. Both inflate overloads end in bind, which looks up each child once by ID and
 * keeps it in a final field, so callers read the fields and never call findViewById again. bind
 * either returns a binding with every field set or throws, so no instance ever holds a null view.
 * getRoot returns the view that was passed to bind.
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
 * A view-binding for the resource layout file {@code parts_item_search_receiptbox.xml}.<br>
 * Root view: {@link android.widget.LinearLayout}.
 *
 * <ul>
 * <li>InflatedIds:<ul>
 *     <li>{@link #fieldBoxno fieldBoxno}: {@link android.widget.TextView}</li>
 *     <li>{@link #fieldGoodscode fieldGoodscode}: {@link android.widget.TextView}</li>
 *     <li>{@link #fieldProductname fieldProductname}: {@link android.widget.TextView}</li>
 *     <li>{@link #fieldQty fieldQty}: {@link android.widget.TextView}</li>
 *     <li>{@link #fieldToguestnameshort fieldToguestnameshort}: {@link android.widget.TextView}</li>
 * </ul></li>
 * </ul>
 */
public final class PartsItemSearchReceiptboxBinding implements ViewBinding {
  /**
   * The same object that bind received, kept as a LinearLayout so getRoot returns it without a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBoxno;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldToguestnameshort;

  /**
   * Private, so every instance comes from bind (directly or through inflate), which has already
   * checked each argument for null.
   */
  private PartsItemSearchReceiptboxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBoxno, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldProductname, @NonNull TextView fieldQty,
      @NonNull TextView fieldToguestnameshort) {
    this.rootView = rootView;
    this.fieldBoxno = fieldBoxno;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldToguestnameshort = fieldToguestnameshort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsItemSearchReceiptboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemSearchReceiptboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false: a non-null parent still supplies layout parameters, and
    // inflate returns the new layout root rather than the parent, which is the view bind must
    // search.
    View root = inflater.inflate(R.layout.parts_item_search_receiptbox, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemSearchReceiptboxBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // The order of these lookups decides which ID is reported when several views are absent; with
    // field_goodscode and field_qty both missing, the block stops at the second lookup and id
    // stays R.id.field_goodscode.
    missingId: {
      id = R.id.field_boxno;
      TextView fieldBoxno = rootView.findViewById(id);
      if (fieldBoxno == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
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

      id = R.id.field_toguestnameshort;
      TextView fieldToguestnameshort = rootView.findViewById(id);
      if (fieldToguestnameshort == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a LinearLayout fails here
      // with ClassCastException instead of the missing-view message.
      return new PartsItemSearchReceiptboxBinding((LinearLayout) rootView, fieldBoxno,
          fieldGoodscode, fieldProductname, fieldQty, fieldToguestnameshort);
    }
    // The full resource name, e.g. com.evlevia.staff:id/field_boxno, is reported instead of the
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
