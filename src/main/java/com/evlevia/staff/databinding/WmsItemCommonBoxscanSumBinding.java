/*
 * Holds typed references to the root LinearLayout and four TextViews of the
 * wms_item_common_boxscan_sum layout. inflate builds the tree and passes it to bind. bind looks up
 * field_inscandate, field_outscandate, field_qty and field_sourceorderno in that order and returns
 * a holder only if all four exist; otherwise it throws with the name of the first missing id.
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

public final class WmsItemCommonBoxscanSumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldInscandate;

    @NonNull
    public final TextView fieldOutscandate;

    @NonNull
    public final TextView fieldQty;

    @NonNull
    public final TextView fieldSourceorderno;

    /**
     * Private, so each instance comes from bind with all four views already checked.
     */
    private WmsItemCommonBoxscanSumBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fieldInscandate, @NonNull TextView fieldOutscandate,
            @NonNull TextView fieldQty, @NonNull TextView fieldSourceorderno) {
        this.rootView = rootView;
        this.fieldInscandate = fieldInscandate;
        this.fieldOutscandate = fieldOutscandate;
        this.fieldQty = fieldQty;
        this.fieldSourceorderno = fieldSourceorderno;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmsItemCommonBoxscanSumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmsItemCommonBoxscanSumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the root, and the parent only lends layout params. addView
        // below attaches it and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.wms_item_common_boxscan_sum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmsItemCommonBoxscanSumBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // id is written before each search, so the break carries the failing id out of the block.
        // If both field_qty and field_sourceorderno are missing, the block exits at field_qty and
        // the message names field_qty only.
        missingId: {
            id = R.id.field_inscandate;
            TextView fieldInscandate = rootView.findViewById(id);
            if (fieldInscandate == null) {
                break missingId;
            }

            id = R.id.field_outscandate;
            TextView fieldOutscandate = rootView.findViewById(id);
            if (fieldOutscandate == null) {
                break missingId;
            }

            id = R.id.field_qty;
            TextView fieldQty = rootView.findViewById(id);
            if (fieldQty == null) {
                break missingId;
            }

            id = R.id.field_sourceorderno;
            TextView fieldSourceorderno = rootView.findViewById(id);
            if (fieldSourceorderno == null) {
                break missingId;
            }

            return new WmsItemCommonBoxscanSumBinding((LinearLayout) rootView, fieldInscandate,
                    fieldOutscandate, fieldQty, fieldSourceorderno);
        }
        // Converts the failing numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
