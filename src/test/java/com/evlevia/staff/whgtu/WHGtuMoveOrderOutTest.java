/*
 * Robolectric tests of the second warehouse's move-order screens against the fake server. The
 * out-order list is searched for the chosen house and order MO8501 is opened. Scans of MB-1 and
 * MB-2 then each raise the moved-out count of a different line. A further test adds a barcode rule
 * that splits on "|" and checks which segment is posted. Two more tests hand the out list and the
 * in list to a shared WHScreens check, which expects only the chosen house's orders.
 */
package com.evlevia.staff.whgtu;

import static com.evlevia.staff.wh.WHScreens.scan;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wh.WHScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 移库单出库 of the second warehouse (started by the host): each scanned label moves out one line of the order. */
@RunWith(RobolectricTestRunner.class)
public class WHGtuMoveOrderOutTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachScannedLabelShowsTheQuantityMovedOutOfItsLine() {
        server.login("1001", "123456");
        ActivityWHMoveOrderOut orders = Robolectric.buildActivity(ActivityWHMoveOrderOut.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityWHMoveOrderOut.class)).setup().get();
        // The house has to be chosen before the search, since the order list is fetched for that
        // house.
        Screen.choose(orders.findViewById(R.id.spinner_house), "广汽一号库");
        orders.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(orders, "MO8501");

        ActivityWHMoveOrderDetailOut detail = Screen.awaitStarted(ActivityWHMoveOrderDetailOut.class);
        ListView lines = WHScreens.list(detail);
        Screen.idleUntil(() -> WHScreens.rowWith(lines, "P8132") >= 0);
        // Before any scan, nothing has been moved out of P8131's line.
        assertEquals("0", movedOut(lines, "P8131"));

        TextView scanned = detail.findViewById(R.id.field_currentpcs);
        // Each scan is awaited through the current-pieces count before the next one, so the two
        // ScanOut posts do not overlap.
        scan(detail, "MB-1");
        Screen.idleUntil(() -> "1".equals(scanned.getText().toString()));
        scan(detail, "MB-2");
        Screen.idleUntil(() -> "2".equals(scanned.getText().toString()));
        // MB-1 and MB-2 belong to different lines: P8131 and P8132 each show 1 moved out.
        assertEquals("1", movedOut(lines, "P8131"));
        assertEquals("1", movedOut(lines, "P8132"));
        assertEquals("MB-2", WHScreens.value(WHScreens.posted(server, "whmoveorder/ScanOut"), "Barcode"));
    }

    @Test
    public void aLabelRuleWithAPipeSeparatorPostsTheBarcodeItPicksOut() {
        // A rule with separator "|", 3 segments and BarcodeStart 1 is seeded before login, so the
        // detail screen loads it with its rules.
        server.server().records("barcoderule").add(JSON.parseObject(
                "{\"ID\": 1, \"RuleType\": 0, \"Separator\": \"|\", \"Segments\": 3, \"BarcodeStart\": 1}"));
        server.login("1001", "123456");
        ActivityWHMoveOrderOut orders = Robolectric.buildActivity(ActivityWHMoveOrderOut.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityWHMoveOrderOut.class)).setup().get();
        Screen.choose(orders.findViewById(R.id.spinner_house), "广汽一号库");
        orders.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(orders, "MO8501");

        ActivityWHMoveOrderDetailOut detail = Screen.awaitStarted(ActivityWHMoveOrderDetailOut.class);
        // Scanning before the rule list holds this one rule would post the raw text instead of the
        // picked-out segment.
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(detail), "P8132") >= 0 && detail.barcodeRules.size() == 1);
        // "LB|MB-1|X" splits into LB, MB-1 and X; the segment at index 1 (counting from 0) is
        // MB-1, and that is posted.
        scan(detail, "LB|MB-1|X");
        assertEquals("MB-1", WHScreens.value(WHScreens.posted(server, "whmoveorder/ScanOut"), "Barcode"));
    }

    @Test
    public void aSearchListsOnlyTheOrdersMovingOutOfTheChosenWarehouse() {
        server.login("1001", "123456");
        ActivityWHMoveOrderOut orders = Robolectric.buildActivity(ActivityWHMoveOrderOut.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityWHMoveOrderOut.class)).setup().get();
        // The out list is checked with false; the in list below uses true.
        WHScreens.listsOnlyTheChosenWarehousesOrders(server, orders, false, null);
    }

    /** 移库单入库 of the second warehouse, which the host starts too: only the orders moving into the chosen one. */
    @Test
    public void aSearchOfOrdersInListsOnlyTheOrdersMovingIntoTheChosenWarehouse() {
        server.login("1001", "123456");
        ActivityWHMoveOrderIn orders = Robolectric.buildActivity(ActivityWHMoveOrderIn.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityWHMoveOrderIn.class)).setup().get();
        WHScreens.listsOnlyTheChosenWarehousesOrders(server, orders, true, null);
    }

    /**
     * Looks up the product's row in the adapter and builds its view to read the moved-out
     * quantity; the product must be listed.
     */
    private static String movedOut(ListView lines, String product) {
        int at = WHScreens.rowWith(lines, product);
        View row = lines.getAdapter().getView(at, null, lines);
        return ((TextView) row.findViewById(R.id.field_qty_out)).getText().toString();
    }
}
