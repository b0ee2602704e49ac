/*
 * Holds typed references to the root LinearLayout and the five TextViews of the wms_item_collect
 * layout. inflate builds the view tree and passes it to bind, and bind can also be called on a
 * tree built elsewhere. bind looks the views up by id in a fixed order and builds the holder only
 * when all five exist; otherwise it throws, naming the first missing id.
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

public final class WmsItemCollectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldAwbno;

    @NonNull
    public final TextView fieldCreatedate;

    @NonNull
    public final TextView fieldFdest;

    @NonNull
    public final TextView fieldGuestinfo;

    @NonNull
    public final TextView fieldPcs;

    private WmsItemCollectBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldAwbno,
            @NonNull TextView fieldCreatedate, @NonNull TextView fieldFdest,
            @NonNull TextView fieldGuestinfo, @NonNull TextView fieldPcs) {
        this.rootView = rootView;
        this.fieldAwbno = fieldAwbno;
        this.fieldCreatedate = fieldCreatedate;
        this.fieldFdest = fieldFdest;
        this.fieldGuestinfo = fieldGuestinfo;
        this.fieldPcs = fieldPcs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmsItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so the root's layout params are resolved against
     * it, and attaching happens through addView instead. With attachToParent true, parent must be
     * non-null because addView is called on it.
     */
    @NonNull
    public static WmsItemCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wms_item_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmsItemCollectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Each step stores its id before searching, so a break leaves with exactly the id that
        // failed. If field_createdate is absent, the block exits after the second lookup and the
        // message names it, whatever later ids are also missing.
        missingId: {
            id = R.id.field_awbno;
            TextView fieldAwbno = rootView.findViewById(id);
            if (fieldAwbno == null) {
                break missingId;
            }

            id = R.id.field_createdate;
            TextView fieldCreatedate = rootView.findViewById(id);
            if (fieldCreatedate == null) {
                break missingId;
            }

            id = R.id.field_fdest;
            TextView fieldFdest = rootView.findViewById(id);
            if (fieldFdest == null) {
                break missingId;
            }

            id = R.id.field_guestinfo;
            TextView fieldGuestinfo = rootView.findViewById(id);
            if (fieldGuestinfo == null) {
                break missingId;
            }

            id = R.id.field_pcs;
            TextView fieldPcs = rootView.findViewById(id);
            if (fieldPcs == null) {
                break missingId;
            }

            // The cast needs the tree's root to be a LinearLayout; any other root type fails here
            // with a ClassCastException.
            return new WmsItemCollectBinding((LinearLayout) rootView, fieldAwbno, fieldCreatedate,
                    fieldFdest, fieldGuestinfo, fieldPcs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
