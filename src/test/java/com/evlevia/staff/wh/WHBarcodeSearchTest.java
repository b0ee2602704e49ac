/*
 * Checks label lookup. An unknown label gives an error dialog, while a known one, scanned either
 * as a QR payload or as a plain label, fills in the model, barcode, location, stock and history
 * list. A later scan replaces the earlier label's data, and reset clears the fields. The history
 * list is fetched once at the start and read after each scan.
 */
package com.evlevia.staff.wh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 标签查询: a scanned label shows its product, location and stock with the label's history. */
@RunWith(RobolectricTestRunner.class)
public class WHBarcodeSearchTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachScannedLabelShowsItsStockAndHistory() {
        server.login("1001", "123456");
        ActivityWHBarcodeSearch screen = WHScreens.open(ActivityWHHome.class, "标签查询", ActivityWHBarcodeSearch.class);
        TextView model = screen.findViewById(R.id.field_model);
        ListView history = WHScreens.list(screen);

        WHScreens.scan(screen, R.id.field_scanbarcode, "LB10599");
        // LB10599 is unknown and brings up the 获取数据失败 dialog.
        Screen.idleUntil(() -> "获取数据失败".equals(Screen.dialogTitle()));

        // A semicolon-separated payload; field_barcode then reads LB10501, its first field.
        WHScreens.scan(screen, R.id.field_scanbarcode, "LB10501;P10501;2026-12-01 08:30;S105;M10501");
        Screen.idleUntil(() -> "M10501".equals(model.getText().toString()));
        assertEquals("LB10501", text(screen, R.id.field_barcode));
        assertEquals("K1051", text(screen, R.id.field_containercode));
        assertEquals("5", text(screen, R.id.field_stock_qty));
        assertTrue(WHScreens.rowWith(history, "IN10501") >= 0);
        assertTrue(WHScreens.rowWith(history, "RC10501") >= 0);

        WHScreens.scan(screen, R.id.field_scanbarcode, "LB10502");
        // Waiting on the model field tells the screen has switched to the second label.
        Screen.idleUntil(() -> "M10502".equals(model.getText().toString()));
        assertEquals("20261202", text(screen, R.id.field_batch));
        assertEquals("3", text(screen, R.id.field_stock_qty));
        assertTrue(WHScreens.rowWith(history, "RC10502") >= 0);
        // The history is replaced, not appended: IN10501 from the first label is gone.
        assertEquals(-1, WHScreens.rowWith(history, "IN10501"));

        // Reset empties the fields at once, without a wait.
        screen.findViewById(R.id.btn_reset).performClick();
        assertEquals("", model.getText().toString());
        assertEquals("", text(screen, R.id.field_barcode));
    }

    private static String text(ActivityWHBarcodeSearch screen, int id) {
        // Reads the current text of the TextView with the given id.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
