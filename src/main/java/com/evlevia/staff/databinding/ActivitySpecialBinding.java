/*
 * Binds the activity_special layout's views (containers, labels, buttons, text entries and two
 * spinners) to typed fields. inflate creates the layout detached, optionally adds it to a parent,
 * and hands the root to bind. bind finds each required id below the root, casts it to its declared
 * type and passes all of them to the private constructor, throwing a NullPointerException that
 * names the first id not found. The root must be a LinearLayout, and it also serves as layoutMain.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

/**
 * All references are final and set once; none can be null because the constructor is private and
 * only bind calls it.
 */
public final class ActivitySpecialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each field name follows its id with underscores removed and the next letter capitalised, so
     * Layout_other gives LayoutOther and keeps its leading capital.
     */
    @NonNull
    public final LinearLayout LayoutOther;

    @NonNull
    public final LinearLayout LayoutSpecial;

    @NonNull
    public final TextView TextViewOther;

    @NonNull
    public final TextView TextViewSpecial;

    /**
     * btnBack is bound as a TextView, not a Button, so the layout may use any TextView for it,
     * including a Button, since Button extends TextView.
     */
    @NonNull
    public final TextView btnBack;

    /**
     * Bound from id btn_Read, whose capital R is part of the resource name this class references.
     */
    @NonNull
    public final Button btnRead;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final TextView fieldFdep;

    @NonNull
    public final TextView fieldFdest;

    @NonNull
    public final TextView fieldNc;

    /**
     * fieldNsay, fieldOther and fieldScanbarcode are the EditText views in this layout; the other
     * field* views are bound as TextView.
     */
    @NonNull
    public final EditText fieldNsay;

    @NonNull
    public final EditText fieldOther;

    @NonNull
    public final EditText fieldScanbarcode;

    @NonNull
    public final TextView fieldScantxt;

    @NonNull
    public final TextView fieldToname;

    /**
     * Same object as rootView: bind assigns the root itself rather than looking up an id.
     */
    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final LinearLayout lineCenter;

    /**
     * Both spinners are bound only as Spinner references; no adapter or selection listener is set
     * here.
     */
    @NonNull
    public final Spinner spinnerSpecial;

    @NonNull
    public final Spinner spinnerSpecialType;

    @NonNull
    public final TextView title;

    private ActivitySpecialBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout LayoutOther, @NonNull LinearLayout LayoutSpecial,
            @NonNull TextView TextViewOther, @NonNull TextView TextViewSpecial,
            @NonNull TextView btnBack, @NonNull Button btnRead, @NonNull Button btnSave,
            @NonNull TextView fieldFdep, @NonNull TextView fieldFdest, @NonNull TextView fieldNc,
            @NonNull EditText fieldNsay, @NonNull EditText fieldOther,
            @NonNull EditText fieldScanbarcode, @NonNull TextView fieldScantxt,
            @NonNull TextView fieldToname, @NonNull LinearLayout layoutMain,
            @NonNull LinearLayout lineCenter, @NonNull Spinner spinnerSpecial,
            @NonNull Spinner spinnerSpecialType, @NonNull TextView title) {
        this.rootView = rootView;
        this.LayoutOther = LayoutOther;
        this.LayoutSpecial = LayoutSpecial;
        this.TextViewOther = TextViewOther;
        this.TextViewSpecial = TextViewSpecial;
        this.btnBack = btnBack;
        this.btnRead = btnRead;
        this.btnSave = btnSave;
        this.fieldFdep = fieldFdep;
        this.fieldFdest = fieldFdest;
        this.fieldNc = fieldNc;
        this.fieldNsay = fieldNsay;
        this.fieldOther = fieldOther;
        this.fieldScanbarcode = fieldScanbarcode;
        this.fieldScantxt = fieldScantxt;
        this.fieldToname = fieldToname;
        this.layoutMain = layoutMain;
        this.lineCenter = lineCenter;
        this.spinnerSpecial = spinnerSpecial;
        this.spinnerSpecialType = spinnerSpecialType;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it; inflate
     * always passes false to the inflater so that it returns the layout root, which is then
     * attached by hand.
     */
    @NonNull
    public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_special, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also accepts a root inflated elsewhere; findViewById searches the root and every descendant,
     * so each view may sit at any depth as long as its id and type match.
     */
    @NonNull
    public static ActivitySpecialBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in declaration order, so with several ids missing the exception names
            // the earliest; for example, if Layout_special and title are both absent, it names
            // Layout_special.
            id = R.id.Layout_other;
            LinearLayout LayoutOther = (LinearLayout) rootView.findViewById(id);
            if (LayoutOther == null) {
                break missingId;
            }

            id = R.id.Layout_special;
            LinearLayout LayoutSpecial = (LinearLayout) rootView.findViewById(id);
            if (LayoutSpecial == null) {
                break missingId;
            }

            id = R.id.TextView_other;
            TextView TextViewOther = (TextView) rootView.findViewById(id);
            if (TextViewOther == null) {
                break missingId;
            }

            id = R.id.TextView_special;
            TextView TextViewSpecial = (TextView) rootView.findViewById(id);
            if (TextViewSpecial == null) {
                break missingId;
            }

            id = R.id.btn_back;
            TextView btnBack = (TextView) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_Read;
            Button btnRead = (Button) rootView.findViewById(id);
            if (btnRead == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = (Button) rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.field_fdep;
            TextView fieldFdep = (TextView) rootView.findViewById(id);
            if (fieldFdep == null) {
                break missingId;
            }

            id = R.id.field_fdest;
            TextView fieldFdest = (TextView) rootView.findViewById(id);
            if (fieldFdest == null) {
                break missingId;
            }

            id = R.id.field_nc;
            TextView fieldNc = (TextView) rootView.findViewById(id);
            if (fieldNc == null) {
                break missingId;
            }

            id = R.id.field_nsay;
            EditText fieldNsay = (EditText) rootView.findViewById(id);
            if (fieldNsay == null) {
                break missingId;
            }

            id = R.id.field_other;
            EditText fieldOther = (EditText) rootView.findViewById(id);
            if (fieldOther == null) {
                break missingId;
            }

            id = R.id.field_scanbarcode;
            EditText fieldScanbarcode = (EditText) rootView.findViewById(id);
            if (fieldScanbarcode == null) {
                break missingId;
            }

            id = R.id.field_scantxt;
            TextView fieldScantxt = (TextView) rootView.findViewById(id);
            if (fieldScantxt == null) {
                break missingId;
            }

            id = R.id.field_toname;
            TextView fieldToname = (TextView) rootView.findViewById(id);
            if (fieldToname == null) {
                break missingId;
            }

            // This cast runs after the fifteen lookups above succeed; a root that is not a
            // LinearLayout throws ClassCastException at that point.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.line_center;
            LinearLayout lineCenter = (LinearLayout) rootView.findViewById(id);
            if (lineCenter == null) {
                break missingId;
            }

            id = R.id.spinner_special;
            Spinner spinnerSpecial = (Spinner) rootView.findViewById(id);
            if (spinnerSpecial == null) {
                break missingId;
            }

            id = R.id.spinner_specialType;
            Spinner spinnerSpecialType = (Spinner) rootView.findViewById(id);
            if (spinnerSpecialType == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded; the root is passed twice, as
            // rootView and as layoutMain.
            return new ActivitySpecialBinding((LinearLayout) rootView, LayoutOther, LayoutSpecial,
                    TextViewOther, TextViewSpecial, btnBack, btnRead, btnSave, fieldFdep,
                    fieldFdest, fieldNc, fieldNsay, fieldOther, fieldScanbarcode, fieldScantxt,
                    fieldToname, layoutMain, lineCenter, spinnerSpecial, spinnerSpecialType, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Any missing view ends here, so a binding is never returned partly filled.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
