/*
 * Binds the views of the tp_activity_collect_detail layout to final, typed fields, so callers can
 * reach its buttons, check boxes, text fields, radio controls and pull-to-refresh list without
 * looking them up. The usual path is inflate, which builds the view tree and passes its root to
 * bind. bind can also be called on a tree that already exists. bind resolves each required id
 * under the root and then creates the object through the private constructor, or throws an
 * exception naming the first id it could not find. The fields are final, so they never change
 * after construction, and getRoot returns the LinearLayout root.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class TpActivityCollectDetailBinding implements ViewBinding {
  /**
   * Same object as layoutMain, because bind sets both from the root it is given, so that root must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkAutoprint;

  @NonNull
  public final CheckBox chkPrintone;

  @NonNull
  public final TextView fieldAddressid;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldAwbnoclient;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldInputpcs;

  @NonNull
  public final TextView fieldPcs;

  /**
   * Unlike the other text fields, this one is typed as EditText. If the layout puts a plain
   * TextView at field_range, the assignment in bind fails with a ClassCastException rather than
   * the missing-view exception.
   */
  @NonNull
  public final EditText fieldRange;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldToname;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * Looked up by R.id.field_Volume, whose capital V differs from the other field ids, so any
   * rename in the layout has to keep that exact spelling.
   */
  @NonNull
  public final TextView fieldVolume;

  @NonNull
  public final TextView fieldWeight;

  @NonNull
  public final TextView fieldZfdest;

  @NonNull
  public final RadioGroup groupRangeType;

  /**
   * Not found by id, because bind assigns the root view itself, so this field can never be the
   * view the exception reports as missing.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutPrintRange;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoPrintRange;

  @NonNull
  public final RadioButton rdoPrintall;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor just stores the references.
   */
  private TpActivityCollectDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnConnect,
      @NonNull Button btnPrint, @NonNull Button btnReset, @NonNull Button btnSave,
      @NonNull CheckBox chkAutoprint, @NonNull CheckBox chkPrintone,
      @NonNull TextView fieldAddressid, @NonNull TextView fieldAwbno,
      @NonNull TextView fieldAwbnoclient, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldFdest, @NonNull TextView fieldInputpcs, @NonNull TextView fieldPcs,
      @NonNull EditText fieldRange, @NonNull TextView fieldStatus, @NonNull TextView fieldToname,
      @NonNull TextView fieldTotalpcs, @NonNull TextView fieldVolume, @NonNull TextView fieldWeight,
      @NonNull TextView fieldZfdest, @NonNull RadioGroup groupRangeType,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutPrintRange,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoPrintRange,
      @NonNull RadioButton rdoPrintall, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.chkAutoprint = chkAutoprint;
    this.chkPrintone = chkPrintone;
    this.fieldAddressid = fieldAddressid;
    this.fieldAwbno = fieldAwbno;
    this.fieldAwbnoclient = fieldAwbnoclient;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldFdest = fieldFdest;
    this.fieldInputpcs = fieldInputpcs;
    this.fieldPcs = fieldPcs;
    this.fieldRange = fieldRange;
    this.fieldStatus = fieldStatus;
    this.fieldToname = fieldToname;
    this.fieldTotalpcs = fieldTotalpcs;
    this.fieldVolume = fieldVolume;
    this.fieldWeight = fieldWeight;
    this.fieldZfdest = fieldZfdest;
    this.groupRangeType = groupRangeType;
    this.layoutMain = layoutMain;
    this.layoutPrintRange = layoutPrintRange;
    this.pullRefreshList = pullRefreshList;
    this.rdoPrintRange = rdoPrintRange;
    this.rdoPrintall = rdoPrintall;
    this.title = title;
  }

  /**
   * Returns the root captured at construction, which the caller must place in a hierarchy itself
   * whenever inflate ran with attachToParent false.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and the caller adds
   * getRoot() wherever it is needed.
   */
  @NonNull
  public static TpActivityCollectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpActivityCollectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the new root. Passing parent still lets the root's layout
    // parameters be built for that container.
    View root = inflater.inflate(R.layout.tp_activity_collect_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById returns null for an id absent from the tree, and the first null stops the search.
   * Example: if both btn_print and field_range are missing, the exception names btn_print, because
   * it is checked earlier.
   */
  @NonNull
  public static TpActivityCollectDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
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

      id = R.id.chk_autoprint;
      CheckBox chkAutoprint = rootView.findViewById(id);
      if (chkAutoprint == null) {
        break missingId;
      }

      id = R.id.chk_printone;
      CheckBox chkPrintone = rootView.findViewById(id);
      if (chkPrintone == null) {
        break missingId;
      }

      id = R.id.field_addressid;
      TextView fieldAddressid = rootView.findViewById(id);
      if (fieldAddressid == null) {
        break missingId;
      }

      id = R.id.field_awbno;
      TextView fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_awbnoclient;
      TextView fieldAwbnoclient = rootView.findViewById(id);
      if (fieldAwbnoclient == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_inputpcs;
      TextView fieldInputpcs = rootView.findViewById(id);
      if (fieldInputpcs == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      TextView fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_range;
      EditText fieldRange = rootView.findViewById(id);
      if (fieldRange == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_toname;
      TextView fieldToname = rootView.findViewById(id);
      if (fieldToname == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      id = R.id.field_Volume;
      TextView fieldVolume = rootView.findViewById(id);
      if (fieldVolume == null) {
        break missingId;
      }

      id = R.id.field_weight;
      TextView fieldWeight = rootView.findViewById(id);
      if (fieldWeight == null) {
        break missingId;
      }

      id = R.id.field_zfdest;
      TextView fieldZfdest = rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      id = R.id.group_range_type;
      RadioGroup groupRangeType = rootView.findViewById(id);
      if (groupRangeType == null) {
        break missingId;
      }

      // The root is reused here and id is left unchanged, so a root that is not a LinearLayout
      // throws ClassCastException, not the missing-view exception.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_print_range;
      LinearLayout layoutPrintRange = rootView.findViewById(id);
      if (layoutPrintRange == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_print_range;
      RadioButton rdoPrintRange = rootView.findViewById(id);
      if (rdoPrintRange == null) {
        break missingId;
      }

      id = R.id.rdo_printall;
      RadioButton rdoPrintall = rootView.findViewById(id);
      if (rdoPrintall == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast again for rootView, which
      // is the same object as layoutMain.
      return new TpActivityCollectDetailBinding((LinearLayout) rootView, btnConnect, btnPrint,
          btnReset, btnSave, chkAutoprint, chkPrintone, fieldAddressid, fieldAwbno, fieldAwbnoclient,
          fieldCurrentpcs, fieldFdest, fieldInputpcs, fieldPcs, fieldRange, fieldStatus, fieldToname,
          fieldTotalpcs, fieldVolume, fieldWeight, fieldZfdest, groupRangeType, layoutMain,
          layoutPrintRange, pullRefreshList, rdoPrintRange, rdoPrintall, title);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, of the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned; a layout lacking any required view ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
