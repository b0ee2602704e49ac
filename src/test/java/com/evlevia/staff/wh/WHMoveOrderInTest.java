/*
 * Follows 移库单入库: list the orders in status 2 for 广汽一号库, open MO10521, then scan its labels and
 * check each line's moved-in quantity and the ScanIn requests. The second test checks that a
 * search needs a warehouse and lists only the orders moving into it.
 */
package com.evlevia.staff.wh;

import static com.evlevia.staff.wh.WHScreens.scan;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 移库单入库: each scanned label moves one piece of a moving order's line into the new warehouse. */
@RunWith(RobolectricTestRunner.class)
public class WHMoveOrderInTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachScannedLabelShowsTheQuantityMovedInToItsLine() {
        server.login("1001", "123456");
        ActivityWHMoveOrderIn orders = WHScreens.open(ActivityWHHome.class, "移库单入库", ActivityWHMoveOrderIn.class);
        ((RadioButton) orders.findViewById(R.id.rdo_status_2)).setChecked(true);
        // Orders are listed for the chosen warehouse; the radio button above picks the status.
        Screen.choose(orders.findViewById(R.id.spinner_house), "广汽一号库");
        orders.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(orders, "MO10521");

        ActivityWHMoveOrderDetailIn detail = Screen.awaitStarted(ActivityWHMoveOrderDetailIn.class);
        ListView lines = WHScreens.list(detail);
        Screen.idleUntil(() -> WHScreens.rowWith(lines, "P10522") >= 0);
        assertEquals("移库中", ((TextView) detail.findViewById(R.id.field_status)).getText().toString());
        // Nothing has been moved in yet.
        assertEquals("0", movedIn(lines, "P10521"));

        TextView scanned = detail.findViewById(R.id.field_currentpcs);
        // An empty scan changes nothing and, as the request count below proves, sends nothing.
        scan(detail, "");
        assertEquals("0", scanned.getText().toString());
        scan(detail, "MI-10521");
        Screen.idleUntil(() -> "1".equals(scanned.getText().toString()));
        scan(detail, "MI-10522");
        Screen.idleUntil(() -> "2".equals(scanned.getText().toString()));
        // Each label moved one piece into its own line.
        assertEquals("1", movedIn(lines, "P10521"));
        assertEquals("1", movedIn(lines, "P10522"));
        assertEquals("MO10521", WHScreens.value(WHScreens.posted(server, "whmoveorder/ScanIn"), "OrderNo"));
        // Exactly two ScanIn requests, one per real label.
        assertEquals(2, server.server().requests().stream().filter(r -> r.getString("path").equals("whmoveorder/ScanIn")).count());
    }

    @Test
    public void aSearchAsksForAWarehouseAndListsOnlyTheOrdersMovingIntoIt() {
        server.login("1001", "123456");
        ActivityWHMoveOrderIn orders = WHScreens.open(ActivityWHHome.class, "移库单入库", ActivityWHMoveOrderIn.class);
        // Passing true adds the status-2 choice and expects orders moving into the warehouse.
        WHScreens.listsOnlyTheChosenWarehousesOrders(server, orders, true, "请先选择部门！！");
    }

    /**
     * Reads the moved-in quantity shown on the first row that names the product; the product must
     * be listed.
     */
    private static String movedIn(ListView lines, String product) {
        int at = WHScreens.rowWith(lines, product);
        View row = lines.getAdapter().getView(at, null, lines);
        return ((TextView) row.findViewById(R.id.field_qty_in)).getText().toString();
    }
}
