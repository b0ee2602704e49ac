/*
 * Tests the handover scan. A handover is opened from the list, and its detail loads the carrier
 * and status. Each scanned box is posted to wh/handover/ScanHandover and raises the total. After
 * completion, scans are refused and nothing more is posted. The list screen, still open beneath
 * the detail, is then re-queried with its 已交接 filter.
 */
package com.evlevia.staff.warehouse;

import static com.evlevia.staff.wh.WHScreens.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wh.WHScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** 物流交接: open a handover, scan the boxes handed to the carrier and complete it; the 已交接 filter finds it then. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseHandoverScanTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scannedBoxesAreHandedOverUntilTheHandoverIsCompleted() {
        server.login("1001", "123456");
        ActivityWarehouseHandover handovers = WHScreens.open(ActivityWarehouseHome.class, "物流交接", ActivityWarehouseHandover.class);
        handovers.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(handovers, "HO9421");

        ActivityWarehouseHandoverDetail detail = Screen.awaitStarted(ActivityWarehouseHandoverDetail.class);
        Screen.idleUntil(() -> "顺达物流".equals(((TextView) detail.findViewById(R.id.field_company)).getText().toString()));
        TextView total = detail.findViewById(R.id.field_total_qty);
        // Scanning starts only after the screen's load has settled.
        Screen.settle(); // the screen's own load of the handover
        for (String box : new String[]{"BX8671", "BX8672"}) {
            scan(detail, box);
            // Waiting for uploading to clear keeps the two scan posts in order, so index 1 is the
            // second box.
            Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(detail), box) >= 0 && !detail.uploading);
        }
        assertEquals("2", total.getText().toString());
        List<JSONObject> scans = server.server().records("wh/handover/ScanHandover");
        assertEquals(2, scans.size());
        assertEquals("HO9421", scans.get(1).getString("HandoverNo"));
        assertEquals("BX8672", scans.get(1).getString("BoxNo"));

        detail.findViewById(R.id.btn_complete).performClick();
        TextView status = detail.findViewById(R.id.field_status);
        Screen.idleUntil(() -> "已交接".equals(status.getText().toString()));
        scan(detail, "BX8673");
        // Once the status reads 已交接, a scan only raises this dialog.
        Screen.idleUntil(() -> "该交接单已完成，不能继续扫描！".equals(Screen.dialogTitle()));
        // The count stays at 2, which proves the refused scan was never posted.
        assertEquals(2, server.server().records("wh/handover/ScanHandover").size());

        // The list's 已交接 filter finds the completed handover.
        handovers.findViewById(R.id.rdo_status_1).performClick();
        handovers.findViewById(R.id.btn_search).performClick();
        Screen.settle();
        assertTrue(WHScreens.rowWith(WHScreens.list(handovers), "HO9421") >= 0);
    }
}
