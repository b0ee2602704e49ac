/*
 * Binds the views of the parts_activity_box_countscan_detail layout to typed fields: buttons,
 * check boxes, a barcode input, read-only text fields, two layout pieces and a pull-to-refresh
 * list. The two inflate methods both finish in bind, which can also be called on a tree inflated
 * elsewhere. bind looks up every required id in a fixed order beneath the root and constructs the
 * instance only when all are present; the first absent id stops the search and is reported by name
 * in a NullPointerException. The fields are final and assigned once in the private constructor, so
 * each instance refers to a single inflated tree for its whole life.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class PartsActivityBoxCountscanDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSearch;

  /**
   * These three check boxes are bound only; any state they hold is read and written by callers
   * through these references.
   */
  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final CheckBox chkOnlycount;

  @NonNull
  public final TextView fieldAddressid;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldAwbnoclient;

  /**
   * The only editable text view bound here; the other field entries are plain TextView references.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldInputpcs;

  @NonNull
  public final TextView fieldPcs;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldToname;

  @NonNull
  public final TextView fieldTotalpcs;

  @NonNull
  public final TextView fieldVolume;

  @NonNull
  public final TextView fieldWeight;

  @NonNull
  public final TextView fieldZfdest;

  @NonNull
  public final LinearLayout layoutHide3;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final View lineHide3;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind once every lookup has returned non-null, which is what the NonNull
   * annotations on the fields rely on.
   */
  private PartsActivityBoxCountscanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReset, @NonNull Button btnSave, @NonNull Button btnSearch,
      @NonNull CheckBox chkAutosave, @NonNull CheckBox chkDelete, @NonNull CheckBox chkOnlycount,
      @NonNull TextView fieldAddressid, @NonNull TextView fieldAwbno,
      @NonNull TextView fieldAwbnoclient, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldFdest,
      @NonNull TextView fieldInputpcs, @NonNull TextView fieldPcs,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldStatus,
      @NonNull TextView fieldToname, @NonNull TextView fieldTotalpcs,
      @NonNull TextView fieldVolume, @NonNull TextView fieldWeight,
      @NonNull TextView fieldZfdest, @NonNull LinearLayout layoutHide3,
      @NonNull LinearLayout layoutMain, @NonNull View lineHide3,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.btnSearch = btnSearch;
    this.chkAutosave = chkAutosave;
    this.chkDelete = chkDelete;
    this.chkOnlycount = chkOnlycount;
    this.fieldAddressid = fieldAddressid;
    this.fieldAwbno = fieldAwbno;
    this.fieldAwbnoclient = fieldAwbnoclient;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldFdest = fieldFdest;
    this.fieldInputpcs = fieldInputpcs;
    this.fieldPcs = fieldPcs;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.fieldToname = fieldToname;
    this.fieldTotalpcs = fieldTotalpcs;
    this.fieldVolume = fieldVolume;
    this.fieldWeight = fieldWeight;
    this.fieldZfdest = fieldZfdest;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsActivityBoxCountscanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsActivityBoxCountscanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false applies its layout params while attachment waits
    // for the flag; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.parts_activity_box_countscan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsActivityBoxCountscanDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its id can be reported below.
    int id;
    // Each assignment to id happens before its lookup, so on a break id still identifies the view
    // that was not found; because the order is fixed, with both btn_save and title missing only
    // btn_save is named.
    missingId: {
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

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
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

      id = R.id.chk_onlycount;
      CheckBox chkOnlycount = rootView.findViewById(id);
      if (chkOnlycount == null) {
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

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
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

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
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

      // This id keeps a capital V while the field is named fieldVolume; the R.id constant has to
      // match the id spelling in the layout exactly.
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

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // No id is set or checked for this line, so a wrong root type surfaces here as
      // ClassCastException rather than as a missing-view message.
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again to fill the private
      // rootView field alongside layoutMain.
      return new PartsActivityBoxCountscanDetailBinding((LinearLayout) rootView, btnReset, btnSave,
          btnSearch, chkAutosave, chkDelete, chkOnlycount, fieldAddressid, fieldAwbno,
          fieldAwbnoclient, fieldBarcode, fieldCurrentpcs, fieldFdest, fieldInputpcs, fieldPcs,
          fieldScanresult, fieldStatus, fieldToname, fieldTotalpcs, fieldVolume, fieldWeight,
          fieldZfdest, layoutHide3, layoutMain, lineHide3, pullRefreshList, title);
    }
    // Only reachable through a break, so id is the missing view's id; getResourceName converts it
    // into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
