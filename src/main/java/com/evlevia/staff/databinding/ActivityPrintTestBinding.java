/*
 * Binds the views of the activity_print_test layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate methods end in bind, and a caller may also hand an
 * already inflated root to bind directly. bind looks up each required id under the root, casts the
 * result to its declared widget type and passes them all to the private constructor, so every
 * instance holds non-null references. If any id is absent, bind stops at the first missing one and
 * throws a NullPointerException naming it.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

/**
 * Instances are immutable holders: every field is final and set once by the private constructor,
 * which only bind calls.
 */
public final class ActivityPrintTestBinding implements ViewBinding {
    /**
     * Returned by getRoot; it must be a LinearLayout, because bind casts the root to that type
     * before constructing.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConnect;

    @NonNull
    public final Button btnPrint;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final CheckBox chkDelete;

    @NonNull
    public final TextView fieldAwbno;

    @NonNull
    public final TextView fieldBarcode;

    @NonNull
    public final TextView fieldBarcodeNew;

    @NonNull
    public final TextView fieldCosttype;

    @NonNull
    public final TextView fieldCountBarcodes;

    @NonNull
    public final TextView fieldCtype;

    @NonNull
    public final TextView fieldFdest;

    @NonNull
    public final TextView fieldGuestid;

    @NonNull
    public final TextView fieldGuestname;

    @NonNull
    public final TextView fieldPassget;

    /**
     * fieldSearch is the one field* view bound as an EditText; the rest are TextView references.
     */
    @NonNull
    public final EditText fieldSearch;

    @NonNull
    public final TextView fieldToaddress;

    @NonNull
    public final TextView fieldToname;

    @NonNull
    public final TextView fieldTotel;

    @NonNull
    public final TextView fieldZfdest;

