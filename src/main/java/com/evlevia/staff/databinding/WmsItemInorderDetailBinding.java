/*
 * Holds typed references to the root LinearLayout and ten TextViews of the wms_item_inorder_detail
 * layout: nine with field_ ids and one with the lbl_packinfo id. inflate builds the tree and
 * passes it to bind, and bind may also wrap a tree built elsewhere. bind searches the ten ids in a
 * fixed order and returns a holder only when every one is found. The first missing id stops the
 * search and is reported by resource name in a NullPointerException, so any layout change must
 * keep all ten ids on TextViews for bind to succeed.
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

public final class WmsItemInorderDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldBrand;

    @NonNull
    public final TextView fieldGoodscode;

    @NonNull
    public final TextView fieldModel;

    @NonNull
    public final TextView fieldPackinfo;

    @NonNull
    public final TextView fieldQtyInfo;

    @NonNull
    public final TextView fieldSku;

    @NonNull
    public final TextView fieldSkuinfo;

    @NonNull
    public final TextView fieldSpecs;

    @NonNull
    public final TextView fieldSuppliersku;

    /**
     * Bound to lbl_packinfo, the one view here whose id does not begin with field_.
     */
    @NonNull
    public final TextView lblPackinfo;

    /**
     * Private, so every instance comes through bind with all ten views non-null.
     */
    private WmsItemInorderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBrand,
            @NonNull TextView fieldGoodscode, @NonNull TextView fieldModel,
            @NonNull TextView fieldPackinfo, @NonNull TextView fieldQtyInfo,
            @NonNull TextView fieldSku, @NonNull TextView fieldSkuinfo,
            @NonNull TextView fieldSpecs, @NonNull TextView fieldSuppliersku,
            @NonNull TextView lblPackinfo) {
        this.rootView = rootView;
        this.fieldBrand = fieldBrand;
        this.fieldGoodscode = fieldGoodscode;
        this.fieldModel = fieldModel;
        this.fieldPackinfo = fieldPackinfo;
        this.fieldQtyInfo = fieldQtyInfo;
        this.fieldSku = fieldSku;
        this.fieldSkuinfo = fieldSkuinfo;
        this.fieldSpecs = fieldSpecs;
        this.fieldSuppliersku = fieldSuppliersku;
        this.lblPackinfo = lblPackinfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmsItemInorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmsItemInorderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to addView, and the parent, if any, only provides layout
        // params. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.wms_item_inorder_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmsItemInorderDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // id is set before each search, so a break exits with the failing id. Example: if only
        // lbl_packinfo is missing, nine lookups succeed and the tenth breaks, so a message naming
        // lbl_packinfo means every earlier view was found.
        missingId: {
            id = R.id.field_brand;
            // findViewById searches the root and its descendants, so each id only has to be
            // somewhere in this tree.
            TextView fieldBrand = rootView.findViewById(id);
            if (fieldBrand == null) {
                break missingId;
            }

            id = R.id.field_goodscode;
            TextView fieldGoodscode = rootView.findViewById(id);
            if (fieldGoodscode == null) {
                break missingId;
            }

            id = R.id.field_model;
            TextView fieldModel = rootView.findViewById(id);
            if (fieldModel == null) {
                break missingId;
            }

            id = R.id.field_packinfo;
            TextView fieldPackinfo = rootView.findViewById(id);
            if (fieldPackinfo == null) {
                break missingId;
            }

            id = R.id.field_qty_info;
            TextView fieldQtyInfo = rootView.findViewById(id);
            if (fieldQtyInfo == null) {
                break missingId;
            }

            id = R.id.field_sku;
            TextView fieldSku = rootView.findViewById(id);
            if (fieldSku == null) {
                break missingId;
            }

            id = R.id.field_skuinfo;
            TextView fieldSkuinfo = rootView.findViewById(id);
            if (fieldSkuinfo == null) {
                break missingId;
            }

            id = R.id.field_specs;
            TextView fieldSpecs = rootView.findViewById(id);
            if (fieldSpecs == null) {
                break missingId;
            }

            id = R.id.field_suppliersku;
            TextView fieldSuppliersku = rootView.findViewById(id);
            if (fieldSuppliersku == null) {
                break missingId;
            }

            id = R.id.lbl_packinfo;
            TextView lblPackinfo = rootView.findViewById(id);
            if (lblPackinfo == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the cast needs the root to be a
            // LinearLayout.
            return new WmsItemInorderDetailBinding((LinearLayout) rootView, fieldBrand,
                    fieldGoodscode, fieldModel, fieldPackinfo, fieldQtyInfo, fieldSku,
                    fieldSkuinfo, fieldSpecs, fieldSuppliersku, lblPackinfo);
        }
        // getResourceName gives the readable name of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
