/*
 * Drives the box-merge screen under Robolectric against a test server seeded with box records.
 * Each test logs in, opens the screen from the warehouse home menu and types every scan into the
 * one box-number field. Scanning ZX3 fills the box-type field, and each later code is looked up as
 * a box and listed. The tests check the merged record the server stores, the label text the
 * printer receives, that a duplicate scan is listed once, and that no dialog appears when a lookup
 * fails after the screen is finished.
 */
package com.evlevia.staff.warehouse;

import static com.evlevia.staff.warehouse.WarehouseProductPrintLabelTest.awaitConnected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.WHScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** 合箱: scan the new box type, then the boxes to merge into the first one, save and print the merged box's label. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseBoxMergeTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scannedBoxesAreMergedIntoOneBoxWhoseLabelIsPrinted() throws Exception {
        server.login("1001", "123456");
        // Two boxes share one customer and order and each has Qty 2; the ID is the box number
        // without its first two characters, so BX24001 gets ID 24001.
        for (String box : new String[]{"BX24001", "BX24002"}) {
            server.server().records("wh/box").add(JSONObject.parseObject("{\"ID\": " + box.substring(2) + ", \"BoxNo\": \"" + box
                    + "\", \"HouseCode\": \"GH01\", \"BoxTypeCode\": \"ZX1\", \"COrderType\": \"ZS01\", \"ToGuestID\": \"C24\","
                    + " \"ToGuestName\": \"东风客户\", \"Toaddress\": \"武汉市江汉路4号\", \"CustomerOrderNo\": \"CO24001\", \"Qty\": 2}"));
        }
        // Taken before the screen opens; its received text is read after saving to check the
        // printed label.
        Printers printer = Printers.labelPrinter();
        ActivityWarehouseBoxMerge screen = WHScreens.open(ActivityWarehouseHome.class, "合箱", ActivityWarehouseBoxMerge.class);

        Screen.scan(screen, R.id.field_boxno, "ZX3");
        assertEquals("ZX3", ((TextView) screen.findViewById(R.id.field_boxtypecode)).getText().toString());
        // BX0000 is not seeded, so its lookup is expected to fail with a dialog, and the screen
        // must still accept the next scans.
        Screen.scan(screen, R.id.field_boxno, "BX0000");
        Screen.idleUntil(() -> "获取数据失败".equals(Screen.dialogTitle()));
        for (String box : new String[]{"BX24001", "BX24002"}) {
            Screen.scan(screen, R.id.field_boxno, box);
            // Each box is awaited until its row shows, so both boxes are listed before saving.
            Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(screen), box) >= 0);
        }

        // The printer connection is awaited first because the save is expected to end in a print.
        awaitConnected(screen.findViewById(R.id.btn_connect));
        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> printer.receivedText().contains("PRINT 1"));
        // The boxes are replaced by a new box of the scanned type, with their customer and quantity.
        List<JSONObject> boxes = server.server().records("wh/box");
        // The merged box is taken as the last stored record, so the new box must be appended after
        // the seeded ones.
        JSONObject merged = boxes.get(boxes.size() - 1);
        // Qty 4 is the two seeded boxes' Qty 2 added together; the type is the scanned ZX3, not
        // the boxes' own ZX1.
        assertEquals("ZX3 4", merged.getString("BoxTypeCode") + " " + merged.getString("Qty"));
        assertTrue(boxes.stream().noneMatch(b -> b.getString("BoxNo").equals("BX24001")));
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("客户 东风客户"));
        // The new box number must appear in double quotes, which is how TSPL writes string
        // arguments.
        assertTrue(tspl, tspl.contains("\"" + merged.getString("BoxNo") + "\""));
        // After saving, the merged-away box's row is gone from the screen's list as well.
        assertEquals(-1, WHScreens.rowWith(WHScreens.list(screen), "BX24001"));
    }

    @Test
    public void aBoxLookupThatFailsAfterTheScreenIsLeftShowsNoDialog() {
        server.login("1001", "123456");
        ActivityWarehouseBoxMerge screen = WHScreens.open(ActivityWarehouseHome.class, "合箱", ActivityWarehouseBoxMerge.class);
        // Both addresses are changed only after the screen has opened, so its first loads succeed
        // and only the box lookup fails.
        SPUtil.setServer(screen, true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        Screen.scan(screen, R.id.field_boxno, "ZX3");
        Screen.scan(screen, R.id.field_boxno, "BX24001");
        screen.finish(); // the lookup is still on its way
        // This static helper is a separate call from the activity's finish above; the screen is
        // already closed when the pending lookup fails, and no dialog title may be left.
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }

    @Test
    public void aBoxScannedTwiceIsListedOnce() {
        server.login("1001", "123456");
        // A minimal record with only ID, number, house and quantity is enough for the box to be
        // listed.
        server.server().records("wh/box").add(JSONObject.parseObject("{\"ID\": 24001, \"BoxNo\": \"BX24001\", \"HouseCode\": \"GH01\", \"Qty\": 2}"));
        ActivityWarehouseBoxMerge screen = WHScreens.open(ActivityWarehouseHome.class, "合箱", ActivityWarehouseBoxMerge.class);
        Screen.scan(screen, R.id.field_boxno, "ZX3");
        Screen.scan(screen, R.id.field_boxno, "BX24001");
        // The first row is awaited before the second scan, so the repeat is checked against a box
        // already in the list.
        Screen.idleUntil(() -> Screen.rows(WHScreens.list(screen)) == 1);
        Screen.scan(screen, R.id.field_boxno, "BX24001");
        Screen.settle(); // the second lookup's answer
        // The second lookup's answer arrives, but the list still has one row.
        assertEquals(1, Screen.rows(WHScreens.list(screen)));
    }
}
