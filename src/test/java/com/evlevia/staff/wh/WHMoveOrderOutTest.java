/*
 * Follows 移库单出库: list the orders for 广汽一号库, open MO8501, scan two labels and check each line's
 * moved-out quantity and the last ScanOut request. The second test checks that a search needs a
 * warehouse and lists only the orders moving out of it.
 */
package com.evlevia.staff.wh;

import static com.evlevia.staff.wh.WHScreens.scan;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 移库单出库: each scanned label moves out one line of the move order. */
@RunWith(RobolectricTestRunner.class)
public class WHMoveOrderOutTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachScannedLabelShowsTheQuantityMovedOutOfItsLine() {
        server.login("1001", "123456");
        ActivityWHMoveOrderOut orders = WHScreens.open(ActivityWHHome.class, "移库单出库", ActivityWHMoveOrderOut.class);
        Screen.choose(orders.findViewById(R.id.spinner_house), "广汽一号库");
        orders.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(orders, "MO8501");

        ActivityWHMoveOrderDetailOut detail = Screen.awaitStarted(ActivityWHMoveOrderDetailOut.class);
        ListView lines = WHScreens.list(detail);
        // Waits for the second line, so both lines are loaded before the first is read.
        Screen.idleUntil(() -> WHScreens.rowWith(lines, "P8132") >= 0);
        assertEquals("0", movedOut(lines, "P8131"));

        TextView scanned = detail.findViewById(R.id.field_currentpcs);
        // Each label moves out one piece of its own line: after MB-1 and MB-2, P8131 and P8132
        // each show 1.
        scan(detail, "MB-1");
        Screen.idleUntil(() -> "1".equals(scanned.getText().toString()));
        scan(detail, "MB-2");
        Screen.idleUntil(() -> "2".equals(scanned.getText().toString()));
        assertEquals("1", movedOut(lines, "P8131"));
        assertEquals("1", movedOut(lines, "P8132"));
        // The last ScanOut carries the second label.
        assertEquals("MB-2", WHScreens.value(WHScreens.posted(server, "whmoveorder/ScanOut"), "Barcode"));
    }

    @Test
    public void aSearchAsksForAWarehouseAndListsOnlyTheOrdersMovingOutOfIt() {
        server.login("1001", "123456");
        ActivityWHMoveOrderOut orders = WHScreens.open(ActivityWHHome.class, "移库单出库", ActivityWHMoveOrderOut.class);
        // Passing false leaves the status choice alone and expects orders leaving the warehouse.
        WHScreens.listsOnlyTheChosenWarehousesOrders(server, orders, false, "请先选择仓库！！");
    }

    /**
     * Reads the moved-out quantity on the first row that names the product; the product must be
     * listed.
     */
    private static String movedOut(ListView lines, String product) {
        int at = WHScreens.rowWith(lines, product);
        View row = lines.getAdapter().getView(at, null, lines);
        return ((TextView) row.findViewById(R.id.field_qty_out)).getText().toString();
    }
}
