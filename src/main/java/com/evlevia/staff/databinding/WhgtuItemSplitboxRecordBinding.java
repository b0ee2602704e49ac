/*
 * Binds one inflated whgtu_item_splitbox_record layout. It exposes two Buttons and nine TextViews
 * as final fields, so a caller can fill in text and attach click handling without repeated
 * lookups. Both inflate overloads produce a view tree and pass its root to bind. bind looks up the
 * eleven children by id in a fixed order, starting with the two buttons, and builds the binding
 * only when every one is present. A missing child stops the process with an exception naming that
 * resource.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class WhgtuItemSplitboxRecordBinding implements ViewBinding {
    /**
     * The layout root, which bind casts to LinearLayout. Any other root type fails with a
     * ClassCastException in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Button is a subclass of TextView, so any of the TextView lookups below would also accept a
     * Button carrying that id.
     */
    @NonNull
    public final Button btnBind;

    @NonNull
    public final Button btnPrint;

    @NonNull
    public final TextView fieldBarcode;

    @NonNull
    public final TextView fieldBarcodeNew;

    @NonNull
    public final TextView fieldBoxtype;

    @NonNull
    public final TextView fieldBoxtypeNew;

    @NonNull
    public final TextView fieldModel;

    @NonNull
    public final TextView fieldProductcode;

    @NonNull
    public final TextView fieldProductcodeNew;

    @NonNull
    public final TextView fieldQtyinuint;

    @NonNull
    public final TextView fieldSupplierqrcode;

    /**
     * Private, so bind is the only caller, and it calls this only after all eleven lookups
     * returned views. Arguments are stored in the same order bind found them.
     */
    private WhgtuItemSplitboxRecordBinding(@NonNull LinearLayout rootView, @NonNull Button btnBind,
                                           @NonNull Button btnPrint, @NonNull TextView fieldBarcode,
                                           @NonNull TextView fieldBarcodeNew, @NonNull TextView fieldBoxtype,
                                           @NonNull TextView fieldBoxtypeNew, @NonNull TextView fieldModel,
                                           @NonNull TextView fieldProductcode, @NonNull TextView fieldProductcodeNew,
                                           @NonNull TextView fieldQtyinuint, @NonNull TextView fieldSupplierqrcode) {
        this.rootView = rootView;
        this.btnBind = btnBind;
        this.btnPrint = btnPrint;
        this.fieldBarcode = fieldBarcode;
        this.fieldBarcodeNew = fieldBarcodeNew;
        this.fieldBoxtype = fieldBoxtype;
        this.fieldBoxtypeNew = fieldBoxtypeNew;
        this.fieldModel = fieldModel;
        this.fieldProductcode = fieldProductcode;
        this.fieldProductcodeNew = fieldProductcodeNew;
        this.fieldQtyinuint = fieldQtyinuint;
        this.fieldSupplierqrcode = fieldSupplierqrcode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the exact view bind was given, not a copy.
        return rootView;
    }

    @NonNull
    public static WhgtuItemSplitboxRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned root is detached and gets its LayoutParams only
        // when the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhgtuItemSplitboxRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent build LayoutParams from
        // the root's layout attributes. inflate still returns the new root, which bind needs.
        View root = inflater.inflate(R.layout.whgtu_item_splitbox_record, parent, false);
        // When the flag is true, the parent must not be null, because addView is called on it
        // right after inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WhgtuItemSplitboxRecordBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out and is reported by its resource name.
        int id;
        // Breaking out of this labeled block skips the return and leaves id on the failing lookup.
        // If btn_bind is found but btn_print is not, id holds the btn_print id, the message names
        // it, and none of the nine TextView ids are checked.
        missingId:
        {
            id = R.id.btn_bind;
            // findViewById searches rootView and all its descendants. If this id belongs to a
            // plain TextView rather than a Button, the assignment throws a ClassCastException
            // instead of breaking out.
            Button btnBind = rootView.findViewById(id);
            if (btnBind == null) {
                break missingId;
            }

            id = R.id.btn_print;
            Button btnPrint = rootView.findViewById(id);
            if (btnPrint == null) {
                break missingId;
            }

            id = R.id.field_barcode;
            TextView fieldBarcode = rootView.findViewById(id);
            if (fieldBarcode == null) {
                break missingId;
            }

            id = R.id.field_barcode_new;
            TextView fieldBarcodeNew = rootView.findViewById(id);
            if (fieldBarcodeNew == null) {
                break missingId;
            }

            id = R.id.field_boxtype;
            TextView fieldBoxtype = rootView.findViewById(id);
            if (fieldBoxtype == null) {
                break missingId;
            }

            id = R.id.field_boxtype_new;
            TextView fieldBoxtypeNew = rootView.findViewById(id);
            if (fieldBoxtypeNew == null) {
                break missingId;
            }

            id = R.id.field_model;
            TextView fieldModel = rootView.findViewById(id);
            if (fieldModel == null) {
                break missingId;
            }

            id = R.id.field_productcode;
            TextView fieldProductcode = rootView.findViewById(id);
            if (fieldProductcode == null) {
                break missingId;
            }

            id = R.id.field_productcode_new;
            TextView fieldProductcodeNew = rootView.findViewById(id);
            if (fieldProductcodeNew == null) {
                break missingId;
            }

            id = R.id.field_qtyinuint;
            TextView fieldQtyinuint = rootView.findViewById(id);
            if (fieldQtyinuint == null) {
                break missingId;
            }

            id = R.id.field_supplierqrcode;
            TextView fieldSupplierqrcode = rootView.findViewById(id);
            if (fieldSupplierqrcode == null) {
                break missingId;
            }

            // Reached only when all eleven views were found. The LinearLayout cast throws a
            // ClassCastException for any other root type.
            return new WhgtuItemSplitboxRecordBinding((LinearLayout) rootView, btnBind, btnPrint, fieldBarcode,
                    fieldBarcodeNew, fieldBoxtype, fieldBoxtypeNew, fieldModel, fieldProductcode, fieldProductcodeNew,
                    fieldQtyinuint, fieldSupplierqrcode);
        }
        // getResourceName yields the full package:type/entry name of the id that failed, which
        // makes the layout error easy to locate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
