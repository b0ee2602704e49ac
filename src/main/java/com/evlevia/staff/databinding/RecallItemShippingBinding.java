/*
 * Binds the recall_item_shipping layout to ten typed TextView fields under a LinearLayout root.
 * Either inflate overload builds the view tree from that layout and passes the root to bind, and
 * bind can also be handed a tree that was inflated elsewhere. bind searches for the ten children
 * one at a time in declaration order, and the first failed search ends the block and raises a
 * NullPointerException naming that id. When all ten are found, the constructor stores them with
 * the root, and the instance keeps those references unchanged.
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

/**
 * Final class with final fields; the only way in is bind, reached through either inflate overload
 * or a direct call.
 */
public final class RecallItemShippingBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so the layout must have a LinearLayout at its top.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldCreateby;

    @NonNull
    public final TextView fieldCreatedate;

    @NonNull
    public final TextView fieldFdest;

    @NonNull
    public final TextView fieldPicklineid;

    @NonNull
    public final TextView fieldPicklinename;

    @NonNull
    public final TextView fieldQty;

    @NonNull
    public final TextView fieldReceiverompany;

    @NonNull
    public final TextView fieldReceiverompanycode;

    @NonNull
    public final TextView fieldSendtime;

    @NonNull
    public final TextView fieldShippingid;

    /**
     * Private and unchecked; bind has already proven every argument non-null before calling it.
     */
    private RecallItemShippingBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldCreateby,
                                      @NonNull TextView fieldCreatedate, @NonNull TextView fieldFdest,
                                      @NonNull TextView fieldPicklineid, @NonNull TextView fieldPicklinename,
                                      @NonNull TextView fieldQty, @NonNull TextView fieldReceiverompany,
                                      @NonNull TextView fieldReceiverompanycode, @NonNull TextView fieldSendtime,
                                      @NonNull TextView fieldShippingid) {
        this.rootView = rootView;
        this.fieldCreateby = fieldCreateby;
        this.fieldCreatedate = fieldCreatedate;
        this.fieldFdest = fieldFdest;
        this.fieldPicklineid = fieldPicklineid;
        this.fieldPicklinename = fieldPicklinename;
        this.fieldQty = fieldQty;
        this.fieldReceiverompany = fieldReceiverompany;
        this.fieldReceiverompanycode = fieldReceiverompanycode;
        this.fieldSendtime = fieldSendtime;
        this.fieldShippingid = fieldShippingid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecallItemShippingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach false, giving a detached root with no container
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecallItemShippingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent lends layout params only; passing false here keeps the inflater from attaching,
        // so the add below is the single place it happens.
        View root = inflater.inflate(R.layout.recall_item_shipping, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecallItemShippingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The ten lookups run in this order; for example, if field_qty and field_shippingid
            // are both missing, the sixth lookup breaks first and field_qty is the one reported.
            id = R.id.field_createby;
            TextView fieldCreateby = (TextView) rootView.findViewById(id);
            if (fieldCreateby == null) {
                break missingId;
            }

            id = R.id.field_createdate;
            TextView fieldCreatedate = (TextView) rootView.findViewById(id);
            if (fieldCreatedate == null) {
                break missingId;
            }

            id = R.id.field_fdest;
            TextView fieldFdest = (TextView) rootView.findViewById(id);
            if (fieldFdest == null) {
                break missingId;
            }

            id = R.id.field_picklineid;
            TextView fieldPicklineid = (TextView) rootView.findViewById(id);
            if (fieldPicklineid == null) {
                break missingId;
            }

            id = R.id.field_picklinename;
            TextView fieldPicklinename = (TextView) rootView.findViewById(id);
            if (fieldPicklinename == null) {
                break missingId;
            }

            id = R.id.field_qty;
            TextView fieldQty = (TextView) rootView.findViewById(id);
            if (fieldQty == null) {
                break missingId;
            }

            id = R.id.field_receiverompany;
            TextView fieldReceiverompany = (TextView) rootView.findViewById(id);
            if (fieldReceiverompany == null) {
                break missingId;
            }

            id = R.id.field_receiverompanycode;
            TextView fieldReceiverompanycode = (TextView) rootView.findViewById(id);
            if (fieldReceiverompanycode == null) {
                break missingId;
            }

            id = R.id.field_sendtime;
            TextView fieldSendtime = (TextView) rootView.findViewById(id);
            if (fieldSendtime == null) {
                break missingId;
            }

            id = R.id.field_shippingid;
            TextView fieldShippingid = (TextView) rootView.findViewById(id);
            if (fieldShippingid == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all ten lookups succeed, so a wrong root type
            // surfaces as ClassCastException, not as the missing-view error.
            return new RecallItemShippingBinding((LinearLayout) rootView, fieldCreateby, fieldCreatedate,
                    fieldFdest, fieldPicklineid, fieldPicklinename, fieldQty, fieldReceiverompany,
                    fieldReceiverompanycode, fieldSendtime, fieldShippingid);
        }
        // After a break, id still holds the failed lookup's id, and getResourceName turns it into
        // a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
