/*
 * Gives typed access to the views of the popup_selectphoto layout: three Buttons, a LinearLayout
 * and the RelativeLayout root. The inflate overloads inflate the layout and call bind, which finds
 * the three buttons and the LinearLayout by ID and stores each in a final field. The parent field
 * needs no lookup, because it refers to the root view itself. bind either returns a binding with
 * all fields set or throws for the first view the layout lacks.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

/**
 * A view-binding for the resource layout file {@code popup_selectphoto.xml}.<br>
 * Root view: {@link android.widget.RelativeLayout}.
 *
 * <ul>
 * <li>InflatedIds:<ul>
 *     <li>{@link #itemPopupwindowsCamera itemPopupwindowsCamera}: {@link android.widget.Button}</li>
 *     <li>{@link #itemPopupwindowsCancel itemPopupwindowsCancel}: {@link android.widget.Button}</li>
 *     <li>{@link #itemPopupwindowsPhoto itemPopupwindowsPhoto}: {@link android.widget.Button}</li>
 *     <li>{@link #llPopup llPopup}: {@link android.widget.LinearLayout}</li>
 *     <li>{@link #parent parent}: {@link android.widget.RelativeLayout}</li>
 * </ul></li>
 * </ul>
 */
public final class PopupSelectphotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button itemPopupwindowsCamera;

  @NonNull
  public final Button itemPopupwindowsCancel;

  @NonNull
  public final Button itemPopupwindowsPhoto;

  @NonNull
  public final LinearLayout llPopup;

  /**
   * Refers to the same object as rootView; it has nothing to do with the parent ViewGroup argument
   * of inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  private PopupSelectphotoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button itemPopupwindowsCamera, @NonNull Button itemPopupwindowsCancel,
      @NonNull Button itemPopupwindowsPhoto, @NonNull LinearLayout llPopup,
      @NonNull RelativeLayout parent) {
    this.rootView = rootView;
    this.itemPopupwindowsCamera = itemPopupwindowsCamera;
    this.itemPopupwindowsCancel = itemPopupwindowsCancel;
    this.itemPopupwindowsPhoto = itemPopupwindowsPhoto;
    this.llPopup = llPopup;
    this.parent = parent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectphotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the method argument, the container, not the field; false makes inflate return
    // the layout root, and a non-null container still supplies layout parameters.
    View root = inflater.inflate(R.layout.popup_selectphoto, parent, false);
    // attachToParent true requires a non-null container, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectphotoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Only four IDs are checked; with item_popupwindows_cancel missing, the block stops at the
    // second lookup and id holds R.id.item_popupwindows_cancel.
    missingId: {
      id = R.id.item_popupwindows_camera;
      Button itemPopupwindowsCamera = rootView.findViewById(id);
      if (itemPopupwindowsCamera == null) {
        break missingId;
      }

      id = R.id.item_popupwindows_cancel;
      Button itemPopupwindowsCancel = rootView.findViewById(id);
      if (itemPopupwindowsCancel == null) {
        break missingId;
      }

      id = R.id.item_popupwindows_Photo;
      Button itemPopupwindowsPhoto = rootView.findViewById(id);
      if (itemPopupwindowsPhoto == null) {
        break missingId;
      }

      id = R.id.ll_popup;
      LinearLayout llPopup = rootView.findViewById(id);
      if (llPopup == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself fills this field, so this step cannot break
      // out of the block.
      RelativeLayout parent = (RelativeLayout) rootView;

      // rootView is cast twice, once here and once above, and both yield the same object; a root
      // that is not a RelativeLayout fails with ClassCastException at the first cast.
      return new PopupSelectphotoBinding((RelativeLayout) rootView, itemPopupwindowsCamera,
          itemPopupwindowsCancel, itemPopupwindowsPhoto, llPopup, parent);
    }
    // The exception names the first missing view in full, e.g. com.evlevia.staff:id/ll_popup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
