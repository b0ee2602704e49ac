/*
 * Gives typed access to the ten views of the rec_activity_pre_receive layout, whose root is a
 * LinearLayout: an ImageButton, an EditText, a RadioGroup, three RadioButtons, a
 * PullToRefreshListView and three TextViews. Both inflate overloads inflate the layout and call
 * bind, which looks up every child once by ID and stores it in a final field. bind runs the
 * lookups in a fixed order and stops at the first one that returns null, throwing an exception
 * that names that ID. Otherwise it returns a binding in which every field is non-null.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

/**
 * A view-binding for the resource layout file {@code rec_activity_pre_receive.xml}.<br>
 * Root view: {@link android.widget.LinearLayout}.
 *
 * <ul>
 * <li>InflatedIds:<ul>
 *     <li>{@link #btnSearch btnSearch}: {@link android.widget.ImageButton}</li>
 *     <li>{@link #fieldAwbno fieldAwbno}: {@link android.widget.EditText}</li>
 *     <li>{@link #groupState groupState}: {@link android.widget.RadioGroup}</li>
 *     <li>{@link #pullRefreshList pullRefreshList}: {@link com.handmark.pulltorefresh.library.PullToRefreshListView}</li>
 *     <li>{@link #rdoState1 rdoState1}: {@link android.widget.RadioButton}</li>
 *     <li>{@link #rdoState2 rdoState2}: {@link android.widget.RadioButton}</li>
 *     <li>{@link #rdoState3 rdoState3}: {@link android.widget.RadioButton}</li>
 *     <li>{@link #txtDateFrom txtDateFrom}: {@link android.widget.TextView}</li>
 *     <li>{@link #txtDateTo txtDateTo}: {@link android.widget.TextView}</li>
 *     <li>{@link #txtTotalcount txtTotalcount}: {@link android.widget.TextView}</li>
 * </ul></li>
 * </ul>
 */
public final class RecActivityPreReceiveBinding implements ViewBinding {
  /**
   * The same view that bind received, kept as a LinearLayout so getRoot needs no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final EditText fieldAwbno;

  @NonNull
  public final RadioGroup groupState;

  /**
   * Typed as the PullToRefreshListView library class, so findViewById must return an instance of
   * that type for the assignment in bind to succeed.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoState1;

  @NonNull
  public final RadioButton rdoState2;

  @NonNull
  public final RadioButton rdoState3;

  @NonNull
  public final TextView txtDateFrom;

  @NonNull
  public final TextView txtDateTo;

  @NonNull
  public final TextView txtTotalcount;

  /**
   * Private, taking all ten views; the argument order must match the call in bind, where several
   * neighbouring arguments share a type and could be swapped without a compile error.
   */
  private RecActivityPreReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnSearch, @NonNull EditText fieldAwbno, @NonNull RadioGroup groupState,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoState1,
      @NonNull RadioButton rdoState2, @NonNull RadioButton rdoState3,
      @NonNull TextView txtDateFrom, @NonNull TextView txtDateTo, @NonNull TextView txtTotalcount) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.fieldAwbno = fieldAwbno;
    this.groupState = groupState;
    this.pullRefreshList = pullRefreshList;
    this.rdoState1 = rdoState1;
    this.rdoState2 = rdoState2;
    this.rdoState3 = rdoState3;
    this.txtDateFrom = txtDateFrom;
    this.txtDateTo = txtDateTo;
    this.txtTotalcount = txtTotalcount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecActivityPreReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecActivityPreReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so inflate returns the new layout root for bind to search; a
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.rec_activity_pre_receive, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecActivityPreReceiveBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // id is reassigned before each of the ten lookups, so on a break it holds the failing ID; with
    // txt_date_from and txt_totalcount both missing, the eighth lookup breaks out and only
    // txt_date_from is reported.
    missingId: {
      id = R.id.btn_search;
      ImageButton btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.field_awbno;
      EditText fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.group_state;
      RadioGroup groupState = rootView.findViewById(id);
      if (groupState == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Each RadioButton has its own lookup from the root, separate from groupState, and each is
      // checked for null on its own.
      id = R.id.rdo_state_1;
      RadioButton rdoState1 = rootView.findViewById(id);
      if (rdoState1 == null) {
        break missingId;
      }

      id = R.id.rdo_state_2;
      RadioButton rdoState2 = rootView.findViewById(id);
      if (rdoState2 == null) {
        break missingId;
      }

      id = R.id.rdo_state_3;
      RadioButton rdoState3 = rootView.findViewById(id);
      if (rdoState3 == null) {
        break missingId;
      }

      id = R.id.txt_date_from;
      TextView txtDateFrom = rootView.findViewById(id);
      if (txtDateFrom == null) {
        break missingId;
      }

      id = R.id.txt_date_to;
      TextView txtDateTo = rootView.findViewById(id);
      if (txtDateTo == null) {
        break missingId;
      }

      id = R.id.txt_totalcount;
      TextView txtTotalcount = rootView.findViewById(id);
      if (txtTotalcount == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeeded; a root that is not a LinearLayout
      // gives ClassCastException here instead of the missing-view message.
      return new RecActivityPreReceiveBinding((LinearLayout) rootView, btnSearch, fieldAwbno,
          groupState, pullRefreshList, rdoState1, rdoState2, rdoState3, txtDateFrom, txtDateTo,
          txtTotalcount);
    }
    // getResourceName turns the ID into a readable name, e.g. com.evlevia.staff:id/txt_date_from, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException, so callers see the same exception type that a
    // null view would cause later, now with the missing ID in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
