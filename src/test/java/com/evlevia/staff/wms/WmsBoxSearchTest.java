/*
 * Opens box search from the main screen and scans a number that no box carries, checking that
 * nothing is listed. Scanning BX1207 then lists BX12071 and BX12072, so a scan finds every box
 * whose number contains the scanned text. The row for BX12071 is clicked by looking it up by box
 * number, which starts the detail screen; it is checked for its header fields and its two content
 * lines. Each check waits for a request or row count first, so no result is read before the answer
 * is shown.
 */
package com.evlevia.staff.wms;

import static com.evlevia.staff.testing.Screen.rows;
import static com.evlevia.staff.testing.Screen.text;
import static com.evlevia.staff.wms.WmsMenus.rowText;
import static com.evlevia.staff.wms.WmsMenus.rowWith;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.evlevia.staff.R;
import com.evlevia.staff.wh.WHScreens;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WMS 捆包查询: find packed boxes by a scanned number and open one box's contents. */
@RunWith(RobolectricTestRunner.class)
public class WmsBoxSearchTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void boxesFoundByTheScannedNumberOpenWithTheirContents() {
        ActivityWmsBoxSearch search = WmsMenus.click(WmsMenus.openFromMain(server, ActivityWMSHome.class), ActivityWmsBoxSearch.class);
        ListView boxes = WHScreens.list(search);
        // A number no box carries finds nothing.
        Screen.scan(search, R.id.field_barcode, "BX12099");
        // Waiting both for BX12099 to appear in the sent requests and for the field to be cleared
        // ensures the empty list is read after the scan was handled.
        Screen.idleUntil(() -> server.server().requests().toString().contains("BX12099") && text(search, R.id.field_barcode).isEmpty());
        assertEquals(0, rows(boxes));

        Screen.scan(search, R.id.field_barcode, "BX1207");
        // BX1207 is part of both box numbers, so two rows come back.
        Screen.idleUntil(() -> rows(boxes) == 2);
        assertEquals("BX12071", rowText(boxes, 1, R.id.field_boxno));
        assertEquals("BX12072", rowText(boxes, 2, R.id.field_boxno));
        // The row is found by its box number instead of a fixed position, so the click does not
        // depend on row order.
        WmsMenus.clickRow(boxes, rowWith(boxes, R.id.field_boxno, "BX12071"));

        ActivityWmsBoxSearchDetail detail = Screen.awaitStarted(ActivityWmsBoxSearchDetail.class);
        ListView lines = WHScreens.list(detail);
        // The detail lines are awaited before the header fields are read.
        Screen.idleUntil(() -> rows(lines) == 2);
        assertEquals("BX12071", text(detail, R.id.field_boxno));
        assertEquals("ZX1", text(detail, R.id.field_boxtypecode));
        assertEquals("3", text(detail, R.id.field_qty));
        assertEquals("6.5", text(detail, R.id.field_outweight));
        assertEquals("G12071", rowText(lines, 1, R.id.field_goodscode));
        assertEquals("尾灯", rowText(lines, 2, R.id.field_productname));
    }
}
