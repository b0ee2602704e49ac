/*
 * Holds typed references to the root LinearLayout and the three TextViews of the
 * wms_item_collect_scan layout. Both inflate overloads end in bind, which finds field_barcode,
 * field_indate and field_seqno in that order. It creates the holder only when all three are found,
 * and a missing one raises an exception carrying its resource name.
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

public final class WmsItemCollectScanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldBarcode;

    @NonNull
    public final TextView fieldIndate;

    @NonNull
    public final TextView fieldSeqno;

    /**
     * Private, so instances come only from bind after each view has been checked non-null.
     */
    private WmsItemCollectScanBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fieldBarcode, @NonNull TextView fieldIndate,
            @NonNull TextView fieldSeqno) {
        this.rootView = rootView;
        this.fieldBarcode = fieldBarcode;
        this.fieldIndate = fieldIndate;
        this.fieldSeqno = fieldSeqno;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmsItemCollectScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmsItemCollectScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards keeps the returned view the layout
        // root itself. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.wms_item_collect_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmsItemCollectScanBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // If field_barcode exists but field_indate does not, id still holds field_indate when the
        // block is left. The exception then names field_indate, and field_seqno is never searched.
        missingId: {
            id = R.id.field_barcode;
            TextView fieldBarcode = rootView.findViewById(id);
            if (fieldBarcode == null) {
                break missingId;
            }

            id = R.id.field_indate;
            TextView fieldIndate = rootView.findViewById(id);
            if (fieldIndate == null) {
                break missingId;
            }

            id = R.id.field_seqno;
            TextView fieldSeqno = rootView.findViewById(id);
            if (fieldSeqno == null) {
                break missingId;
            }

            return new WmsItemCollectScanBinding((LinearLayout) rootView, fieldBarcode, fieldIndate,
                    fieldSeqno);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
