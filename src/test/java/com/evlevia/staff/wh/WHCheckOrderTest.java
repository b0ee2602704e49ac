/*
 * Runs the 盘点操作 screens against the test server. The first test opens the seeded order CK8401,
 * scans two labels into it and finishes it through the confirm dialog, checking the counters and
 * the posted Scan and Finish requests. The second seeds a location K7851 holding two goods, makes
 * a check order from it with 新增 and counts one of its goods. The third leaves the order list while
 * its loads fail and expects no dialog.
 */
package com.evlevia.staff.wh;

import static com.evlevia.staff.wh.WHScreens.scan;
import static com.evlevia.staff.wh.WHScreens.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** 盘点操作: open a check order from the list, scan its labels, finish it; 创建盘点点 makes one of a location's stock. */
@RunWith(RobolectricTestRunner.class)
public class WHCheckOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scannedLabelsCountAgainstTheCheckOrderUntilItIsFinished() {
        server.login("1001", "123456");
        ActivityWHCheckOrder orders = WHScreens.open(ActivityWHHome.class, "盘点操作", ActivityWHCheckOrder.class);
        orders.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(orders, "CK8401");

        ActivityWHCheckOrderDetail detail = Screen.awaitStarted(ActivityWHCheckOrderDetail.class);
        TextView total = detail.findViewById(R.id.field_total_qty);
        // Waits for the order's expected total before scanning, so the scan counters start from a
        // loaded order.
        Screen.idleUntil(() -> "8".equals(total.getText().toString()));
        TextView scanned = detail.findViewById(R.id.field_currentpcs);
        scan(detail, "B-1");
        Screen.idleUntil(() -> "1".equals(scanned.getText().toString()));
        // After one label, both the current count and the order's scanned total read 1.
        assertEquals("1", ((TextView) detail.findViewById(R.id.field_total_qtyscan)).getText().toString());
        scan(detail, "B-2");
        Screen.idleUntil(() -> "2".equals(scanned.getText().toString()));
        // posted keeps the last matching request, so this checks the second scan.
        assertEquals("B-2", value(WHScreens.posted(server, "whcheckorder/Scan"), "Barcode"));

        detail.findViewById(R.id.btn_finish).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Confirms the finish question; the Finish request must then carry the order number.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("CK8401", value(WHScreens.posted(server, "whcheckorder/Finish"), "OrderNo"));
    }

    @Test
    public void aLocationsStockBecomesANewCheckOrderThatCounts() {
        // Seeds a location and, below, two stock rows in it: 雨刮片 with 5 and 机油滤芯 with 2, so the
        // new order's total is 7.
        server.server().records("wh/housecontainer").add(JSON.parseObject("{\"ID\": 7850, \"ContainerCode\": \"K7851\", \"HouseCode\": \"GH01\"}"));
        for (String[] stock : new String[][] {{"7851", "雨刮片", "5"}, {"7852", "机油滤芯", "2"}}) {
            server.server().records("wh/inventory").add(JSON.parseObject("{\"ID\": " + stock[0] + ", \"ContainerCode\": \"K7851\", "
                    + "\"HouseCode\": \"GH01\", \"ProductCode\": \"P" + stock[0] + "\", \"ProductName\": \"" + stock[1]
                    + "\", \"Model\": \"M-" + stock[0] + "\", \"QtyStock\": " + stock[2] + "}"));
        }
        server.login("1001", "123456");
        ActivityWHCheckOrder orders = WHScreens.open(ActivityWHHome.class, "盘点操作", ActivityWHCheckOrder.class);
        ((TextView) orders.findViewById(R.id.field_barcode)).setText("K7851");
        // Makes a new check order from the typed location. The server stores it under a number
        // that the test reads back from its records.
        orders.findViewById(R.id.btn_add).performClick();
        List<JSONObject> stored = server.server().records("wh/checkorder");
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(orders), "GH01") >= 0);
        // The newest stored record is the order just made.
        String number = stored.get(stored.size() - 1).getString("OrderNo");
        // Only the new order is listed.
        assertEquals(1, Screen.rows(WHScreens.list(orders)));
        WHScreens.clickRow(orders, number);

        ActivityWHCheckOrderDetail detail = Screen.awaitStarted(ActivityWHCheckOrderDetail.class);
        TextView total = detail.findViewById(R.id.field_total_qty);
        // The new order carries both stock rows, 5 + 2 = 7 pieces.
        Screen.idleUntil(() -> "7".equals(total.getText().toString()));
        assertEquals(2, Screen.rows(WHScreens.list(detail)));
        // A product code, not a label, counts one piece against the new order.
        scan(detail, "P7852");
        TextView counted = detail.findViewById(R.id.field_total_qtyscan);
        Screen.idleUntil(() -> "1".equals(counted.getText().toString()));
        assertEquals(number, value(WHScreens.posted(server, "whcheckorder/Scan"), "OrderNo"));
    }

    /** The check order list: houses that fail to load after the screen is left show nothing. */
    @Test
    public void checkOrdersThatFailToLoadAfterTheScreenIsLeftShowNoDialog() {
        server.login("1001", "123456");
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        // Finished straight after create, while its loads are still pending against the
        // unreachable address.
        Robolectric.buildActivity(ActivityWHCheckOrder.class).create().get().finish(); // left before it loaded
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }
}
