/*
 * Gives typed access to the views of the print-label layout: buttons, check boxes, text and edit
 * fields, autocomplete fields, radio groups and buttons, a spinner and layouts. Both inflate
 * overloads build the view tree and hand it to bind, which can also take an already inflated tree.
 * bind finds 35 views by ID, uses the root itself for the 36th field, and only then calls the
 * private constructor. If any ID is absent the lookups stop at that point and bind throws, naming
 * the ID, so no partly filled binding is ever returned.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;
import com.evlevia.staff.widget.FlowRadioGroup;

/**
 * Instances are fixed holders: every field is final and set once in the constructor. All of them
 * are non-null, because bind checks each lookup before construction.
 */
public final class TpActivityPrintLabelBinding implements ViewBinding {
    /**
     * Exposed through getRoot, and the same object as layoutMain.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConnect;

    @NonNull
    public final Button btnDownloadData;

    @NonNull
    public final Button btnPrint;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final CheckBox chkAutoprint;

    @NonNull
    public final CheckBox chkPrintone;

    @NonNull
    public final TextView fieldAddressid;

    @NonNull
    public final TextView fieldAwbno;

    @NonNull
    public final EditText fieldAwbnoclient;

    @NonNull
    public final TextView fieldBarcode;

    @NonNull
    public final TextView fieldCurrentpcs;

    @NonNull
    public final EditText fieldFdest;

    @NonNull
    public final EditText fieldFpno;

    @NonNull
    public final TextView fieldInputpcs;

    @NonNull
    public final EditText fieldPcs;

    @NonNull
    public final EditText fieldRange;

    @NonNull
    public final AutoCompleteTextView fieldSearch;

    @NonNull
    public final EditText fieldToname;

    @NonNull
    public final TextView fieldTotalpcs;

    @NonNull
    public final EditText fieldVolume;

    @NonNull
    public final EditText fieldWeight;

    /**
     * Typed as AutoCompleteTextView, so callers can use its adapter and dropdown methods directly.
     * The XML element must be that class or a subclass.
     */
    @NonNull
    public final AutoCompleteTextView fieldZfdest;

    @NonNull
    public final RadioGroup groupActionType;

    /**
     * Typed as the project's FlowRadioGroup rather than RadioGroup, so the cast in bind requires
     * that widget class or a subclass in the layout.
     */
    @NonNull
    public final FlowRadioGroup groupCosttype;

    @NonNull
    public final FlowRadioGroup groupPassget;

    @NonNull
    public final RadioGroup groupRangeType;

    /**
     * No ID lookup fills this field; bind assigns the root view here, so this field and getRoot
     * refer to one view.
     */
    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final LinearLayout layoutPrintRange;

    @NonNull
    public final LinearLayout lineCenter;

    @NonNull
    public final RadioButton rdoNew;

    @NonNull
    public final RadioButton rdoPrintRange;

    @NonNull
    public final RadioButton rdoPrintall;

    @NonNull
    public final RadioButton rdoReprint;

    @NonNull
    public final Spinner spinnerBusiness;

    @NonNull
    public final TextView title;

