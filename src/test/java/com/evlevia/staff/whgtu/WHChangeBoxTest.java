/*
 * Exercises the change-box screen. Scanning a model first fills its field and loads its packings
 * into the old-box spinner. Each label scanned afterwards is appended to the old or the new list,
 * depending on which radio button is checked at the time of that scan, so the radio must be set
 * before each group of scans. Saving is tried twice: with no old packing chosen it stops at a
 * dialog, and with both packings set it reaches the quantity comparison.
 */
package com.evlevia.staff.whgtu;

import static com.evlevia.staff.wh.WHScreens.scan;
import static org.junit.Assert.assertEquals;

import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wh.WHScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 换箱: the model scanned first brings its packings; the labels scanned after it go to the old or new box. */
@RunWith(RobolectricTestRunner.class)
public class WHChangeBoxTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theScannedModelOffersItsPackingsAndLabelsGoToTheChosenSide() {
        server.login("1001", "123456");
        ActivityWHChangeBox screen = WHScreens.open(ActivityWHHome.class, "换箱", ActivityWHChangeBox.class);

        scan(screen, "M-8131");
        TextView model = screen.findViewById(R.id.field_model);
        Screen.idleUntil(() -> "M-8131".equals(model.getText().toString()));
        Spinner oldBox = screen.findViewById(R.id.spinner_packing_old);
        // The count of 3 covers the two packings, at positions 1 and 2, plus the entry at position
        // 0.
        assertEquals(3, oldBox.getCount());
        assertEquals("A/10", oldBox.getItemAtPosition(1).toString());
        assertEquals("B/5", oldBox.getItemAtPosition(2).toString());

        ((RadioGroup) screen.findViewById(R.id.group_type)).check(R.id.rdo_type_old);
        // OLD-1 is scanned while the old radio is checked, so it goes to the old list only.
        scan(screen, "OLD-1");
        ((RadioGroup) screen.findViewById(R.id.group_type)).check(R.id.rdo_type_new);
        scan(screen, "NEW-1");
        scan(screen, "NEW-2");
        assertEquals("OLD-1\n", ((TextView) screen.findViewById(R.id.field_barcodes_old)).getText().toString());
        // Each label is written on its own line and placed ahead of the earlier ones, so NEW-2,
        // scanned last, comes first.
        assertEquals("NEW-2\nNEW-1\n", ((TextView) screen.findViewById(R.id.field_barcodes_new)).getText().toString());

        screen.findViewById(R.id.btn_save).performClick();
        // The first save runs before any packing is chosen and must be refused at the old-box
        // check.
        Screen.idleUntil(() -> "原器具 不能为空".equals(Screen.dialogTitle()));

        // 1 old label of 10 against 2 new labels of 10: the piece totals differ.
        Screen.choose(oldBox, "A/10");
        Screen.choose(screen.findViewById(R.id.spinner_packing_new), "A/10");
        screen.findViewById(R.id.btn_save).performClick();
        // dialogMessage is tested for null first, because the condition can run before any dialog
        // exists; only the start of the message is compared.
        Screen.idleUntil(() -> Screen.dialogMessage() != null && Screen.dialogMessage().startsWith("数量不匹配"));
    }
}
