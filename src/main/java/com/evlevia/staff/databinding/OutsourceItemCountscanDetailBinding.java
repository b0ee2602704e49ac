/*
 * Binds the outsource_item_countscan_detail layout, a LinearLayout holding four text views, to one
 * object so those views are looked up only once. Callers either go through inflate, which creates
 * and optionally attaches the tree before calling bind, or call bind on a root they already have.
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

public final class OutsourceItemCountscanDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldCode;

  @NonNull
  public final TextView fieldPartname;

  @NonNull
  public final TextView fieldPartnum;

  private OutsourceItemCountscanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldCode, @NonNull TextView fieldPartname,
      @NonNull TextView fieldPartnum) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldCode = fieldCode;
    this.fieldPartname = fieldPartname;
    this.fieldPartnum = fieldPartnum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutsourceItemCountscanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutsourceItemCountscanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.outsource_item_countscan_detail, parent, false);
    // Attaching happens here, after inflating with false, so root stays the layout's own root and
    // not the parent an attaching inflate would return. A null parent with this flag set throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutsourceItemCountscanDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. A child of the wrong widget type fails
      // the cast to TextView with ClassCastException and never reaches the null check.
      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_code;
      TextView fieldCode = rootView.findViewById(id);
      if (fieldCode == null) {
        break missingId;
      }

      id = R.id.field_partname;
      TextView fieldPartname = rootView.findViewById(id);
      if (fieldPartname == null) {
        break missingId;
      }

      id = R.id.field_partnum;
      TextView fieldPartnum = rootView.findViewById(id);
      if (fieldPartnum == null) {
        break missingId;
      }

      return new OutsourceItemCountscanDetailBinding((LinearLayout) rootView, fieldBarcode,
          fieldCode, fieldPartname, fieldPartnum);
    }
    // The message uses the resource entry name of the first missing id, not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