    /**
     * Arguments are positional, and many share a type. The call at the end of bind must list them
     * in exactly this order; swapping two TextViews or two EditTexts would still compile but would
     * bind fields to the wrong widgets.
     */
    private TpActivityPrintLabelBinding(@NonNull LinearLayout rootView, @NonNull Button btnConnect,
            @NonNull Button btnDownloadData, @NonNull Button btnPrint, @NonNull Button btnReset,
            @NonNull Button btnSave, @NonNull CheckBox chkAutoprint, @NonNull CheckBox chkPrintone,
            @NonNull TextView fieldAddressid, @NonNull TextView fieldAwbno,
            @NonNull EditText fieldAwbnoclient, @NonNull TextView fieldBarcode,
            @NonNull TextView fieldCurrentpcs, @NonNull EditText fieldFdest,
            @NonNull EditText fieldFpno, @NonNull TextView fieldInputpcs, @NonNull EditText fieldPcs,
            @NonNull EditText fieldRange, @NonNull AutoCompleteTextView fieldSearch,
            @NonNull EditText fieldToname, @NonNull TextView fieldTotalpcs,
            @NonNull EditText fieldVolume, @NonNull EditText fieldWeight,
            @NonNull AutoCompleteTextView fieldZfdest, @NonNull RadioGroup groupActionType,
            @NonNull FlowRadioGroup groupCosttype, @NonNull FlowRadioGroup groupPassget,
            @NonNull RadioGroup groupRangeType, @NonNull LinearLayout layoutMain,
            @NonNull LinearLayout layoutPrintRange, @NonNull LinearLayout lineCenter,
            @NonNull RadioButton rdoNew, @NonNull RadioButton rdoPrintRange,
            @NonNull RadioButton rdoPrintall, @NonNull RadioButton rdoReprint,
            @NonNull Spinner spinnerBusiness, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnConnect = btnConnect;
        this.btnDownloadData = btnDownloadData;
        this.btnPrint = btnPrint;
        this.btnReset = btnReset;
        this.btnSave = btnSave;
        this.chkAutoprint = chkAutoprint;
        this.chkPrintone = chkPrintone;
        this.fieldAddressid = fieldAddressid;
        this.fieldAwbno = fieldAwbno;
        this.fieldAwbnoclient = fieldAwbnoclient;
        this.fieldBarcode = fieldBarcode;
        this.fieldCurrentpcs = fieldCurrentpcs;
        this.fieldFdest = fieldFdest;
        this.fieldFpno = fieldFpno;
        this.fieldInputpcs = fieldInputpcs;
        this.fieldPcs = fieldPcs;
        this.fieldRange = fieldRange;
        this.fieldSearch = fieldSearch;
        this.fieldToname = fieldToname;
        this.fieldTotalpcs = fieldTotalpcs;
        this.fieldVolume = fieldVolume;
        this.fieldWeight = fieldWeight;
        this.fieldZfdest = fieldZfdest;
        this.groupActionType = groupActionType;
        this.groupCosttype = groupCosttype;
        this.groupPassget = groupPassget;
        this.groupRangeType = groupRangeType;
        this.layoutMain = layoutMain;
        this.layoutPrintRange = layoutPrintRange;
        this.lineCenter = lineCenter;
        this.rdoNew = rdoNew;
        this.rdoPrintRange = rdoPrintRange;
        this.rdoPrintall = rdoPrintall;
        this.rdoReprint = rdoReprint;
        this.spinnerBusiness = spinnerBusiness;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attachment, so the caller must place
     * getRoot into a container itself.
     */
    @NonNull
    public static TpActivityPrintLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TpActivityPrintLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent and attachment set to false, the inflater builds the root's layout
        // parameters from the parent without adding it. With a null parent, the root's own layout
        // attributes have nothing to resolve against.
        View root = inflater.inflate(R.layout.tp_activity_print_label, parent, false);
        // Attachment happens only here, after inflation, and requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws instead of returning if any required view is absent from the inflated tree.
        return bind(root);
    }

