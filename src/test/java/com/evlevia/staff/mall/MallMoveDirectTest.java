/*
 * Runs the item move screen against the fake server. The first location scan sets the source and
 * the second sets the target. After that, item scans add up in a list, with repeated barcodes
 * merged into one line, and save posts that list to MoveDirect. The test then checks each posted
 * line and the cleared screen.
 */
package com.evlevia.staff.mall;

import static com.evlevia.staff.wh.WHScreens.scan;
import static com.evlevia.staff.testing.Screen.text;
import static com.evlevia.staff.wh.WHScreens.value;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wh.WHScreens;
import com.evlevia.staff.wms.WmsMenus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 商品移库: scan the source and target locations, then the items, and post the move list. */
@RunWith(RobolectricTestRunner.class)
public class MallMoveDirectTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scannedItemsAreMovedFromTheSourceToTheTargetLocation() {
        ActivityMallMoveDirect screen = WmsMenus.click(WmsMenus.openFromMain(server, ActivityMallHome.class), ActivityMallMoveDirect.class);
        Screen.idleUntil(() -> server.server().requests().toString().contains("getContainerCodeRules"));
        Screen.settle(); // the location rules' answer
        screen.findViewById(R.id.btn_save).performClick();
        // Save with no source location is refused with the screen's own dialog text.
        Screen.idleUntil(() -> "请扫描货这输入原库位".equals(Screen.dialogTitle()));

        scan(screen, R.id.field_barcode, "K0101");
        // Location scans fill the source first, then the target.
        scan(screen, R.id.field_barcode, "K0102");
        assertEquals("K0101", text(screen, R.id.field_fcontainercode));
        assertEquals("K0102", text(screen, R.id.field_tcontainercode));
        // A barcode the server does not know brings up 获取数据失败 and leaves the count unchanged.
        scan(screen, R.id.field_barcode, "MB13999");
        Screen.idleUntil(() -> "获取数据失败".equals(Screen.dialogTitle()));
        // Three scans raise field_scan_qty to 1, 2 and 3. MB13001 is scanned twice, so the list
        // still holds only 2 lines.
        String[] codes = {"MB13001", "MB13002", "MB13001"};
        for (int i = 0; i < codes.length; i++) {
            scan(screen, R.id.field_barcode, codes[i]);
            String count = String.valueOf(i + 1);
            Screen.idleUntil(() -> text(screen, R.id.field_scan_qty).equals(count));
        }
        ListView rows = WHScreens.list(screen);
        assertEquals(2, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());

        screen.findViewById(R.id.btn_save).performClick();
        // The posted list is taken from the request log right after save, before the screen is
        // reset.
        JSONArray moves = WHScreens.posted(server, "mallinventory/MoveDirect").getJSONArray("list");
        // After the post the scanned count goes back to 0.
        Screen.idleUntil(() -> "0".equals(text(screen, R.id.field_scan_qty)));
        assertEquals(2, moves.size());
        // The test expects MB13002 at index 0 and MB13001 at index 1 of the posted list, so the
        // names follow scan order, not list order.
        JSONObject second = moves.getJSONObject(0), first = moves.getJSONObject(1);
        assertEquals("MB13001", value(first, "Barcode"));
        // Qty is compared as the integer 2: the two MB13001 scans were merged into one line.
        assertEquals(2, value(first, "Qty"));
        assertEquals("K0101", value(first, "FContainerCode"));
        assertEquals("K0102", value(first, "TContainerCode"));
        assertEquals("GH01", value(first, "HouseCode"));
        assertEquals("MB13002", value(second, "Barcode"));
        assertEquals(1, value(second, "Qty"));
        // The source location is cleared after saving.
        assertEquals("", text(screen, R.id.field_fcontainercode));
    }
}
