/*
 * Moves single labels directly. Labels scanned before any location are counted and later moved to
 * the location that is scanned after them. Saving with no location is refused. A non-unique label
 * scanned right after the location raises a dialog and is not counted. Saving posts the list of
 * moved labels, newest first, with each label's source and target location, and then clears the
 * location field.
 */
package com.evlevia.staff.wh;

import static com.evlevia.staff.wh.WHScreens.scan;
import static com.evlevia.staff.wh.WHScreens.value;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 直接移库: scanned labels are moved to the location scanned with them; a non-unique label needs its own location first. */
@RunWith(RobolectricTestRunner.class)
public class WHMoveDirectTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scannedLabelsMoveToTheScannedLocation() {
        server.login("1001", "123456");
        ActivityWHMoveDirect screen = WHScreens.open(ActivityWHHome.class, "直接移库", ActivityWHMoveDirect.class);
        // partCodeRules is read directly from the screen because the test is in the same package.
        // Scans are only judged correctly once these rules have loaded.
        Screen.idleUntil(() -> !screen.partCodeRules.isEmpty());
        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "请扫描库位后再保存".equals(Screen.dialogTitle()));

        TextView count = screen.findViewById(R.id.field_scan_qty);
        // A unique label scanned before any location is still counted.
        scan(screen, "UB-1");
        Screen.idleUntil(() -> "1".equals(count.getText().toString()));
        scan(screen, "UB-2");
        Screen.idleUntil(() -> "2".equals(count.getText().toString()));
        scan(screen, "K0202");
        // A non-unique label needs its own location scan first, even right after K0202, so the
        // count stays at 2.
        scan(screen, "NB-1");
        Screen.idleUntil(() -> "非唯一码产品，请先扫库位再扫标签！".equals(Screen.dialogTitle()));
        assertEquals("2", count.getText().toString());

        screen.findViewById(R.id.btn_save).performClick();
        // Items are posted newest first: UB-2 is at index 0 and UB-1 at index 1.
        JSONArray moved = (JSONArray) value(WHScreens.posted(server, "whmoveorder/MoveDirect"), "list");
        assertEquals(2, moved.size());
        assertEquals("UB-2", value(moved.getJSONObject(0), "Barcode"));
        assertEquals("UB-1", value(moved.getJSONObject(1), "Barcode"));
        // UB-1 moves from K0101 to K0202, the location scanned after it, so that location covers
        // labels scanned before it too.
        assertEquals("K0101", value(moved.getJSONObject(1), "FContainerCode"));
        assertEquals("K0202", value(moved.getJSONObject(1), "TContainerCode"));
        TextView location = screen.findViewById(R.id.field_containercode);
        Screen.idleUntil(() -> location.getText().length() == 0);
    }
}
