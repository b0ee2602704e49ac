/*
 * Wraps the root LinearLayout of the wms_item_collect_scan_header layout, which exposes no child
 * views. inflate builds the tree and passes it to bind, which only checks the root for null and
 * casts it.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class WmsItemCollectScanHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private WmsItemCollectScanHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmsItemCollectScanHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmsItemCollectScanHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, as addView is called on it.
        View root = inflater.inflate(R.layout.wms_item_collect_scan_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmsItemCollectScanHeaderBinding bind(@NonNull View rootView) {
        // This is bind's only check, since no child views are looked up. A null root fails here
        // with the message rootView instead of producing a holder whose root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A non-null root that is not a LinearLayout fails this cast with a ClassCastException.
        return new WmsItemCollectScanHeaderBinding((LinearLayout) rootView);
    }
}
