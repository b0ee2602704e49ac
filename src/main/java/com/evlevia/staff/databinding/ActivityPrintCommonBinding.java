/*
 * Binds the views of the common print layout, including buttons, radio buttons, spinners and a
 * pull-to-refresh list, to public final fields. inflate creates the layout under an optional
 * parent and hands its root to bind. bind looks up sixteen ids one by one and returns a binding
 * only if every one resolves; otherwise it throws and names the first missing id. The root, which
 * must be a LinearLayout, fills both rootView and layoutMain.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class ActivityPrintCommonBinding implements ViewBinding {
  /**
   * This refers to the same view as layoutMain. It is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnAddbarcode;

  /**
   * The view with this id has to be a TextView or a subclass, because the typed lookup casts it.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnGenbarcode;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox chkAll;

  @NonNull
  public final EditText fieldBarcode;

  /**
   * The RadioGroup and the three radio buttons are bound separately. Each button is found by its
   * own id anywhere under the root, not through the group.
   */
  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoSum;

  @NonNull
  public final RadioButton rdoSumNone;

  @NonNull
  public final RadioButton rdoSumOnly;

  /**
   * Both spinners are only located here. No adapter or selection is set by this class.
   */
  @NonNull
  public final Spinner spinnerPc;

  @NonNull
  public final Spinner spinnerTemplate;

  private ActivityPrintCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnAddbarcode, @NonNull TextView btnBack,
      @NonNull Button btnConnect, @NonNull Button btnGenbarcode, @NonNull Button btnPrint,
      @NonNull Button btnSearch, @NonNull CheckBox chkAll, @NonNull EditText fieldBarcode,
      @NonNull RadioGroup groupType, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoSum,
      @NonNull RadioButton rdoSumNone, @NonNull RadioButton rdoSumOnly, @NonNull Spinner spinnerPc,
      @NonNull Spinner spinnerTemplate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnAddbarcode = btnAddbarcode;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnGenbarcode = btnGenbarcode;
    this.btnPrint = btnPrint;
    this.btnSearch = btnSearch;
    this.chkAll = chkAll;
    this.fieldBarcode = fieldBarcode;
    this.groupType = groupType;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.rdoSum = rdoSum;
    this.rdoSumNone = rdoSumNone;
    this.rdoSumOnly = rdoSumOnly;
    this.spinnerPc = spinnerPc;
    this.spinnerTemplate = spinnerTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the returned view is the layout root, not the parent. Any attaching
    // happens in the step below.
    View root = inflater.inflate(R.layout.activity_print_common, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // The layout root is handed to bind in either case, so attached and detached inflation go
    // through the same checks.
    return bind(root);
  }

  @NonNull
  public static ActivityPrintCommonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The id is set before every search, so a break always carries the id that just failed. For
    // example, if chk_all is missing, every earlier view has been found, id equals R.id.chk_all,
    // and the later ids are never looked up.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_addbarcode;
      Button btnAddbarcode = rootView.findViewById(id);
      if (btnAddbarcode == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_genbarcode;
      Button btnGenbarcode = rootView.findViewById(id);
      if (btnGenbarcode == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chk_all;
      CheckBox chkAll = rootView.findViewById(id);
      if (chkAll == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      // The root is taken as layoutMain directly. If it is not a LinearLayout, the cast throws
      // before the pull-to-refresh list and the radio buttons are searched.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // These three ids are checked separately. A layout that has the group but lacks one of its
      // buttons still fails at that button.
      id = R.id.rdo_sum;
      RadioButton rdoSum = rootView.findViewById(id);
      if (rdoSum == null) {
        break missingId;
      }

      id = R.id.rdo_sum_none;
      RadioButton rdoSumNone = rootView.findViewById(id);
      if (rdoSumNone == null) {
        break missingId;
      }

      id = R.id.rdo_sum_only;
      RadioButton rdoSumOnly = rootView.findViewById(id);
      if (rdoSumOnly == null) {
        break missingId;
      }

      id = R.id.spinner_pc;
      Spinner spinnerPc = rootView.findViewById(id);
      if (spinnerPc == null) {
        break missingId;
      }

      // This is the last required view. A missing spinner_template is reported only after all
      // fifteen earlier ids are found.
      id = R.id.spinner_template;
      Spinner spinnerTemplate = rootView.findViewById(id);
      if (spinnerTemplate == null) {
        break missingId;
      }

      // This is reached only when all sixteen searches return non-null views.
      return new ActivityPrintCommonBinding((LinearLayout) rootView, activityTitle, btnAddbarcode,
          btnBack, btnConnect, btnGenbarcode, btnPrint, btnSearch, chkAll, fieldBarcode, groupType,
          layoutMain, pullRefreshList, rdoSum, rdoSumNone, rdoSumOnly, spinnerPc, spinnerTemplate);
    }
    // The id is converted to its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
