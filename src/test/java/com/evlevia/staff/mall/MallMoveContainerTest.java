/*
 * Runs the location-to-location move screen against the fake server. The screen waits for the
 * container-code rules. Scanning a location loads its stock into the list, and a second location
 * scan fills the target. Save posts MoveContainer and clears both locations and the list.
 */
package com.evlevia.staff.mall;

import static com.evlevia.staff.wh.WHScreens.scan;
import static com.evlevia.staff.testing.Screen.text;
import static com.evlevia.staff.wh.WHScreens.value;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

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

/** 库位移库: a scanned location shows its stock; a second location scan and save move it all there. */
@RunWith(RobolectricTestRunner.class)
public class MallMoveContainerTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theWholeStockOfALocationMovesToTheNewLocation() {
        ActivityMallMoveContainer screen = WmsMenus.click(WmsMenus.openFromMain(server, ActivityMallHome.class), ActivityMallMoveContainer.class);
        Screen.idleUntil(() -> server.server().requests().toString().contains("getContainerCodeRules"));
        Screen.settle(); // the location rules' answer
        // Save with no location scanned is refused with the 请扫描库位后再保存 dialog.
        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "请扫描库位后再保存".equals(Screen.dialogTitle()));

        scan(screen, R.id.field_barcode, "MB13001");
        // An item barcode is not taken as a location, so the location field stays empty.
        assertEquals("", text(screen, R.id.field_containercode));
        scan(screen, R.id.field_barcode, "K0103");
        // K0103 holds 6 pieces in all, spread over 2 rows.
        Screen.idleUntil(() -> "6".equals(text(screen, R.id.field_qty)));
        ListView rows = WHScreens.list(screen);
        // Only item rows are counted: header and footer views are subtracted from the adapter
        // count.
        assertEquals(2, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        assertEquals("K0103", text(screen, R.id.field_containercode));
        scan(screen, R.id.field_barcode, "K0104");
        // With a source location already set, a second location scan fills the new-location field
        // instead of replacing the source.
        assertEquals("K0104", text(screen, R.id.field_containercode_new));

        screen.findViewById(R.id.btn_save).performClick();
        JSONObject moved = WHScreens.posted(server, "mallinventory/MoveContainer");
        assertEquals("K0103", value(moved, "ContainerCode"));
        assertEquals("K0104", value(moved, "ContainerCodeNew"));
        // HouseCode GH01 is sent although no warehouse was scanned, so the screen supplies it
        // itself.
        assertEquals("GH01", value(moved, "HouseCode"));
        // After the post, the screen clears both location fields and empties the list, which is
        // why rows reads 0.
        Screen.idleUntil(() -> text(screen, R.id.field_containercode).isEmpty());
        assertEquals("", text(screen, R.id.field_containercode_new));
        assertEquals(0, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
    }
}
