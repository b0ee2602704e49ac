/*
 * Binds layout comm_item_countscan_detail to four TextView fields that are resolved by id under a
 * LinearLayout root. Instances come only from bind, called either directly on an existing view or
 * through inflate. They hold fixed references that never change after construction.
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

public final class CommItemCountscanDetailBinding implements ViewBinding {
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

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private CommItemCountscanDetailBinding(@NonNull LinearLayout rootView,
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
  public static CommItemCountscanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommItemCountscanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so the call returns the layout root; the parent, if
    // given, only provides layout params.
    View root = inflater.inflate(R.layout.comm_item_countscan_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommItemCountscanDetailBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // If field_code and field_partnum are both absent, the error names field_code, because break
    // leaves the block at the first failure and id keeps that value.
    missingId: {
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

      return new CommItemCountscanDetailBinding((LinearLayout) rootView, fieldBarcode, fieldCode,
          fieldPartname, fieldPartnum);
    }
    // Converts the integer id back to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
