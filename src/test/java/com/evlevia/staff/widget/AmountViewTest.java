/*
 * Pins the bounds of the quantity widget through its three children, taken by index: the minus
 * button, the text field and the plus button. The buttons keep the amount between 1 and the max.
 * Typed text above the max is cut to the max and written back into the field, while setAmount
 * stores whatever it is given, even outside those bounds. JUnit builds a new test instance for
 * each test, so every test starts with a fresh view at amount 1.
 */
package com.evlevia.staff.widget;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bounds of the quantity widget that the detail screens send. */
@RunWith(RobolectricTestRunner.class)
public class AmountViewTest {
    private final AmountView view = new AmountView(RuntimeEnvironment.getApplication());
    /**
     * The casts rely on the child order minus, text, plus; a different child order would make them
     * fail.
     */
    private final Button minus = (Button) view.getChildAt(0);
    private final EditText text = (EditText) view.getChildAt(1);
    private final Button plus = (Button) view.getChildAt(2);

    @Test
    public void buttonsKeepTheAmountBetweenOneAndTheMax() {
        assertEquals(1, view.getAmount());
        minus.performClick();
        // At 1, minus leaves the amount at 1, so the lower bound is 1, not 0.
        assertEquals(1, view.getAmount());
        plus.performClick();
        plus.performClick();
        assertEquals(3, view.getAmount());
        assertEquals("3", text.getText().toString());

        // From 3, with max 4: the first plus reaches 4, the second is ignored, and minus brings it
        // back to 3.
        view.setMax(4);
        plus.performClick();
        plus.performClick();
        assertEquals(4, view.getAmount());
        minus.performClick();
        assertEquals(3, view.getAmount());
    }

    @Test
    public void typedAmountsAboveTheMaxAreCutWhileSetAmountKeepsWhatItIsGiven() {
        view.setMax(6);
        text.setText("25");
        // Typing 25 with max 6 gives 6, and the field is rewritten to "6".
        assertEquals(6, view.getAmount());
        assertEquals("6", text.getText().toString());
        text.setText("4");
        assertEquals(4, view.getAmount());

        // A fully received line proposes 0, which the screens' validation then rejects; a new
        // line proposes more than the previous line's max before it sets its own.
        view.setAmount(0);
        assertEquals(0, view.getAmount());
        view.setAmount(9);
        assertEquals(9, view.getAmount());
        assertEquals("9", text.getText().toString());
    }
}