    @NonNull
    public static TpActivityPrintLabelBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so the code after the block can name the one
        // that failed.
        int id;
        // The labelled block works as an early exit: any lookup that returns null breaks out,
        // skips the constructor call and reaches the exception. Checks run in this fixed order, so
        // if several views are missing only the first is reported.
        missingId: {
            id = R.id.btn_connect;
            // findViewById searches the root and its descendants. If the view with this ID is not
            // a Button, the cast throws ClassCastException, a failure separate from the
            // missing-view path.
            Button btnConnect = (Button) rootView.findViewById(id);
            if (btnConnect == null) {
                break missingId;
            }

            id = R.id.btn_downloadData;
            Button btnDownloadData = (Button) rootView.findViewById(id);
            if (btnDownloadData == null) {
                break missingId;
            }

            id = R.id.btn_print;
            Button btnPrint = (Button) rootView.findViewById(id);
            if (btnPrint == null) {
                break missingId;
            }

            id = R.id.btn_reset;
            Button btnReset = (Button) rootView.findViewById(id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = (Button) rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.chk_autoprint;
            CheckBox chkAutoprint = (CheckBox) rootView.findViewById(id);
            if (chkAutoprint == null) {
                break missingId;
            }

            id = R.id.chk_printone;
            CheckBox chkPrintone = (CheckBox) rootView.findViewById(id);
            if (chkPrintone == null) {
                break missingId;
            }

            id = R.id.field_addressid;
            TextView fieldAddressid = (TextView) rootView.findViewById(id);
            if (fieldAddressid == null) {
                break missingId;
            }

            id = R.id.field_awbno;
            TextView fieldAwbno = (TextView) rootView.findViewById(id);
            if (fieldAwbno == null) {
                break missingId;
            }

            id = R.id.field_awbnoclient;
            EditText fieldAwbnoclient = (EditText) rootView.findViewById(id);
            if (fieldAwbnoclient == null) {
                break missingId;
            }

            id = R.id.field_barcode;
            TextView fieldBarcode = (TextView) rootView.findViewById(id);
            if (fieldBarcode == null) {
                break missingId;
            }

            id = R.id.field_currentpcs;
            TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
            if (fieldCurrentpcs == null) {
                break missingId;
            }

            id = R.id.field_fdest;
            EditText fieldFdest = (EditText) rootView.findViewById(id);
            if (fieldFdest == null) {
                break missingId;
            }

            id = R.id.field_fpno;
            EditText fieldFpno = (EditText) rootView.findViewById(id);
            if (fieldFpno == null) {
                break missingId;
            }

            id = R.id.field_inputpcs;
            TextView fieldInputpcs = (TextView) rootView.findViewById(id);
            if (fieldInputpcs == null) {
                break missingId;
            }

            id = R.id.field_pcs;
            EditText fieldPcs = (EditText) rootView.findViewById(id);
            if (fieldPcs == null) {
                break missingId;
            }

            id = R.id.field_range;
            EditText fieldRange = (EditText) rootView.findViewById(id);
            if (fieldRange == null) {
                break missingId;
            }

            id = R.id.field_search;
            AutoCompleteTextView fieldSearch = (AutoCompleteTextView) rootView.findViewById(id);
            if (fieldSearch == null) {
                break missingId;
            }

            id = R.id.field_toname;
            EditText fieldToname = (EditText) rootView.findViewById(id);
            if (fieldToname == null) {
                break missingId;
            }

            id = R.id.field_totalpcs;
            TextView fieldTotalpcs = (TextView) rootView.findViewById(id);
            if (fieldTotalpcs == null) {
                break missingId;
            }

            // The ID entry is spelled field_Volume with a capital letter, unlike its neighbours.
            // Renaming it in the layout means changing this reference to match.
            id = R.id.field_Volume;
            EditText fieldVolume = (EditText) rootView.findViewById(id);
            if (fieldVolume == null) {
                break missingId;
            }

            id = R.id.field_weight;
            EditText fieldWeight = (EditText) rootView.findViewById(id);
            if (fieldWeight == null) {
                break missingId;
            }

            id = R.id.field_zfdest;
            AutoCompleteTextView fieldZfdest = (AutoCompleteTextView) rootView.findViewById(id);
            if (fieldZfdest == null) {
                break missingId;
            }

            id = R.id.group_action_type;
            RadioGroup groupActionType = (RadioGroup) rootView.findViewById(id);
            if (groupActionType == null) {
                break missingId;
            }

            id = R.id.group_costtype;
            // A plain RadioGroup under this ID would fail the cast, because the field expects
            // FlowRadioGroup.
            FlowRadioGroup groupCosttype = (FlowRadioGroup) rootView.findViewById(id);
            if (groupCosttype == null) {
                break missingId;
            }

            id = R.id.group_passget;
            FlowRadioGroup groupPassget = (FlowRadioGroup) rootView.findViewById(id);
            if (groupPassget == null) {
                break missingId;
            }

            id = R.id.group_range_type;
            RadioGroup groupRangeType = (RadioGroup) rootView.findViewById(id);
            if (groupRangeType == null) {
                break missingId;
            }

            // The root is cast with no lookup. A root that is not a LinearLayout throws
            // ClassCastException here, before the remaining lookups run.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.layout_print_range;
            LinearLayout layoutPrintRange = (LinearLayout) rootView.findViewById(id);
            if (layoutPrintRange == null) {
                break missingId;
            }

            id = R.id.line_center;
            LinearLayout lineCenter = (LinearLayout) rootView.findViewById(id);
            if (lineCenter == null) {
                break missingId;
            }

            id = R.id.rdo_new;
            RadioButton rdoNew = (RadioButton) rootView.findViewById(id);
            if (rdoNew == null) {
                break missingId;
            }

            id = R.id.rdo_print_range;
            RadioButton rdoPrintRange = (RadioButton) rootView.findViewById(id);
            if (rdoPrintRange == null) {
                break missingId;
            }

            id = R.id.rdo_printall;
            RadioButton rdoPrintall = (RadioButton) rootView.findViewById(id);
            if (rdoPrintall == null) {
                break missingId;
            }

            id = R.id.rdo_reprint;
            RadioButton rdoReprint = (RadioButton) rootView.findViewById(id);
            if (rdoReprint == null) {
                break missingId;
            }

            id = R.id.spinner_business;
            Spinner spinnerBusiness = (Spinner) rootView.findViewById(id);
            if (spinnerBusiness == null) {
                break missingId;
            }

            // Uses the ID entry named title. If several views in the tree share this ID,
            // findViewById returns only one of them, and that one is what gets bound.
            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all 35 lookups succeeded, so every argument is non-null here. The
            // root is cast again for the private rootView field, which therefore shares an object
            // with layoutMain.
            return new TpActivityPrintLabelBinding((LinearLayout) rootView, btnConnect,
                    btnDownloadData, btnPrint, btnReset, btnSave, chkAutoprint, chkPrintone,
                    fieldAddressid, fieldAwbno, fieldAwbnoclient, fieldBarcode, fieldCurrentpcs,
                    fieldFdest, fieldFpno, fieldInputpcs, fieldPcs, fieldRange, fieldSearch,
                    fieldToname, fieldTotalpcs, fieldVolume, fieldWeight, fieldZfdest,
                    groupActionType, groupCosttype, groupPassget, groupRangeType, layoutMain,
                    layoutPrintRange, lineCenter, rdoNew, rdoPrintRange, rdoPrintall, rdoReprint,
                    spinnerBusiness, title);
        }
        // id still holds the last value assigned, which belongs to the lookup that failed.
        // getResourceName turns it into a readable name of the form package:id/entry for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though nothing was dereferenced, so a
        // caller that wants to handle a missing view must catch that type; the message carries the
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
