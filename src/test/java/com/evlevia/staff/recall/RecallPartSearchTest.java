/*
 * Robolectric tests for the two recall part lookup screens, both opened from the recall home menu.
 * They share one helper that waits for the business spinner and selects a business. The part
 * search converts the scanned text, shows the part of the chosen business and clears the input. A
 * part that belongs to another business gives an error dialog and leaves the previous part shown.
 * The product search finds the same part number under its own business and also shows the waybill.
 */
package com.evlevia.staff.recall;

import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecallPartSearchTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Waits for the adapter to hold 3 entries before selecting, because selecting earlier would
     * point into an empty list.
     */
    static void chooseBusiness(Activity screen, int position) {
        Spinner spinner = screen.findViewById(R.id.spinner_bussiness);
        Screen.idleUntil(() -> spinner.getAdapter().getCount() == 3);
        spinner.setSelection(position);
    }

    @Test
    public void partSearchShowsTheScannedPartOfTheChosenBusiness() {
        ActivityRecallPartSearch screen = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallPartSearch.class);
        chooseBusiness(screen, 2);
        // Worked example: "RC-1002 2\n" is shown as RC1002, so the dash is removed and the text
        // from the space on is not part of the result.
        Screen.scan(screen, R.id.field_barcode, "RC-1002 2\n");
        Screen.idleUntil(() -> text(screen, R.id.field_productname).equals("雨刮器"));
        assertEquals("RC1002", text(screen, R.id.field_scanresult));
        // The input is emptied after the lookup, ready for the next scan.
        assertEquals("", text(screen, R.id.field_barcode));
        // The type shows its count in square brackets, followed by the cage number and the
        // container code.
        assertEquals("P-200|华东配件|车身[5]|B1|K-02-01", text(screen, R.id.field_goodscode) + "|"
                + text(screen, R.id.field_suppliername) + "|" + text(screen, R.id.field_producttype) + "|"
                + text(screen, R.id.field_cagenum) + "|" + text(screen, R.id.field_containercode));

        // A part of another business is not found under the chosen one.
        Screen.scan(screen, R.id.field_barcode, "RC1001");
        // The test waits for any dialog, then checks its title and message exactly.
        Screen.idleUntil(() -> Screen.dialogTitle() != null);
        assertEquals("获取数据失败994", Screen.dialogTitle());
        assertEquals("404:未找到数据", Screen.dialogMessage());
        // The failed lookup leaves the earlier part's fields in place.
        assertEquals("雨刮器", text(screen, R.id.field_productname));
    }

    @Test
    public void productSearchAlsoShowsTheWaybillOfThePart() {
        ActivityRecallPartProductSearch screen = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallPartProductSearch.class);
        // RC1001 is found under position 1, although position 2 did not find it.
        chooseBusiness(screen, 1);
        ((EditText) screen.findViewById(R.id.field_barcode)).setText("RC1001");
        // The code is typed and submitted with the enter button instead of being scanned.
        screen.findViewById(R.id.btn_enter).performClick();
        Screen.idleUntil(() -> text(screen, R.id.field_awbno).equals("AWB7001"));
        assertEquals("刹车片", text(screen, R.id.field_productname));
    }
}
