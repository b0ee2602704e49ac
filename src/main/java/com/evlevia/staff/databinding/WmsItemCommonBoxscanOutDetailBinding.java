/*
 * Holds typed references to the root LinearLayout and seven TextViews of the
 * wms_item_common_boxscan_out_detail layout. Its view ids are the same seven as the in-detail
 * binding, but it inflates its own layout. The two inflate overloads create the tree and delegate
 * to bind, which can also wrap a tree built elsewhere. bind checks the seven ids in order and
 * builds the holder only when every one is found; otherwise it throws, naming the first id it
 * could not find.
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

public final class WmsItemCommonBoxscanOutDetailBinding implements ViewBinding {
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
     * Private constructor: the only way to get an instance is through bind, after each view is
     * known to be non-null.
     */
    private WmsItemCommonBoxscanOutDetailBinding(@NonNull LinearLayout rootView,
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
    public static WmsItemCommonBoxscanOutDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmsItemCommonBoxscanOutDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root, and the parent, if
        // given, only shapes its layout params. Calling with attachToParent true and a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.wms_item_common_boxscan_out_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmsItemCommonBoxscanOutDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Setting id before each findViewById means a break leaves id pointing at the lookup that
        // failed. Example: if only field_sku is missing, five lookups succeed, the sixth breaks,
        // and the message names field_sku.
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

            // Reached only when all seven lookups succeed; the cast requires the root to be a
            // LinearLayout.
            return new WmsItemCommonBoxscanOutDetailBinding((LinearLayout) rootView, fieldGoodscode,
                    fieldOtherinfo, fieldPackinfo, fieldQtyin, fieldQtyout, fieldSku,
                    fieldSuppliersku);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
