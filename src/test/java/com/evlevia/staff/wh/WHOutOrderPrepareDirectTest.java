/*
 * Prepares an order by scanning goods at a preparation location, with no fixed list. The test
 * scans the order number OT10041 into the list screen, whose query asks for prepare statuses
 * "0,1,2,3", and opens the order. On the detail screen it waits for the lines, the customer order
 * number and the location rules. A label scanned before any location is refused; after K0902,
 * BC10041 and then BC10042 are each counted. BC10042's product, P10042, was not on the order and
 * now appears as a line, and the total becomes 5.
 */
package com.evlevia.staff.wh;

import static com.evlevia.staff.testing.Screen.text;
import static com.evlevia.staff.wh.WHScreens.scan;
import static com.evlevia.staff.wh.WHScreens.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** 直接备货: goods scanned at a preparation location are prepared for the order, goods off the order join it. */
@RunWith(RobolectricTestRunner.class)
public class WHOutOrderPrepareDirectTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scannedGoodsArePreparedAndGoodsOffTheOrderAreAdded() {
        server.login("1001", "123456");
        ActivityWHOutOrderPrepareDirect orders = WHScreens.open(ActivityWHHome.class, "直接备货", ActivityWHOutOrderPrepareDirect.class);
        // Waits for the list screen's choices to load before the order number is scanned.
        WHScreens.choicesLoaded(orders);
        scan(orders, "OT10041");
        // Scanning the order number sends a query that includes every prepare status from 0 to 3.
        assertEquals("0,1,2,3", value(WHScreens.posted(server, "whoutorder/queryPage"), "StatusPrepare"));
        WHScreens.clickRow(orders, "OT10041");
        ActivityWHOutOrderPrepareDirectDetail detail = Screen.awaitStarted(ActivityWHOutOrderPrepareDirectDetail.class);
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(detail), "P10041") >= 0);
        // Moves the main looper's clock forward one second so that tasks the detail screen posted
        // with a delay run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screen.idleUntil(() -> "CO-10041".equals(text(detail, R.id.field_customer_order_no)));
        Screen.settle(); // the location rules

        // Goods scanned before any location are refused.
        scan(detail, "BC10041");
        Screen.idleUntil(() -> "请先扫描库位".equals(Screen.dialogTitle()));
        scan(detail, "K0902");
        scan(detail, "BC10041");
        Screen.idleUntil(() -> "1".equals(text(detail, R.id.field_total_qtyprepare)));
        // BC10042 is for a product that is not on the order, yet it is prepared too, which raises
        // the prepared count to 2.
        scan(detail, "BC10042");
        Screen.idleUntil(() -> "2".equals(text(detail, R.id.field_total_qtyprepare)));

        // The product added by that scan now has its own line, and the order's total quantity
        // shown is 5.
        assertTrue(WHScreens.rowWith(WHScreens.list(detail), "P10042") >= 0);
        assertEquals("5", text(detail, R.id.field_total_qty));
        assertEquals("2", text(detail, R.id.field_currentpcs));
        JSONObject posted = WHScreens.posted(server, "whoutorder/ScanPrepareDirect");
        assertEquals("OT10041", value(posted, "OrderNo"));
        assertEquals("BC10042", value(posted, "Barcode"));
        // The location sent is K0902, the location scanned before both labels.
        assertEquals("K0902", value(posted, "ContainerCode"));
    }

}
