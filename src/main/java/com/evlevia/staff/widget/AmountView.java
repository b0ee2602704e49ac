/*
 * Keeps the amount field, the text box and the limit in step. Clicks move the amount by one inside
 * its bounds through setAmount, which rewrites the box; typed text reaches amount through
 * afterTextChanged. The settingText flag marks rewrites made by the view itself, so the text
 * listener ignores them and the two paths never loop.
 */
package com.evlevia.staff.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A whole-number amount with a minus button, the number itself and a plus button. The buttons
 * keep the amount between 1 and the maximum (unbounded until setMax is called); typed text above
 * the maximum is cut back to it. setAmount stores the value it is given.
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private int amount = 1;
    private int max = Integer.MAX_VALUE;
    private boolean settingText;

    private final EditText etAmount;
    private final Button btnDecrease;
    private final Button btnIncrease;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        btnDecrease = new Button(context);
        btnDecrease.setText("-");
        btnDecrease.setOnClickListener(this);
        addView(btnDecrease, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        etAmount = new EditText(context);
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAmount.setGravity(Gravity.CENTER);
        // The first text is set before the listener is added, so it never reaches
        // afterTextChanged.
        etAmount.setText(String.valueOf(amount));
        etAmount.addTextChangedListener(this);
        addView(etAmount, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        btnIncrease = new Button(context);
        btnIncrease.setText("+");
        btnIncrease.setOnClickListener(this);
        addView(btnIncrease, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
        settingText = true;
        etAmount.setText(String.valueOf(amount));
        settingText = false;
    }

    /**
     * Only stores the limit. A current amount above it stays until the next click or edit compares
     * against it.
     */
    public void setMax(int max) {
        this.max = max;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        etAmount.setEnabled(enabled);
        btnDecrease.setEnabled(enabled);
        btnIncrease.setEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        if (v == btnDecrease && amount > 1) {
            setAmount(amount - 1);
        } else if (v == btnIncrease && amount < max) {
            setAmount(amount + 1);
        }
        // Focus leaves the field after every click, even when the amount was already at a bound
        // and did not change.
        etAmount.clearFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (settingText || s.length() == 0) return;
        long typed;
        try {
            // Parsed as a long so that digits beyond the int range, such as 99999999999, do not
            // throw and are cut back to max. With max at 5, typing 12 becomes 5.
            typed = Long.parseLong(s.toString());
        } catch (NumberFormatException e) {
            return;
        }
        if (typed > max) {
            setAmount(max);
            // Puts the cursor after the rewritten digits so that typing continues at the end.
            etAmount.setSelection(etAmount.getText().length());
        } else {
            // Only max is checked here, so a typed 0 is stored as it is. The cast cannot overflow
            // because typed is at most max.
            amount = (int) typed;
        }
    }
}
