/*
 * Binds the recall_item_scan_detail layout to two typed TextView fields, field_barcode and
 * field_partinfo, under a LinearLayout root. inflate builds the tree from the layout and hands the
 * root to bind, which finds both children by id and builds the instance, or throws a
 * NullPointerException naming the first id not found.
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

public final class RecallItemScanDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldBarcode;

    @NonNull
    public final TextView fieldPartinfo;

    private RecallItemScanDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBarcode,
                                        @NonNull TextView fieldPartinfo) {
        this.rootView = rootView;
        this.fieldBarcode = fieldBarcode;
        this.fieldPartinfo = fieldPartinfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecallItemScanDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecallItemScanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recall_item_scan_detail, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent here throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecallItemScanDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.field_barcode;
            TextView fieldBarcode = (TextView) rootView.findViewById(id);
            if (fieldBarcode == null) {
                break missingId;
            }

            // Checked only after field_barcode was found, so when both are absent the message
            // names field_barcode.
            id = R.id.field_partinfo;
            TextView fieldPartinfo = (TextView) rootView.findViewById(id);
            if (fieldPartinfo == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root element of the layout is not a
            // LinearLayout.
            return new RecallItemScanDetailBinding((LinearLayout) rootView, fieldBarcode, fieldPartinfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
