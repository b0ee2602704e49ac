/*
 * Holds typed references to the views of the comm_activity_comm_images layout. inflate builds the
 * tree and delegates to bind, which resolves each child by ID in a fixed order. bind also reuses
 * the root itself as layoutMain, then passes everything to the private constructor. A missing
 * child aborts bind with an exception naming its ID, so no instance ever holds a null view.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class CommActivityCommImagesBinding implements ViewBinding {
  /**
   * This is the same object as layoutMain, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final EditText fieldRefno;

  @NonNull
  public final ImageView imgFileimage;

  @NonNull
  public final LinearLayout layoutAdd1;

  @NonNull
  public final LinearLayout layoutAdd2;

  @NonNull
  public final LinearLayout layoutAdd3;

  /**
   * Not looked up by ID: bind assigns the root view itself, so it equals getRoot() and gets no
   * null check.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerStype;

  private CommActivityCommImagesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSave,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldOutpcs, @NonNull EditText fieldRefno,
      @NonNull ImageView imgFileimage, @NonNull LinearLayout layoutAdd1,
      @NonNull LinearLayout layoutAdd2, @NonNull LinearLayout layoutAdd3,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull Spinner spinnerStype) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOutpcs = fieldOutpcs;
    this.fieldRefno = fieldRefno;
    this.imgFileimage = imgFileimage;
    this.layoutAdd1 = layoutAdd1;
    this.layoutAdd2 = layoutAdd2;
    this.layoutAdd3 = layoutAdd3;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.spinnerStype = spinnerStype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommActivityCommImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root keeps no layout params from a parent until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommActivityCommImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent; bind
    // would otherwise cast the parent.
    View root = inflater.inflate(R.layout.comm_activity_comm_images, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommActivityCommImagesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.activity_title;
      // The order of these checks decides which ID is reported when several are missing: the first
      // absent one wins.
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_outpcs;
      TextView fieldOutpcs = rootView.findViewById(id);
      if (fieldOutpcs == null) {
        break missingId;
      }

      id = R.id.field_refno;
      EditText fieldRefno = rootView.findViewById(id);
      if (fieldRefno == null) {
        break missingId;
      }

      id = R.id.img_fileimage;
      ImageView imgFileimage = rootView.findViewById(id);
      if (imgFileimage == null) {
        break missingId;
      }

      id = R.id.layout_add1;
      LinearLayout layoutAdd1 = rootView.findViewById(id);
      if (layoutAdd1 == null) {
        break missingId;
      }

      id = R.id.layout_add2;
      LinearLayout layoutAdd2 = rootView.findViewById(id);
      if (layoutAdd2 == null) {
        break missingId;
      }

      id = R.id.layout_add3;
      LinearLayout layoutAdd3 = rootView.findViewById(id);
      if (layoutAdd3 == null) {
        break missingId;
      }

      // The main container is the root itself, so it is taken from rootView by cast rather than
      // found by ID. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      // The declared type is the library's PullToRefreshListView, so a plain ListView under this
      // ID fails the assignment cast.
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_stype;
      Spinner spinnerStype = rootView.findViewById(id);
      if (spinnerStype == null) {
        break missingId;
      }

      // rootView and layoutMain are passed as the same object.
      return new CommActivityCommImagesBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnSave, fieldCurrentpcs, fieldOutpcs, fieldRefno, imgFileimage, layoutAdd1, layoutAdd2,
          layoutAdd3, layoutMain, pullRefreshList, spinnerStype);
    }
    // For example, if only spinner_stype is missing, every earlier check passed. id is then
    // R.id.spinner_stype, and the message ends with :id/spinner_stype.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