    /**
     * Not looked up by id: bind assigns the root view itself, so this is the same object getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final LinearLayout lineCenter;

    @NonNull
    public final TextView title;

    /**
     * Takes views already found and type-checked by bind and does no checks of its own, so the
     * non-null guarantee rests entirely on bind.
     */
    private ActivityPrintTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnConnect,
            @NonNull Button btnPrint, @NonNull Button btnSave, @NonNull CheckBox chkDelete,
            @NonNull TextView fieldAwbno, @NonNull TextView fieldBarcode,
            @NonNull TextView fieldBarcodeNew, @NonNull TextView fieldCosttype,
            @NonNull TextView fieldCountBarcodes, @NonNull TextView fieldCtype,
            @NonNull TextView fieldFdest, @NonNull TextView fieldGuestid,
            @NonNull TextView fieldGuestname, @NonNull TextView fieldPassget,
            @NonNull EditText fieldSearch, @NonNull TextView fieldToaddress,
            @NonNull TextView fieldToname, @NonNull TextView fieldTotel,
            @NonNull TextView fieldZfdest, @NonNull LinearLayout layoutMain,
            @NonNull LinearLayout lineCenter, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnConnect = btnConnect;
        this.btnPrint = btnPrint;
        this.btnSave = btnSave;
        this.chkDelete = chkDelete;
        this.fieldAwbno = fieldAwbno;
        this.fieldBarcode = fieldBarcode;
        this.fieldBarcodeNew = fieldBarcodeNew;
        this.fieldCosttype = fieldCosttype;
        this.fieldCountBarcodes = fieldCountBarcodes;
        this.fieldCtype = fieldCtype;
        this.fieldFdest = fieldFdest;
        this.fieldGuestid = fieldGuestid;
        this.fieldGuestname = fieldGuestname;
        this.fieldPassget = fieldPassget;
        this.fieldSearch = fieldSearch;
        this.fieldToaddress = fieldToaddress;
        this.fieldToname = fieldToname;
        this.fieldTotel = fieldTotel;
        this.fieldZfdest = fieldZfdest;
        this.layoutMain = layoutMain;
        this.lineCenter = lineCenter;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere; the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityPrintTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true, parent.addView is called
     * and a null parent throws a NullPointerException.
     */
    @NonNull
    public static ActivityPrintTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the inflater returns the layout's own root
        // rather than parent; parent is still given so the root's layout parameters are generated
        // for that container type.
        View root = inflater.inflate(R.layout.activity_print_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws only after root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * Also usable on a root inflated elsewhere, as long as it is a LinearLayout containing every
     * required id; findViewById searches the root and all its descendants, so the views may be
     * nested at any depth.
     */
    @NonNull
    public static ActivityPrintTestBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last assigned value survives a break and
        // identifies the failed lookup.
        int id;
        // Each lookup follows one pattern: store the id, find the view, break on null. They run in
        // this fixed order, so when several ids are missing the exception names the first; for
        // example, if both btn_print and title are absent, the message names btn_print.
        missingId: {
            id = R.id.btn_connect;
            // When a view with this id exists but is not a Button, the cast throws
            // ClassCastException rather than the NullPointerException below.
            Button btnConnect = (Button) rootView.findViewById(id);
            if (btnConnect == null) {
                break missingId;
            }

            id = R.id.btn_print;
            Button btnPrint = (Button) rootView.findViewById(id);
            if (btnPrint == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = (Button) rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.chk_delete;
            CheckBox chkDelete = (CheckBox) rootView.findViewById(id);
            if (chkDelete == null) {
                break missingId;
            }

            id = R.id.field_awbno;
            TextView fieldAwbno = (TextView) rootView.findViewById(id);
            if (fieldAwbno == null) {
                break missingId;
            }

            id = R.id.field_barcode;
            TextView fieldBarcode = (TextView) rootView.findViewById(id);
            if (fieldBarcode == null) {
                break missingId;
            }

            id = R.id.field_barcode_new;
            TextView fieldBarcodeNew = (TextView) rootView.findViewById(id);
            if (fieldBarcodeNew == null) {
                break missingId;
            }

            id = R.id.field_costtype;
            TextView fieldCosttype = (TextView) rootView.findViewById(id);
            if (fieldCosttype == null) {
                break missingId;
            }

            id = R.id.field_count_barcodes;
            TextView fieldCountBarcodes = (TextView) rootView.findViewById(id);
            if (fieldCountBarcodes == null) {
                break missingId;
            }

            id = R.id.field_ctype;
            TextView fieldCtype = (TextView) rootView.findViewById(id);
            if (fieldCtype == null) {
                break missingId;
            }

            id = R.id.field_fdest;
            TextView fieldFdest = (TextView) rootView.findViewById(id);
            if (fieldFdest == null) {
                break missingId;
            }

            id = R.id.field_guestid;
            TextView fieldGuestid = (TextView) rootView.findViewById(id);
            if (fieldGuestid == null) {
                break missingId;
            }

            id = R.id.field_guestname;
            TextView fieldGuestname = (TextView) rootView.findViewById(id);
            if (fieldGuestname == null) {
                break missingId;
            }

            id = R.id.field_passget;
            TextView fieldPassget = (TextView) rootView.findViewById(id);
            if (fieldPassget == null) {
                break missingId;
            }

            id = R.id.field_search;
            EditText fieldSearch = (EditText) rootView.findViewById(id);
            if (fieldSearch == null) {
                break missingId;
            }

            id = R.id.field_toaddress;
            TextView fieldToaddress = (TextView) rootView.findViewById(id);
            if (fieldToaddress == null) {
                break missingId;
            }

            id = R.id.field_toname;
            TextView fieldToname = (TextView) rootView.findViewById(id);
            if (fieldToname == null) {
                break missingId;
            }

            id = R.id.field_totel;
            TextView fieldTotel = (TextView) rootView.findViewById(id);
            if (fieldTotel == null) {
                break missingId;
            }

            id = R.id.field_zfdest;
            TextView fieldZfdest = (TextView) rootView.findViewById(id);
            if (fieldZfdest == null) {
                break missingId;
            }

            // Needs no null check because rootView is non-null; the cast throws ClassCastException
            // if the root is not a LinearLayout, but only once all eighteen earlier lookups have
            // succeeded.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.line_center;
            LinearLayout lineCenter = (LinearLayout) rootView.findViewById(id);
            if (lineCenter == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view, so no constructor argument can
            // be null.
            return new ActivityPrintTestBinding((LinearLayout) rootView, btnConnect, btnPrint,
                    btnSave, chkDelete, fieldAwbno, fieldBarcode, fieldBarcodeNew, fieldCosttype,
                    fieldCountBarcodes, fieldCtype, fieldFdest, fieldGuestid, fieldGuestname,
                    fieldPassget, fieldSearch, fieldToaddress, fieldToname, fieldTotel, fieldZfdest,
                    layoutMain, lineCenter, title);
        }
        // This line is reached only through a break, so id is the id whose lookup returned null.
        // getResourceName gives the package:type/entry form, for example
        // "com.evlevia.staff:id/btn_print".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked exception, so callers need no throws clause and an unhandled
        // layout mismatch surfaces at the inflate or bind call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
