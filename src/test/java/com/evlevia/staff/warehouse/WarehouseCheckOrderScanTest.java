/*
 * Tests the stock-check flow, where choosing a check order from the list opens its detail screen
 * and each location and goods scan is booked to the server. The main test seeds a check with two
 * lines, scans goods at their locations, and then reads the scan requests the server recorded. The
 * other two tests finish a screen while its load is still pending against an unreachable server
 * and expect no dialog. Before any scan, the detail screen is awaited until its total quantity
 * shows and its partCodeRules list is filled.
 */
package com.evlevia.staff.warehouse;

import static com.evlevia.staff.wh.WHScreens.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.WHScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** 盘点操作: open a stock check, scan each location and the goods counted there. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseCheckOrderScanTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void goodsCountedAtEachScannedLocationAreBookedToTheCheck() {
        // The check's Qty 3 is its lines' 2 and 1 added together; every QtyScan starts at 0, so
        // the counted total starts from zero.
        server.server().records("wh/checkorder").add(JSON.parseObject("{\"ID\": 24101, \"OrderNo\": \"CK24101\", "
                + "\"HouseCode\": \"GH01\", \"BusinessID\": \"B01\", \"Status\": 1, \"Qty\": 3, \"QtyScan\": 0, \"details\": ["
                + "{\"OrderNo\": \"CK24101\", \"ProductCode\": \"P24101\", \"GoodsCode\": \"G24101\", \"ProductName\": \"火花塞\", "
                + "\"ContainerCode\": \"K2401\", \"Qty\": 2, \"QtyScan\": 0}, {\"OrderNo\": \"CK24101\", \"ProductCode\": \"P24102\", "
                + "\"GoodsCode\": \"G24102\", \"ProductName\": \"水泵\", \"ContainerCode\": \"K2402\", \"Qty\": 1, \"QtyScan\": 0}]}"));
        server.login("1001", "123456");
        ActivityWarehouseCheckOrder orders = WHScreens.open(ActivityWarehouseHome.class, "盘点操作", ActivityWarehouseCheckOrder.class);
        orders.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(orders, "CK24101");

        ActivityWarehouseCheckOrderDetail detail = Screen.awaitStarted(ActivityWarehouseCheckOrderDetail.class);
        TextView total = detail.findViewById(R.id.field_total_qty);
        Screen.idleUntil(() -> "3".equals(total.getText().toString()) && !detail.partCodeRules.isEmpty());
        ((CheckBox) detail.findViewById(R.id.chk_autosave)).setChecked(true);

        // Goods scanned before any location are refused with a dialog asking for the location
        // first.
        scan(detail, "G24101");
        Screen.idleUntil(() -> "请先扫描库位".equals(Screen.dialogTitle()));

        // The same goods scanned twice count on their one line; the server answers each scan with that line.
        TextView counted = detail.findViewById(R.id.field_total_qtyscan);
        // Each row is the location, the goods and the counted total expected after that scan: 1,
        // then 2 when the same goods are scanned again at K2401, then 3 for the other goods at
        // K2402.
        String[][] scans = {{"K2401", "G24101", "1"}, {"K2401", "G24101", "2"}, {"K2402", "G24102", "3"}};
        for (String[] s : scans) {
            scan(detail, s[0]);
            scan(detail, s[1]);
            // The test also waits for uploading to clear, so the next scan is not sent while the
            // previous booking is still in flight.
            Screen.idleUntil(() -> s[2].equals(counted.getText().toString()) && !detail.uploading);
        }
        // The product name shown is that of the goods scanned last.
        assertEquals("水泵", ((TextView) detail.findViewById(R.id.field_productname)).getText().toString());
        // Two rows rather than three, because the repeated G24101 scan is counted on its existing
        // line.
        assertEquals(2, Screen.rows(WHScreens.list(detail)));
        List<JSONObject> booked = new ArrayList<>();
        for (JSONObject r : server.server().requests()) {
            // Slashes are removed and case ignored, so a path such as wh/checkorder/Scan becomes
            // whcheckorderScan and matches.
            if (r.getString("path").replace("/", "").equalsIgnoreCase("whcheckorderScan")) booked.add(r.getJSONObject("params"));
        }
        assertEquals(3, booked.size());
        for (int n = 0; n < 3; n++) {
            assertEquals("CK24101", booked.get(n).getString("OrderNo"));
            assertEquals(scans[n][0], booked.get(n).getString("ContainerCode"));
            assertEquals(scans[n][1], booked.get(n).getString("Barcode"));
            // Each booking sends QtyScan 1, one unit per scan, while the totals on screen add up.
            assertEquals("1", booked.get(n).getString("QtyScan"));
        }
        // Goods found at a location that the check does not list come back as a new line, counted in the totals.
        scan(detail, "K2402");
        // G24101 at K2402 is not a line of the check, so a third row appears and the total goes
        // from 3 to 4.
        scan(detail, "G24101");
        Screen.idleUntil(() -> Screen.rows(WHScreens.list(detail)) == 3 && !detail.uploading);
        assertEquals("4", counted.getText().toString());
    }

    @Test
    public void aBarcodeLoadThatFailsAfterTheScreenIsLeftShowsNoDialog() {
        server.login("1001", "123456");
        ActivityWarehouseCheckOrder orders = WHScreens.open(ActivityWarehouseHome.class, "盘点操作", ActivityWarehouseCheckOrder.class);
        orders.findViewById(R.id.btn_search).performClick();
        // CK9431 and its product P9401 are not added by this test; it relies on them already being
        // among the server's records.
        WHScreens.clickRow(orders, "CK9431");
        ActivityWarehouseCheckOrderDetail detail = Screen.awaitStarted(ActivityWarehouseCheckOrderDetail.class);
        Screen.idleUntil(() -> "3".equals(Screen.text(detail, R.id.field_total_qty)) && !detail.partCodeRules.isEmpty());
        // The network is cut only after the detail has loaded, so only the barcode load started by
        // the row click fails.
        SPUtil.setServer(detail, true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        WHScreens.clickRow(detail, "P9401");
        // The user leaves the barcodes of the product before their load has answered.
        Robolectric.buildActivity(ActivityWarehouseCheckOrderBarcode.class, HomeMenu.started(ActivityWarehouseCheckOrderBarcode.class))
                .create().get().finish();
        // The barcode screen was built and finished at once, so its load answers after the screen
        // is gone; no dialog title may remain.
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }

    /** The check and state order lists: houses that fail to load after the screen is left show nothing. */
    @Test
    public void orderListsThatFailToLoadAfterTheScreenIsLeftShowNoDialog() {
        server.login("1001", "123456");
        // The addresses are changed on the application before either list screen is built, so the
        // first load of each screen fails.
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        // Each list screen is created and finished straight away, before its failing load has
        // answered.
        Robolectric.buildActivity(ActivityWarehouseCheckOrder.class).create().get().finish(); // left before it loaded
        Robolectric.buildActivity(ActivityWarehouseStateOrder.class).create().get().finish();
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }
}
