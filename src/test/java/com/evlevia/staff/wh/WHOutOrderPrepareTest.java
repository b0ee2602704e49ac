/*
 * Prepares an order by its lines. The test scans OT7861 into the list screen, opens the order, and
 * waits for the lines, the customer order number and the location rules. K0101 is refused as not a
 * preparation location and K0902 is accepted. Three scans raise the prepared count from 1 to 3,
 * and 刷新 reloads the order without losing that count. The last ScanPrepare request carries the
 * order number, the last barcode and K0902.
 */
package com.evlevia.staff.wh;

import static com.evlevia.staff.testing.Screen.text;
import static com.evlevia.staff.wh.WHScreens.scan;
import static com.evlevia.staff.wh.WHScreens.value;
import static org.junit.Assert.assertEquals;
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

/** 按单备货: an order found by its scanned number is prepared by scanning its goods at a preparation location. */
@RunWith(RobolectricTestRunner.class)
public class WHOutOrderPrepareTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void goodsScannedAtAPreparationLocationArePreparedForTheOrder() {
        server.login("1001", "123456");
        ActivityWHOutOrderPrepare orders = WHScreens.open(ActivityWHHome.class, "按单备货", ActivityWHOutOrderPrepare.class);
        WHScreens.choicesLoaded(orders);
        scan(orders, "OT7861");
        WHScreens.clickRow(orders, "OT7861");
        ActivityWHOutOrderPrepareDetail detail = Screen.awaitStarted(ActivityWHOutOrderPrepareDetail.class);
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(detail), "P78612") >= 0);
        // Moves the main looper's clock forward one second so that tasks the detail screen posted
        // with a delay run before its fields are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screen.idleUntil(() -> "CO-7861".equals(text(detail, R.id.field_customer_order_no)));
        Screen.settle(); // the location rules

        scan(detail, "K0101");
        // A storage location such as K0101 is refused; only a preparation location is accepted.
        Screen.idleUntil(() -> "库位（K0101)不是备货库位！".equals(Screen.dialogTitle()));
        scan(detail, "K0902");
        assertEquals("K0902", text(detail, R.id.field_containercode));
        // Each pair is a label and the prepared total expected after scanning it. BC78611 is
        // scanned twice and counts both times (1, then 2), and BC78612 brings the total to 3.
        String[][] scans = {{"BC78611", "1"}, {"BC78611", "2"}, {"BC78612", "3"}};
        for (String[] goods : scans) {
            scan(detail, goods[0]);
            // Each scan is waited on before the next one, so the totals are checked in sequence.
            Screen.idleUntil(() -> goods[1].equals(text(detail, R.id.field_total_qtyprepare)));
        }
        assertEquals("3", text(detail, R.id.field_currentpcs));
        // The order's total quantity stays at 5 while only 3 pieces have been prepared.
        assertEquals("5", text(detail, R.id.field_total_qty));
        // 刷新 reads the order again: what was prepared stays counted.
        detail.findViewById(R.id.btn_reflesh).performClick();
        Screen.settle();
        // After the reload the count comes from the server, and it still shows the 3 prepared
        // pieces.
        assertEquals("3", text(detail, R.id.field_total_qtyprepare));
        JSONObject posted = WHScreens.posted(server, "whoutorder/ScanPrepare");
        assertEquals("OT7861", value(posted, "OrderNo"));
        assertEquals("BC78612", value(posted, "Barcode"));
        assertEquals("K0902", value(posted, "ContainerCode"));
    }

}
