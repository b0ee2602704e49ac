/*
 * Holds typed references to the root LinearLayout and seven TextViews of the
 * wms_item_common_boxscan_in_detail layout. inflate creates the tree from that layout and passes
 * it to bind, and bind may also wrap a tree created elsewhere. bind searches the ids in a fixed
 * order from field_goodscode to field_suppliersku and builds the holder only after all seven are
 * found. If any is missing, it throws a NullPointerException whose message ends with that id's
 * resource name, so a renamed or removed id in the layout surfaces at the first bind.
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

public final class WmsItemCommonBoxscanInDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldGoodscode;

    @NonNull
    public final TextView fieldOtherinfo;

    @NonNull
    public final TextView fieldPackinfo;

    @NonNull
    public final TextView fieldQtyin;

    @NonNull
    public final TextView fieldQtyout;

    @NonNull
    public final TextView fieldSku;

    @NonNull
    public final TextView fieldSuppliersku;

    /**
     * Private, so every instance passes through bind's checks and each field is non-null from the
     * start.
     */
    private WmsItemCommonBoxscanInDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fieldGoodscode, @NonNull TextView fieldOtherinfo,
            @NonNull TextView fieldPackinfo, @NonNull TextView fieldQtyin,
            @NonNull TextView fieldQtyout, @NonNull TextView fieldSku,
            @NonNull TextView fieldSuppliersku) {
        this.rootView = rootView;
        this.fieldGoodscode = fieldGoodscode;
        this.fieldOtherinfo = fieldOtherinfo;
        this.fieldPackinfo = fieldPackinfo;
        this.fieldQtyin = fieldQtyin;
        this.fieldQtyout = fieldQtyout;
        this.fieldSku = fieldSku;
        this.fieldSuppliersku = fieldSuppliersku;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmsItemCommonBoxscanInDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmsItemCommonBoxscanInDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. addView does the attaching, and it requires
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.wms_item_common_boxscan_in_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmsItemCommonBoxscanInDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // id is updated before every lookup, so when a break leaves the block it names the view
        // that failed first. Example: with field_qtyin absent, the first three lookups succeed and
        // the fourth breaks, so field_qtyout, field_sku and field_suppliersku are never searched.
        missingId: {
            id = R.id.field_goodscode;
            TextView fieldGoodscode = rootView.findViewById(id);
            if (fieldGoodscode == null) {
                break missingId;
            }

            id = R.id.field_otherinfo;
            TextView fieldOtherinfo = rootView.findViewById(id);
            if (fieldOtherinfo == null) {
                break missingId;
            }

            id = R.id.field_packinfo;
            TextView fieldPackinfo = rootView.findViewById(id);
            if (fieldPackinfo == null) {
                break missingId;
            }

            id = R.id.field_qtyin;
            TextView fieldQtyin = rootView.findViewById(id);
            if (fieldQtyin == null) {
                break missingId;
            }

            id = R.id.field_qtyout;
            TextView fieldQtyout = rootView.findViewById(id);
            if (fieldQtyout == null) {
                break missingId;
            }

            id = R.id.field_sku;
            TextView fieldSku = rootView.findViewById(id);
            if (fieldSku == null) {
                break missingId;
            }

            id = R.id.field_suppliersku;
            TextView fieldSuppliersku = rootView.findViewById(id);
            if (fieldSuppliersku == null) {
                break missingId;
            }

            return new WmsItemCommonBoxscanInDetailBinding((LinearLayout) rootView, fieldGoodscode,
                    fieldOtherinfo, fieldPackinfo, fieldQtyin, fieldQtyout, fieldSku,
                    fieldSuppliersku);
        }
        // getResourceName turns the numeric id back into its resource name, so the message names
        // the view instead of giving a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
