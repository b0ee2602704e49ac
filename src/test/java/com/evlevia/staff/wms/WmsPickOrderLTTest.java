/*
 * Tests the 轮胎拣货 flow, where each tyre code scanned on a pick order is posted and also printed as
 * a waybill label. A printer is connected from the WMS home screen. The pick order is found by
 * scanning its number on the list. The detail screen is built by hand from the intent the list
 * started, which keeps its controller for the lifecycle check at the end. Afterwards the test
 * checks the ScanPick2 posts, the printed TSPL text, the status change, and that leaving the
 * screen drops its service binding.
 */
package com.evlevia.staff.wms;

import static com.evlevia.staff.wms.WmsMenus.rowWith;
import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.wh.WHScreens;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** WMS 轮胎拣货: each tyre's code scanned on the pick order is posted and its waybill label printed. */
@RunWith(RobolectricTestRunner.class)
public class WmsPickOrderLTTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachScannedTyreIsPostedAndGetsItsWaybillLabel() throws Exception {
        ActivityWMSHome home = WmsMenus.openFromMain(server, ActivityWMSHome.class);
        // The printer must be connected before the detail screen opens, because that screen's
        // connect button is expected to show 断开.
        Printers printer = WmsMenus.connectPrinter(home);
        ActivityWmsPickOrderLT orders = WmsMenus.click(home, ActivityWmsPickOrderLT.class);
        ListView list = WHScreens.list(orders);
        // Scanning the order number on the list screen is how the order gets listed.
        Screen.scan(orders, R.id.field_barcode, "WP12051");
        Screen.idleUntil(() -> rowWith(list, R.id.field_orderno, "WP12051") > 0);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The number of bound service connections is taken before the detail opens, to compare
        // against after it stops.
        int bound = app.getBoundServiceConnections().size();
        WmsMenus.clickRow(list, rowWith(list, R.id.field_orderno, "WP12051"));

        ActivityController<ActivityWmsPickOrderLTDetail> screen =
                Robolectric.buildActivity(ActivityWmsPickOrderLTDetail.class, shadowOf(orders).getNextStartedActivity()).setup();
        ActivityWmsPickOrderLTDetail detail = screen.get();
        // One second of main-looper time lets delayed work on the new screen run before its fields
        // are polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screen.idleUntil(() -> "WP12051".equals(text(detail, R.id.field_orderno)) && text(detail, R.id.btn_connect).startsWith("断开"));
        assertEquals("拣货中", text(detail, R.id.field_status));
        // Total quantity 2 is the two tyres scanned below.
        assertEquals("2", text(detail, R.id.field_total_qty));

        // Saving with no scanned code is refused.
        detail.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> Screen.dialogMessage() != null);
        assertEquals("条码不能为空！", Screen.dialogMessage());

        Screen.scan(detail, R.id.field_barcode, "TY12051A");
        // Each scan both posts and prints, so the wait covers the count and the first PRINT
        // command together.
        Screen.idleUntil(() -> "1".equals(text(detail, R.id.field_currentpcs)) && printer.receivedText().contains("PRINT 1,1"));
        Screen.scan(detail, R.id.field_barcode, "TY12051B");
        Screen.idleUntil(() -> "2".equals(text(detail, R.id.field_currentpcs))
                && printer.receivedText().split("PRINT 1,1", -1).length - 1 == 2);

        List<JSONObject> posted = server.server().requests().stream().filter(r -> r.getString("path").endsWith("/ScanPick2"))
                .map(r -> r.getJSONObject("params")).collect(Collectors.toList());
        assertEquals(2, posted.size());
        assertEquals("WP12051", posted.get(0).getString("OrderNo"));
        assertEquals("TY12051A", posted.get(0).getString("QRCode"));
        // IsUniqueCode is posted as "1" for this order's tyres.
        assertEquals("1", posted.get(0).getString("IsUniqueCode"));
        assertEquals("TY12051B", posted.get(1).getString("QRCode"));
        assertEquals("已拣货", text(detail, R.id.field_status));
        String tspl = printer.receivedText();
        // The two labels are numbered 2-1 and 2-2 out of 2 pieces on waybill AW12051.
        assertTrue(tspl, tspl.contains("运单号：AW12051  件数: 2-1 件 (长沙店)"));
        assertTrue(tspl, tspl.contains("运单号：AW12051  件数: 2-2 件 (长沙店)"));
        assertTrue(tspl, tspl.contains("长沙(岳麓)"));
        assertTrue(tspl, tspl.contains("收货人：李四(13800000000)"));
        assertTrue(tspl, tspl.contains("2026-12-14"));

        // Leaving the screen lets go of the print service that it bound.
        screen.pause().stop();
        // Only the stop lets go of the print service; the bound count must return to what it was
        // before the detail opened.
        assertEquals(bound, app.getBoundServiceConnections().size());
    }
}
